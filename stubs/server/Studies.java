/*
 * Stand-in for the app's backend (part of server.LfpServer): studies. The timetable (days with lessons for
 * a range, the lessons of a day), live-room data for a lesson or a net-lesson chapter, class playbacks,
 * net lessons (list, detail, courseware preview, chapter playback), teacher pages, orders, the home
 * links (student centre, AI grow-up, net school shop) and the studies menu.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.LfpServer.ApiError;
import server.LfpServer.Call;

import static server.LfpServer.obj;

final class Studies {

    private final LfpServer server;
    private final Store store;

    Studies(LfpServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        server.app("schedule/exist_days", true, this::existDays);
        server.app("schedule/courses", true, this::courses);
        server.app("schedule/course_h5_url", true, c -> c.base + "/pages/course/" + server.students.boundStudent(c, c.str("person_id")).personId);
        server.app("schedule/online_room_url", true, this::viewerUrl);
        server.app("live/course_room", true, this::courseRoom);
        server.app("live/chapter_room", true, this::chapterRoom);
        server.app("playback/list", true, this::playbacks);
        server.app("playback/url", true, this::playbackUrl);
        server.app("netlesson/my_list", true, this::myLessons);
        server.app("netlesson/detail", true, this::lessonDetail);
        server.app("netlesson/courseware_preview", true, this::preview);
        server.app("netlesson/chapter_playback", true, this::chapterPlayback);
        server.app("netlesson/room_url", true, this::viewerUrl);
        server.app("teacher/detail_url", true, this::teacherUrl);
        server.app("order/list", true, this::orders);
        server.app("order/url", true, c -> obj("order_url", c.base + "/pages/orders?user_id=" + student(c).businessUserId));
        server.app("home/study_bench", true, this::studiesMenu);
        server.app("home/study_bench_unread", true, this::studiesMenu);
        server.app("home/student_center_url", true, c -> c.base + "/pages/student_center?person_id=" + server.students.current(c).personId);
        server.app("home/ai_grow_up_url", true, this::aiGrowUpUrl);
        server.app("home/future_cloud_status", true, this::futureCloud);
        server.app("home/future_cloud_url", true, this::futureCloud);
    }

    // ---- shared ----

    /** 请求里的 user_id（学员的 business_user_id），没有时用当前学员 */
    private Store.Student student(Call c) {
        String userId = c.str("user_id");
        return Store.empty(userId) ? server.students.current(c) : server.students.boundStudentByUserId(c, userId);
    }

    /** 日期：yyyy-MM-dd、yyyy-M-d、yyyy/MM/dd、yyyy.M.d，可带时间，或毫秒数 */
    static LocalDate date(String s, String name) {
        if (Store.empty(s)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "请选择" + name);
        }
        String v = s.trim();
        if (v.matches("\\d{10,}")) {
            return java.time.Instant.ofEpochMilli(Long.parseLong(v)).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        }
        String[] parts = v.split("[ T]")[0].split("[-/.]");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw new ApiError(LfpServer.BAD_REQUEST, name + "格式不正确");
        }
    }

    private static String time(LocalDateTime t) {
        return t == null ? null : t.format(Store.DATE_TIME);
    }

    // ---- timetable ----

    /** 范围内每天一条：{date, exist_course} */
    private Object existDays(Call c) {
        Store.Student student = student(c);
        LocalDate from = date(c.str("start_time"), "开始日期");
        LocalDate to = date(c.str("end_time"), "结束日期");
        if (to.isBefore(from) || from.plusDays(100).isBefore(to)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "日期范围不正确");
        }
        List<Store.Session> sessions = store.sessionsOf(student, from, to);
        JsonArray list = new JsonArray();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            LocalDate d = day;
            boolean exist = sessions.stream().anyMatch(s -> s.start.toLocalDate().equals(d));
            list.add(obj("date", day.format(Store.DATE), "exist_course", exist ? 1 : 0));
        }
        return list;
    }

    private Object courses(Call c) {
        Store.Student student = student(c);
        LocalDate from = date(c.str("start_time"), "开始日期");
        LocalDate to = date(c.str("end_time"), "结束日期");
        LocalDateTime now = LocalDateTime.now();
        List<JsonElement> all = new ArrayList<>();
        for (Store.Session session : store.sessionsOf(student, from, to)) {
            all.add(scheduleCourse(session, now));
        }
        return LfpServer.page(all, c.num("page_num", 1), c.num("page_size", 100));
    }

    /** ScheduleCourse：course_type 1 面授（roll_call_status），2 在线课 / 3 网课章节（course_status） */
    JsonObject scheduleCourse(Store.Session session, LocalDateTime now) {
        int status = session.status(now);
        JsonObject o = obj("schedule_id", session.scheduleId, "course_type", session.courseType(),
                "course_name", session.courseName,
                "course_time", session.start.format(Store.HOUR_MINUTE) + "-" + session.end.format(Store.HOUR_MINUTE),
                "start_time", time(session.start), "end_time", time(session.end),
                "teacher_name", session.teacher == null ? "" : session.teacher.name,
                "student_count", session.studentIds().size(), "attend_count", status == 2 ? session.studentIds().size() : 0);
        if (session.schoolClass != null) {
            Store.SchoolClass k = session.schoolClass;
            o.addProperty("class_id", k.classId);
            o.addProperty("class_name", k.className);
            o.addProperty("class_type", k.classType);
            o.addProperty("type", k.classType);
            o.addProperty("course_id", k.classId);
            o.addProperty("campus", k.campus);
            o.addProperty("campus_id", k.campusId);
            o.addProperty("class_room", k.classRoom);
            o.addProperty("class_room_id", k.classRoomId);
        } else {
            o.addProperty("class_id", session.netLesson.id);
            o.addProperty("class_name", session.netLesson.courseName);
            o.addProperty("class_type", 1);
            o.addProperty("type", session.netLesson.courseType);
            o.addProperty("course_id", session.netLesson.id);
            o.addProperty("chapter_id", session.courseware.id);
            o.addProperty("chapter_name", session.courseware.title);
        }
        if (session.courseType() == 1) {
            o.addProperty("roll_call_status", status == 2 ? 1 : 0);
        } else {
            o.addProperty("course_status", status);
        }
        return o;
    }

    // ---- live rooms ----

    /** {course_id: schedule_id, user_id, user_name, user_role, user_avatar, company_id} */
    private Object courseRoom(Call c) {
        Store.Student student = student(c);
        Store.Session session = store.session(c.required("course_id", "课程"));
        if (session == null || session.schoolClass == null || session.schoolClass.live == null
                || session.studentIds().stream().noneMatch(id -> Store.same(id, student.personId))) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未找到该课程的直播间");
        }
        liveNow(session.start, session.end);
        return liveRoom(c, student, session.schoolClass.live, session.scheduleId,
                session.schoolClass.className + " " + session.courseName, session.schoolClass.classType != 0);
    }

    /** {chapter_id: 直播课件 id, user_id, user_name, user_role, user_avatar, company_id} */
    private Object chapterRoom(Call c) {
        Store.Student student = student(c);
        Store.Courseware courseware = store.courseware(c.required("chapter_id", "章节"));
        Store.NetLesson lesson = courseware == null ? null : store.lessonOf(courseware);
        if (lesson == null || courseware.type != 2 || lesson.live == null || !store.lessonsOf(student).contains(lesson)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未找到该章节的直播间");
        }
        if (LocalDateTime.now().isAfter(store.validEnd(lesson))) {
            throw new ApiError(LfpServer.BAD_REQUEST, "您购买的课程已到期");
        }
        liveNow(courseware.startAt, courseware.endAt);
        return liveRoom(c, student, lesson.live, courseware.id, lesson.courseName + " " + courseware.title, lesson.courseType == 2);
    }

    private static void liveNow(LocalDateTime start, LocalDateTime end) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(start)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "直播尚未开始");
        }
        if (!now.isBefore(end)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "直播已结束");
        }
    }

    /** LiveRoomData：channel 0 百家云（需 sign），channel 1 声网或极速直播网页；interactiveClass 为互动课 */
    private JsonObject liveRoom(Call c, Store.Student student, Store.Live live, String roomKey, String roomName, boolean interactive) {
        long roomId = Ids.number(roomKey, 100000000L, 900000000L);
        String userName = Store.empty(c.str("user_name")) ? student.name : c.str("user_name");
        String userAvatar = c.str("user_avatar") == null ? "" : c.str("user_avatar");
        JsonObject o = obj("channel", live.channel, "room_id", roomId, "room_name", roomName, "room_type", live.roomType,
                "user_number", student.userNumber, "nickName", userName, "avatar", userAvatar, "interactiveClass", interactive);
        if (live.channel == 0) {
            Map<String, String> params = new TreeMap<>();
            params.put("room_id", String.valueOf(roomId));
            params.put("user_avatar", userAvatar);
            params.put("user_name", userName);
            params.put("user_number", student.userNumber);
            params.put("user_role", String.valueOf(c.num("user_role", 0)));
            o.addProperty("environment_prefix", live.environmentPrefix);
            o.addProperty("sign", sign(params, live.partnerKey));
        } else if (live.speedLive) {
            o.addProperty("speed_live_url", c.base + "/pages/speed_live?room_id=" + roomId + "&user_number=" + student.userNumber
                    + "&user_name=" + URLEncoder.encode(userName, StandardCharsets.UTF_8));
        } else {
            o.addProperty("app_id", live.appId);
            o.addProperty("rtm_token", Ids.hex(16));
        }
        return o;
    }

    /** 进教室签名：参数按名字排序拼成 k=v&...，再接 partner_key=...，取 MD5 */
    static String sign(Map<String, String> sortedParams, String partnerKey) {
        StringBuilder sb = new StringBuilder();
        sortedParams.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
        sb.append("partner_key=").append(partnerKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Object viewerUrl(Call c) {
        String key = c.str("course_id", "chapter_id", "room_id");
        if (Store.empty(key)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "请选择课程");
        }
        return obj("viewer_url", c.base + "/pages/speed_live?room_id=" + Ids.number(key, 100000000L, 900000000L));
    }

    // ---- playbacks ----

    /** 已结束、有录制的在线课，按时间倒序分页 */
    private Object playbacks(Call c) {
        Store.Student student = student(c);
        LocalDate from = date(c.str("start_time"), "开始日期");
        LocalDate to = date(c.str("end_time"), "结束日期");
        LocalDateTime now = LocalDateTime.now();
        List<Store.Session> sessions = store.sessionsOf(student, from, to);
        List<JsonElement> all = new ArrayList<>();
        for (int i = sessions.size() - 1; i >= 0; i--) {
            Store.Session s = sessions.get(i);
            if (s.schoolClass != null && s.schoolClass.recordPlayback && s.status(now) == 2) {
                all.add(obj("room_id", s.scheduleId,
                        "course_time", Store.span(s.start, s.end),
                        "class_name", s.schoolClass.className, "campus", s.schoolClass.campus,
                        "teacher_name", s.teacher == null ? "" : s.teacher.name, "play_back", 1));
            }
        }
        return LfpServer.page(all, c.num("page_num", 1), c.num("page_size", 20));
    }

    private Object playbackUrl(Call c) {
        Store.Student student = student(c);
        Store.Session s = store.session(c.required("room_id", "回放"));
        if (s == null || s.schoolClass == null || !s.schoolClass.recordPlayback || s.status(LocalDateTime.now()) != 2
                || s.studentIds().stream().noneMatch(id -> Store.same(id, student.personId))) {
            throw new ApiError(LfpServer.BAD_REQUEST, "暂无回放");
        }
        return obj("playback_url", c.base + "/pages/playback?room_id=" + s.scheduleId);
    }

    // ---- net lessons ----

    private Object myLessons(Call c) {
        Store.Student student = student(c);
        LocalDateTime now = LocalDateTime.now();
        JsonArray live = new JsonArray();
        JsonArray video = new JsonArray();
        JsonArray end = new JsonArray();
        for (Store.NetLesson lesson : store.lessonsOf(student)) {
            JsonObject o = netLesson(c.base, lesson, now);
            if (now.isAfter(store.validEnd(lesson))) {
                end.add(o);
            } else if (hasLive(lesson)) {
                live.add(o);
            } else {
                video.add(o);
            }
        }
        return obj("live_list", live, "video_list", video, "end_list", end);
    }

    private static boolean hasLive(Store.NetLesson lesson) {
        return lesson.chapters.stream().anyMatch(ch -> ch.coursewares.stream().anyMatch(cw -> cw.type == 2));
    }

    /** NetLesson：next_time 为下一次没结束的直播 */
    private JsonObject netLesson(String base, Store.NetLesson lesson, LocalDateTime now) {
        LocalDateTime next = null;
        for (Store.Chapter chapter : lesson.chapters) {
            for (Store.Courseware cw : chapter.coursewares) {
                if (cw.type == 2 && now.isBefore(cw.endAt) && (next == null || cw.startAt.isBefore(next))) {
                    next = cw.startAt;
                }
            }
        }
        return obj("id", lesson.id, "course_name", lesson.courseName, "course_label", lesson.courseLabel,
                "course_category", lesson.courseCategory, "description", lesson.description,
                "next_time", next == null ? "" : next.format(DateTimeFormatter.ofPattern("M月d日 HH:mm")),
                "valid_start_time", time(store.validStart(lesson)), "valid_end_time", time(store.validEnd(lesson)),
                "chapter_num", lesson.chapters.size(), "teacher_list", teachers(base, lesson));
    }

    private JsonArray teachers(String base, Store.NetLesson lesson) {
        JsonArray list = new JsonArray();
        for (Store.LessonTeacher lt : lesson.teachers) {
            Store.Teacher teacher = store.teacher(lt.teacherId);
            if (teacher != null) {
                list.add(obj("teacher_user_id", teacher.businessUserId, "teacher_name", teacher.name,
                        "image_photo", Students.avatar(base, teacher.avatar, teacher.businessUserId), "type", lt.type));
            }
        }
        return list;
    }

    /** 网课要属于学员（company_id 与 user_id 对应的学员） */
    private Store.NetLesson ownedLesson(Store.Student student, String lessonId) {
        Store.NetLesson lesson = store.netLesson(lessonId);
        if (lesson == null || !store.lessonsOf(student).contains(lesson)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未找到该课程");
        }
        return lesson;
    }

    private Object lessonDetail(Call c) {
        Store.Student student = student(c);
        Store.NetLesson lesson = ownedLesson(student, c.required("id", "课程"));
        LocalDateTime now = LocalDateTime.now();
        JsonArray chapters = new JsonArray();
        LocalDateTime lastLiveEnd = null;
        boolean allEnded = true;
        for (int i = 0; i < lesson.chapters.size(); i++) {
            Store.Chapter chapter = lesson.chapters.get(i);
            JsonArray coursewares = new JsonArray();
            for (Store.Courseware cw : chapter.coursewares) {
                JsonObject o = obj("id", cw.id, "title", cw.title, "type", cw.type);
                if (cw.type == 1) {
                    Store.FileInfo file = store.file(cw.fileId);
                    o.addProperty("file_id", cw.fileId);
                    o.addProperty("file_suffix", file == null ? "" : file.suffix);
                } else {
                    int status = now.isBefore(cw.startAt) ? 0 : now.isBefore(cw.endAt) ? 1 : 2;
                    o.addProperty("status", status);
                    o.addProperty("play_back_status", status == 2 && cw.playback ? 1 : 0);
                    o.addProperty("start_time", time(cw.startAt));
                    o.addProperty("end_time", time(cw.endAt));
                    allEnded &= status == 2;
                    if (lastLiveEnd == null || cw.endAt.isAfter(lastLiveEnd)) {
                        lastLiveEnd = cw.endAt;
                    }
                }
                coursewares.add(o);
            }
            chapters.add(obj("sort", i, "title", chapter.title, "courseware_list", coursewares));
        }
        return obj("id", lesson.id, "course_type", lesson.courseType, "course_name", lesson.courseName,
                "description", lesson.description,
                "finish_time", lastLiveEnd != null && allEnded ? time(lastLiveEnd) : "",
                "valid_end_time", time(store.validEnd(lesson)), "teacher_list", teachers(c.base, lesson), "chapter_list", chapters);
    }

    /** {id: file_id, company_id, user_id}：学员有效网课里的课件才能预览 */
    private Object preview(Call c) {
        Store.Student student = student(c);
        String fileId = c.required("id", "课件");
        for (Store.NetLesson lesson : store.lessonsOf(student)) {
            for (Store.Chapter chapter : lesson.chapters) {
                for (Store.Courseware cw : chapter.coursewares) {
                    if (cw.type == 1 && Store.same(cw.fileId, fileId) && store.file(fileId) != null) {
                        if (LocalDateTime.now().isAfter(store.validEnd(lesson))) {
                            throw new ApiError(LfpServer.BAD_REQUEST, "您购买的课程已到期");
                        }
                        return obj("preview_url", c.base + "/pages/preview?file_id=" + cw.fileId);
                    }
                }
            }
        }
        throw new ApiError(LfpServer.BAD_REQUEST, "未找到该课件");
    }

    private Object chapterPlayback(Call c) {
        Store.Student student = student(c);
        Store.Courseware cw = store.courseware(c.required("chapter_id", "章节"));
        Store.NetLesson lesson = cw == null ? null : store.lessonOf(cw);
        if (lesson == null || cw.type != 2 || !store.lessonsOf(student).contains(lesson)
                || !cw.playback || LocalDateTime.now().isBefore(cw.endAt)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "暂无回放");
        }
        return obj("playback_url", c.base + "/pages/playback?chapter_id=" + cw.id);
    }

    private Object teacherUrl(Call c) {
        Store.Teacher teacher = store.teacher(c.required("teacher_id", "老师"));
        if (teacher == null) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未找到该老师");
        }
        return obj("teacher_url", c.base + "/pages/teacher/" + teacher.businessUserId);
    }

    // ---- orders ----

    /** 学员的网课订单，新的在前 */
    private Object orders(Call c) {
        Store.Student student = student(c);
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order order : store.orders) {
            if (Store.same(order.personId, student.personId)) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> Integer.compare(a.daysAgo, b.daysAgo));
        List<JsonElement> all = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (Store.Order order : mine) {
            Store.NetLesson lesson = store.netLesson(order.netLessonId);
            // 订单带上所购网课的名称、标签、有效期、章数和老师
            JsonObject o = lesson == null ? obj("course_name", "") : netLesson(c.base, lesson, now);
            o.addProperty("order_no", order.orderNo);
            o.addProperty("amount", order.amount);
            o.addProperty("status", order.status);
            o.addProperty("create_time", time(store.startedAt.minusDays(order.daysAgo)));
            all.add(o);
        }
        return LfpServer.page(all, c.num("page_num", 1), c.num("page_size", 20));
    }

    // ---- home ----

    /** 学堂菜单；图标路径补成完整地址 */
    private Object studiesMenu(Call c) {
        JsonObject menu = store.studiesMenu.deepCopy();
        for (JsonElement zone : menu.getAsJsonArray("module_zone_list")) {
            for (JsonElement module : zone.getAsJsonObject().getAsJsonArray("module_list")) {
                JsonObject m = module.getAsJsonObject();
                String icon = m.get("icon").getAsString();
                if (icon.startsWith("/")) {
                    m.addProperty("icon", c.base + icon);
                }
            }
        }
        return menu;
    }

    /** 机构开了 AI 成长才有地址（已带 ? 以便再接 &access_token=） */
    private Object aiGrowUpUrl(Call c) {
        Store.Student student = server.students.current(c);
        Store.Company company = store.company(student.companyId);
        return company != null && company.aiGrowUp ? c.base + "/pages/ai_grow_up?person_id=" + student.personId : "";
    }

    /**
     * FutureCloudUrlResponse：网校地址；example_shop 为 true 时是参考网校。机构还没有上架自己的网课时，
     * 网校地址是默认网校页（带 isDefault=true）
     */
    private Object futureCloud(Call c) {
        Store.Student student = server.students.current(c);
        Store.Company company = store.company(student.companyId);
        boolean ownLessons = store.netLessons.stream().anyMatch(lesson -> Store.same(lesson.companyId, student.companyId));
        return obj("shop_url", c.base + "/pages/shop?company_id=" + student.companyId + (ownLessons ? "" : "&isDefault=true"),
                "example_shop", company != null && company.exampleShop);
    }
}
