package com.daldalio.linkforparents.constants;

import java.util.Date;

/**
 * desc: 常量
 */

public class Constants {
    //数据库名称
    public static final String DB_NAME = "link_for_parents.db";
    //OSS文件访问URL
    public static final String BASE_OSS_FILE_URL = "https://files.example/";

    //服务器基础链接
    public static final String BASE_URL = "https://api.example/";

    //用户协议链接
    public static final String USER_PROTOCOL_URL = "https://cdn.example/uploads/mobile/app/agreement/Protocal.html";

    //隐私条款链接
    public static final String PRIVACY_POLICY_URL = "https://cdn.example/uploads/mobile/app/agreement/Privacy.html?timestamp=" + new Date().getTime();

    //微信APPID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    //学堂默认菜单列表
    public static final String DEFAULT_STUDIES_MENU_JSON = "{\"type\":1,\"type_name\":\"学堂\",\"module_zone_list\":[{\"zone_name\":\"其他功能\",\"zone_tag\":null,\"module_list\":[{\"icon\":\"https://files.example/uploads/fe/app/resource/image/parent/v3/bindStudentsV3.png\",\"text\":\"绑定的学员\",\"link\":\"#\",\"desc\":null,\"label\":\"bindStudents\",\"unread\":0,\"type\":1,\"version\":null},{\"icon\":\"https://files.example/uploads/fe/app/resource/image/parent/v3/settingV3.png\",\"text\":\"设置\",\"link\":\"#\",\"desc\":null,\"label\":\"setting\",\"unread\":0,\"type\":1,\"version\":null}]}]}";
}
