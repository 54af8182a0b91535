/*
 * Passes lottery-result events only when the current user's type is Student; for every other user
 * type they are dropped, and the result itself is never examined.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPLotteryResultModel

class LiveRoomStudentLotteryResultFilter(
        private val routerViewModel: RouterViewModel
) : Function1<LPLotteryResultModel, Boolean> {
    override fun invoke(it: LPLotteryResultModel): Boolean {
        return routerViewModel.liveRoom.currentUser.type === LPConstants.LPUserType.Student
    }
}
