/*
 * Runs both login modes of LoginActivity in one test: each login hands off to a held-back
 * MainActivity, and the same screen is then started again for the second mode. The kick-out
 * message extra is shown as a toast as soon as the screen starts. The code login types the code
 * the server last sent to the phone, and the cache flag CACHE_KEY_ACCOUNT_LOGIN tells the two
 * modes apart: false after a code login, true after a password login.
 */
package com.daldalio.linkforparents.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * accounts-3: the combined LoginActivity, which the kick-out paths open (ReLoginTest): the kick-out
 * message it reads, its code login and its password login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LoginActivityTest {

    @Test
    public void logsInByCodeAndByPassword() {
        Session.pastFirstRun();
        // Main is held back so both logins end without leaving the test's screens; each login
        // records its own intent.
        AppHost host = new AppHost().holdBack(MainActivity.class);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("EXTRA_KEY_KICK_OUT_MSG", "您的账号已经在其他设备登录"));
        assertEquals("您的账号已经在其他设备登录", ShadowToast.getTextOfLatestToast());

        host.type("请输入手机号", "13800138001");
        host.tap("获取验证码");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // lastSmsCode gives the code that "获取验证码" just had sent to this phone, so the test types a
        // valid code.
        host.type("请输入验证码", HostApp.startServer().lastSmsCode("13800138001"));
        host.tap("登录");
        Intent main = host.heldBack(MainActivity.class);
        assertNotNull(main);
        assertFalse(cache.getAsBoolean("CACHE_KEY_ACCOUNT_LOGIN"));

        // A fresh LoginActivity, this time without the kick-out extra.
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.tap("密码登录");
        host.type("请输入手机号/用户名", "limama");
        host.type("请输入密码", "Wrong123");
        host.tap("登录");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        host.type("请输入密码", "Abc12345");
        host.tap("登录");
        // assertNotSame shows that the password login recorded a second MainActivity intent,
        // separate from the first.
        assertNotSame(main, host.heldBack(MainActivity.class));
        assertTrue(cache.getAsBoolean("CACHE_KEY_ACCOUNT_LOGIN"));
        assertEquals("limama", cache.getAsString("CACHE_KEY_ACCOUNT"));
    }
}
