/*
 * Stand-in for the app's backend (the hosts api.example, appsrv.example and files.example, not reachable
 * from here): a small HTTP server on loopback that serves every endpoint the app calls, with its own data
 * seeded from stubs/server/seed.json and kept in memory.
 *
 *   - the app's APIService (com.daldalio.linkforparents.data.remote.service.APIService): POST /user/..., /bind/...,
 *     /contact/..., /im/..., /home/..., /schedule/..., /live/..., /playback/..., /netlesson/..., /teacher/...,
 *     /order/..., /config/about;
 *   - the framework's ApiService (com.daldalio.xgjframe.network.ApiService), whose bases end in /api/:
 *     POST /api/config/..., /api/user/..., /api/face/..., /api/contact/..., /api/v3/..., and GET /token/aliyun/sts;
 *   - the update-info file GET /uploads/fe/app/getParentUpdateInfo.json (files host);
 *   - the pages whose URLs it hands out (/pages/...), captcha images, avatars, and an upload target
 *     (PUT/GET /<bucket>/<key>) that stores files and serves them back.
 *   - the IM server side under /nim/ (class Im) for the NIM stand-in's HttpNIMServer.
 *
 * Every API answer is HTTP 200 with {"code":200,"message":"","data":...}; failures carry another code
 * (401 token missing or expired, 600533 captcha needed with the captcha image URL as message, 40005 not
 * registered, 40003 school account without a parent account, 40001 wrong SMS code, 40002 wrong password,
 * 400 bad request) and a Chinese message. The access token is read from "Authorization: Bearer <token>"
 * (also "access_token" or "token" headers). SMS codes are written to the log (stdout, and the file named
 * by -Dlfp.server.log when set) as an SMS gateway would send them.
 *
 * Start alone: java -cp <classes>:<gson.jar> server.LfpServer [port] [seed.json]   (port 0 = a free port)
 * In-process: LfpServer server = LfpServer.start(0); server.getUrl(); server.stop();
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LfpServer {

    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int TOKEN_INVALID = 401;
    static final int WRONG_CODE = 40001;
    static final int WRONG_PASSWORD = 40002;
    static final int SCHOOL_ACCOUNT_ONLY = 40003;
    static final int NOT_REGISTERED = 40005;
    static final int ALREADY_REGISTERED = 40006;
    static final int WRONG_SCHOOL_ACCOUNT = 40007;
    static final int CAPTCHA_NEEDED = 600533;

    /** 业务错误：HTTP 200，信封里带 code 和 message */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final boolean needToken;
        final Handler handler;

        Route(boolean needToken, Handler handler) {
            this.needToken = needToken;
            this.handler = handler;
        }
    }

    /** 一次请求：JSON 请求体、查询参数、带令牌时的家长 */
    static final class Call {
        final HttpExchange exchange;
        final JsonObject body;
        final Map<String, String> query;
        final String base;
        Store.Parent parent;
        String accessToken;

        Call(HttpExchange exchange, JsonObject body, Map<String, String> query, String base) {
            this.exchange = exchange;
            this.body = body;
            this.query = query;
            this.base = base;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** 第一个有值的键 */
        String str(String... keys) {
            for (String key : keys) {
                String v = str(key);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return null;
        }

        int num(String key, int def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "参数 " + key + " 格式不正确");
            }
        }

        boolean bool(String key) {
            String v = str(key);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        JsonArray array(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** 必填参数 */
        String required(String key, String name) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(BAD_REQUEST, "请填写" + name);
            }
            return v.trim();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    final Store store;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Accounts accounts;
    final Students students;
    final Studies studies;
    final Frame frame;
    final Pages pages;
    final Im im;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final PrintStream logFile;

    private LfpServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String logPath = System.getProperty("lfp.server.log");
        logFile = logPath == null || logPath.isEmpty() ? null
                : new PrintStream(new FileOutputStream(logPath, true), true, "UTF-8");
        accounts = new Accounts(this);
        students = new Students(this);
        studies = new Studies(this);
        frame = new Frame(this);
        pages = new Pages(this);
        im = new Im(this);
        accounts.routes();
        students.routes();
        studies.routes();
        frame.routes();
        new Faces(this).routes();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "lfp-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext("/nim/", im::serve);
        http.start();
    }

    /** 在 port 上启动（0 = 空闲端口），数据取自 -Dlfp.server.seed 或 stubs/server/seed.json */
    public static LfpServer start(int port) throws IOException {
        String seed = System.getProperty("lfp.server.seed", "stubs/server/seed.json");
        return start(port, Paths.get(seed));
    }

    /** port 0 时先试存下的状态里的端口（它的数据里的文件地址带着它），被占用再用空闲端口 */
    public static LfpServer start(int port, Path seedFile) throws IOException {
        Store store = new Store(seedFile);
        if (port == 0 && store.savedPort() > 0) {
            try {
                return new LfpServer(store.savedPort(), store);
            } catch (BindException e) {
                // 被占用
            }
        }
        return new LfpServer(port, store);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** 例如 http://127.0.0.1:18080 */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (logFile != null) {
            logFile.close();
        }
    }

    /** 短信网关日志：发给 phone 的最后一条验证码，没有则为 null */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return accounts.lastSmsCode(phone);
        }
    }

    /** 发给 phone 的图形验证码图片上的文字（用户看图读出的），没有则为 null */
    public String captchaText(String phone) {
        synchronized (store) {
            return accounts.captchaText(phone);
        }
    }

    /** 短信网关日志里的全部短信 */
    public List<String> smsLog() {
        synchronized (store) {
            return new ArrayList<>(accounts.smsLog);
        }
    }

    /** 把当前数据（连同上传的文件和 IM 消息）存成 seed 格式的文件，之后可用 -Dlfp.server.seed 从它启动 */
    public void saveState(Path file) throws IOException {
        String json;
        synchronized (store) {
            json = store.toSeedJson(im.state(), getPort());
        }
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /** 发布新版本：json 里的键（version_code、version、describe、mandatory_update、download_path）盖过更新信息文件里的 */
    public void setUpdateInfo(String json) {
        synchronized (store) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                store.version.add(e.getKey(), e.getValue());
            }
        }
    }

    /** 让已发的访问令牌全部到期，之后的请求得到 401，要用刷新令牌换新的 */
    public void expireAccessTokens() {
        synchronized (store) {
            accounts.expireAll();
        }
    }

    // ---- IM (see Im): acting as a teacher or any IM account, as the IM server would push it ----

    /**
     * Sends a message as the IM account msg.from (e.g. "lfp_teacher_zhang") to msg.to, an account
     * (sessionType 0) or a team (1): msgType 0 text (content), 1 image or 100 custom (attach JSON),
     * ext the remote extension (e.g. "ait": accounts). Returns the message uuid.
     */
    public String imSend(com.netease.nimlib.sdk.NIMServer.Msg msg) {
        JsonObject answer = im.sent(msg);
        if (answer.get("code").getAsInt() != OK) {
            throw new IllegalStateException("IM message refused: " + answer);
        }
        return msg.uuid;
    }

    /** Sends a text message from an IM account to an account (sessionType 0) or a team (1). */
    public String imSendText(String from, String to, int sessionType, String text) {
        com.netease.nimlib.sdk.NIMServer.Msg msg = new com.netease.nimlib.sdk.NIMServer.Msg();
        msg.from = from;
        msg.to = to;
        msg.sessionType = sessionType;
        msg.content = text;
        return imSend(msg);
    }

    /** Sends a custom notification (content as the app reads it) from an IM account. */
    public void imNotify(String from, String to, int sessionType, String content) {
        com.netease.nimlib.sdk.NIMServer.Notice notice = new com.netease.nimlib.sdk.NIMServer.Notice();
        notice.from = from;
        notice.to = to;
        notice.sessionType = sessionType;
        notice.content = content;
        JsonObject answer = im.notified(notice);
        if (answer.get("code").getAsInt() != OK) {
            throw new IllegalStateException("IM notification refused: " + answer);
        }
    }

    /** The account has read a team message (its sender gets the read count). Returns the IM code. */
    public int imReceipt(String account, String teamId, String msgId) {
        return im.receipt(account, teamId, msgId);
    }

    /** The stored messages of a session as the account sees it (sessionId: the other account or the team). */
    public List<com.netease.nimlib.sdk.NIMServer.Msg> imMessages(String account, int sessionType, String sessionId) {
        return im.messages(account, sessionType, sessionId);
    }

    // ---- teachers, as the school's admin side changes them (see Staff) ----

    /** The teacher (business_user_id) opens the IM and gets the IM account accId. */
    public void teacherOpensIm(String businessUserId, String accId) {
        new Staff(this).opensIm(businessUserId, accId);
    }

    /** The teacher leaves the school: off the classes and net lessons; the parents get the teacher-leave notification. */
    public void teacherLeaves(String businessUserId) {
        new Staff(this).leaves(businessUserId);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        LfpServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("LFP server stand-in listening on " + server.getUrl());
    }

    // ---- routing ----

    /** App 的 APIService：基地址 https://api.example/ */
    void app(String path, boolean needToken, Handler handler) {
        routes.put("POST /" + path, new Route(needToken, handler));
    }

    /** 框架的 ApiService：基地址 https://api.example/api/ 或 https://appsrv.example/api/ */
    void frame(String path, boolean needToken, Handler handler) {
        routes.put("POST /api/" + path, new Route(needToken, handler));
    }

    /** 以 / 开头的绝对路径 */
    void root(String method, String path, boolean needToken, Handler handler) {
        routes.put(method + " " + path, new Route(needToken, handler));
    }

    void log(String line) {
        String text = "[lfp-server " + LocalDateTime.now().format(Store.DATE_TIME) + "] " + line;
        System.out.println(text);
        if (logFile != null) {
            logFile.println(text);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(method + " " + path);
            if (route != null) {
                serveApi(exchange, route, method + " " + path);
            } else if (!pages.serve(exchange, method, path, baseOf(exchange), query(exchange))) {
                log(method + " " + path + " -> 404");
                send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveApi(HttpExchange exchange, Route route, String name) throws IOException {
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        JsonObject envelope = new JsonObject();
        try {
            if (!raw.isEmpty()) {
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(raw);
                } catch (RuntimeException e) {
                    throw new ApiError(BAD_REQUEST, "请求格式不正确");
                }
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            Call call = new Call(exchange, body, query(exchange), baseOf(exchange));
            Object data;
            synchronized (store) {
                if (route.needToken) {
                    accounts.authenticate(call);
                }
                data = route.handler.handle(call);
            }
            envelope.addProperty("code", OK);
            envelope.addProperty("message", "");
            if (data != null) {
                envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
            }
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        log(name + " " + raw + " -> " + envelope.get("code") + (envelope.get("code").getAsInt() == OK ? "" : " " + envelope.get("message")));
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    /** 页面和文件地址用请求里的主机，客户端怎么访问的就怎么链接回来 */
    String baseOf(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? getUrl() : "http://" + host;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> result = new HashMap<>();
        String q = exchange.getRequestURI().getRawQuery();
        if (q == null) {
            return result;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object v = keyValues[i + 1];
            if (v == null) {
                continue;
            }
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else {
                o.addProperty(key, String.valueOf(v));
            }
        }
        return o;
    }

    static JsonObject page(List<? extends JsonElement> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 20 : pageSize;
        int num = pageNum <= 0 ? 1 : pageNum;
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < all.size() && i < num * size; i++) {
            list.add(all.get(i));
        }
        return obj("total", all.size(), "page_num", num, "page_size", size, "list", list);
    }
}
