/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the room's cloud
 * recording; LPRecordValueModel is one recording status update. */
package com.baijiayun.livecore.models;

public class LPCloudRecordModel {

    public static class LPRecordValueModel {
    }
}
