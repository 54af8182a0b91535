/*
 * Activity-type attachment with no fields or behavior of its own; the constructor forwards every
 * argument to CustomP2PSimpleAttachment, and the parser maps type CustomActivity here.
 */
package com.daldalio.xgjframe.imkit.business.session.extension;

import com.daldalio.xgjframe.imkit.business.session.extension.entity.UrlParams;

public class CustomActivityAttachment extends CustomP2PSimpleAttachment {
    public CustomActivityAttachment(int customType, String personId, String teacherId, String title, String time, UrlParams urlParams) {
        super(customType,personId,teacherId,title,time,urlParams);
    }



}
