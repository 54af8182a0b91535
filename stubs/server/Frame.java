/*
 * Stand-in for the app's backend (part of server.LfpServer): settings and framework calls. About text,
 * the update-info file, client options, banned-words file, business tokens (AI grow-up page, future
 * cloud, VZY), upload credentials (Baidu BOS STS, Aliyun OSS STS) pointing at the stand-in's own upload
 * target, Aliyun log STS, class team counts and members.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import server.LfpServer.ApiError;
import server.LfpServer.Call;

import static server.LfpServer.obj;

/**
 * Answers the app's settings, token and credential calls from in-memory data; the tokens and keys
 * it hands out are random hex made on each call, not ones any real service issued.
 */
final class Frame {

    private final LfpServer server;
    private final Store store;
    /** 业务令牌 -> 学员 person_id（AI 成长等页面凭它打开） */
    final Map<String, String> businessTokens = new HashMap<>();

    Frame(LfpServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        server.app("config/about", true, c -> store.about);
        server.app("user/business_token", true, c -> obj("access_token", businessToken(server.students.current(c)),
                "website", c.base + "/pages/business"));
        server.root("GET", "/uploads/fe/app/getParentUpdateInfo.json", false, this::version);
        server.frame("config/app_switch", false, c -> store.clientOptions);
        server.frame("config/get_banned_words", false, c -> c.base + "/files/banned_words.txt");
        server.frame("config/get_baidu_sts", false, this::baiduSts);
        server.frame("config/get_oss_sts", false, this::ossSts);
        server.root("GET", "/token/aliyun/sts", false, this::ossSts);
        server.frame("user/get_business_token", true, c -> obj("access_token",
                businessToken(Store.empty(c.str("person_id")) ? server.students.current(c) : server.students.boundStudent(c, c.str("person_id")))));
        server.frame("v3/future_cloud/get_future_cloud_token", true, c -> businessToken(server.students.current(c)));
        server.frame("v3/vzy/get_token", true, c -> obj("access_token", businessToken(server.students.current(c)), "user_role", 0));
        server.frame("contact/get_group_details", true, this::groupDetails);
        server.frame("v3/contact/get_group_contact", true, this::groupContacts);
    }

    private String businessToken(Store.Student student) {
        String token = Ids.hex(16);
        businessTokens.put(token, student.personId);
        return token;
    }

    /**
     * 版本信息文件（静态文件也带信封）。-Dlfp.server.update=<JSON 文件> 时，文件里的键（version_code、version、
     * describe、mandatory_update、download_path）盖过数据里的，每次请求都重读：一次运行中发布新版本
     */
    private Object version(Call c) {
        JsonObject v = versionInfo();
        v.addProperty("download_url", c.base + v.remove("download_path").getAsString());
        return v;
    }

    /** 当前的版本信息，download_path 为更新包在本服务上的路径 */
    JsonObject versionInfo() {
        JsonObject v = store.version.deepCopy();
        String update = System.getProperty("lfp.server.update");
        if (update != null && !update.isEmpty()) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(
                        new String(Files.readAllBytes(Paths.get(update)), StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    v.add(e.getKey(), e.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException("lfp.server.update: " + e);
            }
        }
        return v;
    }

    private static String expiration() {
        return LocalDateTime.now(ZoneOffset.UTC).plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
    }

    /** BaiduSTSConfig：上传地址就是本服务，bucket 下的 PUT 会被保存 */
    private Object baiduSts(Call c) {
        // In this stub ak, sk and sts_token are fresh random hex that no Baidu BOS service would
        // accept, and end_point is this server, so uploads go here rather than to Baidu's storage
        // as with real BOS STS credentials.
        return obj("ak", "STS" + Ids.hex(8), "sk", Ids.hex(16), "sts_token", Ids.hex(24),
                "end_point", c.base, "bucket_name", store.settings.uploadBucket);
    }

    /**
     * 阿里云 OSS 临时凭证（OssOptions 的键），回调把文件地址以 {"CDN": url} 返回。上传地址是绑定到 bucket 的
     * 自有域名（本服务的主机名，不是 IP）：OSS SDK 对这样的地址按 PUT <endpoint>/<key> 上传（见 Pages）
     */
    private Object ossSts(Call c) {
        JsonObject o = sts();
        o.addProperty("OSSEndpoint", c.base.replace("://127.0.0.1:", "://localhost:"));
        o.addProperty("BucketName", store.settings.uploadBucket);
        o.addProperty("CallbackUrl", c.base + "/" + store.settings.uploadBucket);
        o.addProperty("CallbackBody", "{\"CDN\":\"${object}\"}");
        return o;
    }

    private static JsonObject sts() {
        // Unlike the temporary keys Aliyun STS issues, which OSS verifies until they expire, these
        // are random hex that Aliyun OSS would not accept, and Expiration is simply one hour past
        // the current UTC time.
        return obj("AccessKeyId", "STS." + Ids.hex(8), "AccessKeySecret", Ids.hex(16),
                "SecurityToken", Ids.hex(24), "Expiration", expiration());
    }

    private Store.SchoolClass team(Call c) {
        Store.SchoolClass k = store.classByTeam(c.required("team_id", "群"));
        if (k == null) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未找到该班级群");
        }
        return k;
    }

    /** ClassCountInfo：老师和学员人数，未开通 IM 的老师、没有家长绑定的学员为未绑定 */
    private Object groupDetails(Call c) {
        Store.SchoolClass k = team(c);
        int teacherUnbind = 0;
        String owner = "";
        for (String id : k.teacherIds) {
            Store.Teacher t = store.teacher(id);
            if (t == null || Store.empty(t.imAccId)) {
                teacherUnbind++;
            } else if (owner.isEmpty()) {
                owner = t.imAccId;
            }
        }
        int studentUnbind = k.unboundStudentCount;
        for (String id : k.studentIds) {
            if (store.bindings.stream().noneMatch(b -> Store.same(b.personId, id))) {
                studentUnbind++;
            }
        }
        return obj("teacher_count", k.teacherIds.size(), "teacher_unbind_count", teacherUnbind,
                "student_count", k.studentIds.size() + k.unboundStudentCount, "student_unbind_count", studentUnbind,
                "virtual_owner", false, "owner_account_id", owner);
    }

    /** 班级群成员：老师（同联系人）和学员 */
    private Object groupContacts(Call c) {
        Store.SchoolClass k = team(c);
        JsonArray teachers = new JsonArray();
        for (String id : k.teacherIds) {
            Store.Teacher t = store.teacher(id);
            if (t != null) {
                teachers.add(server.students.contact(c.base, t));
            }
        }
        JsonArray students = new JsonArray();
        for (String id : k.studentIds) {
            Store.Student s = store.student(id);
            if (s != null) {
                students.add(obj("person_id", s.personId, "business_user_id", s.businessUserId, "nick_name", s.name,
                        "avatar", Students.avatar(c.base, s.avatar, s.personId)));
            }
        }
        return obj("team_id", k.imTeamId, "class_id", k.classId, "class_name", k.className,
                "teacher_list", teachers, "student_list", students);
    }
}
