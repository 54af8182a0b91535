/*
 * Frame that inflates view_loading_init into itself and shows or hides its progress bar.
 */
package com.daldalio.xgjframe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.daldalio.xgjframe.R;

/**
 * 初始化加载视图：覆盖内容区域的加载进度
 */
public class LoadingInitView extends FrameLayout {

    private final ProgressBar progressBar;

    public LoadingInitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout must contain an R.id.progress_bar view, or progressBar stays null and loading
        // throws.
        inflate(context, R.layout.view_loading_init, this);
        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * 开始/停止加载动画
     */
    public void loading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
