package com.daldalio.linkforparents.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.password.UpdatePasswordActivity;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.util.Utils;
import com.netease.nimlib.impl.HttpNIMServer;
import com.netease.nimlib.sdk.NIMServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.LfpServer;

/** A forced re-login opens the login screen on the next resumed activity, with the reason. */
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

    /**
     * start-2 / accounts-7: the IM server kicks this phone out while the app is in the background
     * (the same account logged in on another phone). Coming back opens the login screen with the
     * reason, and nothing is sent as the kicked-out user: no IM log-in (the other phone stays
     * online) and no request with that user's token.
     */
    @Test
    public void aKickOutInTheBackgroundSendsNothingAsTheKickedOutUser() throws Exception {
        LfpServer server = HostApp.startServer();
        UserInfoResponse info = Session.logIn("13800138001");
        AppHost host = Session.startLoggedIn("13800138001");
        host.leave();
        List<String> kicks = new ArrayList<>();
        NIMServer.Receiver otherPhone = (NIMServer.Receiver) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NIMServer.Receiver.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onKickout")) {
                        kicks.add(String.valueOf(args[0]));
                    }
                    return null;
                });
        new HttpNIMServer(server.getUrl()).login("lfp_parent_13800138001", info.getImInfo().getImToken(), 1, otherPhone);
        Thread.sleep(500);
        host.settle();
        assertTrue(LFPCache.isShouldReLogin());

        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, "UTF-8"));
        try {
            host.comeBack();
            Thread.sleep(500);
            host.settle();
        } finally {
            System.setOut(out);
        }
        assertEquals(LoginActivity.class, host.top().getClass());
        assertEquals("您的账号已经在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertFalse(log.toString("UTF-8"), log.toString("UTF-8").contains("/im/auth"));
        assertEquals(List.of(), kicks);
        try {
            AppRepository.getInstance(RuntimeEnvironment.getApplication()).authIM(Utils.createRequestBody(new HashMap<>())).blockingFirst();
            fail("answered without a logged-in user");
        } catch (ApiException e) {
            assertEquals(401, e.getErrorCode());
        }
    }
}
