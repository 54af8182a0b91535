/*
 * Stand-in for the app's backend (part of server.LfpServer): accounts. SMS codes (made per phone and type,
 * written to the log as the SMS gateway would send them), the graphic captcha asked for after too many
 * sends, register, login by SMS code or by password (DES-decrypted), tokens, passwords, profile, closing
 * the account, and the parent's IM account.
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.LfpServer.ApiError;
import server.LfpServer.Call;

import static server.LfpServer.obj;

final class Accounts {

    /** SmsCodeRequest.type：0 手机号注册 1 用户名注册 2 手机号登录 3 用户名登录 4 手机号找回密码 5 用户名找回密码 6 查找绑定学员 */
    private static final String[] SMS_TYPE_NAMES = {"注册", "注册", "登录", "登录", "找回密码", "找回密码", "绑定学员"};

    private static final class SmsCode {
        String code;
        int type;
        LocalDateTime expiresAt;
    }

    private static final class Token {
        String parentId;
        LocalDateTime expiresAt;
    }

    private final LfpServer server;
    private final Store store;
    /** 手机号#类型 -> 验证码 */
    private final Map<String, SmsCode> codes = new HashMap<>();
    /** 手机号 -> 窗口内的发送时间 */
    private final Map<String, Deque<LocalDateTime>> sends = new HashMap<>();
    /** 手机号 -> 图形验证码文字 */
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    final List<String> smsLog = new ArrayList<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private int captchaSeq;

    Accounts(LfpServer server) {
        this.server = server;
        this.store = server.store;
    }

    void routes() {
        server.app("user/send_sms_code", false, this::sendSmsCode);
        server.app("user/check_sms_code", false, this::checkSmsCode);
        server.app("user/register", false, this::register);
        server.app("user/login", false, this::login);
        server.app("user/reset_password", false, this::resetPassword);
        server.app("user/update_password", true, this::updatePassword);
        server.app("user/logout", false, this::logout);
        server.app("user/close_account", true, this::closeAccount);
        server.app("user/detail", true, c -> userInfo(c.parent, c.accessToken));
        server.app("user/update_profile", true, this::updateProfile);
        server.app("user/update_avatar", true, this::updateAvatar);
        server.app("im/auth", true, c -> imInfo(c.parent));
        server.app("im/refresh", true, this::refreshIm);
        // APIManager 用哪个基地址刷新都可以
        server.app("user/refresh_token", false, this::refreshToken);
        server.frame("user/refresh_token", false, this::refreshToken);
        server.frame("user/get_captcha_code", false, this::newCaptcha);
    }

    // ---- SMS ----

    private Object sendSmsCode(Call c) {
        String phone = phone(c.str("phone"));
        int type = c.num("type", 0);
        if (type < 0 || type >= SMS_TYPE_NAMES.length) {
            throw new ApiError(LfpServer.BAD_REQUEST, "验证码类型不正确");
        }
        Store.Parent parent = store.parentByPhone(phone);
        if ((type == 0 || type == 1) && parent != null) {
            throw new ApiError(LfpServer.ALREADY_REGISTERED, "该手机号已注册，请直接登录");
        }
        if ((type == 4 || type == 5) && parent == null) {
            throw new ApiError(LfpServer.NOT_REGISTERED, "该手机号尚未注册");
        }

        // 窗口内发送太多次要先过图形验证码
        LocalDateTime now = LocalDateTime.now();
        Deque<LocalDateTime> times = sends.computeIfAbsent(phone, k -> new ArrayDeque<>());
        while (!times.isEmpty() && times.peekFirst().isBefore(now.minusMinutes(store.settings.smsWindowMinutes))) {
            times.pollFirst();
        }
        if (times.size() >= store.settings.smsMaxSendsWithoutCaptcha) {
            String captcha = c.str("captcha_code");
            String expected = captchas.get(phone);
            if (Store.empty(captcha) || expected == null || !expected.equalsIgnoreCase(captcha.trim())) {
                makeCaptcha(phone);
                throw new ApiError(LfpServer.CAPTCHA_NEEDED, captchaUrl(c.base, phone));
            }
            captchas.remove(phone);
            times.clear();
        }
        times.addLast(now);

        SmsCode code = new SmsCode();
        code.code = Ids.digits(6);
        code.type = type;
        code.expiresAt = now.plusMinutes(store.settings.smsCodeTtlMinutes);
        codes.put(phone + "#" + type, code);
        lastCodes.put(phone, code.code);
        String sms = "SMS to " + phone + " (type " + type + " " + SMS_TYPE_NAMES[type] + "): 您的验证码是 " + code.code
                + "，" + store.settings.smsCodeTtlMinutes + "分钟内有效。";
        smsLog.add(sms);
        server.log(sms);
        return null;
    }

    private Object checkSmsCode(Call c) {
        String phone = phone(c.str("phone"));
        int type = c.num("sms_type", c.num("type", 2));
        requireCode(phone, c.str("code"), type);
        return null;
    }

    /** 验证码不是发给 phone 的某个类型的有效码时报错（不用掉它） */
    void requireCode(String phone, String code, int... types) {
        if (!codeMatches(phone, code, false, types)) {
            throw new ApiError(LfpServer.WRONG_CODE, "验证码错误或已过期");
        }
    }

    /** 验证码是否是发给 phone 的某个类型的有效码；consume 时用掉它 */
    boolean codeMatches(String phone, String code, boolean consume, int... types) {
        if (Store.empty(code)) {
            return false;
        }
        for (int type : types) {
            SmsCode sms = codes.get(phone + "#" + type);
            if (sms != null && sms.code.equals(code.trim()) && LocalDateTime.now().isBefore(sms.expiresAt)) {
                if (consume) {
                    codes.remove(phone + "#" + type);
                }
                return true;
            }
        }
        return false;
    }

    String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new ApiError(LfpServer.BAD_REQUEST, "请输入正确的手机号");
        }
        return phone.trim();
    }

    // ---- captcha ----

    private void makeCaptcha(String phone) {
        captchas.put(phone, Ids.digits(4));
        captchaSeq++;
    }

    private String captchaUrl(String base, String phone) {
        return base + "/captcha/image.png?phone=" + phone + "&t=" + captchaSeq;
    }

    /** 换一张图形验证码，返回图上的文字 */
    private Object newCaptcha(Call c) {
        String phone = phone(c.str("phone", "mobile"));
        makeCaptcha(phone);
        return captchas.get(phone);
    }

    /** 当前的图形验证码文字（图片由 Pages 画出） */
    String captchaText(String phone) {
        return phone == null ? null : captchas.get(phone);
    }

    // ---- register / login ----

    private Object register(Call c) {
        String phone = phone(c.str("phone"));
        requireCode(phone, c.str("code"), 0, 1);
        if (store.parentByPhone(phone) != null) {
            throw new ApiError(LfpServer.ALREADY_REGISTERED, "该手机号已注册，请直接登录");
        }
        String password = c.str("password");
        if (!Store.empty(password) && password.length() < 6) {
            throw new ApiError(LfpServer.BAD_REQUEST, "密码至少6位");
        }
        // 用学校账号注册（添加档案）：账号对应的学员绑定到新家长
        Store.Student schoolStudent = null;
        String username = c.str("username");
        if (!Store.empty(username)) {
            schoolStudent = store.studentByAccount(username);
            if (schoolStudent == null || !schoolStudent.accountPassword.equals(c.str("business_password"))) {
                throw new ApiError(LfpServer.WRONG_SCHOOL_ACCOUNT, "学校账号或密码错误");
            }
        }

        Store.Parent parent = new Store.Parent();
        parent.parentId = store.newId();
        parent.phone = phone;
        parent.username = "";
        parent.password = Store.empty(password) ? "" : password;
        parent.nickname = "家长" + phone.substring(7);
        parent.avatar = "";
        parent.imAccId = "lfp_parent_" + phone;
        parent.imToken = Ids.hex(8);
        store.parents.add(parent);
        store.imAccounts.put(parent.imAccId, parent.imToken);
        if (schoolStudent != null) {
            Store.Guardian guardian = store.guardian(schoolStudent, phone);
            Store.Binding binding = new Store.Binding();
            binding.parentId = parent.parentId;
            binding.personId = schoolStudent.personId;
            binding.appellation = guardian == null ? null : guardian.appellation;
            store.bindings.add(binding);
        }
        server.log("registered parent " + phone + (schoolStudent == null ? "" : " with school account " + username));
        return null;
    }

    private Object login(Call c) {
        String account = Des.decode(c.str("account"));
        if (Store.empty(account)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "账号信息有误");
        }
        account = account.trim();
        String code = c.str("code");
        String encryptedPassword = c.str("password");
        Store.Parent parent;
        if (!Store.empty(code)) {
            // 注册后用同一个验证码自动登录，所以注册码也认
            requireCode(account, code, 2, 3, 0, 1);
            parent = store.parentByPhone(account);
            if (parent == null) {
                throw new ApiError(LfpServer.NOT_REGISTERED, "该手机号尚未注册，请先注册");
            }
            codeMatches(account, code, true, 2, 3, 0, 1);
        } else if (!Store.empty(encryptedPassword)) {
            String password = Des.decode(encryptedPassword);
            if (password == null) {
                throw new ApiError(LfpServer.BAD_REQUEST, "密码信息有误");
            }
            parent = store.parentByAccount(account);
            if (parent == null) {
                Store.Student student = store.studentByAccount(account);
                if (student != null && password.equals(student.accountPassword)) {
                    throw new ApiError(LfpServer.SCHOOL_ACCOUNT_ONLY, "该账号是学校账号，还没有家长账号，请先注册");
                }
                throw new ApiError(LfpServer.NOT_REGISTERED, "该账号尚未注册，请先注册");
            }
            if (Store.empty(parent.password) || !parent.password.equals(password)) {
                throw new ApiError(LfpServer.WRONG_PASSWORD, "账号或密码错误");
            }
        } else {
            throw new ApiError(LfpServer.BAD_REQUEST, "请输入验证码或密码");
        }
        if (Store.empty(parent.refreshToken)) {
            parent.refreshToken = Ids.hex(16);
        }
        String accessToken = issue(parent);
        server.log("login " + parent.phone);
        return userInfo(parent, accessToken);
    }

    private String issue(Store.Parent parent) {
        Token token = new Token();
        token.parentId = parent.parentId;
        token.expiresAt = LocalDateTime.now().plusHours(store.settings.accessTokenTtlHours);
        String value = Ids.hex(20);
        tokens.put(value, token);
        return value;
    }

    /** 带令牌的接口：找出家长，令牌缺失、无效或过期时返回 401 */
    void authenticate(Call c) {
        String value = c.header("Authorization");
        if (value != null && value.regionMatches(true, 0, "Bearer ", 0, 7)) {
            value = value.substring(7).trim();
        }
        if (Store.empty(value)) {
            value = c.header("access_token");
        }
        if (Store.empty(value)) {
            value = c.header("token");
        }
        Token token = value == null ? null : tokens.get(value);
        if (token != null && LocalDateTime.now().isAfter(token.expiresAt)) {
            tokens.remove(value);
            token = null;
        }
        Store.Parent parent = token == null ? null : store.parentById(token.parentId);
        if (parent == null) {
            throw new ApiError(LfpServer.TOKEN_INVALID, "登录已过期，请重新登录");
        }
        c.parent = parent;
        c.accessToken = value;
    }

    /** 让所有访问令牌到期（刷新令牌仍有效） */
    void expireAll() {
        tokens.values().forEach(t -> t.expiresAt = LocalDateTime.now().minusSeconds(1));
    }

    /** 所有登录失效：访问令牌作废，刷新令牌也作废（下次登录再发新的） */
    private void revokeAll(Store.Parent parent) {
        tokens.values().removeIf(t -> Store.same(t.parentId, parent.parentId));
        parent.refreshToken = null;
    }

    /** RefreshTokenModel {id, type, token: 刷新令牌（User.token）, latest_token} 换新的访问令牌 */
    private Object refreshToken(Call c) {
        String refresh = c.str("token", "refresh_token");
        String id = c.str("id");
        Store.Parent parent = null;
        for (Store.Parent p : store.parents) {
            if (!Store.empty(refresh) && refresh.equals(p.refreshToken) && (id == null || Store.same(id, p.parentId))) {
                parent = p;
            }
        }
        if (parent == null) {
            throw new ApiError(LfpServer.TOKEN_INVALID, "登录已过期，请重新登录");
        }
        String old = c.str("latest_token", "access_token");
        if (old != null) {
            tokens.remove(old);
        }
        String accessToken = issue(parent);
        return obj("access_token", accessToken, "refresh_token", parent.refreshToken,
                "expires_in", store.settings.accessTokenTtlHours * 3600);
    }

    // ---- passwords ----

    private Object resetPassword(Call c) {
        String phone = phone(c.str("phone"));
        String password = c.required("password", "新密码");
        if (password.length() < 6) {
            throw new ApiError(LfpServer.BAD_REQUEST, "密码至少6位");
        }
        requireCode(phone, c.str("code"), 4, 5);
        Store.Parent parent = store.parentByPhone(phone);
        if (parent == null) {
            throw new ApiError(LfpServer.NOT_REGISTERED, "该手机号尚未注册");
        }
        codeMatches(phone, c.str("code"), true, 4, 5);
        parent.password = password;
        revokeAll(parent);
        server.log("password reset for " + phone);
        return null;
    }

    private Object updatePassword(Call c) {
        Store.Parent parent = c.parent;
        String old = c.str("old_password");
        String password = c.required("password", "新密码");
        if (Store.empty(parent.password) || !parent.password.equals(old)) {
            throw new ApiError(LfpServer.WRONG_PASSWORD, "原密码错误");
        }
        if (!password.equals(c.str("password_repeat"))) {
            throw new ApiError(LfpServer.BAD_REQUEST, "两次输入的密码不一致");
        }
        if (password.length() < 6) {
            throw new ApiError(LfpServer.BAD_REQUEST, "密码至少6位");
        }
        parent.password = password;
        // 改密码后所有登录都要重新登录
        revokeAll(parent);
        server.log("password changed for " + parent.phone);
        return null;
    }

    /** 作废请求带的访问令牌；令牌已失效（如注销账号之后）也算退出成功 */
    private Object logout(Call c) {
        try {
            authenticate(c);
            tokens.remove(c.accessToken);
        } catch (ApiError e) {
            // 已经失效
        }
        return null;
    }

    /** 注销：账号连同绑定、令牌、IM 账号一起删除，之后不能再登录 */
    private Object closeAccount(Call c) {
        Store.Parent parent = c.parent;
        String account = c.str("phone");
        if (!Store.same(account, parent.phone) && !Store.same(account, parent.username)) {
            throw new ApiError(LfpServer.BAD_REQUEST, "账号信息不一致，无法注销");
        }
        store.bindings.removeIf(b -> Store.same(b.parentId, parent.parentId));
        revokeAll(parent);
        store.imAccounts.remove(parent.imAccId);
        store.parents.remove(parent);
        server.log("account closed: " + parent.phone);
        return null;
    }

    // ---- profile ----

    private Object updateProfile(Call c) {
        c.parent.nickname = c.required("nick_name", "昵称");
        return null;
    }

    private Object updateAvatar(Call c) {
        c.parent.avatar = c.required("avatar", "头像地址");
        return null;
    }

    // ---- IM ----

    JsonObject imInfo(Store.Parent parent) {
        return obj("business_user_id", parent.parentId, "acc_id", parent.imAccId, "im_token", parent.imToken,
                "app_key", store.settings.imAppKey);
    }

    private Object refreshIm(Call c) {
        String accId = c.query.get("acc_id");
        if (Store.empty(accId)) {
            return false;
        }
        store.imAccounts.remove(c.parent.imAccId);
        c.parent.imAccId = accId;
        store.imAccounts.put(accId, c.parent.imToken);
        return true;
    }

    // ---- answers ----

    /** UserInfoResponse：user、im_info、access_token */
    JsonObject userInfo(Store.Parent parent, String accessToken) {
        return obj("user", user(parent), "im_info", imInfo(parent), "access_token", accessToken);
    }

    /** User：家长账号加上当前学员 */
    JsonObject user(Store.Parent parent) {
        Store.Binding current = store.currentBinding(parent);
        JsonObject user = obj("id", parent.parentId, "token", parent.refreshToken, "phone", parent.phone,
                "username", parent.username, "nick_name", parent.nickname, "avatar", parent.avatar,
                "has_bind", current != null, "has_bind_list", !store.bindingsOf(parent).isEmpty());
        if (current != null) {
            Store.Student student = store.student(current.personId);
            Store.Company company = store.company(student.companyId);
            user.addProperty("person_id", student.personId);
            user.addProperty("business_user_id", student.businessUserId);
            user.addProperty("company_id", student.companyId);
            user.addProperty("company_name", company == null ? "" : company.name);
            if (current.appellation != null) {
                user.addProperty("appellation", current.appellation);
            }
        }
        return user;
    }
}
