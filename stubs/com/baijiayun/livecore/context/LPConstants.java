/* Stand-in for the BaiJiaYun live core constants (com.baijiayun.livecore, not served by any registry):
 * only the user type the app enters rooms with. */
package com.baijiayun.livecore.context;

public class LPConstants {

    /** 进入直播间的用户身份 */
    public enum LPUserType {
        Student
    }
}
