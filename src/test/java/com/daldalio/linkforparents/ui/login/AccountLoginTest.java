/*
 * Covers password login: a wrong password and then the right one for a parent user name, accounts
 * that fall through to registration carrying what was typed, and a DES round trip. The host holds
 * back MainActivity, so a successful login shows up as a recorded intent instead of a started
 * screen. logIn types into the two fields found by their hints and taps "登录"; it expects the
 * account login screen to be on top.
 */
package com.daldalio.linkforparents.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.linkforparents.ui.register.RegisterActivity;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.DesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Log in with a password; unknown and school accounts go to register. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AccountLoginTest {

    /**
     * Main is held back so the test stays on the login screens; heldBack returns the intent that
     * would have started it.
     */
    private final AppHost host = new AppHost().holdBack(MainActivity.class);

    private void logIn(String account, String password) {
        host.type("请输入手机号/用户名", account);
        host.type("请输入密码", password);
        host.tap("登录");
    }

    @Test
    public void logsInWithTheUserNameAndPassword() {
        Session.pastFirstRun();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PhoneCodeLoginActivity.class));
        host.tap("密码登录");
        logIn("limama", "Wrong123");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(AccountLoginActivity.class, host.top().getClass());

        // Only the password is typed again, because the account field keeps "limama" from the
        // failed attempt.
        host.type("请输入密码", "Abc12345");
        host.tap("登录");
        assertNotNull(host.heldBack(MainActivity.class));
        // A password login stores the account name and sets the account-login flag to true; the
        // code login in LoginActivityTest leaves that flag false.
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        assertEquals("limama", cache.getAsString("CACHE_KEY_ACCOUNT"));
        assertTrue(cache.getAsBoolean("CACHE_KEY_ACCOUNT_LOGIN"));
    }

    @Test
    public void unknownAndSchoolAccountsGoToRegister() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity.class));
        // An unknown phone goes to RegisterActivity with the phone and password as extras, so
        // registration can reuse them.
        logIn("13900139000", "Abc12345");
        Intent register = host.top().getIntent();
        assertEquals(RegisterActivity.class, host.top().getClass());
        assertEquals("13900139000", register.getStringExtra("EXTRA_KEY_REGISTER_PHONE"));
        assertEquals("Abc12345", register.getStringExtra("EXTRA_KEY_REGISTER_PASSWORD"));

        host.back();
        // A school account goes to register under the business-account extras instead of the phone
        // ones, and the screen offers "添加档案".
        logIn("zhaoxy2016", "Stu12345");
        register = host.top().getIntent();
        assertEquals("zhaoxy2016", register.getStringExtra("EXTRA_KEY_REGISTER_BUSINESS_ACCOUNT"));
        assertEquals("Stu12345", register.getStringExtra("EXTRA_KEY_REGISTER_BUSINESS_PASSWORD"));
        assertTrue(host.describe().contains("添加档案"));
    }

    @Test
    public void desEncodesWithTheSharedSetting() {
        // encode and decode use the same setting, so decoding gives the input back; the inequality
        // only shows that some encoding took place.
        String encoded = DesUtil.encode("limama");
        assertNotNull(encoded);
        assertNotEquals("limama", encoded);
        assertEquals("limama", DesUtil.decode(encoded));
    }
}
