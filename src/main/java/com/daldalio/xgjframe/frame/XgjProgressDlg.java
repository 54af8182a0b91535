package com.daldalio.xgjframe.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One dialog is shared app-wide, and the stored context must be an Activity because it is cast
 * before use.
 */
public class XgjProgressDlg {

    static ProgressDialog progressDlg;
    static Context context;

    public static void showPDialog(Context c, String msg) {
        context = c;
        if (((Activity) context).isFinishing())
            return;
        // The dialog is built with the caller's context and reused while the same Activity calls
        // again. A call from another context, or after dissmissPDialog, builds a new one.
        if (null == progressDlg || progressDlg.getOwnerActivity() != c) {
            progressDlg = new ProgressDialog(c);
            progressDlg.setOwnerActivity((Activity) c);
        }
        if (progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
        progressDlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);// STYLE_SPINNER旋进度条
        progressDlg.setTitle("");
        progressDlg.setMessage(msg);
        progressDlg.setIndeterminate(false);
        progressDlg.setCancelable(false);// 不能手动退出
        progressDlg.show();
    }

    public static void dissmissPDialog() {
        if (null != progressDlg && progressDlg.isShowing()) {
            progressDlg.dismiss();
            progressDlg = null;
        }
    }
}
