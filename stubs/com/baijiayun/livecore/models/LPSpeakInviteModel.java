/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): an invitation to
 * speak: invite 1 invites user "to", any other value cancels it. */
package com.baijiayun.livecore.models;

public class LPSpeakInviteModel {

    public int invite;
    public String to;

    public LPSpeakInviteModel(int invite, String to) {
        this.invite = invite;
        this.to = to;
    }
}
