/*
 * Immutable search input handed to TextSearcher.contains; the one-argument constructor turns T9
 * off, and a null or empty text matches everything.
 */
package com.daldalio.xgjframe.imkit.business.contact.query;

/**
 * 搜索条件
 */
public class TextQuery {

    /**
     * 搜索文本
     */
    public final String text;

    /**
     * 是否按九宫格数字键匹配（如"94"匹配"张三"的首字母"zs"）
     */
    public final boolean t9;

    public TextQuery(String text) {
        this(text, false);
    }

    public TextQuery(String text, boolean t9) {
        this.text = text;
        this.t9 = t9;
    }
}
