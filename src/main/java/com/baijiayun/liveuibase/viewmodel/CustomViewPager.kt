/*
 * A ViewPager whose paging can be switched off through canScroll, and which catches exceptions
 * from the base touch handling and reports the event as unhandled.
 */
package com.baijiayun.liveuibase.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When false, both touch methods return false without passing the event to ViewPager, so
     * swiping cannot change pages.
     */
    var canScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        try {
            // The && short-circuits, so ViewPager never sees the event while scrolling is
            // disabled.
            return canScroll && super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return canScroll && super.onTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
