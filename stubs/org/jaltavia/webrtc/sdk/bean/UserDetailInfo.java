/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk.bean, not served by any registry): one
 * user in the older paged user updates: id, stream ids, state and measured video quality. */
package org.jaltavia.webrtc.sdk.bean;

public class UserDetailInfo {
    public String userId;
    public String[] streamIds;
    public int userState;
    public long deviceState;
    /** 视频丢包率，-1 表示未知 */
    public double videoLoss = -1.0;
}
