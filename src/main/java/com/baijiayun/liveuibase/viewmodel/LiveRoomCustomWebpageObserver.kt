/*
 * Turns custom_webpage broadcasts into router signals that open a webpage at a given url or close
 * it, based on the action field of the broadcast's JSON object value.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPKVModel
import com.baijiayun.liveuibase.base.BaseViewModel
import com.google.gson.JsonObject

class LiveRoomCustomWebpageObserver(
        private val liveRoomViewModel: LiveRoomViewModel
) : BaseViewModel.DisposingObserver<LPKVModel>() {
    override fun onNext(t: LPKVModel) {
        val value = t.value
        // Broadcasts with any other key, or with a value that is not a JSON object, are dropped.
        if ("custom_webpage" == t.key && value is JsonObject) {
            val actionValue = value
            val action = actionValue["action"].asString
            // Any action other than these two has no effect.
            if (action == "student_open_webpage") {
                liveRoomViewModel.routerViewModel.actionShowWebpage.setValue(actionValue["url"].asString)
            } else if (action == "student_close_webpage") {
                liveRoomViewModel.routerViewModel.actionCloseWebpage.setValue("")
            }
        }
    }
}
