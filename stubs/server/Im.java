/*
 * Stand-in for the app's backend (part of server.LfpServer): the IM server side (NetEase NIM in the real
 * system), served over HTTP under /nim/ to the NIM stand-in's HttpNIMServer. The IM data lives in an
 * InMemoryNIMServer (the NIM stand-in's own server) that this class keeps in step with the store before
 * each call: the IM accounts and tokens (Store.imAccounts: the parents' im_info and the teachers'), user
 * profiles with the extension JSON the IM kit reads ({type, company_id, company_name, title}), and one
 * team per class with an im_team_id (its teachers, and the parents bound to its students) whose server
 * extension is {company_id, company_name, status}. Messages (one-to-one and team, per session), read
 * receipts and custom notifications go through it. Each log-in is a connection whose pushes wait in a
 * queue until the client long-polls /nim/poll. Messages, receipts and pushes waiting for an offline account
 * are kept in the saved state (LfpServer.saveState) and taken back when the server starts from it.
 *
 * Calls (JSON POST, answer {"code": 200 | 302 wrong account/token | 403 not logged in or not allowed |
 * 404 unknown, ...}): login {account, token, client_type} -> {conn}; poll {conn} -> {events} (waits up to
 * 20 s); logout, kick {client_type}, send_message {msg} -> {uuid, time}, send_notification {notice} ->
 * {time}, send_receipt / query_receipt {team_id, msg_id}, teams, team {team_id}, members {team_id},
 * users {accounts}; upload?conn=&name= (raw bytes) -> {url}. Runs and tests act as a teacher (or any IM
 * account) through admin/send {from, to, session_type, msg_type, content, attach, ext}, admin/notify
 * {from, to, session_type, content}, admin/receipt {account, team_id, msg_id}, admin/messages
 * {account, session_type, session_id}, or the same methods on LfpServer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.impl.InMemoryNIMServer;
import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.StatusCode;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Im {

    /**
     * Each poll waits up to this long and then answers with an empty event list if nothing
     * arrived. Unlike the NIM SDK, which keeps its own long-lived link to the IM server and gets
     * pushes on it, a client here receives nothing unless it keeps calling /nim/poll.
     */
    private static final long POLL_WAIT_MS = 20000;

    private final LfpServer server;
    private final Store store;
    private final InMemoryNIMServer engine = new InMemoryNIMServer();
    private final Map<String, Conn> conns = new ConcurrentHashMap<>();
    /** IM 账号：引擎里有过的都记着，账号删除后令牌置空，登录失败 */
    private final Set<String> accounts = new HashSet<>();
    /** 群资料的签名，变了才重新写入（写入会推送群更新） */
    private final Map<String, String> teamSigs = new HashMap<>();

    Im(LfpServer server) {
        this.server = server;
        this.store = server.store;
        if (store.imState() != null) {
            engine.setState(server.gson.fromJson(store.imState(), InMemoryNIMServer.State.class));
        }
    }

    /** 消息、已读回执和等账号上线的推送：LfpServer.saveState 把它存进状态文件，下次从那里接着用 */
    JsonObject state() {
        return server.gson.toJsonTree(engine.getState()).getAsJsonObject();
    }

    /** 一次登录：推送先进队列，等客户端来取 */
    private final class Conn implements NIMServer.Receiver {
        final String id = Ids.hex(12);
        final String account;
        private final List<JsonObject> queue = new ArrayList<>();
        private boolean closed;

        Conn(String account) {
            this.account = account;
        }

        synchronized void push(JsonObject event) {
            if (!closed) {
                queue.add(event);
                notifyAll();
            }
        }

        synchronized void close() {
            closed = true;
            notifyAll();
        }

        /** 等到有推送、连接关闭或超时；连接已关闭且没有推送时为 null */
        synchronized JsonArray take(long waitMs) throws InterruptedException {
            long end = System.currentTimeMillis() + waitMs;
            for (long left = waitMs; queue.isEmpty() && !closed && left > 0; left = end - System.currentTimeMillis()) {
                wait(left);
            }
            if (queue.isEmpty() && closed) {
                return null;
            }
            JsonArray events = new JsonArray();
            queue.forEach(events::add);
            queue.clear();
            return events;
        }

        private JsonObject event(String kind, Object... keyValues) {
            JsonObject e = LfpServer.obj(keyValues);
            e.addProperty("kind", kind);
            return e;
        }

        @Override
        public void onMessage(NIMServer.Msg msg) {
            push(event("message", "msg", server.gson.toJsonTree(msg)));
        }

        @Override
        public void onNotification(NIMServer.Notice notice) {
            push(event("notice", "notice", server.gson.toJsonTree(notice)));
        }

        @Override
        public void onTeamReceipt(String teamId, String msgId, int ackCount, int unAckCount) {
            push(event("receipt", "team_id", teamId, "msg_id", msgId, "ack", ackCount, "unack", unAckCount));
        }

        @Override
        public void onOtherClients(List<NIMServer.ClientData> clients) {
            push(event("clients", "clients", server.gson.toJsonTree(clients)));
        }

        @Override
        public void onKickout(StatusCode reason) {
            push(event("kickout", "reason", reason.name()));
            conns.remove(id);
            close();
            server.log("IM kick-out " + account + " (" + reason + ")");
        }

        @Override
        public void onTeamUpdate(List<NIMServer.TeamData> teams) {
            push(event("team_update", "teams", server.gson.toJsonTree(teams)));
        }

        @Override
        public void onTeamRemove(String teamId) {
            push(event("team_remove", "team_id", teamId));
        }

        @Override
        public void onMemberUpdate(List<NIMServer.MemberData> members) {
            push(event("member_update", "members", server.gson.toJsonTree(members)));
        }

        @Override
        public void onMemberRemove(List<NIMServer.MemberData> members) {
            push(event("member_remove", "members", server.gson.toJsonTree(members)));
        }
    }

    // ---- HTTP ----

    void serve(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/nim/".length());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            JsonObject answer;
            if (name.equals("upload")) {
                answer = upload(LfpServer.query(exchange), raw, server.baseOf(exchange));
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                answer = call(name, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            }
            LfpServer.send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    server.gson.toJson(answer == null ? LfpServer.obj("code", 404) : answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | InterruptedException e) {
            server.log("IM error: " + e);
            LfpServer.send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** 一次调用的回答；不认识的调用为 null */
    private JsonObject call(String name, JsonObject b) throws InterruptedException {
        if (name.equals("poll")) {
            Conn conn = conns.get(str(b, "conn"));
            JsonArray events = conn == null ? null : conn.take(POLL_WAIT_MS);
            return events == null ? LfpServer.obj("code", 404) : LfpServer.obj("code", 200, "events", events);
        }
        if (name.startsWith("admin/")) {
            return admin(name.substring(6), b);
        }
        if (name.equals("login")) {
            return login(b);
        }
        Conn conn = conns.get(str(b, "conn"));
        if (conn == null) {
            return LfpServer.obj("code", 403);
        }
        sync();
        String me = conn.account;
        switch (name) {
            case "logout":
                conns.remove(conn.id);
                engine.logout(me, conn);
                conn.close();
                server.log("IM logout " + me);
                return LfpServer.obj("code", 200);
            case "kick":
                return LfpServer.obj("code", engine.kickOtherClient(me, num(b, "client_type")));
            case "send_message": {
                NIMServer.Msg msg = server.gson.fromJson(b.get("msg"), NIMServer.Msg.class);
                msg.from = me;
                return sent(msg);
            }
            case "send_notification": {
                NIMServer.Notice notice = server.gson.fromJson(b.get("notice"), NIMServer.Notice.class);
                notice.from = me;
                return notified(notice);
            }
            case "send_receipt":
                return LfpServer.obj("code", engine.sendTeamReceipt(me, str(b, "team_id"), str(b, "msg_id")));
            case "query_receipt":
                return LfpServer.obj("code", 200, "accounts",
                        server.gson.toJsonTree(engine.queryTeamReceipt(str(b, "team_id"), str(b, "msg_id"))));
            case "teams":
                return LfpServer.obj("code", 200, "teams", server.gson.toJsonTree(engine.queryTeams(me)));
            case "team": {
                NIMServer.TeamData team = engine.queryTeam(me, str(b, "team_id"));
                return team == null ? LfpServer.obj("code", 404) : LfpServer.obj("code", 200, "team", server.gson.toJsonTree(team));
            }
            case "members":
                return LfpServer.obj("code", 200, "members", server.gson.toJsonTree(engine.queryMembers(str(b, "team_id"))));
            case "users": {
                List<String> list = server.gson.fromJson(b.get("accounts"), new TypeToken<List<String>>() {
                }.getType());
                return LfpServer.obj("code", 200, "users", server.gson.toJsonTree(engine.queryUsers(list == null ? new ArrayList<>() : list)));
            }
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject b) {
        sync();
        String account = str(b, "account");
        Conn conn = new Conn(account);
        conns.put(conn.id, conn);
        int code = engine.login(account, str(b, "token"), num(b, "client_type"), conn);
        server.log("IM login " + account + " -> " + code);
        if (code != 200) {
            conns.remove(conn.id);
            return LfpServer.obj("code", code);
        }
        return LfpServer.obj("code", 200, "conn", conn.id);
    }

    /** 附件文件存进上传区（同 /<bucket>/<key>），返回下载地址 */
    private JsonObject upload(Map<String, String> query, byte[] bytes, String base) {
        if (conns.get(query.get("conn")) == null) {
            return LfpServer.obj("code", 403);
        }
        String name = query.getOrDefault("name", "");
        int dot = name.lastIndexOf('.');
        String key = store.settings.uploadBucket + "/nim/" + Ids.hex(12) + (dot >= 0 ? name.substring(dot).toLowerCase() : "");
        store.uploads.put(key, bytes);
        server.log("IM upload " + key + " " + bytes.length + " bytes");
        return LfpServer.obj("code", 200, "url", base + "/" + key);
    }

    private JsonObject admin(String name, JsonObject b) {
        switch (name) {
            case "send": {
                NIMServer.Msg msg = new NIMServer.Msg();
                msg.from = str(b, "from");
                msg.to = str(b, "to");
                msg.sessionType = num(b, "session_type");
                msg.msgType = num(b, "msg_type");
                msg.content = str(b, "content");
                msg.attach = str(b, "attach");
                if (b.has("ext") && b.get("ext").isJsonObject()) {
                    msg.ext = server.gson.fromJson(b.get("ext"), new TypeToken<Map<String, Object>>() {
                    }.getType());
                }
                return sent(msg);
            }
            case "notify": {
                NIMServer.Notice notice = new NIMServer.Notice();
                notice.from = str(b, "from");
                notice.to = str(b, "to");
                notice.sessionType = num(b, "session_type");
                notice.content = str(b, "content");
                return notified(notice);
            }
            case "receipt":
                return LfpServer.obj("code", receipt(str(b, "account"), str(b, "team_id"), str(b, "msg_id")));
            case "messages":
                return LfpServer.obj("code", 200, "messages",
                        server.gson.toJsonTree(messages(str(b, "account"), num(b, "session_type"), str(b, "session_id"))));
            default:
                return null;
        }
    }

    // ---- used by the routes and by LfpServer's methods ----

    JsonObject sent(NIMServer.Msg msg) {
        sync();
        int code = engine.sendMessage(msg);
        server.log("IM message " + msg.from + " -> " + (msg.sessionType == 1 ? "team " : "") + msg.to
                + " [" + msg.msgType + "] " + (msg.content == null ? "" : msg.content) + " -> " + code);
        return code == 200 ? LfpServer.obj("code", 200, "uuid", msg.uuid, "time", msg.time) : LfpServer.obj("code", code);
    }

    JsonObject notified(NIMServer.Notice notice) {
        sync();
        int code = engine.sendNotification(notice);
        server.log("IM notification " + notice.from + " -> " + notice.to + " " + notice.content + " -> " + code);
        return code == 200 ? LfpServer.obj("code", 200, "time", notice.time) : LfpServer.obj("code", code);
    }

    int receipt(String account, String teamId, String msgId) {
        sync();
        return engine.sendTeamReceipt(account, teamId, msgId);
    }

    List<NIMServer.Msg> messages(String account, int sessionType, String sessionId) {
        sync();
        return engine.queryMessages(account, sessionType, sessionId);
    }

    // ---- keeping the IM data in step with the store ----

    /** 账号、资料、群和群成员按当前数据更新 */
    private void sync() {
        synchronized (store) {
            for (String account : accounts) {
                if (!store.imAccounts.containsKey(account)) {
                    engine.putAccount(account, null);
                }
            }
            for (Map.Entry<String, String> e : store.imAccounts.entrySet()) {
                engine.putAccount(e.getKey(), e.getValue());
                accounts.add(e.getKey());
            }
            String base = server.getUrl();
            for (Store.Parent parent : store.parents) {
                if (!Store.empty(parent.imAccId)) {
                    Store.Binding current = store.currentBinding(parent);
                    Store.Student student = current == null ? null : store.student(current.personId);
                    engine.putUser(parent.imAccId, parent.nickname, Students.avatar(base, parent.avatar, parent.parentId),
                            ext("parent", student == null ? null : student.companyId, current == null ? null : current.appellation));
                }
            }
            for (Store.Teacher teacher : store.teachers) {
                if (!Store.empty(teacher.imAccId)) {
                    engine.putUser(teacher.imAccId, teacher.name, Students.avatar(base, teacher.avatar, teacher.businessUserId),
                            ext("teacher", teacher.companyId, String.join("、", teacher.roles)));
                }
            }
            for (Store.SchoolClass k : store.classes) {
                if (!Store.empty(k.imTeamId)) {
                    syncTeam(k, base);
                }
            }
        }
    }

    private String ext(String type, String companyId, String title) {
        Store.Company company = store.company(companyId);
        return server.gson.toJson(LfpServer.obj("type", type, "company_id", companyId,
                "company_name", company == null ? null : company.name, "title", title));
    }

    /** 班级群：老师（第一位为群主，其余为管理员）和绑定了班上学员的家长（群昵称为"学员名+称谓"） */
    private void syncTeam(Store.SchoolClass k, String base) {
        Map<String, NIMServer.MemberData> wanted = new LinkedHashMap<>();
        String creator = "";
        for (String id : k.teacherIds) {
            Store.Teacher t = store.teacher(id);
            if (t != null && !Store.empty(t.imAccId)) {
                wanted.put(t.imAccId, member(k.imTeamId, t.imAccId, t.name, creator.isEmpty() ? 1 : 2));
                creator = creator.isEmpty() ? t.imAccId : creator;
            }
        }
        for (String personId : k.studentIds) {
            Store.Student s = store.student(personId);
            for (Store.Binding binding : store.bindings) {
                Store.Parent p = store.parentById(binding.parentId);
                if (s != null && Store.same(binding.personId, personId) && p != null && !Store.empty(p.imAccId)
                        && !wanted.containsKey(p.imAccId)) {
                    wanted.put(p.imAccId, member(k.imTeamId, p.imAccId, s.name + (binding.appellation == null ? "" : binding.appellation), 0));
                }
            }
        }
        Store.Company company = store.company(k.companyId);
        String icon = base + "/avatars/" + k.classId + ".png";
        String extServer = server.gson.toJson(LfpServer.obj("company_id", k.companyId,
                "company_name", company == null ? "" : company.name, "status", 1));
        String sig = k.className + "|" + icon + "|" + creator + "|" + extServer;
        if (!sig.equals(teamSigs.get(k.imTeamId))) {
            teamSigs.put(k.imTeamId, sig);
            engine.putTeam(k.imTeamId, k.className, icon, creator, extServer);
        }
        Map<String, NIMServer.MemberData> have = new HashMap<>();
        for (NIMServer.MemberData m : engine.queryMembers(k.imTeamId)) {
            have.put(m.account, m);
        }
        for (NIMServer.MemberData m : wanted.values()) {
            NIMServer.MemberData old = have.get(m.account);
            if (old == null || old.type != m.type || !m.nick.equals(old.nick)) {
                engine.addMember(k.imTeamId, m.account, m.nick, m.type);
            }
        }
        for (String account : have.keySet()) {
            if (!wanted.containsKey(account)) {
                engine.removeMember(k.imTeamId, account);
            }
        }
    }

    private static NIMServer.MemberData member(String tid, String account, String nick, int type) {
        NIMServer.MemberData m = new NIMServer.MemberData();
        m.tid = tid;
        m.account = account;
        m.nick = nick;
        m.type = type;
        return m;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
