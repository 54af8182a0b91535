/*
 * Passes component-destroy events only when the room's current user is a teacher or an assistant;
 * the event itself is never read, so the user's role alone decides.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPComponentDestroyModel

class LiveRoomAdminComponentDestroyFilter(
        private val routerViewModel: RouterViewModel
) : Function1<LPComponentDestroyModel, Boolean> {
    override fun invoke(it: LPComponentDestroyModel): Boolean {
        return routerViewModel.liveRoom.currentUser.type === LPConstants.LPUserType.Teacher || routerViewModel.liveRoom.currentUser.type === LPConstants.LPUserType.Assistant
    }
}
