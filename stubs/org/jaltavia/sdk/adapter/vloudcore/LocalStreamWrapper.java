/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * local user's stream slots (main = Big camera, Sub = screen) on one client. A new slot starts with
 * audio and video muted (nothing is published until one is unmuted). getMain/getSub always return
 * a slot: an unassigned one has stream id "null". */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudStream;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class LocalStreamWrapper {

    private final String userId;
    private final VloudClient client;
    private final Map<BRTCDef.BRTCVideoStreamType, BRTCVloudStream> slots = new ConcurrentHashMap<>();

    LocalStreamWrapper(String userId, VloudClient client) {
        this.userId = userId;
        this.client = client;
    }

    void addStream(String streamId, BRTCDef.BRTCVideoStreamType type) {
        BRTCVloudStream stream = new BRTCVloudStream(userId, streamId, type);
        stream.getBRTCStream().setMuteAudio(true);
        stream.getBRTCStream().setMuteVideo(true);
        slots.put(type, stream);
    }

    void removeStream(BRTCDef.BRTCVideoStreamType type) {
        BRTCVloudStream stream = slots.remove(type);
        if (stream != null) stream.clearAllCanvas();
    }

    private BRTCVloudStream slot(BRTCDef.BRTCVideoStreamType type) {
        BRTCVloudStream stream = slots.get(type);
        if (stream == null) {
            addStream(null, type);
            stream = slots.get(type);
        }
        return stream;
    }

    BRTCVloudStream getMainBRTCVloudStream() {
        return slot(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
    }

    BRTCVloudStream getSubBRTCVloudStream() {
        return slot(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub);
    }

    BRTCVloudStream getBRTCVloudStreamByStreamType(BRTCDef.BRTCVideoStreamType type) {
        return slots.get(type);
    }

    BRTCVloudStream getBRTCVloudStreamByVloudStream(VloudStream vloudStream) {
        for (BRTCVloudStream s : slots.values()) if (s.getVloudStream() == vloudStream) return s;
        return null;
    }

    BRTCStream getBRTCStream(BRTCDef.BRTCVideoStreamType type) {
        BRTCVloudStream stream = slots.get(type);
        return stream == null ? null : stream.getBRTCStream();
    }

    VloudStream getVloudStream(BRTCDef.BRTCVideoStreamType type) {
        BRTCVloudStream stream = slots.get(type);
        return stream == null ? null : stream.getVloudStream();
    }

    boolean isMainStreamExist() {
        return getVloudStream(BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig) != null;
    }

    /** 停止并释放所有本地流 */
    void dispose() {
        for (BRTCVloudStream s : slots.values()) {
            VloudStream stream = s.getVloudStream();
            s.clearAllCanvas();
            if (stream != null) {
                client.removeStream(stream);
                stream.dispose();
                s.setVloudStream(null);
            }
        }
        slots.clear();
    }
}
