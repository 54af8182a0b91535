/*
 * Full-area network-error view that inflates its layout into itself and lets callers set its icon,
 * its label text and the action of its reload button.
 */
package com.daldalio.common.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldalio.common.mvvm.R;

/**
 * ================================================
 * 网络错误展示布局
 * ================================================
 */
public class NetErrorView extends ConstraintLayout {

    private final ImageView iconImage;
    private final TextView labelText;
    private OnClickListener mOnClickListener;

    public NetErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_net_error, this);

        iconImage = findViewById(R.id.iv_icon);
        labelText = findViewById(R.id.tv_label);
        // The button listener reads mOnClickListener at click time, so a listener set later still
        // takes effect. A click with no listener set does nothing.
        findViewById(R.id.btn_reload).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    mOnClickListener.onClick(v);
                }
            }
        });
    }



    /**
     * 整个视图的点击监听同时作为重新加载按钮的监听
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Sets the same listener on the whole view and on the reload button; passing null clears
        // both.
        super.setOnClickListener(l);
        setRefreshBtnClickListener(l);
    }

    /**
     * Replaces only the reload button's action and leaves the whole-view listener unchanged.
     */
    public void setRefreshBtnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * 设置网络错误时展示的图标
     * @param icon
     */
    public void setNoDataView(@DrawableRes int icon) {
        iconImage.setImageResource(icon);
    }

    /**
     * Sets the label text shown with the error icon.
     */
    public void setNoDataLabel(String text){
        labelText.setText(text);
    }
}
