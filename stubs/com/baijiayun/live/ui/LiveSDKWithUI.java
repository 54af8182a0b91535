/* Stand-in for the BaiJiaYun live UI entry (com.baijiayun.live.ui, not served by any registry):
 * enterRoom opens the live room screen (liveuibase's LiveRoomActivity) for the room, user and sign
 * given (one-way live class); the environment prefix is LiveSDK.customEnvironmentPrefix. */
package com.baijiayun.live.ui;

import android.content.Context;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.base.LiveRoomActivity;

public class LiveSDKWithUI {

    public static void enterRoom(Context context, LPSignEnterRoomModel signEnterRoomModel) {
        LiveRoomActivity.start(context, signEnterRoomModel, LiveRoomActivity.class);
    }
}
