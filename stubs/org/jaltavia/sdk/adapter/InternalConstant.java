/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter, not served by any registry): adapter-side
 * enums: render mirror mode (ordinal order is parsed from "local_mirror") and stream state. */
package org.jaltavia.sdk.adapter;

public class InternalConstant {

    public enum BRTC_VIDEO_MIRROR_MODE {
        NONE, HORIZONTAL, VERTICAL, HORIZONTAL_VERTICAL
    }

    public enum BRTCStreamState {
        INITED, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }
}
