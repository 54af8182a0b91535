/*
 * Observer of contact list changes: each callback receives the affected account ids, for friend
 * additions or updates, friend removals, and blacklist additions and removals.
 */
package com.daldalio.xgjframe.imkit.api.model.contact;

import java.util.List;

public interface ContactChangedObserver {
    /**
     * 联系人列表新增或更新好友回调
     */
    void onAddedOrUpdatedFriends(List<String> accounts);

    /**
     * 联系人列表删除好友回调
     */
    void onDeletedFriends(List<String> accounts);

    /**
     * 增加至黑名单回调
     */
    void onAddUserToBlackList(List<String> accounts);

    /**
     * 从黑名单中移除回调
     */
    void onRemoveUserFromBlackList(List<String> accounts);
}
