package com.daldalio.linkforparents.constants;

/**
 * @name ACacheKey
 * @description Cache Key
 */

public class ACacheKey {


    //授权Token
    public static final String CACHE_KEY_ACCESS_TOKEN = "CACHE_KEY_ACCESS_TOKEN";

    //登陆返回的用户数据记录
    public static final String CACHE_KEY_ACCOUNT = "CACHE_KEY_ACCOUNT";

    //登陆请求的参数
    public static final String CACHE_KEY_ACCOUNT_LOGIN = "CACHE_KEY_ACCOUNT_LOGIN";

    //登陆后用户信息记录
    public static final String CACHE_KEY_USER = "CACHE_KEY_USER";

    //会话通知设置信息
    public static final String CACHE_KEY_NOTIFICATION_TOGGLE = "CACHE_KEY_NOTIFICATION_TOGGLE";

    //初始化判断
    public static final String CACHE_KEY_GUIDE_INIT = "CACHE_KEY_GUIDE_INIT";

    //是否显示了通知提醒
    public static final String CACHE_KEY_NOTIFICATION_CHECKED = "CACHE_KEY_NOTIFICATION_CHECKED";

    //登陆返回的IM Token
    public static final String CACHE_KEY_IM_TOKEN = "CACHE_KEY_IM_TOKEN";

    //登录返回的IM账号
    public static final String CACHE_KEY_IM_ACCOUNT = "CACHE_KEY_IM_ACCOUNT";

    //登录返回的云信的应用key
    public static final String CACHE_KEY_IM_APP_KEY = "CACHE_KEY_IM_APP_KEY";

    //IM信息
    public static final String CACHE_KEY_IM_INFO = "CACHE_KEY_IM_INFO";

    //协议数据
    public static final String CACHE_KEY_AGREEMENT = "CACHE_KEY_AGREEMENT";

    /*学堂菜单列表*/
    public static final String CACHE_KEY_STUDIES_MENU_LIST = "CACHE_KEY_STUDIES_MENU_LIST_";

    /*业务ID*/
    public static final String CACHE_KEY_BUSINESS_USER_ACC_ID = "CACHE_KEY_BUSINESS_USER_ACC_ID_";

    /*网络学校状态*/
    public static final String CACHE_KEY_NET_SCHOOL_STATUS = "CACHE_KEY_NET_SCHOOL_STATUS_";

    /*已展示网络学校提醒*/
    public static final String CACHE_KEY_NET_SCHOOL_TIP_SHOWN = "CACHE_KEY_NET_SCHOOL_TIP_SHOWN_";

    /*未来云校认证URL*/
    public static final String CACHE_KEY_FUTURE_CLOUD_URL = "CACHE_KEY_FUTURE_CLOUD_URL_";

    /*AI成长URL*/
    public static final String CACHE_KEY_AI_GROWUP_URL = "CACHE_KEY_AI_GROWUP_URL_";
}
