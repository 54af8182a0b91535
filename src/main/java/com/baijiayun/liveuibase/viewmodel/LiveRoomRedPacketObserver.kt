/*
 * Turns each red-packet event into a router signal pairing true with the packet model, for the
 * red-packet UI action to consume.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPRedPacketModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomRedPacketObserver(
        liveRoomViewModel: LiveRoomViewModel,
        routerViewModel: RouterViewModel
) : BaseViewModel.DisposingObserver<LPRedPacketModel>() {
    private val routerViewModel: RouterViewModel

    override fun onNext(lpRedPacketModel: LPRedPacketModel) {
        // The first element of the pair is always true on this path.
        routerViewModel.getAction2RedPacketUI().setValue(
                true to lpRedPacketModel)
    }

    init {
        this.routerViewModel = routerViewModel
    }
}
