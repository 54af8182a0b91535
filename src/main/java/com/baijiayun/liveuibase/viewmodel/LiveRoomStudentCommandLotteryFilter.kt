/*
 * Passes command-lottery events only when the current user's type is Student; for teachers,
 * assistants and every other type they are dropped without the event being read.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPCommandLotteryModel

class LiveRoomStudentCommandLotteryFilter(
        private val routerViewModel: RouterViewModel
) : Function1<LPCommandLotteryModel, Boolean> {
    override fun invoke(it: LPCommandLotteryModel): Boolean {
        return routerViewModel.liveRoom.currentUser.type === LPConstants.LPUserType.Student
    }
}
