/*
 * Screen opened by a URI that carries live room parameters, which it turns into a LiveRoomData and
 * passes to LiveRoomHelper.enterLiveRoom. initView sets the customized app icon, switches the
 * launcher aliases to the current customize type and shows a loading overlay. initData then parses
 * the URI. Once parsing has started, a 10-second timer finishes the screen, and onDestroy disposes
 * that timer if it is still pending.
 */
package com.daldalio.linkforparents.ui.live;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class OutsideLiveLoadActivity extends BaseActivity {

    /**
     * Handle of the auto-finish timer, kept so onDestroy can cancel it when the screen closes
     * first.
     */
    private Disposable disposable;

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outside_live_load;
    }

    @Override
    public void initView() {

        ((ImageView) findViewById(R.id.icon)).setImageResource(CustomizeManager.getCustomizeAppIconRes());

        //校验别名
        checkAppAlisa();

        // The overlay stays until the screen finishes; this screen has no other content to show.
        showTransLoadingView(true);
    }

    @Override
    public void initData() {
        parseData();
    }

    private void parseData() {
        // A missing intent or URI finishes at once and returns before the auto-finish timer is
        // started.
        if(getIntent() == null){
            showToast("参数错误，无法进入直播间");
            finish();
            return;
        }
        Uri uri = getIntent().getData();
        if(uri == null){
            showToast("参数错误，无法进入直播间");
            finish();
            return;
        }
        try {
            // getQueryParameter decodes each value and throws UnsupportedOperationException for a
            // non-hierarchical URI, which the catch below handles.
            String roomIdStr = uri.getQueryParameter("roomId");
            String roomName = uri.getQueryParameter("roomName");
            String userId = uri.getQueryParameter("userId");
            String nickName = uri.getQueryParameter("userName");
            String channel = uri.getQueryParameter("channel");
            //声网课堂类型
            String roomType = uri.getQueryParameter("roomType");
            //声网
            String appId = uri.getQueryParameter("appId");
            //声网token
            String token = getRealToken(uri.getQuery());

            // Numeric fields parse leniently: a missing or non-numeric value becomes 0, e.g.
            // roomId "abc" gives 0, which the helper then rejects as an invalid room id.
            LiveRoomData liveRoomData = new LiveRoomData();
            liveRoomData.setRoomId(parseString2Long(roomIdStr));
            liveRoomData.setRoomName(roomName);
            liveRoomData.setUserNumber(userId);
            liveRoomData.setNickName(nickName);
            liveRoomData.setChannel(parseString2Int(channel));
            liveRoomData.setRoomType(parseString2Int(roomType));
            //声网
            liveRoomData.setAppId(appId);
            liveRoomData.setRtmToken(token);

            Log.d("dev","scheme parse data, roomId = " + liveRoomData.getRoomId() + ", channel = " + liveRoomData.getChannel());

            // The helper may show a permission dialog first, so the screen stays open while it
            // waits.
            LiveRoomHelper.enterLiveRoom(this,liveRoomData);
        } catch (UnsupportedOperationException | NullPointerException e) {
            // After a parse failure the screen finishes here, yet the timer below is still
            // scheduled.
            e.printStackTrace();
            //解析异常
            showToast("参数错误，无法进入直播间");
            finish();
        }
        //10s自动关闭页面
        delayFinish();
    }

    //从原始query中截取rtmToken，避免解码改变token内容
    private String getRealToken(String query){
        String token = "";
        if(!TextUtils.isEmpty(query)){
            // Takes the token from the raw query so percent escapes stay as sent. E.g.
            // "roomId=5&rtmToken=ab%2Bc&x=1" splits into "roomId=5&" and "ab%2Bc&x=1", and cutting
            // at "&" gives "ab%2Bc". An absent token yields "".
            String[] split = query.split("rtmToken=");
            if(split.length > 1){
                token = split[1];
                String[] split1 = token.split("&");
                if(split1.length > 0){
                    token = split1[0];
                }
            }
        }
        return token;
    }

    /**
     * Type 0 enables only DefaultAlias and type 1 only DaZhiAlias; any other type disables both.
     * DONT_KILL_APP keeps the running process alive during the switch.
     */
    private void checkAppAlisa() {
        //定制类型
        int type = CustomizeManager.getCustomizeType();
        Context context = getApplicationContext();
        //获取包管理器
        PackageManager packageManager = context.getPackageManager();
        //按定制类型启用或禁用对应的<activity-alias>
        packageManager.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + ".DefaultAlias"), (type == 0 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
                , PackageManager.DONT_KILL_APP);//不杀死当前应用进程
        packageManager.setComponentEnabledSetting(new ComponentName(context, context.getPackageName() + ".DaZhiAlias"), (type == 1 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
                , PackageManager.DONT_KILL_APP);//不杀死当前应用进程
    }

    private void delayFinish(){
        // Finishes the screen 10 seconds after parsing, even when the room opened in another
        // activity or the screen already finished.
        disposable = Observable.timer(10000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> finish());
    }

    /**
     * Returns 0 for null, empty or unparsable text; parseString2Int below follows the same rule.
     */
    private long parseString2Long(String str){
        if(!TextUtils.isEmpty(str)){
            try {
                return Long.parseLong(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private int parseString2Int(String str){
        if(!TextUtils.isEmpty(str)){
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending timer so finish is not called after the screen is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
