/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): Q&A
 * question status flags (a question's status is a bit set of them). */
package com.baijiayun.liveuibase.toolbox.questionanswer;

public enum QuestionStatus {
    QuestionPublished(1);

    private final int status;

    QuestionStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
