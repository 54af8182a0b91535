/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry):
 * what a room screen gives the windows it shows: the entered LiveRoom. */
package com.baijiayun.liveuibase.base;

import com.baijiayun.livecore.context.LiveRoom;

public interface RouterListener {

    LiveRoom getLiveRoom();
}
