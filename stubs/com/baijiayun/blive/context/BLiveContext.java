/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the room context
 * that BLiveContextImpl (first commit) implements. */
package com.baijiayun.blive.context;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.network.ApiService;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;

public interface BLiveContext {

    ApiService getWebServer();

    SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener listener);

    void setBLiveListener(BLiveListener listener);

    void setLiveParams(BLiveDef.BLiveParams liveParams);

    BLiveDef.BLiveParams getLiveParams();

    void destroy();

    void startMixTranscode(BLiveDef.MixStreamParams params);

    void stopMixTranscode(String taskId);

    void playMixStream(BLiveView liveVideoView, String taskId, String cdnUrl, boolean isMuteAudio, boolean isMuteVideo);

    void stopMixStream(String taskId, String cdnUrl);

    boolean isJoinWebRTCRoom();
}
