/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): one notice shown
 * on the main screen. The fragments pass the list on without reading it. */
package com.baijiayun.livecore.models.broadcast;

public class LPMainScreenNoticeModel {
}
