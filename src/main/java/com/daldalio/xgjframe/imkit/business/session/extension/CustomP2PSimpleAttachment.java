/*
 * A message attachment for simple teacher messages that carries a type code, two person ids, a
 * title, a send time and detail-page parameters. Each field maps to its JSON key through Gson
 * SerializedName annotations, and toJson writes the object through JsonParser.
 * MessageListAdapter.getCustomLabel reads customType and title to build a list label.
 */
package com.daldalio.xgjframe.imkit.business.session.extension;

import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.daldalio.xgjframe.imkit.business.session.extension.entity.UrlParams;
import com.daldalio.xgjframe.util.JsonParser;

/**
 * 老师发来的点评（2）、作业（3）、通知（4）消息：标题、时间和详情页参数。JSON键与系统提醒一致：
 * type、personid、teacherpersonid、title、sendtime、urlparams
 */
public class CustomP2PSimpleAttachment implements MsgAttachment {

    /**
     * Compared with the CustomAttachmentType constants in MessageListAdapter.getCustomLabel; any
     * other value is labelled as a notice.
     */
    @SerializedName("type")
    private int customType;
    @SerializedName("personid")
    private String personId;
    @SerializedName("teacherpersonid")
    private String teacherId;
    @SerializedName("title")
    private String title;
    @SerializedName("sendtime")
    private String time;
    @SerializedName("urlparams")
    private UrlParams urlParams;

    /**
     * There are no setters, so these values are fixed once construction completes.
     */
    public CustomP2PSimpleAttachment(int customType, String personId, String teacherId, String title, String time, UrlParams urlParams) {
        this.customType = customType;
        this.personId = personId;
        this.teacherId = teacherId;
        this.title = title;
        this.time = time;
        this.urlParams = urlParams;
    }

    /**
     * 写出与解析时相同的键
     */
    @Override
    public String toJson(boolean send) {
        // The send flag is not read, so the same JSON is produced in every case.
        return JsonParser.toJson(this);
    }

    public int getCustomType() {
        return customType;
    }

    public String getPersonId() {
        return personId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public UrlParams getUrlParams() {
        return urlParams;
    }
}
