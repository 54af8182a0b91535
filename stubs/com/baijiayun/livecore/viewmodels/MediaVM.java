/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): tells the room
 * how the cloud video (media courseware) played here is doing, as room broadcasts
 * cloud_video_status / cloud_video_speed / cloud_video_time with {"fid", value}. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.google.gson.JsonObject;

public class MediaVM {

    private final LiveRoom liveRoom;

    public MediaVM(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void sendBroadcastOfCloudVideoStatus(String fid, LPConstants.LPCloudVideoStatus status) {
        JsonObject value = new JsonObject();
        value.addProperty("fid", fid);
        value.addProperty("status", status.name());
        liveRoom.sendBroadcast("cloud_video_status", value, true);
    }

    public void sendBroadcastOfCloudVideoSpeed(String fid, float speed) {
        JsonObject value = new JsonObject();
        value.addProperty("fid", fid);
        value.addProperty("speed", speed);
        liveRoom.sendBroadcast("cloud_video_speed", value, true);
    }

    /** time：播放位置（秒） */
    public void sendBroadcastOfCloudVideoTime(String fid, int time) {
        JsonObject value = new JsonObject();
        value.addProperty("fid", fid);
        value.addProperty("time", time);
        liveRoom.sendBroadcast("cloud_video_time", value, false);
    }
}
