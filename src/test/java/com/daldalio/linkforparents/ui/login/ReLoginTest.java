package com.daldalio.linkforparents.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.password.UpdatePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** start-2: a forced re-login opens the login screen on the next resumed activity, with the reason. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ReLoginTest {

    @Test
    public void theNextResumedScreenOpensTheLoginWithTheKickOutMessage() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), UpdatePasswordActivity.class));
        host.leave();
        // kicked out while the app was in the background
        LFPCache.setShouldReLogin(true);
        host.comeBack();
        assertEquals(LoginActivity.class, host.top().getClass());
        assertEquals("您的账号已经在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertFalse(LFPCache.isShouldReLogin());
        // the login screen is the only one left
        host.back();
        assertNull(host.top());
    }
}
