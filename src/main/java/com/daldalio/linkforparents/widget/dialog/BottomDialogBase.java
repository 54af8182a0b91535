/*
 * Base for dialogs anchored at the screen bottom. onCreate(Bundle) removes the title, lets the
 * subclass build its content, then makes the window full width, content high, bottom aligned and
 * transparent.
 */
package com.daldalio.linkforparents.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 底部弹出的对话框：无标题、透明背景、宽度铺满并贴在屏幕底部。
 * 子类在onCreate()里设置布局并查找控件，第一次show()时执行一次。
 */
public abstract class BottomDialogBase extends Dialog {

    public BottomDialogBase(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 必须在setContentView之前
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Runs after requestFeature and before the window attributes are set. Subclasses call
        // setContentView here, and any width, height or gravity they set is overwritten next.
        onCreate();

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * 设置布局并初始化控件
     */
    protected abstract void onCreate();
}
