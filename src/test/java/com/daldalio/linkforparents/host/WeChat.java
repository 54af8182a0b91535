package com.daldalio.linkforparents.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

/**
 * The WeChat app on the device, for the served opensdk's login (SendAuth) and share (SendMessageToWX). It is installed as
 * com.tencent.mm with WeChat's public signing certificate (the one the opensdk checks before it
 * sends a request), takes the requests the opensdk sends it and, after the user's choice on its
 * authorisation screen, answers as WeChat does: the response's Bundle (SendAuth.Resp.toBundle)
 * with WeChat's token; a share is printed (scene, title, description, link) and answered ERR_OK the same way, through the opensdk's channel (MMessageActV2, which adds the package,
 * SDK version and checksum extras) to the app's <package>.wxapi.WXEntryActivity.
 */
public class WeChat implements AppHost.OutsideApp {

    public static final String PACKAGE = "com.tencent.mm";

    private boolean userAgrees = true;
    private SendAuth.Req lastRequest;
    private String lastCode;
    private SendMessageToWX.Req lastShare;

    public WeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature(certificate())};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat's public signing certificate, as the served opensdk knows it. */
    private static String certificate() {
        try {
            return ReflectionHelpers.getStaticField(Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the user taps on WeChat's authorisation screen: agree (default) or cancel. */
    public WeChat userAgrees(boolean agrees) {
        userAgrees = agrees;
        return this;
    }

    /** The last login request WeChat received, or null. */
    public SendAuth.Req lastRequest() {
        return lastRequest;
    }

    /** The authorisation code WeChat gave with its last agreed login. */
    public String lastCode() {
        return lastCode;
    }

    /** The last share WeChat received, or null. */
    public SendMessageToWX.Req lastShare() {
        return lastShare;
    }

    @Override
    public boolean handles(Intent intent) {
        return intent.getComponent() != null && PACKAGE.equals(intent.getComponent().getPackageName());
    }

    @Override
    public Instrumentation.ActivityResult answer(Intent intent) {
        Bundle extras = intent.getExtras();
        int type = extras == null ? 0 : extras.getInt("_wxapi_command_type");
        BaseResp resp;
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            lastRequest = new SendAuth.Req(extras);
            SendAuth.Resp login = new SendAuth.Resp();
            login.transaction = lastRequest.transaction;
            login.state = lastRequest.state;
            if (userAgrees) {
                login.errCode = BaseResp.ErrCode.ERR_OK;
                login.code = lastCode = UUID.randomUUID().toString().replace("-", "");
            } else {
                login.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            }
            resp = login;
        } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            lastShare = new SendMessageToWX.Req(extras);
            Object page = lastShare.message.mediaObject;
            System.out.println("[WeChat] share to scene " + lastShare.scene + ": " + lastShare.message.title + " | "
                    + lastShare.message.description + " | " + (page instanceof WXWebpageObject ? ((WXWebpageObject) page).webpageUrl : page));
            resp = new SendMessageToWX.Resp();
            resp.transaction = lastShare.transaction;
            resp.errCode = BaseResp.ErrCode.ERR_OK;
        } else {
            return null;
        }
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = intent.getStringExtra(ConstantsAPI.APP_PACKAGE);
        args.content = "weixin://sendresp?appid=" + Uri.parse(intent.getStringExtra(ConstantsAPI.CONTENT)).getQueryParameter("appid");
        args.bundle = bundle;
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        MMessageActV2.send(weChat, args);
        return null;
    }
}
