/*
 * Full-window notice saying the institution has not enabled the online school and that sample
 * content is shown in its place. Its OK button only dismisses the dialog.
 */
package com.daldalio.linkforparents.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldalio.linkforparents.R;

public class NetSchoolNoticeDialog extends Dialog {
    public NetSchoolNoticeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // requestFeature has to come before setContentView, because Android throws if it is called
        // after content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_net_school_notice);

        // Zero decor padding plus MATCH_PARENT size lets the layout fill the whole window, and the
        // transparent background leaves only the layout's own drawing visible.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        TextView contentText = findViewById(R.id.tv_content);
        // Html.fromHtml renders the font tag, so only the 【网校】 part is colored.
        contentText.setText(Html.fromHtml("当前机构暂未开通<font color='#FE6760'>【网校】</font>功能，" +
                "首页将显示“示例网校”内容，仅用于功能展示，不能进行报名咨询。"));

        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
