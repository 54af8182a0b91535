package com.daldalio.xgjframe.imkit.business.contact.item;

/**
 * 联系人列表的一行：数据项、标签（分组标题）或功能项
 */
public abstract class AbsContactItem {

    /**
     * 行类型，决定布局和绑定的ViewModel（见 ContactDataAdapter.addItemType）
     */
    public abstract int getItemType();

    /**
     * 所属分组（如首字母），null 表示不属于任何字母分组
     */
    public abstract String belongsGroup();
}
