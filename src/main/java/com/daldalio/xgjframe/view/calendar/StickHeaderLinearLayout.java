/*
 * Plain LinearLayout subclass that adds no behavior. Its three constructors mirror LinearLayout's,
 * so it can be created in code or inflated from XML, with or without a default style attribute.
 */
package com.daldalio.xgjframe.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 日历下方的内容容器（课表的列表区），位于CalendarLayout中日历的下面
 */
public class StickHeaderLinearLayout extends LinearLayout {

    public StickHeaderLinearLayout(Context context) {
        super(context);
    }

    public StickHeaderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickHeaderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
