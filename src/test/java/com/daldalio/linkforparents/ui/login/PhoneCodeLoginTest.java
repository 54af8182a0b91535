/*
 * Tests SMS-code login through PhoneCodeLoginActivity and PhoneCodeCheckActivity: a wrong code,
 * the right code, an unregistered phone sent to RegisterActivity, and the graphic captcha required
 * after too many code requests. codeFor opens the phone login screen, types the phone and asks for
 * a code, after which tests type into the split_edit view. Codes and captcha text are read back
 * from the running server so the tests can type valid input, and MainActivity is held back so a
 * successful login appears as a recorded intent.
 */
package com.daldalio.linkforparents.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.linkforparents.ui.register.RegisterActivity;
import com.daldalio.xgjframe.captcha.CaptchaCodeActivity;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.LfpServer;

/** Log in with an SMS code; a wrong code, an unregistered phone, the graphic captcha. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PhoneCodeLoginTest {

    private final AppHost host = new AppHost().holdBack(MainActivity.class);

    private void codeFor(String phone) {
        Session.pastFirstRun();
        host.start(new Intent(RuntimeEnvironment.getApplication(), PhoneCodeLoginActivity.class));
        host.type("请输入手机号", phone);
        host.tap("获取验证码");
    }

    @Test
    public void logsInWithTheSmsCodeSavesTheUserAndRoutes() {
        LfpServer server = HostApp.startServer();
        codeFor("13800138001");
        assertEquals(PhoneCodeCheckActivity.class, host.top().getClass());

        // Typing the code submits it with no button tap; a wrong code gives the error toast and
        // the check screen stays.
        host.type("split_edit", "000000");
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(PhoneCodeCheckActivity.class, host.top().getClass());

        // A correct code caches the user, a non-empty access token and the phone as the account.
        host.type("split_edit", server.lastSmsCode("13800138001"));
        assertNotNull(host.heldBack(MainActivity.class));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        assertEquals("13800138001", ((User) cache.getAsObject("CACHE_KEY_USER")).getPhone());
        assertFalse(cache.getAsString("CACHE_KEY_ACCESS_TOKEN").isEmpty());
        assertEquals("13800138001", cache.getAsString("CACHE_KEY_ACCOUNT"));
    }

    @Test
    public void anUnregisteredPhoneIsSentToRegister() {
        codeFor("13900139000");
        // The code is valid but the phone has no account, so register opens showing the phone and
        // no user is cached.
        host.type("split_edit", HostApp.startServer().lastSmsCode("13900139000"));
        assertEquals(RegisterActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("13900139000"));
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsObject("CACHE_KEY_USER"));
    }

    @Test
    public void tooManyCodesAskForTheCaptchaFirst() {
        AppRepository repo = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        // Five code requests are made straight through the repository before the UI asks; after
        // them, the UI's request opens the captcha screen instead of the check screen.
        for (int i = 0; i < 5; i++) {
            repo.getCode(Utils.createRequestBody(new SmsCodeRequest("13800138001", 2, "", "4.1.3"))).blockingFirst();
        }
        codeFor("13800138001");
        assertEquals(CaptchaCodeActivity.class, host.top().getClass());
        LfpServer server = HostApp.startServer();

        // a new picture drawn from the text the server gives
        host.tap("iv_captcha");
        // Tapping the picture fetches new text from the server and draws it, so the ImageView then
        // holds a drawable.
        assertNotNull(((ImageView) host.find("iv_captcha")).getDrawable());

        // A wrong captcha keeps the captcha screen on top.
        host.type("请输入图中的验证码", "abcd");
        host.tap("btn_done");
        assertEquals(CaptchaCodeActivity.class, host.top().getClass());

        // The SMS log count taken before the right captcha shows that exactly one more code is
        // sent once the captcha passes, and the check screen follows.
        int sent = server.smsLog().size();
        host.type("请输入图中的验证码", server.captchaText("13800138001"));
        host.tap("btn_done");
        assertEquals(PhoneCodeCheckActivity.class, host.top().getClass());
        assertEquals(sent + 1, server.smsLog().size());
    }
}
