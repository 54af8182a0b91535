/*
 * Starts a WeChat OAuth login through the shared API held by AppFrame, and builds the request that
 * trades the returned code for an access token. The code itself arrives later through the login
 * callback in WXEntryActivity.
 */
package com.daldalio.xgjframe.util.open;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.frame.AppFrame;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.open.weixin.WxOauthInfo;

import io.reactivex.Observable;

public class OpenUtil {
    //微信OAuth
    public static void weixinAuth(Context context){
        // Installation is checked first, then whether AppFrame holds an API; either failure only
        // shows a toast and sends nothing.
        if(Utils.isWeixinAvilible(context)){
            IWXAPI api = AppFrame.getInstance().getApi();
            if(api != null){
                long time = System.currentTimeMillis();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // State is the send time in milliseconds as a decimal string, so requests sent in
                // different milliseconds carry different values.
                req.state = time + "";
                api.sendReq(req);
            }else{
                XgjToast.showToast(context.getApplicationContext(),context.getResources().getString(R.string.weixin_init_fail));
            }
        }else{
            XgjToast.showToast(context.getApplicationContext(),context.getResources().getString(R.string.weixin_not_install));
        }
    }

    //获取微信AccToken信息
    public static Observable<WxOauthInfo> getWxAccToken(String code, String app_key, String app_secret) {
        // Arguments go to the service in the order key, secret, code, and the grant type is fixed
        // to authorization_code.
        return APIManager.getInstance().buildWeixinService().getWeixinToken(app_key, app_secret, code, "authorization_code","1" + "#wechat_redirect");
    }
}
