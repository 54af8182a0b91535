/*
 * Receives the result WeChat sends back after a login or share request, hands it to the shared API
 * for dispatch and closes itself once it is handled. Both onCreate and onNewIntent pass the
 * delivering intent to handleIntent, which calls back into onResp. A successful login posts the
 * authorization code on the default EventBus as an EventMsg tagged WX_LOGIN. Share results and
 * failed logins are only logged. If AppFrame has no API, the activity shows a toast and finishes
 * at once.
 */
package com.daldalio.xgjframe.util.open.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.frame.AppFrame;
import com.daldalio.xgjframe.frame.XgjToast;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Taken from AppFrame in onCreate and reused by onNewIntent.
     */
    private IWXAPI mApi;
    private static final int WX_SHARE = 0;
    private static final int WX_LOGIN = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("xgjframe", "微信回调");
        mApi = AppFrame.getInstance().getApi();
        if(mApi != null){
            initData();
        }else{
            XgjToast.showToast(getApplicationContext(),this.getString(R.string.weixin_init_fail));
            finish();
        }
    }

    private void initData() {
        mApi.handleIntent(this.getIntent(),this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a response type equal to WX_LOGIN is treated as a login; every other type falls to
        // the share branch.
        if(baseResp.getType() == WX_LOGIN){
            int code = baseResp.errCode;
            switch (code){
                case BaseResp.ErrCode.ERR_OK:
                    // The cast holds because the type matched a login. String.valueOf turns a null
                    // code into the text "null" rather than throwing.
                    String wxCode = String.valueOf(((SendAuth.Resp) baseResp).code);
                    EventBus.getDefault().post(new EventMsg<String>(WX_LOGIN, wxCode));
                    Log.d("xgjframe", "登录成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d("xgjframe", "登录取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.d("xgjframe", "登录拒绝");
                    break;
                default:
                    break;
            }
        }else{
            System.out.println("------------分享回调------------");
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    Log.d("xgjframe", "分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d("xgjframe", "分享取消");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.d("xgjframe", "分享拒绝");
                    break;
                default:
                    break;
            }
        }
        // The activity finishes after every response, including error codes no case matches, so no
        // handled response leaves it open.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before that intent is handed
        // to the API.
        setIntent(intent);
        mApi.handleIntent(intent,this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
