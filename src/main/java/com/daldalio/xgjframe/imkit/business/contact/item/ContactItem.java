/*
 * Wraps an IContact as a list row whose view type is chosen by the caller. The display name's
 * pinyin decides both its letter group and its order inside that group, through PinYin.
 */
package com.daldalio.xgjframe.imkit.business.contact.item;

import com.daldalio.xgjframe.imkit.business.contact.model.IContact;
import com.daldalio.xgjframe.imkit.business.contact.query.PinYin;

/**
 * 联系人（或群）数据项，按显示名的拼音首字母分组和排序
 */
public class ContactItem extends AbsContactItem implements Comparable<ContactItem> {

    private final IContact contact;

    private final int dataItemType;

    public ContactItem(IContact contact, int type) {
        this.contact = contact;
        // The type is stored per item, so one adapter can show contacts and teams with different
        // layouts.
        this.dataItemType = type;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return dataItemType;
    }

    /**
     * 显示名首字的拼音首字母 A-Z，其他为"#"
     */
    @Override
    public String belongsGroup() {
        return PinYin.getLeadingLetter(contact.getDisplayName());
    }

    @Override
    public int compareTo(ContactItem item) {
        // Both sides are compared by their PinYin sort key. Equal keys give 0, so Collections.sort
        // keeps the original order of such items.
        return PinYin.getSortKey(contact.getDisplayName()).compareTo(PinYin.getSortKey(item.getContact().getDisplayName()));
    }
}
