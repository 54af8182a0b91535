/*
 * Shows a cancel/sure prompt as soon as it is constructed and routes the two outcomes to separate
 * listeners. Both listeners receive the constructor's tag. Because the sure handler never
 * dismisses, the dialog stays up until the caller closes it. Both listener fields are read only
 * when an event fires, so setting them after construction still works.
 */
package com.daldalio.xgjframe.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.daldalio.xgjframe.R;

/**
 * “取消/确定”提示弹框，创建即显示。
 * 点击确定回调TipListener（不自动关闭，由调用方dismiss）；点击取消或返回键回调TipCancelListener并关闭。
 * tag原样传回两个回调，用于区分同一页面的多个弹框。
 */
public class TipYesOrNoDialog extends Dialog {

    /**
     * 确定回调。两种写法都有调用方（clickOK / clickSure），默认都是空实现，点击确定时两者都会被调用，
     * 调用方重写其中一个即可。
     */
    public interface TipListener {
        default void clickOK(Object tag) {
        }

        default void clickSure(Object tag) {
        }
    }

    public interface TipCancelListener {
        void clickCancel(Object tag);
    }

    private final Object tag;
    private TipListener tipListener;
    private TipCancelListener tipCancelListener;

    public TipYesOrNoDialog(Context context, String content, Object tag) {
        super(context, R.style.dialog);
        this.tag = tag;
        setContentView(R.layout.dialog_tip_yes_or_no);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // No dismiss here, and with no TipListener set, tapping sure has no visible effect.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (tipListener != null) {
                tipListener.clickOK(this.tag);
                // clickOK always runs before clickSure, so a listener that overrides both gets two
                // calls per tap.
                tipListener.clickSure(this.tag);
            }
        });
        // The cancel button and the back key both cancel the dialog, and both report it.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        // The handler reads tipCancelListener when the cancel fires, not when it is registered.
        setOnCancelListener(dialog -> {
            if (tipCancelListener != null) {
                tipCancelListener.clickCancel(this.tag);
            }
        });
        // Called after all wiring, so the dialog never appears without its handlers.
        show();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    public void setTipCancelListener(TipCancelListener tipCancelListener) {
        this.tipCancelListener = tipCancelListener;
    }
}
