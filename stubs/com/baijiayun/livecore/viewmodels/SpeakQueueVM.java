/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): speaking in the
 * room: the presenter (主讲人, a user number in the room data) and invitations to speak. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.blive.network.RoomHost;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import io.reactivex.Observable;

public class SpeakQueueVM {

    private final LiveRoom liveRoom;
    private final RoomHost host;

    public SpeakQueueVM(LiveRoom liveRoom, RoomHost host) {
        this.liveRoom = liveRoom;
        this.host = host;
    }

    public boolean isPresenterUser(IUserModel user) {
        String presenter = host.getData(LiveRoom.DATA_PRESENTER);
        return user != null && presenter != null && presenter.equals(user.getNumber());
    }

    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return liveRoom.observe(LiveRoom.EVENT_SPEAK_INVITE);
    }

    public Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteConfirm() {
        return liveRoom.observe(LiveRoom.EVENT_SPEAK_INVITE_CONFIRM);
    }
}
