/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the room
 * announcement: text and an optional link. */
package com.baijiayun.livecore.models.imodels;

public interface IAnnouncementModel {

    String getContent();

    String getLink();
}
