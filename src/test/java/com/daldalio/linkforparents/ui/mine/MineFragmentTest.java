/*
 * Tests the Mine tab. It shows the parent's profile from the server, picks up a rename made by a
 * direct HTTP call once the card is refreshed, and opens each entry. Every entry must open its
 * screen and return to MainActivity on back. The test then ends on the scanner screen after its
 * confirm and permission steps.
 */
package com.daldalio.linkforparents.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.bind.BoundStudentsActivity;
import com.daldalio.linkforparents.ui.bind.FindStudentActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.linkforparents.ui.order.NetLessonOrderActivity;
import com.daldalio.linkforparents.ui.profile.ProfileActivity;
import com.daldalio.linkforparents.ui.settings.SettingsActivity;
import com.daldalio.linkforparents.ui.student.StudentHomePageActivity;
import com.daldalio.xgjframe.util.ACache;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The Mine tab shows the parent as the server has them and opens each of its entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MineFragmentTest {

    private final AppHost host = new AppHost();

    /** The parent renames themself on another phone (the same account, the server's API). */
    private static void renameElsewhere(String nickname) throws Exception {
        // The rename uses the access token from the app's ACache, so the server applies it to the
        // same logged-in user.
        String token = ACache.get(RuntimeEnvironment.getApplication()).getAsString("CACHE_KEY_ACCESS_TOKEN");
        HttpURLConnection http = (HttpURLConnection) new URL(HostApp.startServer().getUrl() + "/user/update_profile").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = http.getOutputStream()) {
            // The nickname is placed into the JSON text as is, so it must contain no quote or
            // backslash.
            out.write(("{\"nick_name\":\"" + nickname + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 stops the test here, before the screen is checked.
        assertEquals(200, http.getResponseCode());
    }

    private static SmartRefreshLayout refreshLayout(View v) {
        // Walks up the parent chain until it reaches a SmartRefreshLayout. If none exists, the
        // walk reaches the top of the hierarchy and throws.
        return v instanceof SmartRefreshLayout ? (SmartRefreshLayout) v : refreshLayout((View) v.getParent());
    }

    /**
     * Taps an entry and checks the screen it opens, using the entry text as the failure message.
     * It then goes back and expects MainActivity on top, so each call leaves the host where the
     * next one starts.
     */
    private void opens(String entry, Class<? extends Activity> screen) {
        host.tap(entry);
        assertEquals(entry, screen, host.top().getClass());
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void showsTheParentFromTheServerAndOpensEachEntry() throws Exception {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("我的");
        String mine = host.describe();
        assertTrue(mine, mine.contains("李妈妈") && mine.contains("阳光实验小学"));

        renameElsewhere("小明妈");
        // the user pulls the card down
        refreshLayout(host.find("李妈妈")).autoRefresh();
        host.settle();
        assertTrue(host.describe().contains("小明妈"));

        // The profile entry is now found by the new nickname, not the old one.
        opens("小明妈", ProfileActivity.class);
        opens("学员主页", StudentHomePageActivity.class);
        opens("已绑定学员", BoundStudentsActivity.class);
        opens("添加学员", FindStudentActivity.class);
        opens("我的订单", NetLessonOrderActivity.class);
        host.scrollTo("设置");
        opens("设置", SettingsActivity.class);
        // Scanning first asks for confirmation and then for permissions. Granting them opens the
        // barcode CaptureActivity.
        host.tap("扫一扫");
        host.tap("确认");
        host.answerPermissions(true);
        assertEquals(CaptureActivity.class, host.top().getClass());
    }
}
