/*
 * Null-tolerant string checks against fixed patterns for mobile numbers, passwords and nicknames,
 * plus masking, length counting and URL query lookup.
 */
package com.daldalio.xgjframe.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串校验与处理
 */
public class StringUtils {

    /**
     * 手机号：1开头的11位数字，第二位3-9
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 密码：6-20位字母和数字的组合，不能全是数字或全是字母
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    /**
     * 昵称：1-6位中英文和数字
     */
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]{1,6}$");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Example: "13812345678" matches, while "12812345678" fails on its second digit.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Example: "123456" fails the all-digits lookahead, "abcdef" fails the all-letters one, and
     * "abc123" passes.
     */
    public static boolean passwordMatch(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Matches 1 to 6 characters from the basic CJK range, ASCII letters or digits; an empty name
     * fails.
     */
    public static boolean userNameMatch(String userName) {
        return userName != null && USER_NAME.matcher(userName).matches();
    }

    /**
     * 手机号中间四位隐藏：13812345678 -> 138****5678；不是11位时原样返回
     */
    public static String mobileEncrypt(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        // substring(7) keeps the last four digits.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 文本长度：ASCII字符计1，其它字符（中文等）计2
     */
    public static int counterLength(String str) {
        if (str == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Example: "ab中" counts 1 + 1 + 2 = 4. Char 0 and char 127 also count as 2.
            count += (c > 0 && c < 127) ? 1 : 2;
        }
        return count;
    }

    /**
     * 取url中参数name的值：getParamByUrl("http://a.com/b?x=1&isDefault=true", "isDefault") -> "true"；
     * 没有该参数时为null
     */
    public static String getParamByUrl(String url, String name) {
        if (url == null || name == null) {
            return null;
        }
        // Pattern.quote makes a name containing regex characters match literally. Requiring ? or &
        // before the name keeps "isDefault" from matching inside "xisDefault". The value stops at
        // & or # and is not URL-decoded.
        Matcher matcher = Pattern.compile("[?&]" + Pattern.quote(name) + "=([^&#]*)").matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
