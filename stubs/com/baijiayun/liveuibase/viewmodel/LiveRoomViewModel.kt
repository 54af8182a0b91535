/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): the
 * room screen's view model. subscribe() subscribes the LiveRoomViewModelSubscribe1_* observers and
 * predicates (first commit) to the entered LiveRoom's event streams, on the main thread and bound to this
 * view model's lifecycle with AutoDispose, so each event reaches the router (RouterViewModel). */
package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.MutableLiveData
import com.baijiayun.livecore.models.LPCloudRecordModel
import com.baijiayun.livecore.models.LPForbidUserModel
import com.baijiayun.liveuibase.base.BaseViewModel
import com.uber.autodispose.AutoDispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class LiveRoomViewModel(val routerViewModel: RouterViewModel) : BaseViewModel() {

    val recordStatus = MutableLiveData<LPCloudRecordModel.LPRecordValueModel>()

    override fun subscribe() {
        val liveRoom = routerViewModel.liveRoom
        val main = AndroidSchedulers.mainThread()
        liveRoom.toolBoxVM.observableOfAnswerRacerStart.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_27(this, routerViewModel))
        liveRoom.toolBoxVM.observableOfAnswerRacerEnd.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_28(this, routerViewModel))
        liveRoom.observableOfAnnouncementChange.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_29(this))
        liveRoom.observableOfRedPacket.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_30(this, routerViewModel))
        liveRoom.speakQueueVM.observableOfSpeakInvite.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_31(this))
        liveRoom.speakQueueVM.observableOfSpeakInviteConfirm.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_32(this))
        liveRoom.observableOfForbidList
                .filter { it.userList != null }
                .map { LiveRoomViewModelSubscribe1_33.invoke(it)!! }
                .flatMap<LPForbidUserModel> { LiveRoomViewModelSubscribe1_34.invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_35(this))
        liveRoom.observableOfForbidChat.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_36(this))
        liveRoom.observableOfBroadcast
                .filter { LiveRoomViewModelSubscribe1_37(routerViewModel).invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_38(this))
        liveRoom.observableOfLotteryResult
                .filter { LiveRoomViewModelSubscribe1_39(routerViewModel).invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe { routerViewModel.actionShowLottery.value = it }
        liveRoom.observableOfCommandLottery
                .filter { LiveRoomViewModelSubscribe1_41(routerViewModel).invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe { routerViewModel.actionCommandLottery.value = it }
        liveRoom.observableOfQuestionPub.observeOn(main)
                .`as`(autoDisposable(this)).subscribe { LiveRoomViewModelSubscribe1_43(routerViewModel, this).invoke(it) }
        liveRoom.observableOfQuestionSend.observeOn(main)
                .`as`(autoDisposable(this)).subscribe { LiveRoomViewModelSubscribe1_44(routerViewModel, this).invoke(it) }
        liveRoom.observableOfComponentDestroy
                .filter { LiveRoomViewModelSubscribe1_45(routerViewModel).invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe { routerViewModel.actionComponentDestroy.value = it }
        liveRoom.setOnRollCallListener(LiveRoomViewModelSubscribe1_48(routerViewModel))
        liveRoom.observableOfMainScreenNotice.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_50(this, routerViewModel))
        liveRoom.observableOfCloudRecordStatus.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomViewModelSubscribe1_51(this))
    }
}
