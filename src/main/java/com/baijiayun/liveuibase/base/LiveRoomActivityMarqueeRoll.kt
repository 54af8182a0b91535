/*
 * Suspends, then shows the pair's horse lamp as a marquee roll on the activity.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.livecore.models.launch.LPEnterRoomNative
import kotlinx.coroutines.delay

suspend fun showMarqueeRollAfterDelay(
    activity: LiveRoomActivity,
    pair: kotlin.Pair<Boolean, LPEnterRoomNative.LPHorseLamp>
) {
    // Duration is treated as seconds and multiplied for delay's milliseconds, e.g. 5 waits 5000
    // ms.
    delay(pair.second.displayRollDuration * 1000L)
    activity.showMarqueeRoll(pair.second)
}
