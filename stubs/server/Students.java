/*
 * Stand-in for the app's backend (part of server.LfpServer): students and their parents. Bindable students
 * (by guardian phone and SMS code, or the parent's own phone), binding (by list, by school account, by QR
 * code), bound list, appellations, unbinding, switching the current student, QR lookup, the
 * teachers a student can contact and their IM accounts, H5 chat unread states.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.LfpServer.ApiError;
import server.LfpServer.Call;

import static server.LfpServer.obj;

final class Students {

    private final LfpServer server;
    private final Store store;

    Students(LfpServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        server.app("bind/bindable_students", true, this::bindable);
        server.app("bind/bind_students", true, this::bind);
        server.app("bind/bound_students", true, this::bound);
        server.app("bind/update_appellation", true, this::updateAppellation);
        server.app("bind/unbind_students", true, this::unbind);
        server.app("bind/change_student", true, this::change);
        server.app("bind/qrcode_student", true, this::qrStudent);
        server.app("contact/list", true, this::contacts);
        server.app("im/business_acc_id", true, this::businessIm);
        server.app("im/h5_chat_url", true, c -> c.base + "/pages/h5_chat?person_id=" + current(c).personId);
        server.app("im/h5_chat_unread", true, this::h5Unread);
        server.frame("user/complain", true, this::complain);
        server.root("POST", "/api/v3/business_im/get_business_im_acc_id", true, c -> obj("acc_id", c.parent.imAccId, "im_token", c.parent.imToken));
    }

    // ---- shared ----

    /** 当前学员，没有选时报错 */
    Store.Student current(Call c) {
        Store.Binding binding = store.currentBinding(c.parent);
        if (binding == null) {
            throw new ApiError(LfpServer.BAD_REQUEST, "请先选择学员");
        }
        return store.student(binding.personId);
    }

    /** 已绑定给这位家长的学员（person_id） */
    Store.Student boundStudent(Call c, String personId) {
        Store.Binding binding = store.binding(c.parent, personId);
        if (binding == null) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未绑定该学员");
        }
        return store.student(binding.personId);
    }

    /** 已绑定给这位家长的学员（business_user_id，即请求里的 user_id） */
    Store.Student boundStudentByUserId(Call c, String businessUserId) {
        Store.Student student = store.studentByBusinessUserId(businessUserId);
        if (student == null || store.binding(c.parent, student.personId) == null) {
            throw new ApiError(LfpServer.BAD_REQUEST, "无权查看该学员的信息");
        }
        return student;
    }

    static String avatar(String base, String avatar, String id) {
        if (!Store.empty(avatar)) {
            return avatar.startsWith("/") ? base + avatar : avatar;
        }
        return base + "/avatars/" + id + ".png";
    }

    /** BusinessUser */
    JsonObject businessUser(String base, Store.Student student, String appellation, boolean isDefault) {
        Store.Company company = store.company(student.companyId);
        return obj("id", student.personId, "business_user_id", student.businessUserId, "person_id", student.personId,
                "company_id", student.companyId, "company_name", company == null ? "" : company.name,
                "business_name", student.name, "nick_name", student.name, "appellation", appellation,
                "avatar", avatar(base, student.avatar, student.personId), "gender", student.gender,
                "is_default", isDefault, "is_gathered", student.gathered, "face_photo", student.facePhoto);
    }

    private void bindOne(Store.Parent parent, Store.Student student, String appellation) {
        Store.Binding binding = store.binding(parent, student.personId);
        if (binding == null) {
            binding = new Store.Binding();
            binding.parentId = parent.parentId;
            binding.personId = student.personId;
            store.bindings.add(binding);
        }
        if (!Store.empty(appellation)) {
            binding.appellation = appellation;
        }
        server.log("bound " + student.name + " to " + parent.phone);
    }

    // ---- bind ----

    /** 请求里的监护人手机号（要带上发给它的查找绑定学员验证码），不传时用家长自己的手机号 */
    private String guardianPhone(Call c) {
        String phone = c.str("phone");
        if (Store.empty(phone)) {
            return c.parent.phone;
        }
        phone = Accounts.phone(phone);
        server.accounts.requireCode(phone, c.str("code"), 6);
        return phone;
    }

    /** 手机号是监护人的、还没绑定的学员；不传手机号时用家长自己的手机号。一个也没有时应答不带 data */
    private Object bindable(Call c) {
        String phone = guardianPhone(c);
        JsonArray list = new JsonArray();
        for (Store.Student student : store.students) {
            Store.Guardian guardian = store.guardian(student, phone);
            if (guardian != null && store.binding(c.parent, student.personId) == null) {
                list.add(businessUser(c.base, student, guardian.appellation, false));
            }
        }
        return list.size() == 0 ? null : list;
    }

    /**
     * 四种请求：{phone, code, student_list}（验证过的监护人手机号）、{student_list}（家长自己的手机号）、
     * {username, password, is_default}（学校账号）、{person_id, relation_ship}（扫码）。
     */
    private Object bind(Call c) {
        Store.Parent parent = c.parent;
        if (c.has("student_list")) {
            String phone = guardianPhone(c);
            JsonArray list = c.array("student_list");
            if (list.size() == 0) {
                throw new ApiError(LfpServer.BAD_REQUEST, "请选择要绑定的学员");
            }
            List<Store.Student> chosen = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject item = e.getAsJsonObject();
                Store.Student student = store.student(item.has("person_id") ? item.get("person_id").getAsString() : null);
                if (student == null || store.guardian(student, phone) == null) {
                    throw new ApiError(LfpServer.BAD_REQUEST, "学员信息有误，无法绑定");
                }
                chosen.add(student);
            }
            for (int i = 0; i < chosen.size(); i++) {
                JsonObject item = list.get(i).getAsJsonObject();
                bindOne(parent, chosen.get(i), item.has("relation_ship") && !item.get("relation_ship").isJsonNull()
                        ? item.get("relation_ship").getAsString() : null);
            }
        } else if (c.has("username")) {
            Store.Student student = store.studentByAccount(c.str("username"));
            if (student == null || !student.accountPassword.equals(c.str("password"))) {
                throw new ApiError(LfpServer.WRONG_SCHOOL_ACCOUNT, "学校账号或密码错误");
            }
            Store.Guardian guardian = store.guardian(student, parent.phone);
            bindOne(parent, student, guardian == null ? null : guardian.appellation);
            if (c.bool("is_default")) {
                parent.currentPersonId = student.personId;
            }
        } else if (c.has("person_id")) {
            Store.Student student = store.student(c.str("person_id"));
            if (student == null) {
                throw new ApiError(LfpServer.BAD_REQUEST, "未找到学员信息");
            }
            bindOne(parent, student, c.str("relation_ship"));
        } else {
            throw new ApiError(LfpServer.BAD_REQUEST, "请选择要绑定的学员");
        }
        return server.accounts.userInfo(parent, c.accessToken);
    }

    private Object bound(Call c) {
        JsonArray list = new JsonArray();
        for (Store.Binding binding : store.bindingsOf(c.parent)) {
            Store.Student student = store.student(binding.personId);
            list.add(businessUser(c.base, student, binding.appellation, Store.same(binding.personId, c.parent.currentPersonId)));
        }
        return list;
    }

    private Object updateAppellation(Call c) {
        Store.Binding binding = store.binding(c.parent, c.str("person_id"));
        if (binding == null) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未绑定该学员");
        }
        binding.appellation = c.required("appellation", "称呼");
        return null;
    }

    /** 解绑；一个都不剩时 log_out 为 true */
    private Object unbind(Call c) {
        JsonArray ids = c.array("person_ids");
        if (ids.size() == 0) {
            throw new ApiError(LfpServer.BAD_REQUEST, "请选择要解绑的学员");
        }
        for (JsonElement e : ids) {
            String personId = e.getAsString();
            boundStudent(c, personId);
            store.bindings.removeIf(b -> Store.same(b.parentId, c.parent.parentId) && Store.same(b.personId, personId));
            if (Store.same(personId, c.parent.currentPersonId)) {
                c.parent.currentPersonId = null;
            }
        }
        return obj("log_out", store.bindingsOf(c.parent).isEmpty());
    }

    /** 切换当前学员，返回新的用户信息 */
    private Object change(Call c) {
        Store.Student student = boundStudent(c, c.str("person_id"));
        c.parent.currentPersonId = student.personId;
        return server.accounts.userInfo(c.parent, c.accessToken);
    }

    /** 扫码找学员；不是学员的二维码时报错 */
    private Object qrStudent(Call c) {
        Store.Student student = store.studentByQrCode(c.str("qr_code"));
        if (student == null) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未找到该二维码对应的学员");
        }
        Store.Company company = store.company(student.companyId);
        Store.Binding binding = store.binding(c.parent, student.personId);
        return obj("person_id", student.personId, "person_name", student.name,
                "company_name", company == null ? "" : company.name,
                "avatar", avatar(c.base, student.avatar, student.personId),
                "title", binding == null ? null : binding.appellation);
    }

    // ---- contacts / IM ----

    /** 学员的老师：user_id/business_user_id、acc_id、nick_name、avatar、teacher_roles */
    private Object contacts(Call c) {
        String personId = c.str("person_id");
        Store.Student student = Store.empty(personId) ? current(c) : boundStudent(c, personId);
        JsonArray list = new JsonArray();
        for (Store.Teacher teacher : store.teachersOf(student)) {
            list.add(contact(c.base, teacher));
        }
        return list;
    }

    JsonObject contact(String base, Store.Teacher teacher) {
        JsonArray roles = new JsonArray();
        teacher.roles.forEach(roles::add);
        return obj("user_id", teacher.businessUserId, "business_user_id", teacher.businessUserId,
                "acc_id", teacher.imAccId == null ? "" : teacher.imAccId, "nick_name", teacher.name,
                "avatar", avatar(base, teacher.avatar, teacher.businessUserId), "teacher_roles", roles);
    }

    /** 老师的 IM 账号；老师还没开通时 acc_id 为空 */
    private Object businessIm(Call c) {
        String id = c.required("business_user_id", "用户");
        Store.Teacher teacher = store.teacher(id);
        if (teacher == null) {
            throw new ApiError(LfpServer.BAD_REQUEST, "未找到该用户");
        }
        return obj("business_user_id", teacher.businessUserId, "acc_id", teacher.imAccId == null ? "" : teacher.imAccId);
    }

    private Object h5Unread(Call c) {
        JsonArray list = new JsonArray();
        for (Store.Binding binding : store.bindingsOf(c.parent)) {
            Store.Student student = store.student(binding.personId);
            list.add(obj("person_id", student.personId, "unread", student.h5Unread));
        }
        return list;
    }

    // ---- complain ----

    private Object complain(Call c) {
        JsonObject complaint = c.body.deepCopy();
        complaint.addProperty("parent_id", c.parent.parentId);
        server.log("complaint: " + complaint);
        return null;
    }
}
