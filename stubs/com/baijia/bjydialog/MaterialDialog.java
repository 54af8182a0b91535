/* Stand-in for BaiJiaYun's material dialog library (com.baijia.bjydialog, not served by any registry): a
 * dialog with a title and positive/negative buttons, made by its Builder; a button calls its callback
 * with the dialog. */
package com.baijia.bjydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public enum DialogAction {
        POSITIVE,
        NEGATIVE
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        root.addView(title);
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.END);
        // Both buttons are always added here, even when their text was never set, whereas the
        // library hides a button that has no text.
        buttons.addView(button(builder.negativeText, builder.onNegative, DialogAction.NEGATIVE, padding));
        buttons.addView(button(builder.positiveText, builder.onPositive, DialogAction.POSITIVE, padding));
        root.addView(buttons);
        setContentView(root);
        if (builder.backgroundColor != null && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
    }

    private TextView button(CharSequence text, SingleButtonCallback callback, DialogAction action, int padding) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(padding, padding, 0, 0);
        // A click here only calls the callback and leaves the dialog open, whereas the library's
        // buttons also dismiss the dialog by default.
        button.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this, action);
        });
        return button;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private Integer backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int resId) {
            title = context.getText(resId);
            return this;
        }

        public Builder positiveText(int resId) {
            positiveText = context.getText(resId);
            return this;
        }

        public Builder negativeText(int resId) {
            negativeText = context.getText(resId);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
