/* Stand-in for the BaiJiaYun interactive (group) class UI entry (com.baijiayun.groupclassui, not served
 * by any registry): enterRoom takes the interactive class to enter. For now no room screen exists
 * here: the room data and the environment prefix are recorded in the log; the room itself comes
 * later. */
package com.baijiayun.groupclassui;

import android.content.Context;
import android.util.Log;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;

public class InteractiveClassUI {

    private static final String TAG = "InteractiveClassUI";

    public static void enterRoom(Context context, LPSignEnterRoomModel signEnterRoomModel) {
        Log.i(TAG, "enterRoom: environment=" + LiveSDK.customEnvironmentPrefix + ", " + signEnterRoomModel);
    }
}
