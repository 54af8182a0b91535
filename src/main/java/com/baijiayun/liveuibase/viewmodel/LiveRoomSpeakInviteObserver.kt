/*
 * Tracks outstanding speak invitations in the router's inviting collection, keyed by the target
 * user id.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPSpeakInviteModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomSpeakInviteObserver(
        private val liveRoomViewModel: LiveRoomViewModel
) : BaseViewModel.DisposingObserver<LPSpeakInviteModel>() {
    override fun onNext(t: LPSpeakInviteModel) {
        // Only an invite value of exactly 1 counts as a new invitation; any other value cancels
        // it, removing the id and posting it paired with false to timeOutStart.
        if (t.invite == 1) {
            liveRoomViewModel.routerViewModel.invitingUserIds.add(t.to)
        } else {
            liveRoomViewModel.routerViewModel.invitingUserIds.remove(t.to)
            liveRoomViewModel.routerViewModel.timeOutStart.setValue(t.to to false)
        }
    }
}
