/* Stand-in for the NetEase NIM SDK (not served by any registry): the IM server reached over HTTP, as the
 * app's server stand-in (stubs/server, class Im) serves it under <base>/nim/. Every call is a JSON POST
 * answered with {"code": ...}; after a log-in a background thread long-polls /nim/poll and hands the
 * server's pushes to the receiver in the order they came. NimCore uses it when the system property
 * lfp.server names the server (e.g. http://127.0.0.1:18080). */
package com.netease.nimlib.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.StatusCode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls other than login carry the connection id the log-in got; without one the server answers
 * 403 (lists come back empty). A server that cannot be reached throws a RuntimeException.
 */
public class HttpNIMServer implements NIMServer {

    private static final Gson GSON = new Gson();
    private static final Type TEAMS = new TypeToken<List<TeamData>>() {
    }.getType();
    private static final Type MEMBERS = new TypeToken<List<MemberData>>() {
    }.getType();
    private static final Type USERS = new TypeToken<List<UserData>>() {
    }.getType();
    private static final Type CLIENTS = new TypeToken<List<ClientData>>() {
    }.getType();
    private static final Type ACCOUNTS = new TypeToken<List<String>>() {
    }.getType();

    private final String base;
    /** The connection of the logged-in account, null when offline. */
    private volatile Link link;

    public HttpNIMServer(String base) {
        this.base = baseOf(base);
    }

    /** The server address without one trailing '/'. */
    public static String baseOf(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public String getBase() {
        return base;
    }

    /** One log-in: its id on the server and the thread that polls for pushes. */
    private final class Link implements Runnable {
        final String id;
        final Receiver receiver;
        volatile boolean open = true;

        Link(String id, Receiver receiver) {
            this.id = id;
            this.receiver = receiver;
        }

        @Override
        public void run() {
            while (open) {
                JsonObject answer;
                try {
                    answer = post("poll", obj("conn", id), 60000);
                } catch (RuntimeException e) {
                    // 网络不通时稍后再试
                    pause();
                    continue;
                }
                if (!open) {
                    break;
                }
                if (code(answer) != 200) {
                    close();
                    break;
                }
                for (JsonElement e : answer.getAsJsonArray("events")) {
                    dispatch(e.getAsJsonObject());
                }
            }
        }

        void close() {
            open = false;
            if (link == this) {
                link = null;
            }
        }

        private void pause() {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                open = false;
            }
        }

        private void dispatch(JsonObject e) {
            String kind = e.get("kind").getAsString();
            switch (kind) {
                case "message":
                    receiver.onMessage(GSON.fromJson(e.get("msg"), Msg.class));
                    break;
                case "notice":
                    receiver.onNotification(GSON.fromJson(e.get("notice"), Notice.class));
                    break;
                case "receipt":
                    receiver.onTeamReceipt(e.get("team_id").getAsString(), e.get("msg_id").getAsString(),
                            e.get("ack").getAsInt(), e.get("unack").getAsInt());
                    break;
                case "clients":
                    receiver.onOtherClients(GSON.<List<ClientData>>fromJson(e.get("clients"), CLIENTS));
                    break;
                case "kickout":
                    close();
                    receiver.onKickout(StatusCode.valueOf(e.get("reason").getAsString()));
                    break;
                case "team_update":
                    receiver.onTeamUpdate(GSON.<List<TeamData>>fromJson(e.get("teams"), TEAMS));
                    break;
                case "team_remove":
                    receiver.onTeamRemove(e.get("team_id").getAsString());
                    break;
                case "member_update":
                    receiver.onMemberUpdate(GSON.<List<MemberData>>fromJson(e.get("members"), MEMBERS));
                    break;
                case "member_remove":
                    receiver.onMemberRemove(GSON.<List<MemberData>>fromJson(e.get("members"), MEMBERS));
                    break;
                default:
                    break;
            }
        }
    }

    // ------------------------------------------------------------ NIMServer

