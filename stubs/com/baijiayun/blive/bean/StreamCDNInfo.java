/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): one CDN address of
 * a mix-stream resolution. */
package com.baijiayun.blive.bean;

public class StreamCDNInfo {

    private String rtmpUrl;

    public StreamCDNInfo(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }
}
