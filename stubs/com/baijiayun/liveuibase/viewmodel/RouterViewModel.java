/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): the
 * room screen's router: the entered LiveRoom and the LiveData the room's parts talk through. Java with plain
 * getters, because the Kotlin callers use getResponderStart() etc. (sdk_fragments.md F2). */
package com.baijiayun.liveuibase.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.broadcast.LPMainScreenNoticeModel;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Pair;
import kotlin.Unit;

public class RouterViewModel extends ViewModel {

    private LiveRoom liveRoom;
    private final MutableLiveData<LPAnswerRacerStartModel> responderStart = new MutableLiveData<>();
    private final MutableLiveData<LPAnswerRacerEndModel> responderEnd = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionShowAnnouncementFragment = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, LPRedPacketModel>> action2RedPacketUI = new MutableLiveData<>();
    private final Set<String> invitingUserIds = new CopyOnWriteArraySet<>();
    private final MutableLiveData<Pair<String, Boolean>> timeOutStart = new MutableLiveData<>();
    private final Set<String> forbidChatUserNums = new CopyOnWriteArraySet<>();
    private final MutableLiveData<String> actionShowWebpage = new MutableLiveData<>();
    private final MutableLiveData<String> actionCloseWebpage = new MutableLiveData<>();
    private final MutableLiveData<LPLotteryResultModel> actionShowLottery = new MutableLiveData<>();
    private final MutableLiveData<LPCommandLotteryModel> actionCommandLottery = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasNewQa = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasNewQaPublished = new MutableLiveData<>();
    private final MutableLiveData<LPComponentDestroyModel> actionComponentDestroy = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, OnPhoneRollCallListener.RollCall>> showRollCall = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dismissRollCall = new MutableLiveData<>();
    private final MutableLiveData<List<LPMainScreenNoticeModel>> action2ShowMainScreenNotice = new MutableLiveData<>();
    private final MutableLiveData<Unit> screenShareEndBackstage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionAttachLocalVideo = new MutableLiveData<>();

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    /** 抢答开始 */
    public MutableLiveData<LPAnswerRacerStartModel> getResponderStart() {
        return responderStart;
    }

    /** 抢答结束 */
    public MutableLiveData<LPAnswerRacerEndModel> getResponderEnd() {
        return responderEnd;
    }

    public MutableLiveData<Boolean> getActionShowAnnouncementFragment() {
        return actionShowAnnouncementFragment;
    }

    /** 红包雨：first 为是否显示 */
    public MutableLiveData<Pair<Boolean, LPRedPacketModel>> getAction2RedPacketUI() {
        return action2RedPacketUI;
    }

    /** 正在被邀请发言的用户 */
    public Set<String> getInvitingUserIds() {
        return invitingUserIds;
    }

    /** 邀请发言倒计时：first 用户，second 是否开始 */
    public MutableLiveData<Pair<String, Boolean>> getTimeOutStart() {
        return timeOutStart;
    }

    /** 被禁言的用户编号 */
    public Set<String> getForbidChatUserNums() {
        return forbidChatUserNums;
    }

    public MutableLiveData<String> getActionShowWebpage() {
        return actionShowWebpage;
    }

    public MutableLiveData<String> getActionCloseWebpage() {
        return actionCloseWebpage;
    }

    /** 抽奖结果 */
    public MutableLiveData<LPLotteryResultModel> getActionShowLottery() {
        return actionShowLottery;
    }

    /** 口令抽奖 */
    public MutableLiveData<LPCommandLotteryModel> getActionCommandLottery() {
        return actionCommandLottery;
    }

    public MutableLiveData<Boolean> getHasNewQa() {
        return hasNewQa;
    }

    public MutableLiveData<Boolean> getHasNewQaPublished() {
        return hasNewQaPublished;
    }

    /** 老师关闭了工具箱组件 */
    public MutableLiveData<LPComponentDestroyModel> getActionComponentDestroy() {
        return actionComponentDestroy;
    }

    /** 点名：first 应答秒数，second 应答回调 */
    public MutableLiveData<Pair<Integer, OnPhoneRollCallListener.RollCall>> getShowRollCall() {
        return showRollCall;
    }

    public MutableLiveData<Boolean> getDismissRollCall() {
        return dismissRollCall;
    }

    public MutableLiveData<List<LPMainScreenNoticeModel>> getAction2ShowMainScreenNotice() {
        return action2ShowMainScreenNotice;
    }

    /** 应用在后台时屏幕共享结束 */
    public MutableLiveData<Unit> getScreenShareEndBackstage() {
        return screenShareEndBackstage;
    }

    public MutableLiveData<Boolean> getActionAttachLocalVideo() {
        return actionAttachLocalVideo;
    }
}
