/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): one user of the
 * chat forbid list: number and remaining forbid duration in seconds (0 lifts it). */
package com.baijiayun.livecore.models;

public class LPForbidUserModel {

    public String number;
    public long duration;

    public LPForbidUserModel(String number, long duration) {
        this.number = number;
        this.duration = duration;
    }
}
