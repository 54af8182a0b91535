/*
 * Answers every contact query as if the user has no friends: a new empty list each call, a count
 * of zero, no friendship for any account and no alias.
 */
package com.daldalio.xgjframe.imkit.impl.provider;

import com.daldalio.xgjframe.imkit.api.model.contact.ContactProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的联系人（好友）提供者。应用不使用云信好友关系（通讯录由业务服务器提供），所以没有好友
 */
public class DefaultContactProvider implements ContactProvider {

    @Override
    public List<String> getUserInfoOfMyFriends() {
        return new ArrayList<>();
    }

    @Override
    public int getMyFriendsCount() {
        return 0;
    }

    @Override
    public boolean isMyFriend(String account) {
        return false;
    }

    @Override
    public String getAlias(String account) {
        return null;
    }
}
