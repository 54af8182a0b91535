/*
 * Title row inserted by ContactDataAdapter ahead of each group that has a title.
 */
package com.daldalio.xgjframe.imkit.business.contact.item;

/**
 * 分组标题行（如字母"A"），行类型为 ITEM_TYPE_LABEL
 */
public class LabelItem extends AbsContactItem {

    public static final int ITEM_TYPE_LABEL = -1;

    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_LABEL;
    }

    @Override
    public String belongsGroup() {
        // Null means the default strategy puts a label into the "?" group.
        return null;
    }
}
