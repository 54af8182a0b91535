/*
 * Tests password reset with an SMS code in two cases. Logged out, from account login, a wrong code
 * is refused and the code read back from the server resets the password, after which only the new
 * password logs in. Logged in, from the change-password screen, a reset ends the session and opens
 * code login.
 */
package com.daldalio.linkforparents.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.login.AccountLoginActivity;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password (logged out, or from changing it, with a new login). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class FindPasswordTest {

    /**
     * MainActivity is held back instead of started, so a successful login shows up as a non-null
     * heldBack result.
     */
    private final AppHost host = new AppHost().holdBack(MainActivity.class);

    @Test
    public void resetsAForgottenPasswordAndLogsInWithTheNewOne() {
        Session.pastFirstRun();
        host.start(new Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity.class));
        host.tap("找回密码");
        host.type("请输入手机号", "13800138001");
        host.tap("获取验证码");
        // This code is refused by the server here, which leads to the error toast.
        host.type("请输入验证码", "000000");
        host.type("请输入新密码（6-20位数字和字母）", "New12345");
        host.tap("完成");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // lastSmsCode reads the code the server sent to that number, and the test types it in as
        // the user would.
        host.type("请输入验证码", HostApp.startServer().lastSmsCode("13800138001"));
        host.tap("完成");
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals(AccountLoginActivity.class, host.top().getClass());

        host.type("请输入手机号/用户名", "13800138001");
        // The password from before the reset is refused.
        host.type("请输入密码", "Abc12345");
        host.tap("登录");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        host.type("请输入密码", "New12345");
        host.tap("登录");
        assertNotNull(host.heldBack(MainActivity.class));
    }

    @Test
    public void resetWhileLoggedInEndsTheLogin() {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class));
        host.tap("忘记原密码？");
        assertEquals(ResetPasswordActivity.class, host.top().getClass());
        host.type("请输入手机号", "13800138001");
        host.tap("获取验证码");
        host.type("请输入验证码", HostApp.startServer().lastSmsCode("13800138001"));
        host.type("请输入新密码（6-20位数字和字母）", "New12345");
        host.tap("确定");
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(PhoneCodeLoginActivity.class, host.top().getClass());
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // Resetting while logged in removes the cached user, while the account-login flag stays
        // true.
        assertNull(cache.getAsObject("CACHE_KEY_USER"));
        assertTrue(cache.getAsBoolean("CACHE_KEY_ACCOUNT_LOGIN"));
    }
}
