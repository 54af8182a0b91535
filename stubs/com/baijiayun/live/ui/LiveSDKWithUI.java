/* Stand-in for the BaiJiaYun live UI entry (com.baijiayun.live.ui, not served by any registry):
 * enterRoom takes the room to enter (one-way live class). For now no room screen exists here: the
 * room data and the environment prefix are recorded in the log; the room itself comes later. */
package com.baijiayun.live.ui;

import android.content.Context;
import android.util.Log;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class LiveSDKWithUI {

    private static final String TAG = "LiveSDKWithUI";

    public static void enterRoom(Context context, LPSignEnterRoomModel signEnterRoomModel) {
        Log.i(TAG, "enterRoom: environment=" + LiveSDK.customEnvironmentPrefix + ", " + signEnterRoomModel);
    }
}
