/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a named message
 * to a courseware/web page bridge. */
package com.baijiayun.livecore.models.animppt;

import com.google.gson.JsonObject;

public class LPAnimPPTBaseModel {

    public String name;
    public JsonObject data;
}
