/*
 * Turns a custom message's JSON text into a typed attachment by reading its numeric type and
 * deserializing the whole text into the class chosen for that type. packData builds the matching
 * outer shape: a type plus an optional data object. Unknown types keep the raw text in a
 * DefaultCustomAttachment, while any parse failure is printed and yields null.
 */
package com.daldalio.xgjframe.imkit.business.session.extension;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.daldalio.xgjframe.util.JsonParser;

/**
 * App自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_DATA = "data";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TYPE_W1 = "Type";

    @Override
    public MsgAttachment parse(String json) {
        MsgAttachment attachment = null;
        try {
            JsonObject object = JsonParser.fromJson(json,JsonObject.class);
            if (object != null) {
                int type = 0;
                // Lowercase "type" wins when both keys exist, and capitalized "Type" is only a
                // fallback; if neither exists, get returns null, the call throws, and parse
                // returns null.
                if(object.has(KEY_TYPE)){
                    type = object.get(KEY_TYPE).getAsInt();
                }else{
                    type = object.get(KEY_TYPE_W1).getAsInt();
                }

                switch (type) {
                    case CustomAttachmentType.CustomSystemNotice:
                    case CustomAttachmentType.CustomSystemNoticeWithUrl:
                        // Types 0 and 1 share one class, as types 2, 3 and 4 share another below,
                        // so the switch alone does not tell them apart.
                        attachment = JsonParser.fromJson(json,CustomSystemNoticeAttachment.class);
                        break;
                    case CustomAttachmentType.CustomAppraise:
                    case CustomAttachmentType.CustomHomework:
                    case CustomAttachmentType.CustomNotice:
                        attachment = JsonParser.fromJson(json,CustomP2PSimpleAttachment.class);
                        break;
                    case CustomAttachmentType.CustomActivity:
                        attachment = JsonParser.fromJson(json,CustomActivityAttachment.class);
                        break;

                    // Any other number, for example type 9, is kept as the unparsed text rather
                    // than dropped.
                    default:
                        attachment = new DefaultCustomAttachment(json);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null here means the text did not parse, the type key was missing or not a number, or
        // deserialization into the chosen class threw.
        return attachment;
    }

    /**
     * Builds an object with a "type" member and, only when data is non-null, a "data" member.
     */
    public static String packData(int type, JsonObject data) {
        JsonObject object = new JsonObject();
        object.addProperty(KEY_TYPE, type);
        if (data != null) {
            object.add(KEY_DATA, data);
        }
        return JsonParser.toJson(object);
    }
}
