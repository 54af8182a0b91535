/*
 * Applies to sent questions the same three-way decision as the published-question action, taking
 * ownership from the sender's number rather than an owner field.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPQuestionSendModel
import com.baijiayun.liveuibase.toolbox.questionanswer.QuestionStatus
import com.baijiayun.liveuibase.utils.isAdmin

class LiveRoomQuestionSendAction(
        private val routerViewModel: RouterViewModel,
        private val liveRoomViewModel: LiveRoomViewModel
) : Function1<LPQuestionSendModel, Unit> {
    override fun invoke(model: LPQuestionSendModel) {
        // Admin users get hasNewQa for every sent question, whatever its status.
        if (routerViewModel.liveRoom.isAdmin()) {
            liveRoomViewModel.routerViewModel.hasNewQa.setValue(true)
        } else if (model.status and QuestionStatus.QuestionPublished.status != 0) {
            liveRoomViewModel.routerViewModel.hasNewQaPublished.setValue(true)
            liveRoomViewModel.routerViewModel.hasNewQa.setValue(true)
        } else if (model.from.number == routerViewModel.liveRoom.currentUser.number) {
            liveRoomViewModel.routerViewModel.hasNewQa.setValue(true)
        }
    }
}
