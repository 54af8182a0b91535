/*
 * Asks the router to show the announcement fragment for each announcement update that has content
 * to show.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IAnnouncementModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomAnnouncementObserver(
        private val liveRoomViewModel: LiveRoomViewModel
) : BaseViewModel.DisposingObserver<IAnnouncementModel>() {
    override fun onNext(t: IAnnouncementModel) {
        // An announcement whose link and content are both null or empty opens nothing.
        if (!t.link.isNullOrEmpty() || !t.content.isNullOrEmpty()) {
            liveRoomViewModel.routerViewModel.actionShowAnnouncementFragment.setValue(true)
        }
    }
}
