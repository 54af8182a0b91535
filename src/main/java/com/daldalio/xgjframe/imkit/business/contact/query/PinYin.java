package com.daldalio.xgjframe.imkit.business.contact.query;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * 汉字的拼音首字母。GB2312的一级汉字（常用的3755个）按拼音排序，由其编码所在区间得到首字母；
 * 二级汉字和其他字符没有首字母
 */
public class PinYin {

    private static final String TAG = "PinYin";

    /**
     * 一级汉字中各首字母的第一个字的区位编码（高字节*256+低字节），与 LETTERS 一一对应
     */
    private static final int[] GB_START = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'w', 'x', 'y', 'z'};
    /** 一级汉字的结束编码（含） */
    private static final int GB_LEVEL1_END = 0xD7F9;

    private static Charset gb2312 = loadCharset();

    private static Charset loadCharset() {
        try {
            return Charset.forName("GB2312");
        } catch (Exception e) {
            Log.e(TAG, "GB2312 charset unavailable", e);
            return null;
        }
    }

    /**
     * 准备GB2312编码器
     */
    public static void init(Context context) {
        if (gb2312 == null) {
            gb2312 = loadCharset();
        }
    }

    /**
     * 检查首字母是否可用（"阿"为a、"张"为z），不可用时只按原文匹配
     */
    public static boolean validate() {
        boolean valid = gb2312 != null && initial('阿') == 'a' && initial('张') == 'z';
        if (!valid) {
            Log.e(TAG, "pinyin initials not available");
        }
        return valid;
    }

    /**
     * 字符的首字母（小写）：英文字母、数字为其本身，一级汉字为拼音首字母，其他为0
     */
    public static char initial(char c) {
        if (c < 0x80) {
            return Character.isLetterOrDigit(c) ? Character.toLowerCase(c) : 0;
        }
        if (gb2312 == null) {
            return 0;
        }
        byte[] bytes = String.valueOf(c).getBytes(gb2312);
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < GB_START[0] || code > GB_LEVEL1_END) {
            return 0;
        }
        for (int i = GB_START.length - 1; i >= 0; i--) {
            if (code >= GB_START[i]) {
                return LETTERS[i];
            }
        }
        return 0;
    }

    /**
     * 每个字的首字母连成的串（没有首字母的字跳过），如"张三ab"为"zsab"
     */
    public static String getInitials(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char initial = initial(text.charAt(i));
            if (initial != 0) {
                sb.append(initial);
            }
        }
        return sb.toString();
    }

    /**
     * 分组字母：首字的首字母大写 A-Z，其他（数字、符号、生僻字、空）为"#"
     */
    public static String getLeadingLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        char initial = initial(text.charAt(0));
        if (initial >= 'a' && initial <= 'z') {
            return String.valueOf(Character.toUpperCase(initial));
        }
        return "#";
    }

    /**
     * 排序键：分组字母在前（"#"排在Z之后），再按首字母串和原文
     */
    public static String getSortKey(String text) {
        String letter = getLeadingLetter(text);
        String group = "#".equals(letter) ? "~" : letter;
        return group + getInitials(text) + "\u0000" + (text == null ? "" : text.toLowerCase(Locale.ROOT));
    }
}
