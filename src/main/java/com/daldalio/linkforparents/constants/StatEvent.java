package com.daldalio.linkforparents.constants;

/**
 * @description: 统计的事件列表
 */
public class StatEvent {

    //注册页面
    public static final String STAT_EVENT_REGISTER = "register";
    //注册页面-点击下一步
    public static final String STAT_EVENT_REGISTER_NEXT = "register_next";
    //注册页面-获取验证码
    public static final String STAT_EVENT_REGISTER_CODE = "register_code";
    //注册页面-点击登录
    public static final String STAT_EVENT_REGISTER_LOGIN = "register_login";
    //验证码登录页面
    public static final String STAT_EVENT_LOGIN_PHONE = "login_phone";
    //验证码页面-发送验证码
    public static final String STAT_EVENT_LOGIN_PHONE_VERIFY_CODE = "login_phone_verifycode";
    //验证码页面-下一步
    public static final String STAT_EVENT_LOGIN_PHONE_NEXT = "login_phone_next";
    //验证码页面-登录
    public static final String STAT_EVENT_LOGIN_PHONE_LOGIN = "login_phone_login";
    //密码登录页面
    public static final String STAT_EVENT_LOGIN_PWD = "login_pwd";
    //密码页面-获取验证码
    public static final String STAT_EVENT_LOGIN_GET_CODE = "login_get_code";
    //切换验证码登录
    public static final String STAT_EVENT_LOGIN_WITH_CODE = "login_with_code";
    //切换密码登录
    public static final String STAT_EVENT_LOGIN_WITH_PWD = "login_with_pwd";
    //密码页面-登录
    public static final String STAT_EVENT_LOGIN_PWD_LOGIN = "login_pwd_login";
    //忘记密码页-下一步
    public static final String STAT_EVENT_FORGET_PWD = "forget_pwd";
    //忘记密码页-获取验证码
    public static final String STAT_EVENT_FORGET_PWD_GET_CODE = "forget_pwd_get_code";
    //修改密码页-确认
    public static final String STAT_EVENT_RESET_PWD = "reset_pwd";
    //绑定学员页-获取验证码
    public static final String STAT_EVENT_PERSON_ADD_GET_CODE = "person_add_get_code";
    //绑定学员页-进入添加他人
    public static final String STAT_EVENT_PERSON_ADD = "person_add";
    //绑定学员页-绑定身份
    public static final String STAT_EVENT_PERSON_BIND = "person_bind";
    //绑定学员页-退出身份
    public static final String STAT_EVENT_PERSON_UNBIND = "person_unbind";
    //人脸采集页
    public static final String STAT_EVENT_FACE_ACQUISITION = "face_acquisition";
    //设置页-关于
    public static final String STAT_EVENT_SETTING_ABOUT = "setting_about";
    //设置页-清理缓存
    public static final String STAT_EVENT_SETTING_CLEAR_CACHE = "setting_clear_cache";
    //查看用户服务协议与隐私条款
    public static final String STAT_EVENT_ABOUT_INTRODUCE = "about_introduce";
    //群组页
    public static final String STAT_EVENT_GROUP = "group";
    //群组页-搜索栏
    public static final String STAT_EVENT_GROUP_PAGE_SEARCH = "group_page_search";
    //群组页-返回按钮
    public static final String STAT_EVENT_GROUP_PAGE_RETURN = "group_page_return";
    //公众号-IM消息
    public static final String STAT_EVENT_H5_IM_CHAT = "gzh_im";
    //消息列表页
    public static final String STAT_EVENT_MESSAGE_LIST = "message_list";
    //消息-服务
    public static final String STAT_EVENT_MESSAGE_SERVICE = "message_service";
    //消息-单聊
    public static final String STAT_EVENT_MESSAGE_SINGLE = "message_single";
    //消息-群聊
    public static final String STAT_EVENT_MESSAGE_GROUP = "message_group";
    //消息搜索页
    public static final String STAT_EVENT_MESSAGE_SEARCH = "message_search";
    //通讯录页
    public static final String STAT_EVENT_MAIL = "mail";
    //mail_letter
    public static final String STAT_EVENT_MAIL_LETTER = "mail_letter";
    //通讯录-群组
    public static final String STAT_EVENT_MAIL_GROUP = "mail_group";
    //通讯录-搜索
    public static final String STAT_EVENT_MAIL_SEARCH = "mail_search";
    //通讯录-单聊
    public static final String STAT_EVENT_MAIL_SINGLE = "mail_single";
    //工作台页
    public static final String STAT_EVENT_WORKBENCH = "workbench";
    //工作台-应用申请
    public static final String STAT_EVENT_WORKBENCH_APPLY = "workbench_apply";
    //工作台-点评
    public static final String STAT_EVENT_WORKBENCH_COMMENT = "workbench_comment";
    //工作台-成长
    public static final String STAT_EVENT_WORKBENCH_GROW = "workbench_grow";
    //工作台-北极星
    public static final String STAT_EVENT_WORKBENCH_NORTH_STAR = "workbench_northstar";
    //工作台-通知
    public static final String STAT_EVENT_WORKBENCH_NOTICE = "workbench_notice";
    //工作台-个人
    public static final String STAT_EVENT_WORKBENCH_PERSON = "workbench_person";
    //工作台-成绩查询
    public static final String STAT_EVENT_WORKBENCH_RESULTS_QUERY = "workbench_resultsquery";
    //工作台-学校信息
    public static final String STAT_EVENT_WORKBENCH_SCHOOL = "workbench_school";
    //工作台-学员风采
    public static final String STAT_EVENT_WORKBENCH_STUDENT_SHOW = "workbench_studentshow";
    //工作台-任务
    public static final String STAT_EVENT_WORKBENCH_TASK = "workbench_task";
    //工作台-课表
    public static final String STAT_EVENT_WORKBENCH_TIMETABLE = "workbench_timetable";
    //workbench_chooseclass
    public static final String STAT_EVENT_WORKBENCH_CHOOSE_CLASS = "workbench_chooseclass";
    //我的页面
    public static final String STAT_EVENT_MINE = "mine";
    //我的页面-个人信息
    public static final String STAT_EVENT_MINE_INFORMATION = "mine_information";
    //我的页面-个人信息-头像
    public static final String STAT_EVENT_MINE_INFORMATION_HEAD = "mine_information_head";
    //我的页面-个人信息-返回
    public static final String STAT_EVENT_MINE_INFORMATION_RETURN = "mine_information_return";
    //mine_bind_person
    public static final String STAT_EVENT_MINE_BIND_PERSON = "mine_bind_person";
    //mine_facedetector
    public static final String STAT_EVENT_MINE_FACE_DETECTOR = "mine_facedetector";
    //mine_payrecord
    public static final String STAT_EVENT_MINE_PAY_RECORD = "mine_payrecord";
    //mine_qrcode
    public static final String STAT_EVENT_MINE_QR_CODE = "mine_qrcode";
    //mine_version
    public static final String STAT_EVENT_MINE_VERSION = "mine_version";
    //mine_advice
    public static final String STAT_EVENT_MINE_ADVICE = "mine_advice";
    //mine_setting
    public static final String STAT_EVENT_MINE_SETTING = "mine_setting";
    //mine_setting_data
    public static final String STAT_EVENT_MINE_SETTING_DATA = "mine_setting_data";
    //mine_setting_administration
    public static final String STAT_EVENT_MINE_SETTING_ADMINISTRATION = "mine_setting_administration";
    //mine_setting_change_password
    public static final String STAT_EVENT_MINE_SETTING_CHANGE_PASSWORD = "mine_setting_change_password";
    //mine_setting_clear_cache
    public static final String STAT_EVENT_MINE_SETTING_CLEAR_CACHE = "mine_setting_clear_cache";
    //mine_setting_exit
    public static final String STAT_EVENT_MINE_SETTING_EXIT = "mine_setting_exit";
    //mine_setting_return
    public static final String STAT_EVENT_MINE_SETTING_RETURN = "mine_setting_return";
}
