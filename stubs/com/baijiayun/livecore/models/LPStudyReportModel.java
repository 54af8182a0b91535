/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): one student's
 * study report of the class. */
package com.baijiayun.livecore.models;

public class LPStudyReportModel {

    public String userNumber;
    public String userName;
    public String reportNo;
    public String reportUrl;

    public LPStudyReportModel(String userNumber, String userName, String reportNo, String reportUrl) {
        this.userNumber = userNumber;
        this.userName = userName;
        this.reportNo = reportNo;
        this.reportUrl = reportUrl;
    }
}
