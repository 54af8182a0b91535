/* Stand-in for the NetEase NIM SDK (not served by any registry): the default IM server behind the
 * NIMServer seam, kept in memory. It holds accounts and tokens, user profiles, teams and members,
 * every message, read receipts, and what waits for offline accounts; it pushes to the connected
 * clients. The put/add/remove methods are how the side that owns the IM accounts (the app's
 * server) fills it; another party's message or notification goes in through sendMessage /
 * sendNotification like any client's. getState / setState hand its messages, receipts and kept pushes
 * to the owner, which keeps them between runs. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Pushes are made after the server's lock is released, on the calling thread.
 */
public class InMemoryNIMServer implements NIMServer {

    private static class Conn {
        final int clientType;
        final Receiver receiver;
        final long loginTime;

        Conn(int clientType, Receiver receiver, long loginTime) {
            this.clientType = clientType;
            this.receiver = receiver;
            this.loginTime = loginTime;
        }
    }

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, UserData> users = new HashMap<>();
    private final Map<String, TeamData> teams = new LinkedHashMap<>();
    private final Map<String, LinkedHashMap<String, MemberData>> members = new HashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Set<String>> receipts = new HashMap<>();
    private final Map<String, List<Object>> pending = new HashMap<>();
    private final Map<String, List<Conn>> online = new HashMap<>();
    private long lastTime;

    // ------------------------------------------------------------ data of the account owner

    /** Creates the IM account or gives it a new token. */
    public synchronized void putAccount(String account, String token) {
        tokens.put(account, token);
    }

    public synchronized void putUser(String account, String name, String avatar, String extension) {
        UserData u = new UserData();
        u.account = account;
        u.name = name;
        u.avatar = avatar;
        u.extension = extension;
        users.put(account, u);
    }

