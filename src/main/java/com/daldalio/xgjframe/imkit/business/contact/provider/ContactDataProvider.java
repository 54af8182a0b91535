/*
 * Builds contact-list rows from IM team data for a fixed set of item types, each optionally
 * filtered by a TextQuery. provide walks itemTypes in array order and concatenates each type's
 * rows, so the array decides row order, and a repeated type (or TEAM together with TEAM_SEARCH)
 * gives duplicate team rows. Team rows come from the teams the team provider returns that the user
 * is in; member rows come from the member list of the team id given at construction. Each row is a
 * ContactItem around an anonymous IContact, and all matching goes through TextSearcher.
 */
package com.daldalio.xgjframe.imkit.business.contact.provider;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;
import com.daldalio.xgjframe.imkit.business.contact.item.ContactItem;
import com.daldalio.xgjframe.imkit.business.contact.model.IContact;
import com.daldalio.xgjframe.imkit.business.contact.query.IContactDataProvider;
import com.daldalio.xgjframe.imkit.business.contact.query.TextQuery;
import com.daldalio.xgjframe.imkit.business.contact.query.TextSearcher;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 云信数据的联系人列表数据源，按数据类型提供：
 * ITEM_TYPE_TEAM 自己所在的群（按群名匹配）；ITEM_TYPE_TEAM_MEMBER 群成员（按显示名匹配，需要群id）；
 * ITEM_TYPE_TEAM_SEARCH 搜索群：按群名或群成员名匹配，得到的是 ITEM_TYPE_TEAM 的行，按成员名匹配到的在 getOther 中给出成员名
 */
public class ContactDataProvider implements IContactDataProvider {

    /**
     * An ITEM_TYPE_TEAM_SEARCH request still produces rows typed ITEM_TYPE_TEAM, whose IContact
     * also reports ITEM_TYPE_TEAM.
     */
    public static final int ITEM_TYPE_TEAM = 2;
    public static final int ITEM_TYPE_TEAM_MEMBER = 3;
    public static final int ITEM_TYPE_TEAM_SEARCH = 6;

    private final String teamId;
    /**
     * Processed in order by provide; a type with no case in the switch contributes nothing.
     */
    private final int[] itemTypes;

    public ContactDataProvider(String teamId, int[] itemTypes) {
        this.teamId = teamId;
        this.itemTypes = itemTypes;
    }

    @Override
    public List<AbsContactItem> provide(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        for (int itemType : itemTypes) {
            items.addAll(provide(itemType, query));
        }
        return items;
    }

    private List<AbsContactItem> provide(int itemType, TextQuery query) {
        switch (itemType) {
            case ITEM_TYPE_TEAM:
                return provideTeams(query, false);
            case ITEM_TYPE_TEAM_SEARCH:
                return provideTeams(query, true);
            case ITEM_TYPE_TEAM_MEMBER:
                return provideTeamMembers(query);
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Static because it needs no team id; matchMembers is true only for ITEM_TYPE_TEAM_SEARCH.
     */
    private static List<AbsContactItem> provideTeams(TextQuery query, boolean matchMembers) {
        List<AbsContactItem> items = new ArrayList<>();
        List<Team> teams = IMKit.getTeamProvider().getAllTeams();
        if (teams == null) {
            return items;
        }
        for (Team team : teams) {
            // Teams the user is not a member of are skipped in every mode, even with a null query.
            if (!team.isMyTeam()) {
                continue;
            }
            // A null query lists every own team; a name match is tried first, so such a team never
            // gets member names in getOther. Example: query "ab" matches a team named "Class AB"
            // through the case-insensitive raw-text check.
            if (query == null || TextSearcher.contains(query.t9, team.getName(), query.text)) {
                items.add(new ContactItem(makeTeamContact(team, null), ITEM_TYPE_TEAM));
            } else if (matchMembers) {
                String members = matchedMemberNames(team.getId(), query);
                if (members != null) {
                    items.add(new ContactItem(makeTeamContact(team, members), ITEM_TYPE_TEAM));
                }
            }
        }
        return items;
    }

    /**
     * 群里名字匹配的成员，用"、"连接，没有时返回null
     */
    private static String matchedMemberNames(String teamId, TextQuery query) {
        List<TeamMember> members = IMKit.getTeamProvider().getTeamMemberList(teamId);
        if (members == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (TeamMember member : members) {
            // Members whose isInTeam is false are neither matched nor named; a null member list
            // also means no match.
            if (!member.isInTeam()) {
                continue;
            }
            String name = UserInfoHelper.getTeamMemberDisplayName(teamId, member.getAccount());
            if (TextSearcher.contains(query.t9, name, query.text)) {
                // Joins matches with "、": names "Ann" and "Anna" matching "an" give "Ann、Anna".
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(name);
            }
        }
        // null instead of an empty string lets provideTeams drop teams with no matching member.
        return sb.length() > 0 ? sb.toString() : null;
    }

    private List<AbsContactItem> provideTeamMembers(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        // Without a team id there are no member rows, even for a null query.
        if (TextUtils.isEmpty(teamId)) {
            return items;
        }
        List<TeamMember> members = IMKit.getTeamProvider().getTeamMemberList(teamId);
        if (members == null) {
            return items;
        }
        for (TeamMember member : members) {
            if (!member.isInTeam()) {
                continue;
            }
            // The same display name is matched against the query and shown on the row.
            String name = UserInfoHelper.getTeamMemberDisplayName(teamId, member.getAccount());
            if (query == null || TextSearcher.contains(query.t9, name, query.text)) {
                items.add(new ContactItem(makeMemberContact(member.getAccount(), name), ITEM_TYPE_TEAM_MEMBER));
            }
        }
        return items;
    }

    /**
     * Team values are read from the Team object on each call; matchedMembers is null for plain
     * name matches and in non-search mode.
     */
    private static IContact makeTeamContact(final Team team, final String matchedMembers) {
        return new IContact() {
            @Override
            public String getContactId() {
                return team.getId();
            }

            @Override
            public String getDisplayName() {
                // Falls back to the team id when the team has no name, so an unnamed team still
                // shows its id.
                return TextUtils.isEmpty(team.getName()) ? team.getId() : team.getName();
            }

            @Override
            public String getBeanJson() {
                return null;
            }

            @Override
            public int getContactType() {
                return ITEM_TYPE_TEAM;
            }

            @Override
            public String getExtension() {
                return team.getExtServer();
            }

            @Override
            public String getOther() {
                return matchedMembers;
            }
        };
    }

    /**
     * The display name is fixed when the row is built, while the extension is looked up through
     * UserInfoHelper on every getExtension call.
     */
    private static IContact makeMemberContact(final String account, final String name) {
        return new IContact() {
            @Override
            public String getContactId() {
                return account;
            }

            @Override
            public String getDisplayName() {
                return name;
            }

            @Override
            public String getBeanJson() {
                return null;
            }

            @Override
            public int getContactType() {
                return ITEM_TYPE_TEAM_MEMBER;
            }

            @Override
            public String getExtension() {
                return UserInfoHelper.getUserExtension(account);
            }

            @Override
            public String getOther() {
                return null;
            }
        };
    }
}
