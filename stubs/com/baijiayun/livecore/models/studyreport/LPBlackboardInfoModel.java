/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): one blackboard
 * image of a study report. */
package com.baijiayun.livecore.models.studyreport;

public class LPBlackboardInfoModel {

    public String url;

    public LPBlackboardInfoModel(String url) {
        this.url = url;
    }
}
