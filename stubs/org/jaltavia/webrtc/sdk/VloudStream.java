/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): one media
 * stream of the in-memory engine. A local stream (create) captures through a VideoCapturer, is added
 * to a client and published into the client's room; every other member gets its own remote copy
 * (isLocal false) that reads the publisher's state and can be subscribed. Events go to the one
 * registered observer on the engine's signal thread. No codec, renderer or audio device is rebuilt:
 * sinks get one frame of the layer's size when video starts flowing, audio levels read 0, reports
 * carry the configured rates; track switches, mirror, logos, mute image and playback volume are
 * accepted and ignored. A disposed stream throws IllegalStateException. */
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;

import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoFrame;
import com.baijiayun.VideoSink;

import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;

import java.util.ArrayList;
import java.util.List;

public abstract class VloudStream {

    public enum EncMirrorMode {
        NO_MIRROR, HORIZON_MIRROR, VERTICAL_MIRROR, HORIZON_VERTICAL_MIRROR
    }

    public enum EncRotationMode {
        KVIDEOROTATION_0, KVIDEOROTATION_90, KVIDEOROTATION_180, KVIDEOROTATION_270
    }

    /** 本地视频帧回调（自定义处理） */
    public interface LocalVideoFrameListener {
        void onProcessVideoFrame(int textureId, int width, int height);
    }

    public interface SnapshotCallback {
        void onSnapshot(Bitmap bitmap);
    }

    private static final int REPORT_INTERVAL_MS = 2000;

    final VloudStreamConfig config;
    final String userId;
    final String roomId;
    /** 远端副本的源（发布端的本地流）；本地流为 null */
    final VloudStream source;
    VloudClientImp client;
    private volatile VloudStreamObserver observer;
    private final List<VideoSink> sinks = new ArrayList<>();
    boolean audioEnable;
    boolean videoEnable;
    private boolean disposed;
    boolean published;
    boolean subscribed;
    private boolean previewing;
    private VideoCapturer capturer;
    private EncRotationMode encRotationMode = EncRotationMode.KVIDEOROTATION_0;
    private int recordVolume = 100;
    private boolean reporting;
    private int audioLevelIntervalMs;
    private long bytesSent;
    private long bytesReceived;
    private final Runnable reportTask = this::report;
    private final Runnable audioLevelTask = this::reportAudioLevel;

    VloudStream(VloudStreamConfig config, String userId, String roomId, VloudStream source) {
        this.config = config;
        this.userId = userId;
        this.roomId = roomId;
        this.source = source;
        this.audioEnable = config.isAudioEnable();
        this.videoEnable = config.isVideoEnable();
    }

    public static VloudStream create(VloudStreamConfig config, String userId, String roomId) {
        return new VloudStreamImp(config, userId, roomId, null);
    }

