/*
 * Stand-in for the app's backend (part of server.LfpServer): the data the stand-in serves, kept in memory
 * and seeded from stubs/server/seed.json. Parents (app accounts), students (business users) with their
 * companies and guardian phones, bindings, teachers, classes with their weekly timetable, net lessons
 * with chapters and coursewares, files, orders and the static settings. Times in the seed are relative
 * to the day (or the moment) the stand-in starts, so the timetable always has past, current and coming
 * lessons. A saved state (toSeedJson) carries the uploaded files, the IM server's data (see Im) and the port
 * it was served on as well.
 */
package server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Store {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DATE_HOUR_MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SCHEDULE_ID_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    // ---- seed shapes (snake_case keys in seed.json) ----

    static final class Settings {
        int smsMaxSendsWithoutCaptcha = 5;
        int smsWindowMinutes = 10;
        int smsCodeTtlMinutes = 10;
        int accessTokenTtlHours = 168;
        String imAppKey;
        String uploadBucket = "lfp-files";
    }

    static final class Company {
        String companyId;
        String name;
        boolean aiGrowUp;
        boolean exampleShop;
    }

    static final class Parent {
        String parentId;
        String phone;
        String username;
        String password;
        String nickname;
        String avatar;
        String imAccId;
        String imToken;
        String currentPersonId;
        String refreshToken;
    }

    static final class Guardian {
        String phone;
        String appellation;
    }

    static final class Student {
        String personId;
        String businessUserId;
        String companyId;
        String name;
        String avatar;
        int gender;
        List<Guardian> guardians = new ArrayList<>();
        String accountUsername;
        String accountPassword;
        String qrCode;
        String userNumber;
        String facePhoto;
        boolean gathered;
        boolean h5Unread;
    }

    static final class Binding {
        String parentId;
        String personId;
        String appellation;
    }

    static final class Teacher {
        String businessUserId;
        String companyId;
        String name;
        String avatar;
        String imAccId;
        List<String> roles = new ArrayList<>();
        String intro;
    }

    /** channel 0 = 百家云 SDK, channel 1 = 声网 SDK, or a web page when speed_live is set. */
    static final class Live {
        int channel;
        boolean speedLive;
        String environmentPrefix;
        String partnerKey;
        String appId;
        int roomType;
    }

    static final class Weekly {
        int weekday;
        String start;
        String end;
        String courseName;
        String teacherId;
    }

    static final class LiveNow {
        int startOffsetMinutes;
        int durationMinutes;
        String courseName;
        String teacherId;
    }

    static final class SchoolClass {
        String classId;
        String companyId;
        String className;
        int classType;
        int courseType;
        String campus;
        String campusId;
        String classRoom;
        String classRoomId;
        String imTeamId;
        List<String> teacherIds = new ArrayList<>();
        List<String> studentIds = new ArrayList<>();
        int unboundStudentCount;
        boolean recordPlayback;
        int weeksBefore = 8;
        int weeksAfter = 8;
        Live live;
        List<Weekly> weekly = new ArrayList<>();
        LiveNow liveNow;
    }

    static final class LessonTeacher {
        String teacherId;
        int type;
    }

    static final class Courseware {
        String id;
        String title;
        int type;
        String fileId;
        Integer dayOffset;
        String start;
        String end;
        Integer startOffsetMinutes;
        Integer durationMinutes;
        boolean playback;
        // 由开始时间算出
        transient LocalDateTime startAt;
        transient LocalDateTime endAt;
    }

    static final class Chapter {
        String title;
        List<Courseware> coursewares = new ArrayList<>();
    }

    static final class NetLesson {
        String id;
        String companyId;
        String courseName;
        String courseLabel;
        int courseCategory;
        int courseType;
        String description;
        int validStartDays;
        int validEndDays;
        List<LessonTeacher> teachers = new ArrayList<>();
        List<String> studentIds = new ArrayList<>();
        Live live;
        List<Chapter> chapters = new ArrayList<>();
    }

    static final class FileInfo {
        String fileId;
        String name;
        String suffix;
        String text;
    }

    static final class Order {
        String orderNo;
        String personId;
        String netLessonId;
        String amount;
        int status;
        int daysAgo;
    }

    static final class Seed {
        Settings settings = new Settings();
        List<Company> companies = new ArrayList<>();
        List<Parent> parents = new ArrayList<>();
        List<Student> students = new ArrayList<>();
        List<Binding> bindings = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
        List<SchoolClass> classes = new ArrayList<>();
        List<NetLesson> netLessons = new ArrayList<>();
        List<FileInfo> files = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        JsonObject about;
        JsonObject version;
        List<JsonObject> clientOptions = new ArrayList<>();
        JsonObject studiesMenu;
        List<String> bannedWords = new ArrayList<>();
        /** 存下的状态里才有：上传的文件（对象路径 -> Base64）、IM 服务端的数据（见 Im.state）和当时的端口 */
        Map<String, String> uploads = new LinkedHashMap<>();
        JsonObject im;
        int port;
    }

    /**
     * One lesson of the timetable, made from a class's weekly plan (course_type 1 / 2) or from a live
     * courseware of a net lesson (course_type 3).
     */
    static final class Session {
        String scheduleId;
        SchoolClass schoolClass;
        NetLesson netLesson;
        Courseware courseware;
        String courseName;
        Teacher teacher;
        LocalDateTime start;
        LocalDateTime end;

        List<String> studentIds() {
            return schoolClass != null ? schoolClass.studentIds : netLesson.studentIds;
        }

        int courseType() {
            return schoolClass != null ? schoolClass.courseType : 3;
        }

        /** 0 未开始，1 上课中，2 已结束 */
        int status(LocalDateTime now) {
            if (now.isBefore(start)) {
                return 0;
            }
            return now.isBefore(end) ? 1 : 2;
        }
    }

    // ---- state ----

    /** 读进来的数据；下面的字段是它的各部分（同一些对象，改动都在原处） */
    private final Seed seed;
    final Settings settings;
    final JsonObject about;
    final JsonObject version;
    final List<JsonObject> clientOptions;
    final JsonObject studiesMenu;
    final List<String> bannedWords;
    final List<Company> companies;
    final List<Parent> parents;
    final List<Student> students;
    final List<Binding> bindings;
    final List<Teacher> teachers;
    final List<SchoolClass> classes;
    final List<NetLesson> netLessons;
    final List<FileInfo> files;
    final List<Order> orders;
    final List<Session> sessions = new ArrayList<>();
    /** 上传的文件：对象路径 -> 内容 */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** IM 账号 -> 令牌。IM 服务端从这里取账号。 */
    final Map<String, String> imAccounts = new ConcurrentHashMap<>();
    final LocalDateTime startedAt;
    int idSeq;

    Store(Path seedFile) throws IOException {
        this(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), LocalDateTime.now());
    }

    Store(String seedJson, LocalDateTime now) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        seed = gson.fromJson(seedJson, Seed.class);
        startedAt = now.withSecond(0).withNano(0);
        settings = seed.settings;
        about = seed.about;
        version = seed.version;
        clientOptions = seed.clientOptions;
        studiesMenu = seed.studiesMenu;
        bannedWords = seed.bannedWords;
        companies = seed.companies;
        parents = seed.parents;
        students = seed.students;
        bindings = seed.bindings;
        teachers = seed.teachers;
        classes = seed.classes;
        netLessons = seed.netLessons;
        files = seed.files;
        orders = seed.orders;
        seed.uploads.forEach((key, bytes) -> uploads.put(key, Base64.getDecoder().decode(bytes)));
        for (Parent parent : parents) {
            if (parent.imAccId != null && !parent.imAccId.isEmpty()) {
                imAccounts.put(parent.imAccId, parent.imToken);
            }
        }
        for (Teacher teacher : teachers) {
            if (teacher.imAccId != null && !teacher.imAccId.isEmpty()) {
                imAccounts.put(teacher.imAccId, Ids.hex(8));
            }
        }
        buildTimetable();
    }

    // ---- timetable ----

    private void buildTimetable() {
        LocalDate today = startedAt.toLocalDate();
        for (SchoolClass schoolClass : classes) {
            LocalDate from = today.minusWeeks(schoolClass.weeksBefore);
            LocalDate to = today.plusWeeks(schoolClass.weeksAfter);
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                for (Weekly weekly : schoolClass.weekly) {
                    if (day.getDayOfWeek() == DayOfWeek.of(weekly.weekday)) {
                        addClassSession(schoolClass, weekly.courseName, weekly.teacherId,
                                day.atTime(LocalTime.parse(weekly.start)), day.atTime(LocalTime.parse(weekly.end)));
                    }
                }
            }
            if (schoolClass.liveNow != null) {
                LocalDateTime start = startedAt.plusMinutes(schoolClass.liveNow.startOffsetMinutes);
                addClassSession(schoolClass, schoolClass.liveNow.courseName, schoolClass.liveNow.teacherId,
                        start, start.plusMinutes(schoolClass.liveNow.durationMinutes));
            }
        }
        for (NetLesson lesson : netLessons) {
            for (Chapter chapter : lesson.chapters) {
                for (Courseware courseware : chapter.coursewares) {
                    if (courseware.type != 2) {
                        continue;
                    }
                    if (courseware.startOffsetMinutes != null) {
                        courseware.startAt = startedAt.plusMinutes(courseware.startOffsetMinutes);
                        courseware.endAt = courseware.startAt.plusMinutes(courseware.durationMinutes);
                    } else {
                        LocalDate day = today.plusDays(courseware.dayOffset == null ? 0 : courseware.dayOffset);
                        courseware.startAt = day.atTime(LocalTime.parse(courseware.start));
                        courseware.endAt = day.atTime(LocalTime.parse(courseware.end));
                    }
                    Session session = new Session();
                    session.netLesson = lesson;
                    session.courseware = courseware;
                    session.courseName = lesson.courseName;
                    session.teacher = mainTeacher(lesson);
                    session.start = courseware.startAt;
                    session.end = courseware.endAt;
                    session.scheduleId = "nl-" + courseware.id;
                    sessions.add(session);
                }
            }
        }
        sessions.sort(Comparator.comparing(s -> s.start));
    }

    private void addClassSession(SchoolClass schoolClass, String courseName, String teacherId, LocalDateTime start, LocalDateTime end) {
        Session session = new Session();
        session.schoolClass = schoolClass;
        session.courseName = courseName;
        session.teacher = teacher(teacherId);
        session.start = start;
        session.end = end;
        session.scheduleId = schoolClass.classId + "-" + start.format(SCHEDULE_ID_TIME);
        sessions.add(session);
    }

    /** 上课时间的文字，如 2024-05-06 08:00-09:30 */
    static String span(LocalDateTime start, LocalDateTime end) {
        return start.format(DATE_HOUR_MINUTE) + "-" + end.format(HOUR_MINUTE);
    }

    // ---- lookups (ids are compared without case: the app lower-cases them) ----

    static boolean same(String a, String b) {
        return a != null && b != null && a.equalsIgnoreCase(b);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    Company company(String companyId) {
        return companies.stream().filter(c -> same(c.companyId, companyId)).findFirst().orElse(null);
    }

    Parent parentById(String parentId) {
        return parents.stream().filter(p -> same(p.parentId, parentId)).findFirst().orElse(null);
    }

    Parent parentByPhone(String phone) {
        return parents.stream().filter(p -> same(p.phone, phone)).findFirst().orElse(null);
    }

    /** 手机号或用户名 */
    Parent parentByAccount(String account) {
        Parent parent = parentByPhone(account);
        if (parent == null) {
            parent = parents.stream().filter(p -> !empty(p.username) && same(p.username, account)).findFirst().orElse(null);
        }
        return parent;
    }

    Student student(String personId) {
        return students.stream().filter(s -> same(s.personId, personId)).findFirst().orElse(null);
    }

    Student studentByBusinessUserId(String businessUserId) {
        return students.stream().filter(s -> same(s.businessUserId, businessUserId)).findFirst().orElse(null);
    }

    Student studentByAccount(String username) {
        return students.stream().filter(s -> !empty(s.accountUsername) && same(s.accountUsername, username)).findFirst().orElse(null);
    }

    Student studentByQrCode(String qrCode) {
        return students.stream().filter(s -> !empty(s.qrCode) && same(s.qrCode, qrCode)).findFirst().orElse(null);
    }

    Teacher teacher(String businessUserId) {
        return teachers.stream().filter(t -> same(t.businessUserId, businessUserId)).findFirst().orElse(null);
    }

    SchoolClass classByTeam(String teamId) {
        return classes.stream().filter(c -> same(c.imTeamId, teamId)).findFirst().orElse(null);
    }

    NetLesson netLesson(String id) {
        return netLessons.stream().filter(n -> same(n.id, id)).findFirst().orElse(null);
    }

    FileInfo file(String fileId) {
        return files.stream().filter(f -> same(f.fileId, fileId)).findFirst().orElse(null);
    }

    Session session(String scheduleId) {
        return sessions.stream().filter(s -> same(s.scheduleId, scheduleId)).findFirst().orElse(null);
    }

    Courseware courseware(String coursewareId) {
        for (NetLesson lesson : netLessons) {
            for (Chapter chapter : lesson.chapters) {
                for (Courseware courseware : chapter.coursewares) {
                    if (same(courseware.id, coursewareId)) {
                        return courseware;
                    }
                }
            }
        }
        return null;
    }

    NetLesson lessonOf(Courseware courseware) {
        for (NetLesson lesson : netLessons) {
            for (Chapter chapter : lesson.chapters) {
                if (chapter.coursewares.contains(courseware)) {
                    return lesson;
                }
            }
        }
        return null;
    }

    Teacher mainTeacher(NetLesson lesson) {
        for (LessonTeacher lessonTeacher : lesson.teachers) {
            if (lessonTeacher.type == 1) {
                return teacher(lessonTeacher.teacherId);
            }
        }
        return lesson.teachers.isEmpty() ? null : teacher(lesson.teachers.get(0).teacherId);
    }

    List<Binding> bindingsOf(Parent parent) {
        List<Binding> result = new ArrayList<>();
        for (Binding binding : bindings) {
            if (same(binding.parentId, parent.parentId) && student(binding.personId) != null) {
                result.add(binding);
            }
        }
        return result;
    }

    Binding binding(Parent parent, String personId) {
        return bindingsOf(parent).stream().filter(b -> same(b.personId, personId)).findFirst().orElse(null);
    }

    /** 当前学员：必须仍是绑定关系 */
    Binding currentBinding(Parent parent) {
        return empty(parent.currentPersonId) ? null : binding(parent, parent.currentPersonId);
    }

    Guardian guardian(Student student, String phone) {
        return student.guardians.stream().filter(g -> same(g.phone, phone)).findFirst().orElse(null);
    }

    /** 学员所在的班级 */
    List<SchoolClass> classesOf(Student student) {
        List<SchoolClass> result = new ArrayList<>();
        for (SchoolClass schoolClass : classes) {
            if (schoolClass.studentIds.stream().anyMatch(id -> same(id, student.personId))) {
                result.add(schoolClass);
            }
        }
        return result;
    }

    /** 学员购买的网课 */
    List<NetLesson> lessonsOf(Student student) {
        List<NetLesson> result = new ArrayList<>();
        for (NetLesson lesson : netLessons) {
            if (same(lesson.companyId, student.companyId) && lesson.studentIds.stream().anyMatch(id -> same(id, student.personId))) {
                result.add(lesson);
            }
        }
        return result;
    }

    /** 学员在 [from, to]（含）这些天里的课，按开始时间排序 */
    List<Session> sessionsOf(Student student, LocalDate from, LocalDate to) {
        List<Session> result = new ArrayList<>();
        for (Session session : sessions) {
            LocalDate day = session.start.toLocalDate();
            if (day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            if (session.studentIds().stream().anyMatch(id -> same(id, student.personId))) {
                result.add(session);
            }
        }
        return result;
    }

    /** 学员老师（所在班级的老师和所购网课的老师），不重复 */
    List<Teacher> teachersOf(Student student) {
        Map<String, Teacher> result = new LinkedHashMap<>();
        for (SchoolClass schoolClass : classesOf(student)) {
            for (String id : schoolClass.teacherIds) {
                Teacher teacher = teacher(id);
                if (teacher != null) {
                    result.put(teacher.businessUserId, teacher);
                }
            }
        }
        for (NetLesson lesson : lessonsOf(student)) {
            for (LessonTeacher lessonTeacher : lesson.teachers) {
                Teacher teacher = teacher(lessonTeacher.teacherId);
                if (teacher != null) {
                    result.put(teacher.businessUserId, teacher);
                }
            }
        }
        return new ArrayList<>(result.values());
    }

    LocalDateTime validStart(NetLesson lesson) {
        return startedAt.toLocalDate().plusDays(lesson.validStartDays).atStartOfDay();
    }

    LocalDateTime validEnd(NetLesson lesson) {
        return startedAt.toLocalDate().plusDays(lesson.validEndDays).atTime(23, 59, 59);
    }

    /** 当前的数据，格式同 seed.json：启动命令在两次运行之间存下它，下次从它开始（像真的服务端一样记得注册、密码、绑定和刷新令牌） */
    String toSeedJson(JsonObject im, int port) {
        seed.im = im;
        seed.port = port;
        seed.uploads.clear();
        uploads.forEach((key, bytes) -> seed.uploads.put(key, Base64.getEncoder().encodeToString(bytes)));
        return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setPrettyPrinting()
                .create().toJson(seed);
    }

    /** 上次运行时 IM 服务端的数据，没有则为 null */
    JsonObject imState() {
        return seed.im;
    }

    /** 上次运行时的端口，没有则为 0 */
    int savedPort() {
        return seed.port;
    }

    synchronized String newId() {
        idSeq++;
        return Ids.hex(12) + String.format("%08x", idSeq);
    }
}
