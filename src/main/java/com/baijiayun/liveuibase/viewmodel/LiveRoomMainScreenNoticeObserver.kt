/*
 * Passes each list of main-screen notices straight to the router's action for showing them.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.broadcast.LPMainScreenNoticeModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomMainScreenNoticeObserver(
        liveRoomViewModel: LiveRoomViewModel,
        routerViewModel: RouterViewModel
) : BaseViewModel.DisposingObserver<List<LPMainScreenNoticeModel>>() {
    private val routerViewModel: RouterViewModel
    override fun onNext(noticeModelList: List<LPMainScreenNoticeModel>) {
        // The list is forwarded whole; an empty list is passed on like any other, with no
        // filtering here.
        routerViewModel.getAction2ShowMainScreenNotice().setValue(noticeModelList)
    }

    init {
        this.routerViewModel = routerViewModel
    }
}
