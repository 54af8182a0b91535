/*
 * Opens the shared web screen, passing the URL as an intent extra under the inherited H5_URL key.
 */
package com.daldalio.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldalio.xgjframe.frame.XgjWebActivity;

/**
 * 通用网页界面（协议、隐私政策等），与XgjWebActivity为同一实现
 */
public class BaseWebActivity extends XgjWebActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BaseWebActivity.class);
        intent.putExtra(H5_URL, url);
        // A non-Activity context has no task to join, so it needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
