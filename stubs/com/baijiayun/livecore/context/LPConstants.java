/* Stand-in for the BaiJiaYun live core constants (com.baijiayun.livecore, not served by any registry):
 * user types, resolutions, screen-share states, cloud video states and media source types. */
package com.baijiayun.livecore.context;

public class LPConstants {

    /** 进入直播间的用户身份 */
    public enum LPUserType {
        Student(0),
        Teacher(1),
        Assistant(2);

        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** 视频分辨率 */
    public enum LPResolutionType {
        _720(720);

        private final int resolutionHeight;

        LPResolutionType(int resolutionHeight) {
            this.resolutionHeight = resolutionHeight;
        }

        public int getResolutionHeight() {
            return resolutionHeight;
        }
    }

    /** 屏幕共享状态 */
    public enum LPScreenShareState {
        START,
        STOP,
        ERROR
    }

    /** 云端视频播放状态 */
    public enum LPCloudVideoStatus {
        NOT_PLAY,
        PLAYING,
        PAUSE
    }

    /** 媒体来源 */
    public enum MediaSourceType {
        Media(2);

        private final int value;

        MediaSourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
