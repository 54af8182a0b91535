/*
 * Reads and writes the list of mentioned accounts in a message's remote extension. Senders call
 * setAitAccounts before sending, and receivers call isAitMessage to see whether the logged-in
 * account is in that list.
 */
package com.daldalio.xgjframe.imkit.business.ait;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daldalio.xgjframe.imkit.api.IMKit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊中的@：被@的成员帐号随消息的扩展字段"ait"发出
 */
public class TeamMemberAitHelper {

    /** 消息扩展字段：被@的帐号列表 */
    public static final String KEY_AIT = "ait";

    /**
     * 是否是@了自己的群消息
     */
    public static boolean isAitMessage(IMMessage message) {
        // Only team-session messages can count as mentions, so any other session type returns
        // false before the extension is read.
        if (message == null || message.getSessionType() != SessionTypeEnum.Team) {
            return false;
        }
        String me = IMKit.getAccount();
        Map<String, Object> ext = message.getRemoteExtension();
        if (TextUtils.isEmpty(me) || ext == null) {
            return false;
        }
        Object ait = ext.get(KEY_AIT);
        // The value must be a Collection that contains the current account. Any other type under
        // "ait", or a missing key, gives false.
        return ait instanceof Collection && ((Collection<?>) ait).contains(me);
    }

    /**
     * 把被@的帐号写入消息的扩展字段（保留已有的扩展字段）
     */
    public static void setAitAccounts(IMMessage message, List<String> accounts) {
        // A null or empty list leaves the message unchanged, so an "ait" value set earlier stays
        // in place.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        // The existing extension is copied into a new map, so its other keys survive and only
        // "ait" is overwritten. The accounts are also copied, so later changes to the caller's
        // list do not reach the message.
        Map<String, Object> ext = new HashMap<>();
        if (message.getRemoteExtension() != null) {
            ext.putAll(message.getRemoteExtension());
        }
        ext.put(KEY_AIT, new ArrayList<>(accounts));
        message.setRemoteExtension(ext);
    }
}
