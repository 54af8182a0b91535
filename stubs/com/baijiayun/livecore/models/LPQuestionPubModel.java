/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a question of
 * the Q&A as (un)published by the teacher: status flags and the asking user's number. */
package com.baijiayun.livecore.models;

public class LPQuestionPubModel {

    public int status;
    public String owner;

    public LPQuestionPubModel(int status, String owner) {
        this.status = status;
        this.owner = owner;
    }
}
