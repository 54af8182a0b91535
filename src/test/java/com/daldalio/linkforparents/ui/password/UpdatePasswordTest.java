/*
 * Changes the password from UpdatePasswordActivity. A wrong original password is refused, while
 * the right one changes it, clears the cached user and opens code login. After that, a repository
 * request made with the old login gets 401, and password login with the new password reaches
 * MainActivity, which the host holds back.
 */
package com.daldalio.linkforparents.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Change the password, then log in again; the old login is over on the server too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class UpdatePasswordTest {

    @Test
    public void changesThePasswordAndForcesANewLogin() {
        Session.logIn("13800138001");
        AppHost host = new AppHost().holdBack(MainActivity.class);
        host.start(new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class));
        // The new-password fields keep their text, so after the failure only the original password
        // is typed again.
        host.type("请输入原密码", "Wrong123");
        host.type("请输入新密码（6-20位数字和字母）", "Pass5678");
        host.type("请再次输入新密码", "Pass5678");
        host.tap("确定");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        host.type("请输入原密码", "Abc12345");
        host.tap("确定");
        assertEquals("密码已修改，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(PhoneCodeLoginActivity.class, host.top().getClass());
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsObject("CACHE_KEY_USER"));

        // the old tokens can't be refreshed into a new session
        try {
            // blockingFirst raises the server's refusal as an ApiException, and its code must be
            // 401.
            AppRepository.getInstance(RuntimeEnvironment.getApplication()).getUserDetail().blockingFirst();
            fail("the old login still works");
        } catch (ApiException e) {
            assertEquals(401, e.getErrorCode());
        }
        // Only the password is typed after switching to password login, so the test relies on the
        // phone number already being filled in.
        host.tap("密码登录");
        host.type("请输入密码", "Pass5678");
        host.tap("登录");
        assertNotNull(host.heldBack(MainActivity.class));
    }
}
