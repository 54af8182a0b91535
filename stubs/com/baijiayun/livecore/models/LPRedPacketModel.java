/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a red-packet rain event. The
 * fragments pass it on without reading it. */
package com.baijiayun.livecore.models;

public class LPRedPacketModel {
}
