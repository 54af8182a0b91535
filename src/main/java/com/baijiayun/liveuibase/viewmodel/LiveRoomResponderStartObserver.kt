/*
 * Relays the start of each answer-racer (responder) round to the router's responder-start value.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPAnswerRacerStartModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomResponderStartObserver(
        liveRoomViewModel: LiveRoomViewModel,
        routerViewModel: RouterViewModel
) : BaseViewModel.DisposingObserver<LPAnswerRacerStartModel>() {
    private val routerViewModel: RouterViewModel

    override fun onNext(lpAnswerRacerStartModel: LPAnswerRacerStartModel) {
        // Every emitted start model is passed on unchanged, with no filtering or transformation.
        routerViewModel.getResponderStart().setValue(lpAnswerRacerStartModel)
    }

    init {
        this.routerViewModel = routerViewModel
    }
}
