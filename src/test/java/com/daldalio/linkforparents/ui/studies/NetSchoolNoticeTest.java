/*
 * Before any test runs, the server seed is rewritten without the net lessons of one company id,
 * and the rewritten file's path is passed on through a system property that the class cleanup
 * clears. The single test logs in, launches the app and expects NetSchoolNoticeDialog with its
 * notice text. It then dismisses the dialog and checks that a second launch in the same session
 * opens MainActivity directly, with no dialog, so the notice appears only once.
 */
package com.daldalio.linkforparents.ui.studies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.widget.dialog.NetSchoolNoticeDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * courses-7: the main screen shows NetSchoolNoticeDialog when the school's net school page is the
 * default one (the school sells no net lessons of its own: the server's address carries
 * isDefault=true), once per parent's phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NetSchoolNoticeTest {

    /** The server stand-in starts from its seed without the net lessons of 阳光实验小学. */
    @BeforeClass
    public static void aSchoolWithoutNetLessons() throws Exception {
        // The seed is read as UTF-8 so its Chinese text survives the rewrite; getAsJsonObject
        // throws if the file's top level is not a JSON object.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray lessons = new JsonArray();
        for (JsonElement lesson : seed.getAsJsonArray("net_lessons")) {
            // Keeps every lesson whose company_id differs from that id; a lesson with no
            // company_id would throw here, because get returns null.
            if (!"5f1c2a7e9b3d4c8e8a6f0d1e2b3c4a01".equals(lesson.getAsJsonObject().get("company_id").getAsString())) {
                lessons.add(lesson);
            }
        }
        // add replaces the existing net_lessons member with the filtered array.
        seed.add("net_lessons", lessons);
        // A temp file leaves the seed under stubs untouched; deleteOnExit removes it when the JVM
        // ends, not when this class ends.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Only the tests of this class see the filtered seed, because theUsualSeed clears the
        // property afterwards.
        System.setProperty("lfp.server.seed", file.getPath());
    }

    @AfterClass
    public static void theUsualSeed() {
        // Without this, later test classes in the same JVM would still pick up the filtered file.
        System.clearProperty("lfp.server.seed");
    }

    @Test
    public void showsTheNoticeOnceForTheDefaultNetSchool() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        host.launch();
        assertTrue(host.dialog() instanceof NetSchoolNoticeDialog);
        assertTrue(host.describe(), host.describe().contains("当前机构暂未开通【网校】功能，首页将显示“示例网校”内容，仅用于功能展示，不能进行报名咨询。"));
        host.tap("我知道了");
        assertNull(host.dialog());
        assertNotNull(host.find("首页"));

        // A fresh AppHost in the same logged-in session: the once-per-phone rule means the notice
        // must not come back.
        AppHost again = new AppHost();
        again.launch();
        assertEquals("com.daldalio.linkforparents.ui.main.MainActivity", again.top().getClass().getName());
        assertNull(again.dialog());
    }
}
