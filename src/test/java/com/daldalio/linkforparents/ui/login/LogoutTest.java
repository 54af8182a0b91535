/*
 * Tests the end of a session and the refresh of an access token. Logging out from SettingsActivity
 * must clear the cached user and the IM account and leave PhoneCodeLoginActivity as the only
 * screen, so that back leaves nothing on top. The second test expires the server's access tokens
 * and checks that a repository call still returns 200 with a new token.
 */
package com.daldalio.linkforparents.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.settings.SettingsActivity;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.util.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Log out from the settings; an expired access token is refreshed on the fly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LogoutTest {

    @Test
    public void logsOutFromTheSettings() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        host.tap("退出登录");
        // "确定" confirms the dialog that "退出登录" opens.
        host.tap("确定");
        assertEquals(PhoneCodeLoginActivity.class, host.top().getClass());
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsObject("CACHE_KEY_USER"));
        assertNull(LFPCache.getImAccount());
        // After back the stack is empty, so no earlier screen such as settings stayed below the
        // login screen.
        host.back();
        assertNull(host.top());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallGoesThrough() {
        UserInfoResponse login = Session.logIn("13800138001");
        // From here the token issued at login is rejected; a token in the response that differs
        // from it shows a refresh took place before the call went through.
        HostApp.startServer().expireAccessTokens();
        BaseResponse<UserInfoResponse> detail = AppRepository.getInstance(RuntimeEnvironment.getApplication())
                .getUserDetail().blockingFirst();
        assertEquals(200, detail.getCode());
        assertEquals("13800138001", detail.getData().getUser().getPhone());
        assertNotEquals(login.getAccessToken(), detail.getData().getAccessToken());
    }
}
