package com.baijiayun.groupclassui.util

import android.view.View
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom

/**
 * Hours are not wrapped at 24 and may exceed two digits; 3725 gives "01:02:05".
 */
fun convertTime(seconds: Long): String {
    val h: String = String.format("%02d", seconds / 3600)
    val m: String = String.format("%02d", seconds / 60 % 60)
    val s: String = String.format("%02d", seconds % 60)
    return "$h:$m:$s"
}

/**
 * Height-to-width factor: 0.75 for 4:3, 0.5625 for 16:9.
 */
fun getRatio(liveRoom: LiveRoom?) = if (isNormalRatio(liveRoom)) 0.75f else 0.5625f

// Resolutions below 720p count as the normal (4:3) ratio
fun isNormalRatio(liveRoom: LiveRoom?): Boolean {
    if (liveRoom == null) return true
    // With no resolution configured, 720 is assumed, so the ratio counts as 16:9.
    val height = liveRoom.partnerConfig.smallCourseResolution?.height ?: LPConstants.LPResolutionType._720.resolutionHeight
    return height < 720
}

// Measures the view without a hard size limit and returns its width and height
fun atMostViewSize(view: View): IntArray {
    // The size is shifted right by two because a MeasureSpec keeps its mode in the top two bits.
    view.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    return intArrayOf(
            view.measuredWidth,
            view.measuredHeight
    )
}
