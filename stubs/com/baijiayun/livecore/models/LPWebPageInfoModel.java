/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the web page the
 * teacher publishes to the room: id, url, status (1 open, 0 closed), whether students may operate it, and
 * the action (0 open/close, 1 operate permission). */
package com.baijiayun.livecore.models;

public class LPWebPageInfoModel {

    public String id;
    public String url;
    public int status;
    public int allowOperate;
    public int actionType;

    public boolean isOpenStatus() {
        return status == 1;
    }
}
