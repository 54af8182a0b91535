/*
 * Builds the business-contact entries for a contact list. query loads the current login's contacts
 * from AppRepository and, when a TextQuery is given, drops contacts whose nickname does not match
 * it. provide then wraps each remaining contact in a ContactItem of type 5, backed by an IContact
 * view of that contact.
 */
package com.daldalio.linkforparents.data.provider;

import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.db.BusinessContact;
import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.IContact;
import com.daldalio.xgjframe.imkit.business.contact.query.TextQuery;
import com.daldalio.xgjframe.imkit.business.contact.query.TextSearcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 联系人Provider
 */

public class BusinessContactProvider {

    public static List<AbsContactItem> provide(TextQuery query) {
        List<BusinessContact> contacts = query(query);
        // The list is sized to the filtered contacts, and the items keep the order the repository
        // returned.
        List<AbsContactItem> items = new ArrayList<>(contacts.size());
        for (BusinessContact contact : contacts) {
            // 5: business contact type
            items.add(new ContactItem(makeContactFromBusinessContact(contact), 5));
        }

        return items;
    }

    private static IContact makeContactFromBusinessContact(final BusinessContact contact) {
        // The anonymous IContact reads the contact's fields on every call rather than copying
        // them, so later changes to the BusinessContact show through. Its getExtension and
        // getOther always return null.
        return new IContact() {
            @Override
            public String getContactId() {
                return contact.accountId;
            }

            @Override
            public String getDisplayName() {
                return contact.nickname;
            }

            @Override
            public String getBeanJson() {
                return contact.toJson();
            }

            @Override
            public int getContactType() {
                return 5;
            }

            @Override
            public String getExtension() {
                return null;
            }

            @Override
            public String getOther() {
                return null;
            }
        };
    }


    private static List<BusinessContact> query(TextQuery query) {
        List<BusinessContact> contacts = AppRepository.getInstance(LFPCache.getContext()).getContactsByLoginId();
        // A null query skips filtering and returns every contact for the login.
        if (query == null) {
            return contacts;
        }

        Iterator<BusinessContact> iterator = contacts.iterator();
        while(iterator.hasNext()) {
            BusinessContact contact = iterator.next();
            if (!TextSearcher.contains(query.t9, contact.nickname, query.text)) {
                // Entries are removed in place from the list the repository returned, so that list
                // must support Iterator.remove. Matching applies query.t9 and query.text to the
                // nickname only.
                iterator.remove();
            }
        }

        return contacts;
    }
}
