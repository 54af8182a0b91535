/*
 * Forwards each cloud-recording status value unchanged into the live room view model's
 * recordStatus, so anything watching it sees every status the stream emits.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPCloudRecordModel
import com.baijiayun.liveuibase.base.BaseViewModel

class LiveRoomCloudRecordStatusObserver(
        private val liveRoomViewModel: LiveRoomViewModel
) : BaseViewModel.DisposingObserver<LPCloudRecordModel.LPRecordValueModel>() {
    override fun onNext(recordValue: LPCloudRecordModel.LPRecordValueModel) {
        liveRoomViewModel.recordStatus.setValue(recordValue)
    }
}
