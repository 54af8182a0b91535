/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the room's
 * toolbox: the published web page and the answer racer (抢答). */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.blive.network.RoomHost;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;

import io.reactivex.Observable;

public class ToolBoxVM {

    private final LiveRoom liveRoom;
    private final RoomHost host;

    public ToolBoxVM(LiveRoom liveRoom, RoomHost host) {
        this.liveRoom = liveRoom;
        this.host = host;
    }

    /** 当前发布的网页（没有时为 null） */
    public LPWebPageInfoModel getWebPageInfo() {
        return host.getData(LiveRoom.EVENT_WEB_PAGE_INFO);
    }

    public void requestOpenWebPage(LPWebPageInfoModel webPageInfo) {
        host.putData(LiveRoom.EVENT_WEB_PAGE_INFO, webPageInfo);
        host.push(LiveRoom.EVENT_WEB_PAGE_INFO, webPageInfo);
    }

    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() {
        return liveRoom.observe(LiveRoom.EVENT_WEB_PAGE_INFO);
    }

    public Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart() {
        return liveRoom.observe(LiveRoom.EVENT_ANSWER_RACER_START);
    }

    public Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd() {
        return liveRoom.observe(LiveRoom.EVENT_ANSWER_RACER_END);
    }
}
