/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a chat message:
 * text, or an image given by its URL. */
package com.baijiayun.livecore.models.imodels;

public interface IMessageModel {

    IUserModel getFrom();

    String getContent();

    /** 图片消息的地址；文字消息为 null */
    String getUrl();
}
