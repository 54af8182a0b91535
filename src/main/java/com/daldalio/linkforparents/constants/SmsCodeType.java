package com.daldalio.linkforparents.constants;

/**
 * @name SmsCodeType
 * @description 验证码类型
 */

public class SmsCodeType {

    //手机号注册 验证码类型
    public static final int SMS_CODE_TYPE_PHONE_REGISTER = 0;

    //账号注册 验证码类型
    public static final int SMS_CODE_TYPE_USERNAME_REGISTER = 1;

    //手机号登陆 验证码类型
    public static final int SMS_CODE_TYPE_PHONE_LOGIN = 2;

    //账号登陆 验证码类型
    public static final int SMS_CODE_TYPE_USERNAME_LOGIN = 3;

    //手机号忘记密码 验证码类型
    public static final int SMS_CODE_TYPE_PHONE_FORGET_PASSWORD = 4;

    //账号忘记密码 验证码类型
    public static final int SMS_CODE_TYPE_USERNAME_FORGET_PASSWORD = 5;

    //查询绑定学员 验证码类型
    public static final int SMS_CODE_TYPE_FIND_BIND_STUDENT = 6;

}
