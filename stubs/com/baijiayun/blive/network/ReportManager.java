/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the action report
 * collector. It keeps the room and user the reports are for and writes each report to the blive log (the
 * collection server is not part of this build). */
package com.baijiayun.blive.network;

import android.content.Context;

import com.baijiayun.blive.utils.BLiveLogger;
import com.google.gson.JsonObject;

public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    private String roomId;
    private String userNumber;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void initReport(String roomId, String appId, String userId, String userNumber, int roleType,
                           String reportHost, int logLevel, Context context) {
        this.roomId = roomId;
        this.userNumber = userNumber;
    }

    public void reportRetrofit(String type, String action, long time, int result, long startTime, long endTime,
                               String message, int code, JsonObject args, int level) {
        BLiveLogger.d("bLiveReport", type + "/" + action + " room=" + roomId + " user=" + userNumber + " result=" + result
                + " code=" + code + " cost=" + (endTime - startTime) + " " + message + (args == null ? "" : " " + args));
    }
}