    private void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("VloudStream " + getStreamId() + " has been disposed");
    }

    VloudStreamObserver observer() {
        return observer;
    }

    public String getStreamId() { return config.getStreamId(); }
    public String getUserId() { return userId; }
    public String getRoomId() { return roomId; }
    public VloudStreamConfig getConfig() { return config; }
    public boolean isLocal() { return source == null; }
    public boolean isScreenShare() { return config.getVideoStreamType() == VloudStreamConfig.VideoStreamType.SCREEN; }
    public boolean hasAudio() { return source == null ? config.hasAudio() : source.hasAudio(); }
    public boolean hasVideo() { return source == null ? config.hasVideo() : source.hasVideo(); }
    public boolean isAudioEnable() { return source == null ? audioEnable : source.audioEnable && audioEnable; }
    public boolean isVideoEnable() { return source == null ? videoEnable : source.videoEnable && videoEnable; }

    public void registerObserver(VloudStreamObserver observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        this.observer = null;
    }

    public void setVideoCapture(VideoCapturer capturer, int orientationMode) {
        checkNotDisposed();
        this.capturer = capturer;
    }

    public void setLocalVideoFrameListener(LocalVideoFrameListener listener) {
    }

    public void startLocalAudio(int quality) {
        checkNotDisposed();
    }

    public void enableAudio(boolean enable) {
        checkNotDisposed();
        audioEnable = enable;
        if (isLocal() && client != null) client.onLocalStreamStateChanged(this);
    }

    public void enableVideo(boolean enable) {
        checkNotDisposed();
        boolean start = enable && !videoEnable;
        videoEnable = enable;
        if (isLocal() && client != null) client.onLocalStreamStateChanged(this);
        if (start && (previewing || subscribed)) deliverFrames();
    }

    public void enableAudioTrack(boolean enable) {
        checkNotDisposed();
    }

    public void enableVideoTrack(boolean enable) {
        checkNotDisposed();
    }

    // ---- 本地流 ----

    public void preview() {
        checkNotDisposed();
        if (capturer == null) throw new IllegalStateException("No video capturer for " + getStreamId());
        VloudStreamConfig.VideoInfo info = config.getCurrentVideoInfo();
        if (info != null) capturer.startCapture(info.width, info.height, config.getFps());
        previewing = true;
        deliverFrames();
    }

    public void unPreview() {
        checkNotDisposed();
        if (capturer != null) capturer.stopCapture();
        previewing = false;
    }

    public void publish() {
        checkNotDisposed();
        if (client == null) throw new IllegalStateException("Stream " + getStreamId() + " is not added to a client");
        client.publish(this);
    }

    public void unPublish() {
        unPublish(true);
    }

    /** notify 为 false 时只在本地停止发送，不通知房间 */
    public void unPublish(boolean notify) {
        checkNotDisposed();
        if (client != null) client.unpublish(this, notify);
    }

    public void release() {
        if (capturer != null) capturer.stopCapture();
        previewing = false;
        capturer = null;
        stopReportStatus();
        stopGetAudioLevel();
    }

    public void setVideoEncoderMirror(EncMirrorMode mode) { }
    public void setVideoEncoderRotation(EncRotationMode mode) { encRotationMode = mode; }

    /** 关闭摄像头时代替画面发送的图片 */
    public void setVideoMuteImage(Bitmap bitmap, int fps) {
    }

    public void addImageLogo(String logoId, Bitmap bitmap, int x, int y, double alpha) {
        checkNotDisposed();
    }

    public void removeLogo(String logoId) {
    }

    public void setRecordVolume(int volume) { recordVolume = volume; }
    public int getRecordVolume() { checkNotDisposed(); return recordVolume; }

    public void sendSEIMsg(byte[] data, int index) {
        checkNotDisposed();
        if (client != null && published) client.sendSEI(this, data);
    }

    // ---- 远端流 ----

    public void subscribe() {
        checkNotDisposed();
        if (isLocal()) throw new IllegalStateException("Cannot subscribe a local stream");
        if (client != null) client.subscribe(this);
    }

    public void unSubscribe() {
        checkNotDisposed();
        if (client != null) client.unsubscribe(this);
    }

    public void resume() {
        checkNotDisposed();
        if (subscribed && isVideoEnable()) deliverFrames();
    }

    public void setVolume(double volume) {
        checkNotDisposed();
    }

    /** 切换接收的视频层：0 小流，1 大流 */
    public void toggleVideoStream(int index) {
        checkNotDisposed();
        VloudStreamObserver o = observer;
        VloudClientImp.post(() -> {
            if (o != null) o.onVideoSwitch(this, index != 0);
        });
        if (subscribed && isVideoEnable()) deliverFrames();
    }

    public void initializeProxyVideoSink(String sinkId) {
    }

    // ---- 渲染 ----

    public void addSink(VideoSink sink) {
        synchronized (sinks) {
            if (!sinks.contains(sink)) sinks.add(sink);
        }
        if ((isLocal() && previewing) || (!isLocal() && subscribed)) {
            if (isVideoEnable() && hasVideo()) deliverFrame(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        synchronized (sinks) {
            sinks.remove(sink);
        }
    }

    /** 截图：当前视频层大小的画面（无渲染器，内容为黑） */
    public void takeSnapshot(SnapshotCallback callback) {
        checkNotDisposed();
        VloudStreamConfig.VideoInfo info = config.getCurrentVideoInfo();
        VloudClientImp.post(() -> callback.onSnapshot(info == null ? null
                : Bitmap.createBitmap(info.width, info.height, Bitmap.Config.ARGB_8888)));
    }

    void deliverFrames() {
        if (!hasVideo()) return;
        List<VideoSink> targets;
        synchronized (sinks) {
            targets = new ArrayList<>(sinks);
        }
        for (VideoSink sink : targets) deliverFrame(sink);
    }

    private void deliverFrame(VideoSink sink) {
        VloudStreamConfig.VideoInfo info = config.getCurrentVideoInfo();
        if (info == null) return;
        int rotation = encRotationMode.ordinal() * 90;
        VloudClientImp.post(() -> sink.onFrame(new VideoFrame(info.width, info.height, rotation, System.nanoTime())));
    }

    // ---- 统计 ----

    public void startReportStatus() {
        checkNotDisposed();
        reporting = true;
        VloudClientImp.postDelayed(reportTask, REPORT_INTERVAL_MS);
    }

    public void stopReportStatus() {
        reporting = false;
        VloudClientImp.remove(reportTask);
    }

    public void startGetAudioLevel(int intervalMs) {
        checkNotDisposed();
        audioLevelIntervalMs = Math.max(10, intervalMs);
        VloudClientImp.postDelayed(audioLevelTask, audioLevelIntervalMs);
    }

    public void stopGetAudioLevel() {
        audioLevelIntervalMs = 0;
        VloudClientImp.remove(audioLevelTask);
    }

    private void report() {
        if (!reporting || disposed) return;
        VloudStatsReport r = new VloudStatsReport();
        VloudStreamConfig.VideoInfo info = config.getCurrentVideoInfo();
        boolean video = isVideoEnable() && hasVideo() && info != null;
        boolean audio = isAudioEnable() && hasAudio();
        int videoKbps = video ? info.bitrate : 0;
        int audioKbps = audio ? config.getAudioBandWidth() : 0;
        long bytes = (long) (videoKbps + audioKbps) * 1000 / 8 * REPORT_INTERVAL_MS / 1000;
        if (isLocal()) {
            r.bitrate.videoUpload = videoKbps;
            r.bitrate.audioUpload = audioKbps;
            bytesSent += bytes;
        } else {
            r.bitrate.videoDownload = videoKbps;
            r.bitrate.audioDownload = audioKbps;
            bytesReceived += bytes;
        }
        if (video) {
            r.framerate = config.getFps();
            r.resolution.width = info.width;
            r.resolution.height = info.height;
        }
        long audioShare = videoKbps + audioKbps == 0 ? 0 : audioKbps * 1L * 1000 / (videoKbps + audioKbps);
        r.statsStatistics = new VloudStatsReport.StatsStatistics(bytesSent * audioShare / 1000,
                bytesSent - bytesSent * audioShare / 1000, bytesReceived * audioShare / 1000,
                bytesReceived - bytesReceived * audioShare / 1000, 0);
        r.transport_new = new VloudStatsReport.Transport[] { new VloudStatsReport.Transport() };
        VloudStreamObserver o = observer;
        if (o != null) o.onStreamReport(this, r);
        VloudClientImp.postDelayed(reportTask, REPORT_INTERVAL_MS);
    }

    private void reportAudioLevel() {
        if (audioLevelIntervalMs <= 0 || disposed) return;
        VloudStatsReport r = new VloudStatsReport();
        r.audioLevel = 0;
        VloudStreamObserver o = observer;
        if (o != null && isAudioEnable() && hasAudio()) o.onStreamAudioReport(this, r);
        VloudClientImp.postDelayed(audioLevelTask, audioLevelIntervalMs);
    }

    public void dispose() {
        if (disposed) return;
        release();
        if (client != null) client.forget(this);
        synchronized (sinks) {
            sinks.clear();
        }
        observer = null;
        disposed = true;
    }

    @Override
    public String toString() {
        return "VloudStream{" + getStreamId() + ", user=" + userId + ", local=" + isLocal() + "}";
    }
}
