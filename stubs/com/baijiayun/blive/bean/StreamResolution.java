/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): one resolution of
 * a mix stream with the CDN addresses it is served from. */
package com.baijiayun.blive.bean;

import java.util.List;

public class StreamResolution {

    private String resolution;
    private List<StreamCDNInfo> cdnList;

    public StreamResolution(String resolution, List<StreamCDNInfo> cdnList) {
        this.resolution = resolution;
        this.cdnList = cdnList;
    }

    public String getResolution() {
        return resolution;
    }

    public List<StreamCDNInfo> getCdnList() {
        return cdnList;
    }
}
