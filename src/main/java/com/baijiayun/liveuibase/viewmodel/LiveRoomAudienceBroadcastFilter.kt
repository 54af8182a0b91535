/*
 * Passes key-value broadcasts only when the room does not report the current user as teacher or
 * assistant, without reading the broadcast.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPKVModel

class LiveRoomAudienceBroadcastFilter(
        private val routerViewModel: RouterViewModel
) : Function1<LPKVModel, Boolean> {
    override fun invoke(it: LPKVModel): Boolean {
        return !routerViewModel.liveRoom.isTeacherOrAssistant
    }
}
