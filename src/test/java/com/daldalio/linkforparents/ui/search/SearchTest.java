/*
 * Opens the contact list through ContactListTest's helper, types queries into edit_search, and
 * reads the results from the host's text description of the screen. It covers matching by name, by
 * pinyin initials and by a team member's name, an empty result, and opening a chat from a hit. It
 * also covers the group chats' search, which lists teams only. Session ids are read back through
 * ContactListTest.sessionId to confirm which chat opened.
 */
package com.daldalio.linkforparents.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.ui.contact.ContactListTest;
import com.daldalio.xgjframe.imkit.business.session.activity.P2PMessageActivity;
import com.daldalio.xgjframe.imkit.business.session.activity.TeamMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching the contacts and the teams by name, from the contacts and from the group chats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SearchTest {

    @Test
    public void contactsAndTeamsAreFoundByNameOrInitialsAndOpenTheirChats() {
        AppHost host = ContactListTest.openContacts();
        host.tap("toolbar_iv_menu");
        assertEquals(SearchActivity.class, host.top().getClass());

        // a team matches by its name or by a member's
        host.type("edit_search", "张");
        // endsWith pins the order and the end of the list: the contacts section first, then the
        // team section, each team row with its school and the member that matched.
        assertTrue(host.describe(), host.describe().endsWith("联系人\n  张老师\n  群聊\n  三年级二班\n  阳光实验小学\n  包含：张老师\n"));
        // or by the pinyin initials of a name
        host.type("edit_search", "lls");
        assertTrue(host.describe(), host.describe().contains("联系人\n  刘老师\n  群聊\n  三年级二班\n  阳光实验小学\n  包含：刘老师"));
        // Only the matching contact is listed for these initials.
        assertFalse(host.describe().contains("张老师"));
        host.type("edit_search", "王老师");
        assertTrue(host.describe(), host.describe().contains("没有找到相关结果"));

        // The initials select a single contact; tapping it opens a one-to-one chat whose session
        // id is that teacher's account.
        host.type("edit_search", "zls");
        host.tap("张老师");
        assertEquals(P2PMessageActivity.class, host.top().getClass());
        assertEquals("lfp_teacher_zhang", ContactListTest.sessionId(host.top()));

        // the group chats' search finds only teams
        host.back();
        host.back();
        // The two backs leave the chat and then the search before the group chats entry is opened.
        host.tap("群聊");
        host.tap("toolbar_iv_menu");
        host.type("edit_search", "刘");
        String found = host.describe();
        assertTrue(found, found.contains("三年级二班") && found.contains("数学思维在线班"));
        // No contacts section appears, although the query would match a contact in the other
        // search.
        assertFalse(found, found.contains("联系人"));
        host.tap("数学思维在线班");
        assertEquals(TeamMessageActivity.class, host.top().getClass());
        assertEquals("2100000002", ContactListTest.sessionId(host.top()));
    }
}
