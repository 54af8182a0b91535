/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): the
 * engine's stream class (see VloudStream) with its connection and publish/subscribe states. */
package org.jaltavia.webrtc.sdk;

import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;

public class VloudStreamImp extends VloudStream {

    public enum ConnectionState {
        INITED, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }

    public enum StreamState {
        INITED, PUBLISHED, UNPUBLISHED, SUBSCRIBED, UNSUBSCRIBED
    }

    private volatile StreamState streamState = StreamState.INITED;

    VloudStreamImp(VloudStreamConfig config, String userId, String roomId, VloudStream source) {
        super(config, userId, roomId, source);
    }

    public void setStreamState(StreamState state) {
        this.streamState = state;
    }

    public StreamState getStreamState() {
        return streamState;
    }
}
