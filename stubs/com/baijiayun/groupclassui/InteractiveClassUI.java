/* Stand-in for the BaiJiaYun interactive (group) class UI entry (com.baijiayun.groupclassui, not served
 * by any registry): enterRoom opens the interactive class screen (InteractiveClassActivity) for the
 * room, user and sign given; the environment prefix is LiveSDK.customEnvironmentPrefix. */
package com.baijiayun.groupclassui;

import android.content.Context;

import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.base.LiveRoomActivity;

public class InteractiveClassUI {

    public static void enterRoom(Context context, LPSignEnterRoomModel signEnterRoomModel) {
        LiveRoomActivity.start(context, signEnterRoomModel, InteractiveClassActivity.class);
    }
}
