package com.daldalio.xgjframe.imkit.api.model.contact;

import java.util.List;

/**
 * Friends are identified by account strings, and isMyFriend and getAlias take that same account
 * form.
 */
public interface ContactProvider {
    /**
     * 联系人列表数据源(即好友列表）
     *
     * @return 返回好友列表数据源
     */
    List<String> getUserInfoOfMyFriends();

    /**
     * 返回好友数量
     *
     * @return 好友数量
     */
    int getMyFriendsCount();

    /**
     * 是否是好友关系
     *
     * @param account 账号
     * @return true表示好友关系，false表示非好友关系
     */
    boolean isMyFriend(String account);

    /**
     * 获取联系人的备注信息
     */
    String getAlias(String account);
}
