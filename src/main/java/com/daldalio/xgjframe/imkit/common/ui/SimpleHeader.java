/*
 * Pull-to-refresh header for SmartRefreshLayout, built in code. It shows a small spinner and a
 * grey label, centred, with 12dp of vertical padding. The refresh layout drives it through
 * onStateChanged, which changes the label and spinner only when entering or leaving the Refreshing
 * state. setPrimaryColors lets the layout's theme colours replace the background and the text
 * colour.
 */
package com.daldalio.xgjframe.imkit.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 下拉刷新头部：转圈加文字
 */
public class SimpleHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView titleText;

    public SimpleHeader(Context context) {
        this(context, null);
    }

    public SimpleHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = dp(12);
        setPadding(0, padding, 0, padding);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        LayoutParams progressParams = new LayoutParams(dp(18), dp(18));
        progressParams.rightMargin = dp(8);
        addView(progressBar, progressParams);

        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleText.setTextColor(0xFF999999);
        titleText.setText("下拉刷新");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        // The refresh layout attaches this view itself as the header.
        return this;
    }

    /**
     * colors[0] 为背景色，colors[1] 为文字色
     */
    @Override
    public void setPrimaryColors(int... colors) {
        // An empty array changes nothing. A single colour sets only the background and leaves the
        // text colour alone.
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Entering Refreshing shows the spinner. Leaving it, for any state, hides the spinner and
        // shows the done text. That text stays until the next refresh starts; other transitions
        // change nothing.
        if (newState == RefreshState.Refreshing) {
            progressBar.setVisibility(VISIBLE);
            titleText.setText("正在刷新...");
        } else if (oldState == RefreshState.Refreshing) {
            progressBar.setVisibility(GONE);
            titleText.setText("刷新完成");
        }
    }

    /**
     * Rounds dp to the nearest pixel. At density 2.75, dp(18) = 18*2.75+0.5 = 50.0 gives 50 px,
     * and dp(12) = 33.5 gives 33 px.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
