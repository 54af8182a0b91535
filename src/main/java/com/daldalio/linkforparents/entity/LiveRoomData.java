/*
 * Carries the settings for entering a live room. Gson fills the annotated fields from snake_case
 * JSON keys. The unannotated fields nickName, avatar, sign, channel and interactiveClass match
 * JSON keys spelled exactly like the field names.
 */
package com.daldalio.linkforparents.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveRoomData implements Serializable {

    /**
     * Starts false and stays false when the JSON has no interactiveClass key. Gson builds the
     * object through the implicit no-argument constructor, which runs this initializer.
     */
    private boolean interactiveClass = false; //是否互动直播标识

    @SerializedName("room_name")
    private String roomName;

    /**
     * roomType and channel are primitive ints, so an absent key reads as 0 rather than null.
     */
    @SerializedName("room_type")
    private int roomType;

    private String nickName;

    private String avatar;

    @SerializedName("rtm_token")
    private String rtmToken;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("speed_live_url")
    private String speedLiveUrl;

    @SerializedName("environment_prefix")
    private String environmentPrefix;

    /**
     * roomId is a long, so ids beyond the int range still fit, and a missing key leaves 0.
     */
    @SerializedName("room_id")
    private long roomId;

    private String sign;

    /**
     * user_number arrives as text, unlike roomId, which is numeric.
     */
    @SerializedName("user_number")
    private String userNumber;

    private int channel;

    public String getEnvironmentPrefix() {
        return environmentPrefix;
    }

    public void setEnvironmentPrefix(String environmentPrefix) {
        this.environmentPrefix = environmentPrefix;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    public void setRtmToken(String rtmToken) {
        this.rtmToken = rtmToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSpeedLiveUrl() {
        return speedLiveUrl;
    }

    public void setSpeedLiveUrl(String speedLiveUrl) {
        this.speedLiveUrl = speedLiveUrl;
    }

    public boolean isInteractiveClass() {
        return interactiveClass;
    }

    public void setInteractiveClass(boolean interactiveClass) {
        this.interactiveClass = interactiveClass;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
