/*
 * A single fixed function row shown in the contact list apart from the contacts. provide returns a
 * new list holding only the shared TEAM instance, whose item type 0 selects the function layout
 * and which reports no group.
 */
package com.daldalio.linkforparents.ui.contact;

import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;

import java.util.ArrayList;
import java.util.List;

public class FuncItem extends AbsContactItem {

    public static final FuncItem TEAM = new FuncItem();


    public static List<AbsContactItem> provide() {
        List<AbsContactItem> items = new ArrayList<>();
        items.add(TEAM);
        return items;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String belongsGroup() {
        return null;
    }
}
