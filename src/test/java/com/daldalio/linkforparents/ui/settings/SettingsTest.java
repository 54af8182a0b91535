/*
 * Opens settings from the main screen's 我的 tab and drives its entries: clearing the cache,
 * checking for an update against the test server, feedback, changing the password, logging out,
 * and closing the account. XgjWebActivity is held back, so the feedback check can read the intent
 * that would open the web page. Each test logs in through Session. The repository's cached user
 * tells whether the login survived each action.
 */
package com.daldalio.linkforparents.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.linkforparents.ui.password.UpdatePasswordActivity;
import com.daldalio.linkforparents.ui.register.RegisterActivity;
import com.daldalio.xgjframe.frame.XgjWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings (cache, feedback, version, password, log out) and closing the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SettingsTest {

    private final AppHost host = new AppHost().holdBack(XgjWebActivity.class);

    private void openSettings() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("我的");
        host.scrollTo("设置");
        host.tap("设置");
        assertEquals(SettingsActivity.class, host.top().getClass());
    }

    @Test
    public void clearingTheCacheEmptiesItAndKeepsTheParentLoggedIn() throws Exception {
        // pictures the app keeps in its cache (256 KB) and an update package in the external cache (256 KB)
        Context app = RuntimeEnvironment.getApplication();
        File images = new File(app.getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        // 256 KB here plus 256 KB of update package make 512 KB, so the cache size shown starts
        // with 512.
        Files.write(new File(images, "a.0").toPath(), new byte[256 * 1024]);
        File apk = new File(app.getExternalCacheDir(), "apk");
        apk.mkdirs();
        Files.write(new File(apk, "update_4.1.4.apk").toPath(), new byte[256 * 1024]);
        openSettings();
        String settings = host.describe();
        assertTrue(settings, settings.contains("512."));

        host.tap("清除缓存");
        // tv_sure confirms the clear-cache dialog.
        host.tap("tv_sure");
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertTrue(host.describe().contains("0.0KB"));
        // The external cache must be empty. The image directory may be deleted or only emptied,
        // and either passes.
        assertArrayEquals(new String[0], app.getExternalCacheDir().list());
        assertEquals(0, images.exists() ? images.list().length : 0);
        // the login stays: the next start goes straight to the main screen
        assertNotNull(AppRepository.getInstance(app).getUser().getPersonId());
        host.back();
        // launch starts the app as from the launcher; with the login kept it routes straight to
        // MainActivity.
        assertEquals(MainActivity.class, host.launch().getClass());
    }

    @Test
    public void checksTheVersionOpensFeedbackAndPasswordAndLogsOut() {
        openSettings();
        host.tap("版本更新");
        // By default the server reports nothing newer. setUpdateInfo then offers version code 36,
        // and the dialog shows its version name.
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        HostApp.startServer().setUpdateInfo("{\"version_code\": 36, \"version\": \"4.1.4\"}");
        host.tap("版本更新");
        assertTrue(host.describe().contains("发现新版本 V4.1.4"));
        host.tap("以后再说");

        host.tap("意见反馈");
        Intent feedback = host.heldBack(XgjWebActivity.class);
        // Feedback posts form data to the web page instead of opening a plain URL. The data begins
        // with the URL-encoded nickname, an empty avatar and an openid prefix.
        assertTrue(feedback.getBooleanExtra("IS_POST", false));
        assertTrue(feedback.getStringExtra("POST_DATA").startsWith("nickname=%E6%9D%8E%E5%A6%88%E5%A6%88&avatar=&openid=xgj_ssx_"));
        host.tap("修改密码");
        assertEquals(UpdatePasswordActivity.class, host.top().getClass());
        host.back();

        host.tap("退出登录");
        assertTrue(host.describe().contains("确定退出登录吗？"));
        host.tap("tv_sure");
        // Logging out lands on the code login page with the cached person id cleared.
        assertEquals(PhoneCodeLoginActivity.class, host.top().getClass());
        assertNull(AppRepository.getInstance(RuntimeEnvironment.getApplication()).getUser().getPersonId());
        // the back key does not return into the app
        host.back();
        assertNull(host.top());
    }

    @Test
    public void closingTheAccountLogsOutAndTheAccountCanNoLongerLogIn() {
        openSettings();
        host.tap("更多");
        host.tap("注销账号");
        // The confirmation dialog warns that all data is deleted before tv_sure closes the
        // account.
        assertTrue(host.describe().contains("删除所有数据，永久注销"));
        host.tap("tv_sure");
        assertEquals(PhoneCodeLoginActivity.class, host.top().getClass());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());

        host.type("请输入手机号", "13800138001");
        host.tap("获取验证码");
        // The code goes into split_edit with no button tap. The server no longer knows the closed
        // phone, so the app routes to registration with a toast.
        host.type("split_edit", HostApp.startServer().lastSmsCode("13800138001"));
        assertEquals("该手机号尚未注册，请先注册", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class, host.top().getClass());
    }
}
