package com.daldalio.linkforparents.constants;

/**
 * desc: 附加Key
 */

public class ExtraKey {
    //称谓
    public static final String EXTRA_APPELLATION = "EXTRA_APPELLATION";

    //业务用户ID
    public static final String EXTRA_BUSINESS_ID = "EXTRA_BUSINESS_ID";


    //注册填写的手机号
    public static final String EXTRA_KEY_REGISTER_PHONE = "EXTRA_KEY_REGISTER_PHONE";

    //注册填写的验证码
    public static final String EXTRA_KEY_REGISTER_CODE = "EXTRA_KEY_REGISTER_CODE";

    //注册设置的密码
    public static final String EXTRA_KEY_REGISTER_PASSWORD = "EXTRA_KEY_REGISTER_PASSWORD";

    //业务账户注册绑定的账号
    public static final String EXTRA_KEY_BIND_PHONE = "EXTRA_KEY_BIND_PHONE";

    //业务账户注册绑定的验证码
    public static final String EXTRA_KEY_BIND_CODE = "EXTRA_KEY_BIND_CODE";

    //添加账号时默认的手机号码
    public static final String EXTRA_KEY_ADD_BIND_FROM_DEFAULT_PHONE = "EXTRA_KEY_ADD_BIND_FROM_DEFAULT_PHONE";

    //添加账号的并执行的Tag;
    public static final String EXTRA_KEY_ADD_BIND_FROM_CHOOSE = "EXTRA_KEY_ADD_BIND_FROM_CHOOSE";

    //联系人有返回
    public static final String EXTRA_KEY_CONTACT_FRAGMENT_WITH_BACK = "EXTRA_KEY_CONTACT_FRAGMENT_WITH_BACK";

    //业务注册的账号
    public static final String EXTRA_KEY_REGISTER_BUSINESS_ACCOUNT = "EXTRA_KEY_REGISTER_BUSINESS_ACCOUNT";

    //业务注册完成配置密码
    public static final String EXTRA_KEY_REGISTER_BUSINESS_PASSWORD = "EXTRA_KEY_REGISTER_BUSINESS_PASSWORD";

    //是否从群搜索跳转
    public static final String EXTRA_SEARCH_FROM_TEAM = "EXTRA_SEARCH_FROM_TEAM";

    //通知传递的消息
    public static final String EXTRA_KEY_NOTIFY_MESSAGE = "EXTRA_KEY_NOTIFY_MESSAGE";

    //重置密码是否需要退出
    public static final String EXTRA_KEY_RESET_PASSWORD_NEED_LOGOUT = "EXTRA_KEY_RESET_PASSWORD_NEED_LOGOUT";

    //是否有转发和分享的内容
    public static final String EXTRA_KEY_SHARE_OR_FORWARD = "EXTRA_KEY_SHARE_OR_FORWARD";

    //被踢下线时候的提示消息
    public static final String EXTRA_KEY_KICK_OUT_MSG = "EXTRA_KEY_KICK_OUT_MSG";

    //网络学校状态类型
    public static final String EXTRA_KEY_NET_SCHOOL_STATUS = "EXTRA_KEY_NET_SCHOOL_STATUS";

    //网络学校课程
    public static final String EXTRA_KEY_NET_LESSON = "EXTRA_KEY_NET_LESSON";

    //网络学校课程的有效性
    public static final String EXTRA_KEY_NET_LESSON_EFFECTIVE = "EXTRA_KEY_NET_LESSON_EFFECTIVE";

    //AI成长URL
    public static final String EXTRA_KEY_AI_GROWUP_URL = "EXTRA_KEY_AI_GROWUP_URL";

    //业务用户UserIds
    public static final String EXTRA_KEY_BUSINESS_USERS = "EXTRA_KEY_BUSINESS_USERS";


}
