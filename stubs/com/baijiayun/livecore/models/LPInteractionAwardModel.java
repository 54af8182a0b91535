/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): awards given in
 * the room: per user number, the count of each award type. */
package com.baijiayun.livecore.models;

import java.util.Map;

public class LPInteractionAwardModel {

    public static class AwardValue {
        public String awardType;
        public Map<String, AwardRecord> recordAward;
    }

    public static class AwardRecord {
        public Map<String, Integer> typeCount;
    }
}
