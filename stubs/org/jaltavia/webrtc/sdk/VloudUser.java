/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): a room
 * member as another client sees it: its user id and the streams it publishes. */
package org.jaltavia.webrtc.sdk;

public class VloudUser {
    private final String userId;
    private final VloudStream[] streams;

    public VloudUser(String userId, VloudStream[] streams) {
        this.userId = userId;
        this.streams = streams;
    }

    public String getUserId() {
        return userId;
    }

    public VloudStream[] getStreams() {
        return streams;
    }

    @Override
    public String toString() {
        return "VloudUser{" + userId + ", streams:" + (streams == null ? 0 : streams.length) + "}";
    }
}
