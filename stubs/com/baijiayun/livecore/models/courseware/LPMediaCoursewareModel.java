/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a media
 * (video) courseware: name and its cloud video (file id and play URL). */
package com.baijiayun.livecore.models.courseware;

public class LPMediaCoursewareModel {

    public String name;
    public VideoInfo videoInfo;

    public LPMediaCoursewareModel(String name, String fid, String url) {
        this.name = name;
        this.videoInfo = new VideoInfo();
        videoInfo.fid = fid;
        videoInfo.url = url;
    }

    public static class VideoInfo {
        public String fid;
        public String url;
    }
}
