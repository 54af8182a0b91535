/*
 * On a speak-invite confirmation, drops the user from the router's inviting collection and posts
 * that user id paired with false to timeOutStart.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomSpeakInviteConfirmObserver(
        private val liveRoomViewModel: LiveRoomViewModel
) : BaseViewModel.DisposingObserver<LPSpeakInviteConfirmModel>() {
    override fun onNext(t: LPSpeakInviteConfirmModel) {
        // The removal comes first, so the user is already out of the collection when the signal is
        // posted.
        liveRoomViewModel.routerViewModel.invitingUserIds.remove(t.userId)
        liveRoomViewModel.routerViewModel.timeOutStart.setValue(t.userId to false)
    }
}
