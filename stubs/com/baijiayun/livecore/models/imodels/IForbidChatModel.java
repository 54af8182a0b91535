/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): one chat forbid
 * (duration in seconds, 0 lifts it) for a user. */
package com.baijiayun.livecore.models.imodels;

public interface IForbidChatModel {

    long getDuration();

    IUserModel getForbidUser();
}
