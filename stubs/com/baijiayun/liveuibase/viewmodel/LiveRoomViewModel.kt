/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): the
 * room screen's view model. subscribe() subscribes the LiveRoom* observers and predicates of this package
 * (first commit) to the entered LiveRoom's event streams, on the main thread and bound to this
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
                .`as`(autoDisposable(this)).subscribe(LiveRoomResponderStartObserver(this, routerViewModel))
        liveRoom.toolBoxVM.observableOfAnswerRacerEnd.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomResponderEndObserver(this, routerViewModel))
        liveRoom.observableOfAnnouncementChange.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomAnnouncementObserver(this))
        liveRoom.observableOfRedPacket.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomRedPacketObserver(this, routerViewModel))
        liveRoom.speakQueueVM.observableOfSpeakInvite.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomSpeakInviteObserver(this))
        liveRoom.speakQueueVM.observableOfSpeakInviteConfirm.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomSpeakInviteConfirmObserver(this))
        liveRoom.observableOfForbidList
                .filter { it.userList != null }
                .map { LiveRoomForbidListUsers.invoke(it)!! }
                .flatMap<LPForbidUserModel> { LiveRoomForbidUserStream.invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomForbidUserObserver(this))
        liveRoom.observableOfForbidChat.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomForbidChatObserver(this))
        liveRoom.observableOfBroadcast
                .filter { LiveRoomAudienceBroadcastFilter(routerViewModel).invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomCustomWebpageObserver(this))
        liveRoom.observableOfLotteryResult
                .filter { LiveRoomStudentLotteryResultFilter(routerViewModel).invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe { routerViewModel.actionShowLottery.value = it }
        liveRoom.observableOfCommandLottery
                .filter { LiveRoomStudentCommandLotteryFilter(routerViewModel).invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe { routerViewModel.actionCommandLottery.value = it }
        liveRoom.observableOfQuestionPub.observeOn(main)
                .`as`(autoDisposable(this)).subscribe { LiveRoomQuestionPubAction(routerViewModel, this).invoke(it) }
        liveRoom.observableOfQuestionSend.observeOn(main)
                .`as`(autoDisposable(this)).subscribe { LiveRoomQuestionSendAction(routerViewModel, this).invoke(it) }
        liveRoom.observableOfComponentDestroy
                .filter { LiveRoomAdminComponentDestroyFilter(routerViewModel).invoke(it) }
                .observeOn(main)
                .`as`(autoDisposable(this)).subscribe { routerViewModel.actionComponentDestroy.value = it }
        liveRoom.setOnRollCallListener(LiveRoomRollCallListener(routerViewModel))
        liveRoom.observableOfMainScreenNotice.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomMainScreenNoticeObserver(this, routerViewModel))
        liveRoom.observableOfCloudRecordStatus.observeOn(main)
                .`as`(autoDisposable(this)).subscribe(LiveRoomCloudRecordStatusObserver(this))
    }
}
