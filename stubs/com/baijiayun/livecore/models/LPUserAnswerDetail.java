/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): one user's
 * answer to the answer (quiz) round. */
package com.baijiayun.livecore.models;

public class LPUserAnswerDetail {

    public boolean isCorrect;

    public LPUserAnswerDetail(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }
}
