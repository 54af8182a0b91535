/*
 * Bridges the room's phone roll-call callbacks to router signals: a roll call publishes its time
 * paired with the responder, and a timeout publishes false on the dismiss signal.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.listener.OnPhoneRollCallListener

class LiveRoomRollCallListener(
        private val routerViewModel: RouterViewModel
) : OnPhoneRollCallListener {
    override fun onRollCall(time: Int, rollCallListener: OnPhoneRollCallListener.RollCall) {
        routerViewModel.showRollCall.setValue(time to rollCallListener)
    }

    override fun onRollCallTimeOut() {
        routerViewModel.dismissRollCall.setValue(false)
    }
}
