package com.daldalio.xgjframe.imkit.business.contact.query;

import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;

import java.util.List;

/**
 * 联系人列表的数据源，在后台线程调用
 */
public interface IContactDataProvider {
    /**
     * @param query 为null时返回全部数据，否则返回匹配的
     */
    List<AbsContactItem> provide(TextQuery query);
}
