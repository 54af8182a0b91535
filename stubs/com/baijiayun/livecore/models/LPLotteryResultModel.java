/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a lottery result. The
 * fragments pass it on without reading it. */
package com.baijiayun.livecore.models;

public class LPLotteryResultModel {
}
