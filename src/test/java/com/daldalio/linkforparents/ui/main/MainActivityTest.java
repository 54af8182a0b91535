/*
 * Robolectric tests drive the logged-in main screen through an AppHost, reading the bottom bar's
 * tabs and badges by view ids looked up by name. Each test logs in through Session and then acts
 * as the user would: it taps, posts EventBus EventMsg codes, binds a student through the
 * repository or changes the update info held by the server from HostApp.startServer. It calls
 * host.settle before asserting, so queued work and view updates have run. Dialog checks start
 * MainActivity again and settle, then see whether the dialog shows on that start.
 */
package com.daldalio.linkforparents.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.ServerFiles;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.badge.BadgeUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The main screen after logging in: its tabs, badges, EventBus codes, version check, notification and relation checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MainActivityTest {

    /** The titles of the bottom bar's tabs, left to right. */
    static List<String> tabs(AppHost host) {
        // getTouchables returns the bar's touchable views in view-tree order, which is left to
        // right here. Each one is treated as a tab holding a title view, so a touchable without
        // one fails with a NullPointerException.
        List<String> titles = new ArrayList<>();
        for (View tab : ((ViewGroup) host.top().findViewById(R.id.bottom_navigation_bar)).getTouchables()) {
            titles.add(((TextView) tab.findViewById(id("fixed_bottom_navigation_title"))).getText().toString());
        }
        return titles;
    }

    /** The badge of a tab: its text, "" for a dot, null while hidden. */
    public static String badge(AppHost host, String tab) {
        for (View t : ((ViewGroup) host.top().findViewById(R.id.bottom_navigation_bar)).getTouchables()) {
            if (tab.contentEquals(((TextView) t.findViewById(id("fixed_bottom_navigation_title"))).getText())) {
                TextView badge = t.findViewById(id("fixed_bottom_navigation_badge"));
                // A badge counts as hidden if it or any ancestor is not visible, or if it is
                // scaled to zero width, so a badge animated away reads null. Otherwise its text is
                // returned, which is empty for a dot.
                return !badge.isShown() || badge.getScaleX() == 0 ? null : badge.getText().toString();
            }
        }
        // Reaching here means no touchable in the bar carried that exact title.
        throw new IllegalStateException("no tab " + tab);
    }

    /**
     * Resolves an id from its resource name in the application's package, since these view ids are
     * not taken from the app's R. getIdentifier returns 0 for an unknown name, and findViewById(0)
     * then finds nothing.
     */
    private static int id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    @Test
    public void showsTheTabsTheServerGivesSwitchesThemAndShowsTheBadges() {
        AppHost host = Session.startLoggedIn("13800138001");
        assertEquals(MainActivity.class, host.top().getClass());
        // 阳光实验小学 has a formal net school and the AI grow-up page
        assertEquals(Arrays.asList("首页", "消息", "成长", "学习", "我的"), tabs(host));
        // The home tab's page must show the school's net school, which is the condition for the
        // first tab.
        assertTrue(host.loadPage().contains("阳光实验小学网校"));
        host.tap("成长");
        assertTrue(host.loadPage().contains("李小明的成长记录"));
        host.tap("学习");
        assertTrue(host.describe().contains("我的网课"));
        host.tap("我的");
        assertTrue(host.describe().contains("李妈妈"));

        // unread messages (code 1) show on the message tab and the launcher icon, shown as at most 99
        EventBus.getDefault().post(new EventMsg<>(1, 150));
        // settle lets the EventBus subscribers run and the bar redraw before the badge is read.
        host.settle();
        assertEquals("99", badge(host, "消息"));
        // The launcher count keeps the full 150, even though the tab text is capped.
        assertEquals(150, BadgeUtil.getBadgeCount());
        // Posting 0 clears the unread count, so after the next settle the message badge is hidden
        // and reads null.
        EventBus.getDefault().post(new EventMsg<>(1, 0));
        // unread business messages of the parent (code 9) put a dot on the Mine tab
        EventBus.getDefault().post(new EventMsg<>(9, 2));
        host.settle();
        assertNull(badge(host, "消息"));
        // An empty string is how badge reports a dot rather than a number.
        assertEquals("", badge(host, "我的"));
    }

    @Test
    public void switchingToAStudentOfAnotherSchoolRebuildsTheTabs() {
        AppHost host = Session.startLoggedIn("13800138001");
        host.tap("我的");
        host.tap("已绑定学员");
        host.tap("李小红");
        host.tap("tv_sure");
        // 星辰艺术培训中心 has only the example net school and no grow-up page (code 8 asked anew)
        assertEquals(MainActivity.class, host.top().getClass());
        // The home and grow-up tabs are gone for this student, so the bar has three tabs in place
        // of five.
        assertEquals(Arrays.asList("消息", "学习", "我的"), tabs(host));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogThatDownloadsIt() throws Exception {
        // the installed version (code 35) is the server's: no dialog
        List<Intent> installer = new ArrayList<>();
        // The OutsideApp claims any intent with the Android package-archive MIME type, records it
        // and answers null. The installer intent is therefore captured instead of being resolved
        // by the system.
        AppHost host = Session.startLoggedIn("13800138001").install(new AppHost.OutsideApp() {
            @Override
            public boolean handles(Intent intent) {
                return "application/vnd.android.package-archive".equals(intent.getType());
            }

            @Override
            public Instrumentation.ActivityResult answer(Intent intent) {
                installer.add(intent);
                return null;
            }
        });
        // While the server still reports the installed version, no dialog opens.
        assertNull(host.dialog());

        byte[] apk = "PK-linkforparents-4.1.4".getBytes();
        // The APK bytes are served at the same path that the update info gives as download_path,
        // so the download can be compared byte for byte.
        ServerFiles.put("/lfp-files/downloads/linkforparents-4.1.4.apk", apk);
        // version_code 36 is one above the installed 35, which is what makes the dialog appear
        // when MainActivity starts again.
        HostApp.startServer().setUpdateInfo("{\"version_code\": 36, \"version\": \"4.1.4\", \"describe\": \"1. 新增成长页\","
                + " \"download_path\": \"/lfp-files/downloads/linkforparents-4.1.4.apk\"}");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        String dialog = host.describe();
        assertTrue(dialog, dialog.contains("发现新版本 V4.1.4") && dialog.contains("1. 新增成长页") && dialog.contains("以后再说"));
        host.tap("立即更新");
        // the package is downloaded and handed to the system installer
        assertEquals(Intent.ACTION_VIEW, installer.get(0).getAction());
        // The captured intent's data URI is opened through the content resolver, and its bytes
        // must equal the served APK.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(installer.get(0).getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
        // Once the package is handed to the installer, no dialog remains.
        assertNull(host.dialog());
    }

    @Test
    public void asksForNotificationsAndForTheRelationToTheStudent() {
        // notifications are off: the dialog asks, "不再提醒" keeps it from asking again
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // Notifications are switched off on the shadow NotificationManager before login, so the
        // prompt shows when the main screen first starts.
        AppHost host = Session.startLoggedIn("13800138001");
        assertTrue(host.describe().contains("通知权限未开启"));
        host.tap("不再提醒");
        // A new start of MainActivity checks that "不再提醒" was remembered, so no dialog appears.
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        assertNull(host.dialog());

        // 张奶奶 added 王小刚 by his school account and is not one of his guardians: no relation yet
        Session.logIn("13800138003");
        AppRepository repo = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        Map<String, Object> account = new HashMap<>();
        account.put("username", "wangxg2016");
        account.put("password", "Stu12345");
        account.put("is_default", true);
        // As the newly logged-in user, bindUsers binds the student account as the default student.
        // saveUserInfo stores the returned data locally, so the next MainActivity start sees that
        // student.
        repo.saveUserInfo(repo.bindUsers(Utils.createRequestBody(account)).blockingFirst().getData());
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        // This student has no relation set yet, so the dialog asks for one.
        assertTrue(host.describe().contains("请选择您与学员的关系"));
        host.tap("奶奶");
        assertNull(host.dialog());
        assertEquals("奶奶", repo.getUser().getAppellation());
        // The choice is read from the local user and again from a fresh login, which shows it
        // reached the server.
        assertEquals("奶奶", Session.logIn("13800138003").getUser().getAppellation());
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        // With the relation set, a new start shows no dialog.
        assertNull(host.dialog());
    }
}