    /** Creates or changes a team; its online members get onTeamUpdate. */
    public void putTeam(String id, String name, String icon, String creator, String extServer) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            TeamData t = new TeamData();
            t.id = id;
            t.name = name;
            t.icon = icon;
            t.creator = creator;
            t.extServer = extServer;
            teams.put(id, t);
            if (!members.containsKey(id)) {
                members.put(id, new LinkedHashMap<>());
            }
            pushTeamUpdate(id, pushes);
        }
        run(pushes);
    }

    /**
     * Adds a member (type: TeamMemberType value) to a team; the online members get onTeamUpdate
     * and onMemberUpdate.
     */
    public void addMember(String teamId, String account, String nick, int type) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            LinkedHashMap<String, MemberData> map = members.get(teamId);
            if (map == null) {
                return;
            }
            MemberData m = new MemberData();
            m.tid = teamId;
            m.account = account;
            m.nick = nick;
            m.type = type;
            map.put(account, m);
            pushTeamUpdate(teamId, pushes);
            final List<MemberData> changed = new ArrayList<>();
            changed.add(copy(m));
            for (String a : map.keySet()) {
                for (final Conn c : conns(a)) {
                    pushes.add(() -> c.receiver.onMemberUpdate(changed));
                }
            }
        }
        run(pushes);
    }

    /** The removed account gets onTeamRemove, the others onMemberRemove and onTeamUpdate. */
    public void removeMember(String teamId, String account) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            LinkedHashMap<String, MemberData> map = members.get(teamId);
            final MemberData m = map != null ? map.remove(account) : null;
            if (m == null) {
                return;
            }
            for (final Conn c : conns(account)) {
                pushes.add(() -> c.receiver.onTeamRemove(teamId));
            }
            final List<MemberData> removed = new ArrayList<>();
            removed.add(copy(m));
            for (String a : map.keySet()) {
                for (final Conn c : conns(a)) {
                    pushes.add(() -> c.receiver.onMemberRemove(removed));
                }
            }
            pushTeamUpdate(teamId, pushes);
        }
        run(pushes);
    }

    /** Messages of one session as the account sees it (Team: sessionId is the team id). */
    public synchronized List<Msg> queryMessages(String account, int sessionType, String sessionId) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages) {
            if (m.sessionType != sessionType) {
                continue;
            }
            if (sessionType == SessionTypeEnum.Team.getValue() ? sessionId.equals(m.to)
                    : (account.equals(m.from) && sessionId.equals(m.to)) || (sessionId.equals(m.from) && account.equals(m.to))) {
                list.add(m);
            }
        }
        return list;
    }

    /** What the server keeps between runs: every message, the read receipts and what waits for offline accounts. */
    public static class State {
        public List<Msg> messages = new ArrayList<>();
        public Map<String, Set<String>> receipts = new HashMap<>();
        public Map<String, List<Msg>> pendingMessages = new HashMap<>();
        public Map<String, List<Notice>> pendingNotices = new HashMap<>();
        public long lastTime;
    }

    public synchronized State getState() {
        State s = new State();
        s.messages.addAll(messages);
        receipts.forEach((msgId, accounts) -> s.receipts.put(msgId, new LinkedHashSet<>(accounts)));
        pending.forEach((account, items) -> {
            for (Object item : items) {
                if (item instanceof Msg) {
                    s.pendingMessages.computeIfAbsent(account, k -> new ArrayList<>()).add((Msg) item);
                } else {
                    s.pendingNotices.computeIfAbsent(account, k -> new ArrayList<>()).add((Notice) item);
                }
            }
        });
        s.lastTime = lastTime;
        return s;
    }

    /** Takes back a state from getState, before anyone logs in; what waits for an account keeps its order. */
    public synchronized void setState(State s) {
        messages.clear();
        messages.addAll(s.messages);
        receipts.clear();
        s.receipts.forEach((msgId, accounts) -> receipts.put(msgId, new LinkedHashSet<>(accounts)));
        pending.clear();
        s.pendingMessages.forEach((account, list) -> pending.computeIfAbsent(account, k -> new ArrayList<>()).addAll(list));
        s.pendingNotices.forEach((account, list) -> pending.computeIfAbsent(account, k -> new ArrayList<>()).addAll(list));
        for (List<Object> kept : pending.values()) {
            kept.sort(Comparator.comparingLong(o -> o instanceof Msg ? ((Msg) o).time : ((Notice) o).time));
        }
        lastTime = Math.max(lastTime, s.lastTime);
    }

    // ------------------------------------------------------------ NIMServer

    @Override
    public int login(String account, String token, int clientType, Receiver receiver) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            if (account == null || token == null || !token.equals(tokens.get(account))) {
                return 302;
            }
            List<Conn> list = online.computeIfAbsent(account, k -> new ArrayList<>());
            for (Iterator<Conn> it = list.iterator(); it.hasNext(); ) {
                final Conn c = it.next();
                if (c.clientType == clientType || c.receiver == receiver) {
                    it.remove();
                    if (c.receiver != receiver) {
                        pushes.add(() -> c.receiver.onKickout(StatusCode.KICKOUT));
                    }
                }
            }
            list.add(new Conn(clientType, receiver, now()));
            pushOtherClients(account, pushes);
            List<Object> kept = pending.remove(account);
            if (kept != null) {
                for (Object item : kept) {
                    pushes.add(push(receiver, item));
                }
            }
        }
        run(pushes);
        return 200;
    }

    @Override
    public void logout(String account, Receiver receiver) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            List<Conn> list = online.get(account);
            if (list == null) {
                return;
            }
            for (Iterator<Conn> it = list.iterator(); it.hasNext(); ) {
                if (it.next().receiver == receiver) {
                    it.remove();
                }
            }
            pushOtherClients(account, pushes);
        }
        run(pushes);
    }

    @Override
    public int kickOtherClient(String account, int clientType) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            List<Conn> list = online.get(account);
            boolean found = false;
            if (list != null) {
                for (Iterator<Conn> it = list.iterator(); it.hasNext(); ) {
                    final Conn c = it.next();
                    if (c.clientType == clientType) {
                        it.remove();
                        found = true;
                        pushes.add(() -> c.receiver.onKickout(StatusCode.KICK_BY_OTHER_CLIENT));
                    }
                }
            }
            if (!found) {
                return 404;
            }
            pushOtherClients(account, pushes);
        }
        run(pushes);
        return 200;
    }

    @Override
    public int sendMessage(Msg msg) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            List<String> to = receivers(msg.from, msg.sessionType, msg.to);
            if (to == null) {
                return msg.sessionType == SessionTypeEnum.Team.getValue() && teams.containsKey(msg.to) ? 403 : 404;
            }
            if (msg.uuid == null) {
                msg.uuid = UUID.randomUUID().toString().replace("-", "");
            }
            msg.time = now();
            messages.add(msg);
            for (String account : to) {
                deliver(account, msg, pushes);
            }
        }
        run(pushes);
        return 200;
    }

    @Override
    public int sendNotification(Notice notice) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            List<String> to = receivers(notice.from, notice.sessionType, notice.to);
            if (to == null) {
                return notice.sessionType == SessionTypeEnum.Team.getValue() && teams.containsKey(notice.to) ? 403 : 404;
            }
            notice.time = now();
            for (String account : to) {
                deliver(account, notice, pushes);
            }
        }
        run(pushes);
        return 200;
    }

    @Override
    public int sendTeamReceipt(String account, String teamId, String msgId) {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (this) {
            Msg msg = null;
            for (Msg m : messages) {
                if (m.uuid.equals(msgId) && teamId.equals(m.to) && m.sessionType == SessionTypeEnum.Team.getValue()) {
                    msg = m;
                    break;
                }
            }
            if (msg == null) {
                return 404;
            }
            if (account.equals(msg.from)) {
                return 200;
            }
            Set<String> set = receipts.computeIfAbsent(msgId, k -> new LinkedHashSet<>());
            if (set.add(account)) {
                final int ack = set.size();
                LinkedHashMap<String, MemberData> map = members.get(teamId);
                final int unAck = Math.max((map != null ? map.size() : 0) - 1 - ack, 0);
                for (final Conn c : conns(msg.from)) {
                    pushes.add(() -> c.receiver.onTeamReceipt(teamId, msgId, ack, unAck));
                }
            }
        }
        run(pushes);
        return 200;
    }

    @Override
    public synchronized List<String> queryTeamReceipt(String teamId, String msgId) {
        Set<String> set = receipts.get(msgId);
        return set != null ? new ArrayList<>(set) : new ArrayList<>();
    }

    @Override
    public synchronized List<TeamData> queryTeams(String account) {
        List<TeamData> list = new ArrayList<>();
        for (TeamData t : teams.values()) {
            if (members.get(t.id).containsKey(account)) {
                list.add(view(t, account));
            }
        }
        return list;
    }

    @Override
    public synchronized TeamData queryTeam(String account, String teamId) {
        TeamData t = teams.get(teamId);
        return t != null ? view(t, account) : null;
    }

    @Override
    public synchronized List<MemberData> queryMembers(String teamId) {
        List<MemberData> list = new ArrayList<>();
        LinkedHashMap<String, MemberData> map = members.get(teamId);
        if (map != null) {
            for (MemberData m : map.values()) {
                list.add(copy(m));
            }
        }
        return list;
    }

    @Override
    public synchronized List<UserData> queryUsers(List<String> accounts) {
        List<UserData> list = new ArrayList<>();
        for (String account : accounts) {
            UserData u = users.get(account);
            if (u != null) {
                UserData c = new UserData();
                c.account = u.account;
                c.name = u.name;
                c.avatar = u.avatar;
                c.extension = u.extension;
                list.add(c);
            }
        }
        return list;
    }

    /** The file stays where it is; its URL is the file URL. */
    @Override
    public String upload(String path) {
        // Nothing is sent anywhere in this stub, so the returned URL points only at this device's
        // file system. The NIM SDK instead puts uploads in its cloud storage and hands back an
        // http URL.
        return "file://" + new File(path).getAbsolutePath();
    }

    // ------------------------------------------------------------ helpers (lock held)

    private long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private List<Conn> conns(String account) {
        List<Conn> list = online.get(account);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /** Receivers of a message or notification, or null when the target is unknown or not allowed. */
    private List<String> receivers(String from, int sessionType, String to) {
        List<String> list = new ArrayList<>();
        if (sessionType == SessionTypeEnum.Team.getValue()) {
            LinkedHashMap<String, MemberData> map = members.get(to);
            if (map == null || !map.containsKey(from)) {
                return null;
            }
            for (String a : map.keySet()) {
                if (!a.equals(from)) {
                    list.add(a);
                }
            }
        } else {
            if (to == null || (!tokens.containsKey(to) && !users.containsKey(to))) {
                return null;
            }
            list.add(to);
        }
        return list;
    }

    /** Pushes to the account's clients, or keeps the item until it logs in. */
    private void deliver(String account, Object item, List<Runnable> pushes) {
        List<Conn> list = conns(account);
        if (list.isEmpty()) {
            List<Object> kept = pending.computeIfAbsent(account, k -> new ArrayList<>());
            kept.add(item);
        } else {
            for (Conn c : list) {
                pushes.add(push(c.receiver, item));
            }
        }
    }

    private Runnable push(final Receiver receiver, final Object item) {
        if (item instanceof Msg) {
            return () -> receiver.onMessage((Msg) item);
        }
        return () -> receiver.onNotification((Notice) item);
    }

    /** Each online client of the account hears of the others. */
    private void pushOtherClients(String account, List<Runnable> pushes) {
        List<Conn> list = conns(account);
        for (final Conn c : list) {
            final List<ClientData> others = new ArrayList<>();
            for (Conn o : list) {
                if (o != c) {
                    ClientData d = new ClientData();
                    d.clientType = o.clientType;
                    d.os = o.clientType == 1 ? "Android" : o.clientType == 2 ? "iOS" : "";
                    d.loginTime = o.loginTime;
                    others.add(d);
                }
            }
            pushes.add(() -> c.receiver.onOtherClients(others));
        }
    }

    private void pushTeamUpdate(String teamId, List<Runnable> pushes) {
        TeamData t = teams.get(teamId);
        for (String a : members.get(teamId).keySet()) {
            final List<TeamData> list = new ArrayList<>();
            list.add(view(t, a));
            for (final Conn c : conns(a)) {
                pushes.add(() -> c.receiver.onTeamUpdate(list));
            }
        }
    }

    private TeamData view(TeamData t, String account) {
        TeamData v = new TeamData();
        v.id = t.id;
        v.name = t.name;
        v.icon = t.icon;
        v.creator = t.creator;
        v.extServer = t.extServer;
        LinkedHashMap<String, MemberData> map = members.get(t.id);
        v.memberCount = map.size();
        v.myTeam = account != null && map.containsKey(account);
        return v;
    }

    private static MemberData copy(MemberData m) {
        MemberData c = new MemberData();
        c.tid = m.tid;
        c.account = m.account;
        c.nick = m.nick;
        c.type = m.type;
        return c;
    }

    private static void run(List<Runnable> pushes) {
        for (Runnable r : pushes) {
            r.run();
        }
    }
}
