/*
 * A plain FrameLayout with the two standard view constructors, so it can be placed in layouts; it
 * adds no behaviour.
 */
package com.daldalio.xgjframe.imkit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 表情选择面板的位置。没有表情图片，面板保持隐藏
 */
public class EmoticonPickerView extends FrameLayout {

    public EmoticonPickerView(Context context) {
        super(context);
    }

    public EmoticonPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
