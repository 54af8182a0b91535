/*
 * System notice attachment carrying a type, a notice data object, sender and recipient ids, and a
 * send time. Gson annotations map these fields to JSON keys, and toJson serializes the object
 * itself.
 */
package com.daldalio.xgjframe.imkit.business.session.extension;

import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.daldalio.xgjframe.imkit.business.session.extension.entity.SystemNoticeData;
import com.daldalio.xgjframe.util.JsonParser;

public class CustomSystemNoticeAttachment implements MsgAttachment {

    private int type;
    private SystemNoticeData data;
    /**
     * The JSON keys are personid, teacherpersonid and sendtime; changing these strings stops
     * incoming messages from filling these fields.
     */
    @SerializedName("personid")
    private String personId;
    @SerializedName("teacherpersonid")
    private String teacherId;
    @SerializedName("sendtime")
    private long timestamp;

    public CustomSystemNoticeAttachment(int type, SystemNoticeData data, String personId, String teacherId, long time) {
        this.type = type;
        this.data = data;
        this.personId = personId;
        this.teacherId = teacherId;
        this.timestamp = time;
    }


    @Override
    public String toJson(boolean b) {
        // The boolean argument is ignored, and the whole object is serialized, including the type
        // field under key "type", which the parser reads back.
        return JsonParser.toJson(this);
    }

    public int getType() {
        return type;
    }

    public SystemNoticeData getData() {
        return data;
    }

    public String getPersonId() {
        return personId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
