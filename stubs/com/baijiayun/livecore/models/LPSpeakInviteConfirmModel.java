/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a user's answer
 * to an invitation to speak. */
package com.baijiayun.livecore.models;

public class LPSpeakInviteConfirmModel {

    public String userId;

    public LPSpeakInviteConfirmModel(String userId) {
        this.userId = userId;
    }
}
