/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk.bean, not served by any registry): what
 * a client sends when joining a room: room, user, room type, platform info and transport tuning. */
package org.jaltavia.webrtc.sdk.bean;

public class JoinConfig {
    public String roomId;
    public String userId;
    public int roomType;
    public boolean isSilence;
    public String platform;
    public String version;
    public String customInfo;
    public int videoLoss;
    public int audioLoss;
    public int downVideoLoss;
    public int downAudioLoss;
    public int videoFrameRate;
    public int videoInterval;
    public int audioInterval;
    public int retryInterval;
    public int retryTimes;
    public String proxiesInfo;
    public long timestampDiff;
    public boolean isSpeedConnect;
    public boolean enableLogReport;
}
