/*
 * Keeps the router's chat-forbidden user numbers in step with forbid-chat events: a positive
 * duration adds the forbidden user's number, and zero or a negative duration removes it, for
 * example when a ban is lifted.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IForbidChatModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomForbidChatObserver(
        private val liveRoomViewModel: LiveRoomViewModel
) : BaseViewModel.DisposingObserver<IForbidChatModel>() {
    override fun onNext(t: IForbidChatModel) {
        if (t.duration > 0) {
            liveRoomViewModel.routerViewModel.forbidChatUserNums.add(t.forbidUser.number)
        } else {
            liveRoomViewModel.routerViewModel.forbidChatUserNums.remove(t.forbidUser.number)
        }
    }
}
