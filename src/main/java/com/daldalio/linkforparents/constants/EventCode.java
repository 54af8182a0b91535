package com.daldalio.linkforparents.constants;

/**
 * desc: 事件
 */

public class EventCode {

    //会话的未读数量
    public static final int EVENT_CODE_SESSION_UNREAD_COUNT = 1;

    //更新个人资料
    public static final int EVENT_CODE_UPDATE_PROFILE = 2;

    //绑定账号增加
    public static final int EVENT_CODE_BOUND_USER_ADD = 3;

    //绑定账号删除
    public static final int EVENT_CODE_BOUND_USER_REMOVE = 4;

    //绑定账号分享到联系人
    public static final int EVENT_CODE_SHARE_CONTACT = 5;

    //绑定账号全部删除
    public static final int EVENT_CODE_BOUND_USER_ALL_REMOVED = 6;

    //登陆后用户离职提示
    public static final int EVENT_CODE_TEACHER_LEAVE = 7;

    //切换绑定用户
    public static final int EVENT_CODE_BOUND_USER_CHANGED = 8;

    //业务用户的未读数量
    public static final int EVENT_CODE_BUSINESS_UNREAD_COUNT = 9;

}
