/*
 * Decides whether a contact name matches a query, trying the lower-cased raw text first and then
 * the name's pinyin initials, optionally mapped to phone keypad digits.
 */
package com.daldalio.xgjframe.imkit.business.contact.query;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 文本匹配：原文包含（不分大小写），或拼音首字母串包含（如"zs"、九宫格"97"匹配"张三"）
 */
public class TextSearcher {

    /** 九宫格：a-z 对应的数字键 */
    private static final String T9_KEYS = "22233344455566677778889999";

    public static boolean contains(boolean t9, String contact, String query) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        if (TextUtils.isEmpty(contact)) {
            return false;
        }
        String q = query.toLowerCase(Locale.ROOT);
        // The raw check runs even in T9 mode, so a digit query can also match digits in the name
        // itself.
        if (contact.toLowerCase(Locale.ROOT).contains(q)) {
            return true;
        }
        String initials = PinYin.getInitials(contact);
        if (t9) {
            return toT9(initials).contains(q);
        }
        return initials.contains(q);
    }

    private static String toT9(String initials) {
        StringBuilder sb = new StringBuilder(initials.length());
        for (int i = 0; i < initials.length(); i++) {
            char c = initials.charAt(i);
            // Letters map by their T9_KEYS position, e.g. initials "zs" become "97"; digits pass
            // through unchanged.
            sb.append(c >= 'a' && c <= 'z' ? T9_KEYS.charAt(c - 'a') : c);
        }
        return sb.toString();
    }
}
