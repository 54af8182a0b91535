/* Stand-in for the BRTC SDK (org.jaltavia.sdk, not served by any registry): the SDK's value types
 * (room params, volume info, page info, video quality info) and enums. Enum orders matter: the
 * adapter passes ordinals as ints (stream type, exit reason, connection state). */
package org.jaltavia.sdk;

import java.util.ArrayList;
import java.util.List;

public class BRTCDef {

    /** 进房参数 */
    public static class BRTCParams {
        public String appId;
        public String roomId;
        public String userId;
        /** 用户签名，进房时作为 token 使用 */
        public String userSig;

        public BRTCParams() {
        }

        public BRTCParams(String appId, String roomId, String userId, String userSig) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    /** 某个用户的音量，volume 0-100 */
    public static class BRTCVolumeInfo {
        public String userId;
        public int volume;

        public BRTCVolumeInfo(String userId, int volume) {
            this.userId = userId;
            this.volume = volume;
        }

        @Override
        public String toString() {
            return userId + ":" + volume;
        }
    }

    /** 大房间用户列表的一次更新：本页用户和房间总人数 */
    public static class BRTCPageUpdateInfo {
        public final List<String> userIds = new ArrayList<>();
        public int userCount;
    }

    /** 远端用户的视频质量 */
    public static class BRTCUserVideoQualityInfo {
        public String userId;
        public int videoQuality;
        public double videoLoss;

        public static class Builder {
            private final BRTCUserVideoQualityInfo info = new BRTCUserVideoQualityInfo();

            public Builder setUserId(String userId) {
                info.userId = userId;
                return this;
            }

            public Builder setVideoQuality(int videoQuality) {
                info.videoQuality = videoQuality;
                return this;
            }

            public Builder setVideoLoss(double videoLoss) {
                info.videoLoss = videoLoss;
                return this;
            }

            public BRTCUserVideoQualityInfo build() {
                return info;
            }
        }
    }

    /** 网络流控参数 */
    public static class BRTCNetworkQosParam {
        public BRTCVideoQosPreference preference = BRTCVideoQosPreference.BRTCVideoQosPreferenceSmooth;
    }

    public enum BRTCRoleType {
        BRTCRoleAnchor, BRTCRoleAudience
    }

    public enum BRTCVideoStreamType {
        BRTCVideoStreamTypeBig, BRTCVideoStreamTypeSmall, BRTCVideoStreamTypeSub;

        public int getValue() {
            return ordinal();
        }

        public static BRTCVideoStreamType fromInt(int value) {
            for (BRTCVideoStreamType type : values()) {
                if (type.getValue() == value) return type;
            }
            return BRTCVideoStreamTypeBig;
        }
    }

    public enum BRTCAudioQuality {
        BRTCAudioQualitySpeech(1), BRTCAudioQualityDefault(2), BRTCAudioQualityMusic(3);

        private final int value;

        BRTCAudioQuality(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BRTCAudioRoute {
        BRTCAudioModeSpeakerphone, BRTCAudioModeEarpiece
    }

    public enum BRTCSystemVolumeType {
        BRTCSystemVolumeTypeAuto, BRTCSystemVolumeTypeMedia, BRTCSystemVolumeTypeVOIP
    }

    public enum BRTCGSensorMode {
        BRTC_GSENSOR_MODE_DISABLE, BRTC_GSENSOR_MODE_UIAUTOLAYOUT
    }

    public enum BRTCLogLevel {
        BRTCLogLevelVerbose, BRTCLogLevelDebug, BRTCLogLevelInfo, BRTCLogLevelWarn, BRTCLogLevelError, BRTCLogLevelNone
    }

    public enum BRTCVideoFillMode {
        BRTCVideoFillModeFill, BRTCVideoFillModeFit
    }

    public enum BRTCVideoMirrorType {
        BRTCVideoMirrorTypeEnable, BRTCVideoMirrorTypeDisable
    }

    public enum BRTCVideoQosPreference {
        BRTCVideoQosPreferenceSmooth, BRTCVideoQosPreferenceClear
    }

    public enum BRTCVideoRotation {
        BRTCVideoRotation_0, BRTCVideoRotation_90, BRTCVideoRotation_180, BRTCVideoRotation_270
    }

    /** 连接状态；序号 0 为已连接，1 为断开（VloudRTC 按序号取值） */
    public enum BRTC_CONNECTION_STATE_CHANGED {
        CONNECTED, DISCONNECTED
    }

    /** 离开房间的原因，onExitRoom 收到其序号 */
    public enum BRTC_EXIT_ROOM_REASON {
        ACTIVE, BY_S2S, CLOSED, EVICTED, REJOIN
    }

    /** 远端用户离开的原因，onRemoteUserLeaveRoom 收到其序号 */
    public enum BRTC_REMOTE_USER_LEAVE_REASON {
        ACTIVE, EVICTED
    }
}
