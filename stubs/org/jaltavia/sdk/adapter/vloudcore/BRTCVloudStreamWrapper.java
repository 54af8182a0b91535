/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * streams of one remote user, at most one per type (camera = Big, screen = Sub). */
package org.jaltavia.sdk.adapter.vloudcore;

import org.jaltavia.sdk.BRTCDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class BRTCVloudStreamWrapper {

    private final String userId;
    private final List<BRTCVloudStream> streams = new CopyOnWriteArrayList<>();

    BRTCVloudStreamWrapper(String userId) {
        this.userId = userId;
    }

    /** 旧接口：按 id 区分类型，含 "screen" 的为辅流 */
    BRTCVloudStream addStream(String streamId) {
        BRTCVloudStream stream = new BRTCVloudStream(userId, streamId, streamId.contains("screen")
                ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub : BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig);
        streams.add(stream);
        return stream;
    }

    /** 加入一路流（同类型的旧记录被替换），返回该用户当前的流数 */
    int addStream(String userId, String streamId, BRTCDef.BRTCVideoStreamType type) {
        BRTCVloudStream old = getStreamByType(type);
        if (old != null) streams.remove(old);
        streams.add(new BRTCVloudStream(userId, streamId, type));
        return streams.size();
    }

    BRTCVloudStream findBRTCVloudStreamByStreamId(String streamId) {
        for (BRTCVloudStream s : streams) if (s.getStreamId().equals(streamId)) return s;
        return null;
    }

    List<BRTCVloudStream> getAllStreams() {
        return new ArrayList<>(streams);
    }

    /** 小流是大流的一层，取大流 */
    BRTCVloudStream getStreamByType(BRTCDef.BRTCVideoStreamType type) {
        BRTCDef.BRTCVideoStreamType wanted = type == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall
                ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig : type;
        for (BRTCVloudStream s : streams) {
            BRTCDef.BRTCVideoStreamType t = s.getStreamType() == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall
                    ? BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeBig : s.getStreamType();
            if (t == wanted) return s;
        }
        return null;
    }

    boolean isSameStreamId(String[] streamIds) {
        HashSet<String> current = new HashSet<>();
        for (BRTCVloudStream s : streams) current.add(s.getStreamId());
        return current.equals(new HashSet<>(Arrays.asList(streamIds)));
    }

    boolean isStreamExist(String userId, String streamId) {
        return this.userId.equals(userId) && findBRTCVloudStreamByStreamId(streamId) != null;
    }

    boolean isStreamTypeExist(BRTCDef.BRTCVideoStreamType type) {
        return getStreamByType(type) != null;
    }

    int removeStream(BRTCVloudStream stream) {
        streams.remove(stream);
        return streams.size();
    }

    void removeAll() {
        for (BRTCVloudStream s : streams) s.clearAllCanvas();
        streams.clear();
    }
}