    @Override
    public int login(String account, String token, int clientType, Receiver receiver) {
        Link old = link;
        if (old != null) {
            old.close();
        }
        JsonObject body = obj("account", account, "token", token);
        body.addProperty("client_type", clientType);
        JsonObject answer = post("login", body, 0);
        int code = code(answer);
        if (code == 200) {
            Link l = new Link(answer.get("conn").getAsString(), receiver);
            link = l;
            Thread t = new Thread(l, "nim-poll-" + account);
            t.setDaemon(true);
            t.start();
        }
        return code;
    }

    @Override
    public void logout(String account, Receiver receiver) {
        Link l = link;
        if (l == null || l.receiver != receiver) {
            return;
        }
        l.close();
        post("logout", obj("conn", l.id), 0);
    }

    @Override
    public int kickOtherClient(String account, int clientType) {
        JsonObject body = call();
        body.addProperty("client_type", clientType);
        return code(post("kick", body, 0));
    }

    @Override
    public int sendMessage(Msg msg) {
        JsonObject body = call();
        body.add("msg", GSON.toJsonTree(msg));
        JsonObject answer = post("send_message", body, 0);
        int code = code(answer);
        if (code == 200) {
            msg.uuid = answer.get("uuid").getAsString();
            msg.time = answer.get("time").getAsLong();
        }
        return code;
    }

    @Override
    public int sendNotification(Notice notice) {
        JsonObject body = call();
        body.add("notice", GSON.toJsonTree(notice));
        JsonObject answer = post("send_notification", body, 0);
        int code = code(answer);
        if (code == 200) {
            notice.time = answer.get("time").getAsLong();
        }
        return code;
    }

    @Override
    public int sendTeamReceipt(String account, String teamId, String msgId) {
        return code(post("send_receipt", call("team_id", teamId, "msg_id", msgId), 0));
    }

    @Override
    public List<String> queryTeamReceipt(String teamId, String msgId) {
        return list(post("query_receipt", call("team_id", teamId, "msg_id", msgId), 0), "accounts", ACCOUNTS);
    }

    @Override
    public List<TeamData> queryTeams(String account) {
        return list(post("teams", call(), 0), "teams", TEAMS);
    }

    @Override
    public TeamData queryTeam(String account, String teamId) {
        JsonObject answer = post("team", call("team_id", teamId), 0);
        return code(answer) == 200 && answer.has("team") ? GSON.fromJson(answer.get("team"), TeamData.class) : null;
    }

    @Override
    public List<MemberData> queryMembers(String teamId) {
        return list(post("members", call("team_id", teamId), 0), "members", MEMBERS);
    }

    @Override
    public List<UserData> queryUsers(List<String> accounts) {
        JsonObject body = call();
        body.add("accounts", GSON.toJsonTree(accounts));
        return list(post("users", body, 0), "users", USERS);
    }

    /** The file's bytes go to the server, which keeps them and answers the URL they are served at. */
    @Override
    public String upload(String path) {
        File file = new File(path);
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
        String query = "?conn=" + enc(connId()) + "&name=" + enc(file.getName());
        JsonObject answer = request("upload" + query, "application/octet-stream", bytes, 0);
        if (code(answer) != 200) {
            throw new IllegalStateException("upload failed: " + answer);
        }
        return answer.get("url").getAsString();
    }

    // ------------------------------------------------------------ HTTP

    /** A request body carrying the connection id and the given key/value pairs. */
    private JsonObject call(String... keyValues) {
        JsonObject body = obj(keyValues);
        body.addProperty("conn", connId());
        return body;
    }

    /** The connection id of the log-in, "" when offline. */
    private String connId() {
        Link l = link;
        return l != null ? l.id : "";
    }

    private static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    private static <T> List<T> list(JsonObject answer, String key, Type type) {
        if (code(answer) != 200 || !answer.has(key)) {
            return new ArrayList<>();
        }
        return GSON.fromJson(answer.get(key), type);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private JsonObject post(String path, JsonObject body, int readTimeout) {
        return request(path, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), readTimeout);
    }

    private JsonObject request(String path, String contentType, byte[] body, int readTimeout) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(base + "/nim/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setConnectTimeout(5000);
            c.setReadTimeout(readTimeout > 0 ? readTimeout : 30000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            if (c.getResponseCode() != 200) {
                throw new IllegalStateException("IM server answered HTTP " + c.getResponseCode() + " for " + path);
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("IM server not reachable: " + base, e);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
