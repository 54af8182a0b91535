/* Stand-in for the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, not served by any registry): the
 * adapter's record of one stream (local or remote): its BRTCStream info, type, the engine stream
 * behind it (may be replaced or dropped), mute/subscribe flags, the canvases it renders into (each
 * a sink of the engine stream) and the availability last told to the app (only changes are told). */
package org.jaltavia.sdk.adapter.vloudcore;

import com.baijiayun.VideoSink;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.VloudStream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BRTCVloudStream {

    private final BRTCStream brtcStream;
    private BRTCDef.BRTCVideoStreamType streamType;
    private VloudStream vloudStream;
    private boolean mutedAudio, mutedVideo, sendSubscribe;
    private boolean videoAvailable, audioAvailable, subAvailable;
    private InternalConstant.BRTCStreamState streamState = InternalConstant.BRTCStreamState.INITED;
    private InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode = InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE;
    private int mirrorFlags;
    private BRTCDef.BRTCVideoFillMode renderMode = BRTCDef.BRTCVideoFillMode.BRTCVideoFillModeFill;
    private int renderRotation;
    /** 画布 -> 挂在引擎流上的 sink（画布本身，或首帧监听） */
    private final Map<BRTCVideoView, List<VideoSink>> canvases = new LinkedHashMap<>();

    BRTCVloudStream(String userId, String streamId, BRTCDef.BRTCVideoStreamType type) {
        this.brtcStream = new BRTCStream(userId, streamId, type.getValue());
        this.streamType = type;
    }

    BRTCStream getBRTCStream() { return brtcStream; }
    String getUserId() { return brtcStream.userId; }
    /** 尚未分配流 id 时为 "null" */
    String getStreamId() { return String.valueOf(brtcStream.streamId); }
    BRTCDef.BRTCVideoStreamType getStreamType() { return streamType; }

    void setStreamType(BRTCDef.BRTCVideoStreamType type) {
        streamType = type;
        brtcStream.streamType = type.getValue();
    }

    VloudStream getVloudStream() { return vloudStream; }

    /** 换上新的引擎流：画布的 sink 从旧流移到新流 */
    void setVloudStream(VloudStream stream) {
        if (vloudStream != null) for (List<VideoSink> sinks : canvases.values()) for (VideoSink s : sinks) vloudStream.removeSink(s);
        vloudStream = stream;
        if (stream != null) for (List<VideoSink> sinks : canvases.values()) for (VideoSink s : sinks) stream.addSink(s);
    }

    boolean hasAudio() { return brtcStream.hasAudio; }
    void setHasAudio(boolean hasAudio) { brtcStream.hasAudio = hasAudio; }
    void setHasVideo(boolean hasVideo) { brtcStream.hasVideo = hasVideo; }
    boolean isMutedAudio() { return mutedAudio; }
    void setMutedAudio(boolean muted) { mutedAudio = muted; }
    boolean isMutedVideo() { return mutedVideo; }
    void setMutedVideo(boolean muted) { mutedVideo = muted; }
    boolean isSendSubscribe() { return sendSubscribe; }
    void setSendSubscribe(boolean send) { sendSubscribe = send; }
    void setStreamState(InternalConstant.BRTCStreamState state) { streamState = state; }

    void setMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode, int flags) {
        mirrorMode = mode;
        mirrorFlags = flags;
    }

    InternalConstant.BRTC_VIDEO_MIRROR_MODE getMirrorMode() { return mirrorMode; }
    void setRenderMode(BRTCDef.BRTCVideoFillMode mode) { renderMode = mode; }
    void setRenderRotation(int rotation) { renderRotation = rotation; }

    void onUserVideoAvailable(String userId, boolean available, BRTCListener listener) {
        if (videoAvailable == available) return;
        videoAvailable = available;
        listener.onUserVideoAvailable(userId, available);
    }

    void onUserAudioAvailable(String userId, boolean available, BRTCListener listener) {
        if (audioAvailable == available) return;
        audioAvailable = available;
        listener.onUserAudioAvailable(userId, available);
    }

    void onUserSubStreamAvailable(String userId, boolean available, BRTCListener listener) {
        if (subAvailable == available) return;
        subAvailable = available;
        listener.onUserSubStreamAvailable(userId, available);
    }

    // ---- 画布 ----

    private void attach(BRTCVideoView canvas, VideoSink sink) {
        List<VideoSink> sinks = canvases.get(canvas);
        if (sinks == null) canvases.put(canvas, sinks = new ArrayList<>());
        if (sinks.contains(sink)) return;
        sinks.add(sink);
        if (vloudStream != null) vloudStream.addSink(sink);
    }

    /** 渲染到画布，firstRender 在首帧到达时得到通知 */
    void renderCanvas(BRTCVideoView canvas, FirstRenderListener firstRender) {
        if (canvas == null) return;
        if (canvas instanceof VideoSink) attach(canvas, (VideoSink) canvas);
        attach(canvas, firstRender);
    }

    int addRenderCanvas(BRTCVideoView canvas) {
        if (canvas instanceof VideoSink) attach(canvas, (VideoSink) canvas);
        return canvases.size();
    }

    int removeRenderCanvas(BRTCVideoView canvas) {
        List<VideoSink> sinks = canvases.remove(canvas);
        if (sinks != null && vloudStream != null) for (VideoSink s : sinks) vloudStream.removeSink(s);
        return canvases.size();
    }

    void clearAllCanvas() {
        for (BRTCVideoView canvas : new ArrayList<>(canvases.keySet())) {
            removeRenderCanvas(canvas);
            canvas.clearImage();
        }
    }

    /** 查找此流上属于该视图（或其当前画布）的画布 */
    BRTCVideoView findCanvas(BRTCVideoView view) {
        if (view == null) return null;
        for (BRTCVideoView canvas : canvases.keySet()) {
            if (canvas == view || canvas == view.getCanvas()) return canvas;
        }
        return null;
    }

    List<BRTCVideoView> getCanvasList() {
        return new ArrayList<>(canvases.keySet());
    }

    void setCanvasList(List<BRTCVideoView> list) {
        for (BRTCVideoView canvas : list) addRenderCanvas(canvas);
    }

    /** 调试：记录下一帧（无渲染器，仅日志） */
    void dumpVideoFrame() {
        com.baijiayun.utils.LogUtil.i("BRTCVloudStream", "dump video frame of " + getStreamId() + ", canvases: " + canvases.size()
                + ", state: " + streamState + ", mirror: " + mirrorMode + "/" + mirrorFlags + ", render: " + renderMode + "/" + renderRotation);
    }
}
