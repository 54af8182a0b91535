package com.daldalio.linkforparents.host;

import com.daldalio.linkforparents.LFPApp;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.api.request.LoginRequest;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.utils.RefreshTokenUtil;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.DesUtil;
import com.daldalio.xgjframe.util.Utils;

import org.robolectric.RuntimeEnvironment;

/**
 * Puts the app in the state a parent reaches after accepting the agreement, seeing the guide and
 * logging in by SMS code, through the app's own repository, as PhoneCodeCheckViewModel does.
 */
public class Session {

    /**
     * The agreement is accepted and the guide seen, as after a first run; the app is set up as
     * LFPApp.onCreate does when it finds the agreement stored.
     */
    public static void pastFirstRun() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        if (!cache.getAsBoolean("CACHE_KEY_AGREEMENT")) {
            cache.put("CACHE_KEY_AGREEMENT", true);
            LFPApp.getInstance().init(true);
        }
        cache.put("CACHE_KEY_GUIDE_INIT", true);
    }

    /** Logs the parent with this phone in with the SMS code the server stand-in sends. */
    public static UserInfoResponse logIn(String phone) {
        pastFirstRun();
        AppRepository repo = AppRepository.getInstance(RuntimeEnvironment.getApplication());
        repo.getCode(Utils.createRequestBody(new SmsCodeRequest(phone, 2, "", "4.1.3"))).blockingFirst();
        LoginRequest login = new LoginRequest();
        login.setType(0);
        login.setAccount(DesUtil.encode(phone));
        login.setCode(HostApp.server.lastSmsCode(phone));
        login.setAutoClearDefaultBind(true);
        login.setVersion("4.1.3");
        UserInfoResponse response = repo.login(Utils.createRequestBody(login)).blockingFirst().getData();
        repo.setAccountLogin(false);
        repo.saveAccount(phone);
        repo.saveUserInfo(response);
        RefreshTokenUtil.setRefreshTokenModel();
        return response;
    }

    /** Logs the parent with this phone in and starts the app as after a log-in (LFPApp.onCreate with the agreement stored). */
    public static AppHost startLoggedIn(String phone) {
        logIn(phone);
        LFPApp.getInstance().init(true);
        AppHost host = new AppHost();
        host.launch();
        return host;
    }
}
