/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a question sent
 * to the Q&A: status flags and the sender. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IUserModel;

public class LPQuestionSendModel {

    public int status;
    public IUserModel from;

    public LPQuestionSendModel(int status, IUserModel from) {
        this.status = status;
        this.from = from;
    }
}
