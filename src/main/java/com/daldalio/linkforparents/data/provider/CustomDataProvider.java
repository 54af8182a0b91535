/*
 * Gathers contact items for a list of item types, in the order the types are given. Type 5 goes to
 * BusinessContactProvider, and every other type goes to a ContactDataProvider built with the
 * optional tid.
 */
package com.daldalio.linkforparents.data.provider;

import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;
import com.daldalio.xgjframe.imkit.business.contact.provider.ContactDataProvider;
import com.daldalio.xgjframe.imkit.business.contact.query.IContactDataProvider;
import com.daldalio.xgjframe.imkit.business.contact.query.TextQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义列表联系人Provider
 */

public class CustomDataProvider implements IContactDataProvider {
    private int[] itemTypes;
    /**
     * tid stays null when the first constructor is used, and that null is passed on to
     * ContactDataProvider.
     */
    private String tid;

    public CustomDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }


    public CustomDataProvider(String tid, int... itemTypes) {
        this.tid = tid;
        this.itemTypes = itemTypes;
    }

    @Override
    public List<AbsContactItem> provide(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        // Results are appended type by type, so new CustomDataProvider("x", 5, 2) yields all
        // business contacts before the type 2 items. A repeated type repeats its items, and an
        // empty type list gives an empty result.
        for (int itemType : itemTypes) {
            items.addAll(provide(itemType, query, tid));
        }
        return items;
    }


    private final List<AbsContactItem> provide(int itemType, TextQuery query, String tid) {
        // 5: business contacts come from the local repository
        if (itemType == 5) {
            return BusinessContactProvider.provide(query);
        }

        // A new provider is created on every call and restricted to this single type.
        return new ContactDataProvider(tid, new int[]{itemType}).provide(query);
    }
}
