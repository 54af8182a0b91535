/* Stand-in for the Vloud RTC engine (org.jaltavia.webrtc.sdk, not served by any registry): the client
 * API plus the process-wide engine settings (field trials, audio processing switches, speaker, log
 * sink, audio device callbacks). create() returns the in-memory client (VloudClientImp) whose
 * callbacks go through a DefaultVloudClientObserver. Only the settings the engine has a use for are
 * kept (field trials, log sink, record callbacks, speaker volume); the others are accepted and ignored. */
package org.jaltavia.webrtc.sdk;

import android.content.Context;
import android.media.AudioManager;

import com.baijiayun.Loggable;
import com.baijiayun.Logging;
import com.baijiayun.audio.JavaAudioDeviceModule;

import org.jaltavia.webrtc.sdk.bean.JoinConfig;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class VloudClient {

    public enum VideoLowQualityType {
        BALANCED, MAINTAIN_FRAMERATE, MAINTAIN_RESOLUTION
    }

    static Context appContext;
    static final Set<String> fieldTrials = new LinkedHashSet<>();
    static int speakerVolume = 100;
    static JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback;
    static JavaAudioDeviceModule.AudioRecordStateCallback recordStateCallback;
    private static final VloudCustomAudio customAudio = new VloudCustomAudio();
    private static final VloudBeautyManager beautyManager = new VloudBeautyManager();

    public static VloudClient create(String proxyInfoReqUri, VloudClientObserver observer) {
        return new VloudClientImp(proxyInfoReqUri, new DefaultVloudClientObserver(observer));
    }

    public static synchronized void initGlobals(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Logging.log(Logging.Severity.LS_INFO, "vld_client", "initGlobals, field trials: " + fieldTrials);
    }

    public static synchronized void uninitGlobals() {
        Logging.log(Logging.Severity.LS_INFO, "vld_client", "uninitGlobals");
        Logging.setSink(null, Logging.Severity.LS_NONE);
    }

    public static synchronized void addFieldTrails(String trial) { fieldTrials.add(trial); }
    public static synchronized void addVideoDecoderLimitInfo(String codec, int maxCount) { }
    public static void setOpusEncodeRedundancy(int redundancy) { }
    public static void setVideoAdapter(VideoLowQualityType type) { }
    public static void setAcousticEchoCanceler(boolean enable) { }
    public static void setNoiseSuppressor(boolean enable) { }
    public static void setAutomaticGainControl(boolean enable) { }
    public static void setToggleAudioSource(boolean enable) { }
    public static void setVideoDecoderWHLimit(int width, int height) { }

    public static void setLoggable(Loggable loggable, Logging.Severity severity) { Logging.setSink(loggable, severity); }
    public static void setRecordErrorCallback(JavaAudioDeviceModule.AudioRecordErrorCallback cb) { recordErrorCallback = cb; }
    public static void setRecordStateCallback(JavaAudioDeviceModule.AudioRecordStateCallback cb) { recordStateCallback = cb; }
    public static void setTrackErrorCallback(JavaAudioDeviceModule.AudioTrackErrorCallback cb) { }
    public static void setTrackStateCallback(JavaAudioDeviceModule.AudioTrackStateCallback cb) { }

    public static VloudCustomAudio getCustomAudio() { return customAudio; }
    public static VloudBeautyManager getVloudBeautyManager() { return beautyManager; }

    /** 扬声器（外放）开关 */
    public static void setSpeakerPhoneOn(boolean on) {
        AudioManager am = appContext == null ? null : (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) am.setSpeakerphoneOn(on);
    }

    /** SDK 播放音量 0-100，外放和听筒共用 */
    public static void setSpeakerVolume(int volume) { speakerVolume = Math.max(0, Math.min(100, volume)); }
    public static int getSpeakerVolume(boolean speakerOn) { return speakerVolume; }

    /** 调试：开始/停止转储本地音频（startDumpLocalAudioData / stopDumpLocalAudioData） */
    public static void processLocalAudioDataDump(String command) {
        Logging.log(Logging.Severity.LS_INFO, "vld_client", "audio dump: " + command);
    }

    public abstract void AddDevice(VloudDevice device);
    public abstract void joinRoom(JoinConfig config, String token);
    public abstract void leaveRoom();
    public abstract String getRoomIp();
    public abstract void addStream(VloudStream stream);
    public abstract void removeStream(VloudStream stream);
    public abstract void pullUsers(int count);
    public abstract void queryUser(String[] userIds);
    public abstract void refreshToken(String token);
    public abstract void sendMessage(int cmdId, String toUserId, String message);
    public abstract void setComments(String comments);
    public abstract void setSystemVolumeType(int type);
    public abstract void startLocalAudio();
    public abstract void stopLocalAudio();
    public abstract void statisticsStatus(boolean enable, int intervalMs, int type);
    public abstract void appToggleBackground(boolean background);

    public abstract void SetMusicObserver(int id, VloudMusicObserver observer);
    public abstract void StartPlayMusic(VloudMusicParam param);
    public abstract void StopPlayMusic(int id);
    public abstract void PausePlayMusic(int id);
    public abstract void ResumePlayMusic(int id);
    public abstract void SetAllMusicVolume(int volume);
    public abstract void SetMusicPublishVolume(int id, int volume);
    public abstract void SetMusicPlayoutVolume(int id, int volume);
    public abstract void SetMusicPitch(int id, float pitch);
    public abstract void SetMusicSpeedRate(int id, float speedRate);
    public abstract long GetMusicCurrentPosInMS(int id);
    public abstract long GetMusicDurationInMS(String path);
    public abstract void SeekMusicToPosInMS(int id, int pts);
    public abstract void EnableVoiceEarMonitor(boolean enable);
    public abstract void SetVoiceEarMonitorVolume(int volume);
}
