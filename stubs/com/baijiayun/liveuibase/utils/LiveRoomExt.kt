/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry):
 * whether the current user manages the room (teacher or assistant). */
package com.baijiayun.liveuibase.utils

import com.baijiayun.livecore.context.LiveRoom

fun LiveRoom.isAdmin(): Boolean = isTeacherOrAssistant
