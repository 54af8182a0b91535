/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): an answer-racer (抢答) end. The
 * fragments pass it on without reading it. */
package com.baijiayun.livecore.models;

public class LPAnswerRacerEndModel {
}
