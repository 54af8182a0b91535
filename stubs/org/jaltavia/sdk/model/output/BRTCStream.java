/* Stand-in for the BRTC SDK (org.jaltavia.sdk.model.output, not served by any registry): what the
 * adapter knows about one stream: owner, id, type, whether it carries audio/video and the local
 * mute state. */
package org.jaltavia.sdk.model.output;

public class BRTCStream {
    public String userId;
    public String streamId;
    public int streamType;
    public boolean hasAudio;
    public boolean hasVideo;
    private boolean muteAudio;
    private boolean muteVideo;

    public BRTCStream() {
    }

    public BRTCStream(String userId, String streamId, int streamType) {
        this.userId = userId;
        this.streamId = streamId;
        this.streamType = streamType;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }
}
