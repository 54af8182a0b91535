/*
 * Bit-flag helpers for a recent contact's long tag. isTagSet is true only when every bit of tag is
 * set, so a two-bit tag needs both bits. addTag and removeTag change only the bits in tag.
 */
package com.daldalio.xgjframe.imkit.common.util;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 通用工具：最近联系人的标签位操作（如置顶）
 */
public class CommonUtil {

    /**
     * 最近联系人是否设置了该标签位
     */
    public static boolean isTagSet(RecentContact recent, long tag) {
        return (recent.getTag() & tag) == tag;
    }

    /**
     * 添加标签位，其他标签位不变
     */
    public static void addTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() | tag);
    }

    /**
     * 移除标签位，其他标签位不变
     */
    public static void removeTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() & ~tag);
    }
}
