/*
 * Common read-only view of one list row, whatever its source; ContactDataProvider builds anonymous
 * instances for teams and team members.
 */
package com.daldalio.xgjframe.imkit.business.contact.model;

/**
 * 列表中的一个联系人（用户、群成员或群）
 */
public interface IContact {
    /**
     * 云信帐号或群id，业务联系人还没开通IM时为空
     */
    String getContactId();

    String getDisplayName();

    /**
     * 原始数据的JSON（业务联系人），其他为null
     */
    String getBeanJson();

    int getContactType();

    /**
     * 扩展信息：用户为其资料扩展字段，群为群的服务器扩展字段
     */
    String getExtension();

    /**
     * 附加说明，如搜索群时匹配到的群成员名，没有时为null
     */
    String getOther();
}
