/*
 * Opens a link in XgjWebActivity, passing the URL in a Bundle under XgjWebActivity.H5_URL.
 */
package com.daldalio.xgjframe.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.entity.H5JumpModel;
import com.daldalio.xgjframe.frame.XgjWebActivity;

/**
 * H5页面跳转
 */
public class WebUtil {

    /**
     * 在网页界面打开jumpModel的链接：有ViewModel时经其跳转事件打开，否则直接用context打开
     */
    public static void goWebView(Context context, H5JumpModel jumpModel, BaseViewModel viewModel) {
        // A null model or an empty link is ignored without any feedback.
        if (jumpModel == null || TextUtils.isEmpty(jumpModel.getLink())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(XgjWebActivity.H5_URL, jumpModel.getLink());
        // With a ViewModel, the start goes through its event; without one, the given context
        // starts the Activity itself.
        if (viewModel != null) {
            viewModel.postStartActivityEvent(XgjWebActivity.class, bundle);
        } else {
            Intent intent = new Intent(context, XgjWebActivity.class);
            intent.putExtras(bundle);
            // A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android needs
            // to start an Activity from outside an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
