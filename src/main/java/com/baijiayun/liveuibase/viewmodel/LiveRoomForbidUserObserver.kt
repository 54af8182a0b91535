/*
 * Updates the router's chat-forbidden user numbers from single forbidden-user records, adding the
 * number when duration is positive and removing it otherwise, by the same rule as the forbid-chat
 * observer.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomForbidUserObserver(
        private val liveRoomViewModel: LiveRoomViewModel
) : BaseViewModel.DisposingObserver<LPForbidUserModel>() {
    override fun onNext(lpForbidUserModel: LPForbidUserModel) {
        if (lpForbidUserModel.duration > 0) {
            liveRoomViewModel.routerViewModel.forbidChatUserNums.add(lpForbidUserModel.number)
        } else {
            liveRoomViewModel.routerViewModel.forbidChatUserNums.remove(lpForbidUserModel.number)
        }
    }
}
