/* Stand-in for the BaiJiaYun live core SDK entry (com.baijiayun.livecore, not served by any registry):
 * init(Context) keeps the application context; customEnvironmentPrefix is the server environment
 * prefix that the next room entry uses (LiveRoomHelper sets it before enterRoom); enterRoom enters a
 * LiveRoom with a sign and reports the result to the launch listener. */
package com.baijiayun.livecore;

import android.content.Context;
import android.util.Log;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.launch.LPLaunchListener;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class LiveSDK {

    private static final String TAG = "LiveSDK";

    /** 私有化环境前缀，进入直播间前设置 */
    public static String customEnvironmentPrefix;

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.i(TAG, "init: " + sContext.getPackageName());
    }

    public static LiveRoom enterRoom(Context context, LPSignEnterRoomModel signEnterRoomModel, LPLaunchListener launchListener) {
        LiveRoom liveRoom = new LiveRoom(context, signEnterRoomModel, customEnvironmentPrefix);
        liveRoom.enterRoom(launchListener);
        return liveRoom;
    }
}
