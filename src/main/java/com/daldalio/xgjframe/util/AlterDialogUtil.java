/*
 * Two dialog helpers: one reads the app's display label for use in message text, the other shows a
 * confirm/cancel AlertDialog.
 */
package com.daldalio.xgjframe.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

/**
 * 提示弹框工具（权限申请前的说明等）
 */
public class AlterDialogUtil {

    /**
     * 应用名称，获取失败时为默认名称
     */
    public static String getAppName(Context context) {
        // This default is kept when the package lookup throws.
        String appName = "示例应用";
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            appName = (String) packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * 显示“确认/取消”弹框，点击确认时回调onClickListener，取消只关闭弹框
     */
    public static void showAlterDialog(Context context, String content, DialogInterface.OnClickListener onClickListener) {
        // A null listener on the negative button still closes the dialog, because AlertDialog
        // buttons dismiss it by default.
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton("确认", onClickListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
