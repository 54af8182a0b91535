/*
 * Numeric message type codes 0 through 5 that the parser switches on to choose an attachment
 * class.
 */
package com.daldalio.xgjframe.imkit.business.session.extension;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {
    //系统提醒
    int CustomSystemNotice = 0;

    int CustomSystemNoticeWithUrl = 1;
    //家长点评/老师点评
    int CustomAppraise = 2;
    //老师作业
    int CustomHomework = 3;
    //老师通知
    int CustomNotice = 4;
    //老师活动
    int CustomActivity = 5;

}
