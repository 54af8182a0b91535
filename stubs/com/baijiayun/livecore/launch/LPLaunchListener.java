/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the result of
 * entering a room. */
package com.baijiayun.livecore.launch;

import com.baijiayun.livecore.context.LiveRoom;

public interface LPLaunchListener {

    void onLaunchSuccess(LiveRoom liveRoom);

    void onLaunchError(int code, String message);
}
