/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a chat message
 * of the room (text, or an image URL). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPMessageModel implements IMessageModel {

    private final IUserModel from;
    private final String content;
    private final String url;

    public LPMessageModel(IUserModel from, String content, String url) {
        this.from = from;
        this.content = content;
        this.url = url;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
