/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): what the room
 * server answers on entering: room info, the partner's room configuration and the marquee (horse lamp). */
package com.baijiayun.livecore.models.launch;

import com.baijiayun.livecore.models.LPRoomInfo;

public class LPEnterRoomNative {

    public LPRoomInfo roomInfo;
    public LPPartnerConfig partnerConfig = new LPPartnerConfig();
    public LPHorseLamp horseLamp;

    public static class LPPartnerConfig {
        public boolean enableOpenWebPageWithIframe;
        public boolean enableStudentOperateWebpage;
        public String toolboxOpenUrlTemplateWebpage;
        /** 小班课视频分辨率；未配置为 null */
        public Resolution smallCourseResolution;
    }

    public static class Resolution {
        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** 跑马灯：滚动的文字，每次滚动后间隔 displayRollDuration 秒 */
    public static class LPHorseLamp {
        public String value;
        public int displayRollDuration;

        public LPHorseLamp(String value, int displayRollDuration) {
            this.value = value;
            this.displayRollDuration = displayRollDuration;
        }
    }
}
