package com.daldalio.xgjframe.imkit.business.contact.item;

/**
 * 列表过滤器
 */
public interface ContactItemFilter {
    /**
     * @return true 表示不显示该项
     */
    boolean filter(AbsContactItem item);
}
