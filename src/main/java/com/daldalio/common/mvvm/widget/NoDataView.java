/*
 * Empty-state view that inflates its layout into itself and exposes setters for its icon and label
 * text.
 */
package com.daldalio.common.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldalio.common.mvvm.R;

/**
 * ================================================
 * 没有数据展示布局
 * ================================================
 */
public class NoDataView extends ConstraintLayout {

    private final ImageView iconImage;
    private final TextView labelText;

    public NoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout must be attached to this view before the findViewById calls, which look up
        // the icon and label inside it.
        inflate(context, R.layout.view_no_data, this);

        iconImage = findViewById(R.id.iv_icon);
        labelText = findViewById(R.id.tv_label);
    }

    /**
     * 设置无数据时默认展示View
     * @param icon
     */
    public void setNoDataView(@DrawableRes int icon) {
        iconImage.setImageResource(icon);
    }

    public void setNoDataLabel(String text){
        labelText.setText(text);
    }
}
