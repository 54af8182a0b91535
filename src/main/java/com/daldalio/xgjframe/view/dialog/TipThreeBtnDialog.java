/*
 * Shows a three-button prompt as soon as it is constructed: the constructor inflates the layout,
 * fills in the message, wires the buttons and then calls show. The setters therefore change an
 * already visible dialog. Every button dismisses the dialog first. Sure and center then pass the
 * constructor's tag to the listener, and cancel reports nothing.
 */
package com.daldalio.xgjframe.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.daldalio.xgjframe.R;

/**
 * 三个按钮（取消 / 中间按钮 / 确定）的提示弹框，创建即显示；点击任一按钮后关闭。
 * tag原样传回回调。
 */
public class TipThreeBtnDialog extends Dialog {

    public interface TipListener {
        void clickSure(Object tag);

        void clickCenter(Object tag);
    }

    private final Object tag;
    private final TextView sureText;
    private final TextView centerText;
    /**
     * Not final and read at click time, so a listener set after construction but before a tap is
     * still called.
     */
    private TipListener tipListener;

    public TipThreeBtnDialog(Context context, String content, Object tag) {
        super(context, R.style.dialog);
        this.tag = tag;
        setContentView(R.layout.dialog_tip_three_btn);
        // Touches outside the dialog do not close it, so only the three buttons or the back key
        // do.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        sureText = findViewById(R.id.tv_sure);
        centerText = findViewById(R.id.tv_center);
        sureText.setOnClickListener(v -> {
            dismiss();
            if (tipListener != null) {
                tipListener.clickSure(this.tag);
            }
        });
        centerText.setOnClickListener(v -> {
            dismiss();
            if (tipListener != null) {
                tipListener.clickCenter(this.tag);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Called last, so the content and all click handlers are in place before the dialog
        // appears.
        show();
    }

    public void setSureButtonText(String text) {
        sureText.setText(text);
    }

    public void setCenterButtonText(String text) {
        centerText.setText(text);
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
