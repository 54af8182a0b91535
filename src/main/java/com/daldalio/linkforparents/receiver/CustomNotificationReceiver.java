/*
 * Broadcast receiver that logs the content of a custom notification delivered by the NIM SDK.
 */
package com.daldalio.linkforparents.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.orhanobut.logger.Logger;

public class CustomNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action string is built from this app's package name, so broadcasts with other
        // actions are ignored.
        if ((context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION").equals(action)) {
            CustomNotification notification = (CustomNotification) intent
                    .getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");
            Logger.d(notification.getContent());
        }
    }
}
