/*
 * Puts message text into a TextView as given, mapping null to an empty string; the context and
 * align arguments are not read.
 */
package com.daldalio.xgjframe.imkit.business.session.emoji;

import android.content.Context;
import android.widget.TextView;

/**
 * 消息文本的显示。没有表情图片，表情文字（如"[微笑]"）按原文显示
 */
public class MoonUtil {

    /**
     * 把消息文本设置到TextView
     *
     * @param align 表情图片的对齐方式（没有表情图片时不用）
     */
    public static void identifyFaceExpression(Context context, TextView textView, String value, int align) {
        textView.setText(value == null ? "" : value);
    }
}
