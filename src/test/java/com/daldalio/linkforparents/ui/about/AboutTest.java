/*
 * Drives the settings screen to the About page for a logged-in parent and checks the app name and
 * version it shows. It then taps each link and the introduction entry. The agreement and privacy
 * links are checked through the H5_URL extra of the held-back web activity's intent, so no page is
 * opened. The introduction text is read from the detail screen that the entry opens.
 */
package com.daldalio.linkforparents.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.settings.SettingsActivity;
import com.daldalio.xgjframe.frame.XgjWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** About shows the app and its version, its links, and the introduction the server returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AboutTest {

    /**
     * Holding back XgjWebActivity lets each link be checked by the intent that would start it,
     * which heldBack returns.
     */
    private final AppHost host = new AppHost().holdBack(XgjWebActivity.class);

    @Test
    public void showsTheVersionTheLinksAndTheServersIntroduction() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // The screen is settled before the first tap so that the settings screen is in place.
        host.settle();
        host.tap("关于师生信");
        assertEquals(AboutActivity.class, host.top().getClass());
        String about = host.describe();
        assertTrue(about, about.contains("师生信") && about.contains("当前版本：4.1.3"));

        host.tap("《用户协议》");
        // The agreement URL must end with the page path, but the privacy URL need only contain it,
        // so anything may follow the privacy page.
        assertTrue(host.heldBack(XgjWebActivity.class).getStringExtra("H5_URL").endsWith("/agreement/Protocal.html"));
        host.tap("《隐私政策》");
        assertTrue(host.heldBack(XgjWebActivity.class).getStringExtra("H5_URL").contains("/agreement/Privacy.html"));

        host.tap("师生信功能介绍");
        assertEquals(AboutDetailActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("师生信是连接学校、老师与家长的家校沟通平台。"));
    }
}
