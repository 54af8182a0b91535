/*
 * Relays the end of each answer-racer (responder) round to the router's responder-end value.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPAnswerRacerEndModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomResponderEndObserver(
        liveRoomViewModel: LiveRoomViewModel,
        routerViewModel: RouterViewModel
) : BaseViewModel.DisposingObserver<LPAnswerRacerEndModel>() {
    private val routerViewModel: RouterViewModel

    override fun onNext(lpAnswerRacerEndModel: LPAnswerRacerEndModel) {
        // Every emitted end model is passed on unchanged, with no filtering.
        routerViewModel.getResponderEnd().setValue(lpAnswerRacerEndModel)
    }

    init {
        this.routerViewModel = routerViewModel
    }
}
