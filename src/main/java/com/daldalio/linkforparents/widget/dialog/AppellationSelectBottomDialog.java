/*
 * Bottom sheet that lets the user pick an appellation, carrying an arbitrary data object of type T
 * through to the listener. onCreate inflates the layout and routes every option and the cancel
 * button to one onClick. That handler reports either the tapped label's text or a custom request
 * together with data, then dismisses. setData and the listener are read at tap time, so they
 * should be set before the user taps.
 */
package com.daldalio.linkforparents.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daldalio.linkforparents.R;

public class AppellationSelectBottomDialog<T> extends BottomDialogBase implements View.OnClickListener {
    private TextView labelText;
    private T data;
    private OnAppellationClickListener onAppellationClickListener;

    public void setOnAppellationClickListener(OnAppellationClickListener onAppellationClickListener) {
        this.onAppellationClickListener = onAppellationClickListener;
    }

    public AppellationSelectBottomDialog(Context context) {
        super(context);
    }

    /**
     * One flag drives both back-key cancel and cancel on an outside touch.
     */
    public AppellationSelectBottomDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * labelText exists only after onCreate, so earlier calls, and null or empty text, change
     * nothing.
     */
    public void setTitle(String message) {
        if (labelText != null && !TextUtils.isEmpty(message)) {
            labelText.setText(message);
        }
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.layout_bottom_appellation_select);
        labelText = findViewById(R.id.tv_label);
        findViewById(R.id.tv_self).setOnClickListener(this);
        findViewById(R.id.tv_father).setOnClickListener(this);
        findViewById(R.id.tv_mother).setOnClickListener(this);
        findViewById(R.id.tv_grand_father).setOnClickListener(this);
        findViewById(R.id.tv_grand_mother).setOnClickListener(this);
        findViewById(R.id.tv_grand_father1).setOnClickListener(this);
        findViewById(R.id.tv_grand_mother1).setOnClickListener(this);
        findViewById(R.id.tv_custom).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * The seven fixed options send the button's displayed text, so the string shown in the layout
     * is the value the listener receives.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_father:
            case R.id.tv_mother:
            case R.id.tv_self:
            case R.id.tv_grand_father:
            case R.id.tv_grand_mother:
            case R.id.tv_grand_father1:
            case R.id.tv_grand_mother1:
                if (onAppellationClickListener != null && v instanceof TextView) {
                    String content = ((TextView) v).getText().toString();
                    onAppellationClickListener.onAppellationClicked(content, data);
                }
                break;
            // The custom option sends no text, only data.
            case R.id.tv_custom:
                if (onAppellationClickListener != null) {
                    onAppellationClickListener.onCustomClicked(data);
                }
                break;
            case R.id.tv_cancel:
            default:
                break;
        }
        // Reached on every branch, including cancel and unknown ids, so any tap closes the sheet.
        dismiss();
    }

    public interface OnAppellationClickListener<T> {
        void onAppellationClicked(String item, T data);

        void onCustomClicked(T data);
    }
}
