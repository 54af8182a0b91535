/*
 * Stand-in for the app's backend (part of server.LfpServer): everything that is not an API call. The web
 * pages whose URLs the API hands out (playback, courseware preview, teacher, course H5, net school shop,
 * AI grow-up, speed live, student centre, H5 chat, orders, business site), drawn from the stand-in's data;
 * captcha images; avatars and icons; the banned-words file; the upload target (PUT stores a file under
 * /<bucket>/<key>, or under /<key> signed by the OSS SDK on the bucket's own domain, and answers {"CDN": url},
 * GET serves it back, e.g. the update package); the videos and the update package it names itself, made by
 * Mp4 when nobody has uploaded them.
 */
package server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

final class Pages {

    private final LfpServer server;
    private final Store store;

    Pages(LfpServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** 处理了返回 true，否则由调用方回 404 */
    boolean serve(HttpExchange exchange, String method, String path, String base, Map<String, String> query) throws IOException {
        String bucket = "/" + store.settings.uploadBucket + "/";
        if (path.startsWith(bucket) && path.length() > bucket.length()) {
            return upload(exchange, method, path, base);
        }
        // OSS 签名的上传发到 bucket 的自有域名，路径里没有 bucket
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if ("PUT".equals(method) && auth != null && auth.startsWith("OSS ") && path.length() > 1) {
            return upload(exchange, method, bucket + path.substring(1), base);
        }
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            return false;
        }
        String html;
        synchronized (store) {
            if (path.equals("/captcha/image.png")) {
                String text = server.accounts.captchaText(query.get("phone"));
                if (text == null) {
                    return false;
                }
                LfpServer.send(exchange, 200, "image/png", Png.captcha(text));
                return true;
            }
            if (path.startsWith("/avatars/") || path.startsWith("/icons/")) {
                LfpServer.send(exchange, 200, "image/png", Png.solid(path, path.startsWith("/icons/") ? 64 : 96));
                return true;
            }
            if (path.equals("/files/banned_words.txt")) {
                LfpServer.send(exchange, 200, "text/plain; charset=utf-8",
                        String.join("\n", store.bannedWords).getBytes(StandardCharsets.UTF_8));
                return true;
            }
            html = page(path, base, query);
        }
        if (html == null) {
            return false;
        }
        server.log("GET " + path + " -> page");
        LfpServer.send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    // ---- uploads ----

    private boolean upload(HttpExchange exchange, String method, String path, String base) throws IOException {
        String key = path.substring(1);
        if ("PUT".equals(method) || "POST".equals(method)) {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            store.uploads.put(key, bytes);
            String url = base + path;
            server.log(method + " " + path + " stored " + bytes.length + " bytes");
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
            LfpServer.send(exchange, 200, "application/json; charset=utf-8",
                    server.gson.toJson(LfpServer.obj("CDN", url)).getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            return file(exchange, key);
        }
        return false;
    }

    private boolean file(HttpExchange exchange, String key) throws IOException {
        byte[] bytes = store.uploads.get(key);
        if (bytes == null) {
            synchronized (store) {
                bytes = named(key);
            }
        }
        if (bytes == null) {
            return false;
        }
        LfpServer.send(exchange, 200, contentType(key), bytes);
        return true;
    }

    /**
     * 本服务的页面和回答里给出、却没有人上传过的文件，内容由本服务生成：课件视频（mp4 课件）和回放视频
     * （课表里的课、网课的直播章节）为一段小 MP4，更新包（版本信息的 download_path）为一个小 zip
     */
    private byte[] named(String key) {
        String bucket = store.settings.uploadBucket + "/";
        String name = key.startsWith(bucket) ? key.substring(bucket.length()) : "";
        String id = name.substring(name.indexOf('/') + 1).replaceFirst("\\.mp4$", "");
        if (name.startsWith("files/") && name.endsWith(".mp4")) {
            Store.FileInfo file = store.file(id);
            return file != null && "mp4".equalsIgnoreCase(file.suffix) ? Mp4.video() : null;
        }
        if (name.startsWith("playback/") && name.endsWith(".mp4")) {
            return store.session(id) != null || store.courseware(id) != null ? Mp4.video() : null;
        }
        JsonElement path = server.frame.versionInfo().get("download_path");
        return path != null && ("/" + key).equals(path.getAsString()) ? Mp4.apk(path.getAsString()) : null;
    }

    private static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) {
            return "image/png";
        }
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (k.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (k.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    // ---- pages ----

    private String page(String path, String base, Map<String, String> q) {
        if (path.startsWith("/pages/teacher/")) {
            return teacher(base, path.substring("/pages/teacher/".length()));
        }
        if (path.startsWith("/pages/course/")) {
            return course(path.substring("/pages/course/".length()), q.get("selectDate"));
        }
        switch (path) {
            case "/pages/playback":
                return playback(base, q);
            case "/pages/preview":
                return preview(base, q.get("file_id"));
            case "/pages/shop":
                return shop(q.get("company_id"));
            case "/pages/ai_grow_up":
                return aiGrowUp(q.get("person_id"), q.get("access_token"));
            case "/pages/speed_live":
                return html("极速直播", "<h2>直播间 " + esc(q.get("room_id")) + "</h2><p>" + esc(q.get("user_name"))
                        + "（学号 " + esc(q.get("user_number")) + "）已进入直播间。</p><p>老师正在讲课……</p>");
            case "/pages/student_center":
                return studentCenter(q.get("person_id"));
            case "/pages/h5_chat":
                return h5Chat(q.get("person_id"));
            case "/pages/orders":
                return orders(q.get("user_id"));
            case "/pages/business":
                return html("家校服务", "<h2>家校服务</h2><ul>" + li(store.companies.stream().map(c -> c.name).toArray(String[]::new)) + "</ul>");
            default:
                return null;
        }
    }

    private static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String li(String... items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            sb.append("<li>").append(esc(item)).append("</li>");
        }
        return sb.toString();
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private String playback(String base, Map<String, String> q) {
        String title;
        String info;
        String key;
        if (q.get("room_id") != null) {
            Store.Session s = store.session(q.get("room_id"));
            if (s == null || s.schoolClass == null) {
                return null;
            }
            title = s.schoolClass.className + " " + s.courseName;
            info = Store.span(s.start, s.end)
                    + "，" + (s.teacher == null ? "" : s.teacher.name);
            key = s.scheduleId;
        } else {
            Store.Courseware cw = store.courseware(q.get("chapter_id"));
            Store.NetLesson lesson = cw == null ? null : store.lessonOf(cw);
            if (lesson == null || cw.type != 2) {
                return null;
            }
            title = lesson.courseName + " " + cw.title;
            info = Store.span(cw.startAt, cw.endAt);
            key = cw.id;
        }
        return html("课程回放", "<h2>" + esc(title) + "</h2><p>" + esc(info) + "</p><video controls width=\"100%\" src=\""
                + esc(base + "/" + store.settings.uploadBucket + "/playback/" + key + ".mp4") + "\"></video>");
    }

    private String preview(String base, String fileId) {
        Store.FileInfo file = store.file(fileId);
        if (file == null) {
            return null;
        }
        String media = "mp4".equalsIgnoreCase(file.suffix)
                ? "<video controls width=\"100%\" src=\"" + esc(base + "/" + store.settings.uploadBucket + "/files/" + file.fileId + ".mp4") + "\"></video>"
                : "";
        return html(file.name, "<h2>" + esc(file.name + "." + file.suffix) + "</h2>" + media + "<p>" + esc(file.text) + "</p>");
    }

    private String teacher(String base, String id) {
        Store.Teacher t = store.teacher(id);
        if (t == null) {
            return null;
        }
        Store.Company company = store.company(t.companyId);
        return html(t.name, "<img width=\"96\" height=\"96\" src=\"" + esc(Students.avatar(base, t.avatar, t.businessUserId)) + "\">"
                + "<h2>" + esc(t.name) + "</h2><p>" + esc(String.join("、", t.roles)) + (company == null ? "" : " · " + esc(company.name))
                + "</p><p>" + esc(t.intro) + "</p>");
    }

    /** 课表 H5：学员某天（selectDate=yyyy/MM/dd，默认今天）的课 */
    private String course(String personId, String selectDate) {
        Store.Student student = store.student(personId);
        if (student == null) {
            return null;
        }
        LocalDate day = selectDate == null || selectDate.isEmpty() ? LocalDate.now() : Studies.date(selectDate, "日期");
        List<Store.Session> sessions = store.sessionsOf(student, day, day);
        StringBuilder sb = new StringBuilder("<h2>" + esc(student.name) + " " + day.format(Store.DATE) + " 的课程</h2>");
        if (sessions.isEmpty()) {
            sb.append("<p>当天没有课程</p>");
        } else {
            sb.append("<ul>");
            for (Store.Session s : sessions) {
                String place = s.schoolClass == null ? "网课" : s.schoolClass.className + " " + s.schoolClass.classRoom;
                sb.append("<li>").append(esc(s.start.format(Store.HOUR_MINUTE) + "-" + s.end.format(Store.HOUR_MINUTE) + " "
                        + s.courseName + "（" + place + "）" + (s.teacher == null ? "" : " " + s.teacher.name))).append("</li>");
            }
            sb.append("</ul>");
        }
        return html("课程详情", sb.toString());
    }

    private String shop(String companyId) {
        Store.Company company = store.company(companyId);
        if (company == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<h2>" + esc(company.name) + "网校</h2>");
        if (company.exampleShop) {
            sb.append("<p>（参考网校）</p>");
        }
        sb.append("<ul>");
        for (Store.NetLesson lesson : store.netLessons) {
            if (Store.same(lesson.companyId, companyId)) {
                sb.append("<li>").append(esc(lesson.courseName + " — " + lesson.description)).append("</li>");
            }
        }
        return html("网校", sb.append("</ul>").toString());
    }

    /** AI 成长：凭业务令牌打开，统计学员已上的课 */
    private String aiGrowUp(String personId, String token) {
        Store.Student student = store.student(personId);
        if (student == null) {
            return null;
        }
        if (token == null || !Store.same(server.frame.businessTokens.get(token), personId)) {
            return html("AI成长", "<p>登录已过期，请重新进入</p>");
        }
        LocalDateTime now = LocalDateTime.now();
        long attended = store.sessionsOf(student, LocalDate.now().minusYears(1), LocalDate.now()).stream()
                .filter(s -> s.status(now) == 2).count();
        return html("AI成长", "<h2>" + esc(student.name) + "的成长记录</h2><p>近一年已上课 " + attended + " 节，已购网课 "
                + store.lessonsOf(student).size() + " 门。</p>");
    }

    private String studentCenter(String personId) {
        Store.Student student = store.student(personId);
        if (student == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<h2>" + esc(student.name) + "</h2><p>班级：</p><ul>");
        for (Store.SchoolClass k : store.classesOf(student)) {
            sb.append("<li>").append(esc(k.className)).append("</li>");
        }
        return html("学生中心", sb.append("</ul>").toString());
    }

    private String h5Chat(String personId) {
        Store.Student student = store.student(personId);
        if (student == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<h2>" + esc(student.name) + "的老师</h2><ul>");
        for (Store.Teacher t : store.teachersOf(student)) {
            sb.append("<li>").append(esc(t.name + "（" + String.join("、", t.roles) + "）")).append("</li>");
        }
        return html("家校沟通", sb.append("</ul>").toString());
    }

    private String orders(String businessUserId) {
        Store.Student student = store.studentByBusinessUserId(businessUserId);
        if (student == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("<h2>" + esc(student.name) + "的订单</h2><ul>");
        for (Store.Order order : store.orders) {
            if (Store.same(order.personId, student.personId)) {
                Store.NetLesson lesson = store.netLesson(order.netLessonId);
                sb.append("<li>").append(esc(order.orderNo + " " + (lesson == null ? "" : lesson.courseName) + " ¥" + order.amount))
                        .append("</li>");
            }
        }
        return html("我的订单", sb.append("</ul>").toString());
    }
}
