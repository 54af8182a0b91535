/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the ranking of
 * an answer (quiz) round, one AnswerRankContent per ranked user. */
package com.baijiayun.livecore.models;

import java.util.ArrayList;
import java.util.List;

public class LPAnswerRankModel {

    public List<AnswerRankContent> list = new ArrayList<>();

    public static class AnswerRankContent {
        public String userNumber;
        public String userName;
        public int rank;
        public int groupId;

        public AnswerRankContent(String userNumber, String userName, int rank, int groupId) {
            this.userNumber = userNumber;
            this.userName = userName;
            this.rank = rank;
            this.groupId = groupId;
        }
    }
}
