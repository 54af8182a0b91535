/*
 * Frame that inflates view_loading_trans into itself, with a progress bar toggled by loading and
 * an optional message label set by setMessage.
 */
package com.daldalio.xgjframe.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldalio.xgjframe.R;

/**
 * 透明加载视图：内容之上的半透明加载框，可带提示文字；显示时拦截下面内容的点击
 */
public class LoadingTransView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView messageText;

    public LoadingTransView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_loading_trans, this);
        progressBar = findViewById(R.id.progress_bar);
        messageText = findViewById(R.id.tv_label);
        // A clickable view consumes the touch events it receives, so while this view is shown
        // those events do not reach the views beneath it.
        setClickable(true);
    }

    /**
     * 提示文字，为空时不显示
     */
    public void setMessage(String message) {
        messageText.setText(message);
        // Null or empty text hides the label with GONE, so it takes no space.
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * 开始/停止加载动画
     */
    public void loading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
