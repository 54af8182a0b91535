/* Stand-in for the NetEase NIM SDK (not served by any registry): MsgService. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Failures: 1000 when not logged in, otherwise the server's code.
 */
class MsgServiceImpl implements MsgService {

    private final NimCore core;

    MsgServiceImpl(NimCore core) {
        this.core = core;
    }

    /**
     * The resend flag is ignored here. In the real SDK it marks a re-send of a message whose send
     * failed. In this stub, a message that is already held is kept only once, because store
     * matches it with isTheSame.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        FutureImpl<Void> future = new FutureImpl<>();
        IMMessageImpl m = (IMMessageImpl) message;
        String me = core.getAccount();
        m.setFromAccount(me);
        m.setDirect(MsgDirectionEnum.Out);
        m.setStatus(MsgStatusEnum.sending);
        RecentContactImpl recent;
        synchronized (core) {
            recent = core.store(m);
            if (recent == null) {
                recent = core.recents.get(NimCore.key(m.getSessionId(), m.getSessionType()));
            }
        }
        if (recent != null) {
            core.postRecent(recent);
        }
        core.msgStatus.post(m);
        if (me == null || core.getStatus() != StatusCode.LOGINED) {
            finishSend(m, MsgStatusEnum.fail);
            future.fail(1000);
            return future;
        }
        try {
            MsgAttachment attachment = m.getAttachment();
            if (attachment instanceof ImageAttachment) {
                ImageAttachment image = (ImageAttachment) attachment;
                if (image.getUrl() == null && image.getPath() != null) {
                    image.setUrl(core.getServer().upload(image.getPath()));
                    m.setAttachment(image);
                }
            }
            NIMServer.Msg w = m.toWire();
            int code = core.getServer().sendMessage(w);
            if (code == 200) {
                m.setTime(w.time);
                if (m.needMsgAck() && m.getSessionType() == SessionTypeEnum.Team) {
                    Team team = core.getService(TeamService.class).queryTeamBlock(m.getSessionId());
                    m.setTeamMsgAck(0, team != null ? Math.max(team.getMemberCount() - 1, 0) : 0);
                }
                finishSend(m, MsgStatusEnum.success);
                future.success(null);
            } else {
                finishSend(m, MsgStatusEnum.fail);
                future.fail(code);
            }
        } catch (RuntimeException e) {
            finishSend(m, MsgStatusEnum.fail);
            future.error(e);
        }
        return future;
    }

    /** Sets the final status; the recent contact follows when this is its last message. */
    private void finishSend(IMMessageImpl m, MsgStatusEnum status) {
        m.setStatus(status);
        RecentContactImpl recent;
        synchronized (core) {
            recent = core.recents.get(NimCore.key(m.getSessionId(), m.getSessionType()));
            if (recent != null && recent.getLastMessage() == m) {
                recent.setLastMessage(m);
            } else {
                recent = null;
            }
            core.saveLocal();
        }
        if (recent != null) {
            core.postRecent(recent);
        }
        core.msgStatus.post(m);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        FutureImpl<List<IMMessage>> future = new FutureImpl<>();
        List<IMMessageImpl> all;
        synchronized (core) {
            List<IMMessageImpl> list = core.messages.get(NimCore.key(anchor.getSessionId(), anchor.getSessionType()));
            all = list != null ? new ArrayList<>(list) : new ArrayList<>();
        }
        Collections.sort(all, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        int index = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isTheSame(anchor)) {
                index = i;
                break;
            }
        }
        List<IMMessage> picked = new ArrayList<>();
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            for (int i = 0; i < all.size(); i++) {
                IMMessageImpl m = all.get(i);
                if (index >= 0 ? i < index : (anchor.getTime() == 0 || m.getTime() < anchor.getTime())) {
                    picked.add(m);
                }
            }
            if (picked.size() > limit) {
                picked = new ArrayList<>(picked.subList(picked.size() - limit, picked.size()));
            }
        } else {
            for (int i = 0; i < all.size(); i++) {
                IMMessageImpl m = all.get(i);
                if (index >= 0 ? i > index : m.getTime() > anchor.getTime()) {
                    picked.add(m);
                }
            }
            if (picked.size() > limit) {
                picked = new ArrayList<>(picked.subList(0, limit));
            }
        }
        if (!asc) {
            Collections.reverse(picked);
        }
        future.success(picked);
        return future;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        FutureImpl<List<RecentContact>> future = new FutureImpl<>();
        List<RecentContact> list = new ArrayList<>();
        synchronized (core) {
            for (RecentContactImpl recent : core.recents.values()) {
                list.add(recent.copy());
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        future.success(list);
        return future;
    }

    @Override
    public int getTotalUnreadCount() {
        int total = 0;
        synchronized (core) {
            for (RecentContactImpl recent : core.recents.values()) {
                total += recent.getUnreadCount();
            }
        }
        return total;
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContactImpl recent;
        synchronized (core) {
            recent = core.recents.get(NimCore.key(account, sessionType));
            if (recent == null || recent.getUnreadCount() == 0) {
                return;
            }
            recent.setUnreadCount(0);
            core.saveLocal();
        }
        core.postRecent(recent);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        core.chattingAccount = account;
        core.chattingType = sessionType;
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public void updateRecent(RecentContact recent) {
        synchronized (core) {
            RecentContactImpl kept = core.recents.get(NimCore.key(recent.getContactId(), recent.getSessionType()));
            if (kept != null) {
                kept.setTag(recent.getTag());
                kept.setExtension(recent.getExtension());
                core.saveLocal();
            }
        }
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        RecentContactImpl removed;
        synchronized (core) {
            removed = core.recents.remove(NimCore.key(account, sessionType));
            core.saveLocal();
        }
        if (removed != null) {
            core.recentDeleted.post(removed.copy());
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        synchronized (core) {
            core.messages.remove(NimCore.key(account, sessionType));
            core.saveLocal();
        }
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return core.request(me -> {
            notification.setFromAccount(me);
            NIMServer.Notice n = new NIMServer.Notice();
            n.from = me;
            n.to = notification.getSessionId();
            n.sessionType = notification.getSessionType().getValue();
            n.content = notification.getContent();
            int code = core.getServer().sendNotification(n);
            notification.setTime(n.time);
            return code;
        });
    }

    @Override
    public InvocationFuture<Void> sendTeamMessageReceipt(IMMessage message) {
        return core.request(me -> core.getServer().sendTeamReceipt(me, message.getSessionId(), message.getUuid()));
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        core.parser = parser;
    }
}
