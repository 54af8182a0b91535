/* Stand-in for the NetEase NIM SDK (not served by any registry): the IM client itself. It keeps
 * the log-in state and the local data of the logged-in account (messages per session, recent
 * contacts, teams, members, user profiles), talks to the IM server through NIMServer and takes its
 * pushes as a NIMServer.Receiver. Observers and callbacks run on the main looper. The messages and
 * recent contacts are kept on the device too, as the SDK keeps them (files/nim/<account>.json in the
 * app's data): read back when the account logs in, written whenever they change. */
package com.netease.nimlib.impl;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMServer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public final class NimCore implements NIMServer.Receiver {

    /** 本端类型：Android */
    static final int CLIENT_TYPE_ANDROID = 1;

    private static final String NOTIFY_CHANNEL = "nim_message";

    private static final Gson GSON = new Gson();

    private static NimCore instance;

    public static synchronized NimCore get() {
        if (instance == null) {
            instance = new NimCore();
        }
        return instance;
    }

    /** Runs the callback or event later on the main thread. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }


    private final Map<Class<?>, Object> services = new HashMap<>();

    Context context;
    SDKOptions options;
    private LoginInfo autoLoginInfo;
    /**
     * Calls go to this server object. It starts as an InMemoryNIMServer, and config replaces it
     * with an HttpNIMServer when lfp.server is set. The real SDK instead always connects to its
     * own cloud service.
     */
    private NIMServer server = new InMemoryNIMServer();
    private volatile StatusCode status = StatusCode.UNLOGIN;
    /** The logged-in account, null when offline. */
    private volatile String account;
    /** The account the local data belongs to. */
    private String dataAccount;
    private boolean notificationEnabled;
    volatile MsgAttachmentParser parser;
    String chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
    SessionTypeEnum chattingType = SessionTypeEnum.None;

    // local data of dataAccount; guarded by this
    final Map<String, List<IMMessageImpl>> messages = new HashMap<>();
    final Map<String, RecentContactImpl> recents = new HashMap<>();
    final Map<String, TeamImpl> teams = new LinkedHashMap<>();
    final Map<String, Map<String, TeamMemberImpl>> members = new HashMap<>();
    final Map<String, NimUserInfoImpl> users = new HashMap<>();

    /** Every EventList below, in the order made; config clears them. */
    private final List<EventList<?>> eventLists = new ArrayList<>();

    private <T> EventList<T> events() {
        EventList<T> list = new EventList<>();
        eventLists.add(list);
        return list;
    }

    final EventList<StatusCode> onlineStatus = events();
    final EventList<List<OnlineClient>> otherClients = events();
    final EventList<LoginSyncStatus> syncStatus = events();
    final EventList<List<IMMessage>> receiveMessage = events();
    final EventList<List<RecentContact>> recentContact = events();
    final EventList<IMMessage> msgStatus = events();
    final EventList<RecentContact> recentDeleted = events();
    final EventList<CustomNotification> customNotification = events();
    final EventList<List<TeamMessageReceipt>> teamReceipt = events();
    final EventList<List<Team>> teamUpdate = events();
    final EventList<Team> teamRemove = events();
    final EventList<List<TeamMember>> memberUpdate = events();
    final EventList<List<TeamMember>> memberRemove = events();
    final EventList<List<NimUserInfo>> userUpdate = events();

    private NimCore() {
        ObserveImpl observe = new ObserveImpl(this);
        services.put(AuthService.class, new AuthServiceImpl(this));
        services.put(AuthServiceObserver.class, observe);
        services.put(MsgService.class, new MsgServiceImpl(this));
        services.put(MsgServiceObserve.class, observe);
        services.put(TeamService.class, new TeamServiceImpl(this));
        services.put(TeamServiceObserver.class, observe);
        services.put(UserService.class, new UserServiceImpl(this));
        services.put(UserServiceObserve.class, observe);
    }

    // ---------------------------------------------------------------- set-up

    /**
     * The start of the SDK in a new app process: no observers, not logged in. The local data of
     * the last account stays. With the system property lfp.server set (the app's server address),
     * the IM server is the one served there over HTTP.
     */
    public void config(Context context, LoginInfo info, SDKOptions options) {
        disconnect();
        for (EventList<?> events : eventLists) {
            events.clear();
        }
        notificationEnabled = false;
        parser = null;
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.autoLoginInfo = info;
        this.options = options != null ? options : new SDKOptions();
        // 设置了 lfp.server 时连接该地址上的 IM 服务（HttpNIMServer），否则用内存中的服务
        String url = System.getProperty("lfp.server");
        if (url != null && !url.isEmpty()
                && !(server instanceof HttpNIMServer && ((HttpNIMServer) server).getBase().equals(HttpNIMServer.baseOf(url)))) {
            setServer(new HttpNIMServer(url));
        }
    }

    /** With a LoginInfo given to config, logs in now. */
    public void initSDK() {
        if (autoLoginInfo != null) {
            ((AuthServiceImpl) services.get(AuthService.class)).login(autoLoginInfo);
        }
    }

    public <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    public StatusCode getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    /**
     * One server call for the logged-in account, given to call: fails with 1000 when offline,
     * succeeds on the server's 200, otherwise fails with its code.
     */
    FutureImpl<Void> request(ToIntFunction<String> call) {
        FutureImpl<Void> future = new FutureImpl<>();
        String me = account;
        if (me == null) {
            future.fail(1000);
            return future;
        }
        try {
            int code = call.applyAsInt(me);
            if (code == 200) {
                future.success(null);
            } else {
                future.fail(code);
            }
        } catch (RuntimeException e) {
            future.error(e);
        }
        return future;
    }

    public void setNotificationEnabled(boolean on) {
        notificationEnabled = on;
    }

    public NIMServer getServer() {
        return server;
    }

    private void setServer(NIMServer server) {
        disconnect();
        synchronized (this) {
            dataAccount = null;
            clearLocalData();
        }
        this.server = server;
    }

    static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType.getValue() + "/" + sessionId;
    }

    // ---------------------------------------------------------------- log-in

    void setStatus(StatusCode code) {
        status = code;
        onlineStatus.post(code);
    }

    /** Runs on the main thread (posted by AuthServiceImpl.login). */
    void doLogin(LoginInfo info, FutureImpl<LoginInfo> future) {
        String acc = info.getAccount();
        if (status == StatusCode.LOGINED && acc != null && acc.equals(account)) {
            future.success(info);
            return;
        }
        disconnect();
        synchronized (this) {
            if (acc == null || !acc.equals(dataAccount)) {
                clearLocalData();
                dataAccount = acc;
                loadLocal();
            }
        }
        // Set before the server call: messages kept while offline are pushed during it.
        account = acc;
        setStatus(StatusCode.LOGINING);
        int code;
        try {
            code = server.login(acc, info.getToken(), CLIENT_TYPE_ANDROID, this);
        } catch (RuntimeException e) {
            account = null;
            setStatus(StatusCode.NET_BROKEN);
            future.error(e);
            return;
        }
        if (code != 200) {
            account = null;
            setStatus(code == 302 ? StatusCode.PWD_ERROR : code == 403 ? StatusCode.FORBIDDEN : StatusCode.UNLOGIN);
            future.fail(code);
            return;
        }
        syncStatus.post(LoginSyncStatus.BEGIN_SYNC);
        try {
            syncTeams();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        syncStatus.post(LoginSyncStatus.SYNC_COMPLETED);
        setStatus(StatusCode.LOGINED);
        future.success(info);
    }

    /** Teams of the account, their members and the members' profiles. */
    private void syncTeams() {
        List<NIMServer.TeamData> list = server.queryTeams(account);
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        synchronized (this) {
            teams.clear();
            members.clear();
        }
        for (NIMServer.TeamData d : list) {
            List<NIMServer.MemberData> ms = server.queryMembers(d.id);
            synchronized (this) {
                teams.put(d.id, new TeamImpl(d));
                putMembers(d.id, ms);
            }
            for (NIMServer.MemberData m : ms) {
                accounts.add(m.account);
            }
        }
        fetchUsers(accounts, false);
    }

    /** Replaces the local member list of a team; caller holds the lock. */
    List<TeamMember> putMembers(String teamId, List<NIMServer.MemberData> list) {
        Map<String, TeamMemberImpl> map = new LinkedHashMap<>();
        List<TeamMember> result = new ArrayList<>();
        for (NIMServer.MemberData d : list) {
            TeamMemberImpl m = new TeamMemberImpl(d, true);
            map.put(d.account, m);
            result.add(m);
        }
        members.put(teamId, map);
        return result;
    }

    /**
     * Gets profiles from the server into the local copy; with onlyUnknown, only those not held
     * yet. Observers hear of new or changed ones. Returns the profiles got.
     */
    List<NimUserInfo> fetchUsers(Collection<String> accounts, boolean onlyUnknown) {
        List<String> wanted = new ArrayList<>();
        synchronized (this) {
            for (String a : accounts) {
                if (a != null && !wanted.contains(a) && (!onlyUnknown || !users.containsKey(a))) {
                    wanted.add(a);
                }
            }
        }
        if (wanted.isEmpty()) {
            return new ArrayList<>();
        }
        List<NIMServer.UserData> list = server.queryUsers(wanted);
        List<NimUserInfo> result = new ArrayList<>();
        List<NimUserInfo> changed = new ArrayList<>();
        synchronized (this) {
            for (NIMServer.UserData d : list) {
                NimUserInfoImpl info = new NimUserInfoImpl(d);
                if (!info.sameAs(users.get(d.account))) {
                    changed.add(info);
                }
                users.put(d.account, info);
                result.add(info);
            }
        }
        if (!changed.isEmpty()) {
            userUpdate.post(changed);
        }
        return result;
    }

    /** Ends the connection without telling the status observers. */
    void disconnect() {
        String acc = account;
        account = null;
        if (acc != null) {
            try {
                server.logout(acc, this);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        status = StatusCode.UNLOGIN;
        chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        chattingType = SessionTypeEnum.None;
    }

    private void clearLocalData() {
        messages.clear();
        recents.clear();
        teams.clear();
        members.clear();
        users.clear();
    }

    /** The local data of an account as the device keeps it. */
    private static class Local {
        Map<String, List<IMMessageImpl>> messages;
        List<RecentContactImpl> recents;
    }

    /** files/nim/&lt;account&gt;.json of dataAccount, null before config or log-in. */
    private File localFile() {
        return context != null && dataAccount != null ? new File(context.getFilesDir(), "nim/" + dataAccount + ".json") : null;
    }

    /** Reads the messages and recent contacts that dataAccount had on this device; caller holds the lock. */
    private void loadLocal() {
        File file = localFile();
        if (file == null || !file.isFile()) {
            return;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Local local = GSON.fromJson(in, Local.class);
            messages.putAll(local.messages);
            for (RecentContactImpl recent : local.recents) {
                IMMessageImpl last = recent.getLastMessage();
                IMMessageImpl held = last != null ? findMessage(recent.getContactId(), recent.getSessionType(), last.getUuid()) : null;
                if (held != null) {
                    MsgStatusEnum status = recent.getMsgStatus();
                    recent.setLastMessage(held);
                    recent.setMsgStatus(status);
                }
                recents.put(key(recent.getContactId(), recent.getSessionType()), recent);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Writes the messages and recent contacts of dataAccount to the device. */
    synchronized void saveLocal() {
        File file = localFile();
        if (file == null) {
            return;
        }
        Local local = new Local();
        local.messages = messages;
        local.recents = new ArrayList<>(recents.values());
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(local, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- messages

    boolean isChatting(String sessionId, SessionTypeEnum sessionType) {
        String chatting = chattingAccount;
        return chatting != null && !MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chatting)
                && chatting.equals(sessionId) && chattingType == sessionType;
    }

    /**
     * Adds a message to its session (unless held already) and makes it the recent contact's last
     * message; an incoming one outside the chatting session raises the unread count. Caller holds
     * the lock. Returns the recent contact, or null when the message was held already.
     */
    RecentContactImpl store(IMMessageImpl message) {
        String key = key(message.getSessionId(), message.getSessionType());
        List<IMMessageImpl> list = messages.computeIfAbsent(key, k -> new ArrayList<>());
        for (IMMessageImpl m : list) {
            if (m.isTheSame(message)) {
                return null;
            }
        }
        list.add(message);
        RecentContactImpl recent = recents.computeIfAbsent(key,
                k -> new RecentContactImpl(message.getSessionId(), message.getSessionType()));
        if (recent.getLastMessage() == null || recent.getLastMessage().getTime() <= message.getTime()) {
            recent.setLastMessage(message);
        }
        if (message.getDirect() == MsgDirectionEnum.In && !isChatting(message.getSessionId(), message.getSessionType())) {
            recent.setUnreadCount(recent.getUnreadCount() + 1);
        }
        return recent;
    }

    synchronized IMMessageImpl findMessage(String sessionId, SessionTypeEnum sessionType, String uuid) {
        List<IMMessageImpl> list = messages.get(key(sessionId, sessionType));
        if (list != null) {
            for (IMMessageImpl m : list) {
                if (m.getUuid().equals(uuid)) {
                    return m;
                }
            }
        }
        return null;
    }

    void postRecent(RecentContactImpl recent) {
        List<RecentContact> list = new ArrayList<>();
        list.add(recent.copy());
        recentContact.post(list);
    }

    /** Status-bar notification for a new message, unless muted or its chat is open. */
    private void notifyMessage(IMMessageImpl m) {
        StatusBarNotificationConfig config = options != null ? options.statusBarNotificationConfig : null;
        if (!notificationEnabled || context == null || config == null || config.notificationEntrance == null
                || MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                || isChatting(m.getSessionId(), m.getSessionType())) {
            return;
        }
        String title;
        synchronized (this) {
            if (m.getSessionType() == SessionTypeEnum.Team) {
                TeamImpl team = teams.get(m.getSessionId());
                title = team != null ? team.getName() : m.getSessionId();
            } else {
                NimUserInfoImpl user = users.get(m.getFromAccount());
                title = user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : m.getFromAccount();
            }
        }
        String text;
        if (m.getMsgType() == MsgTypeEnum.image) {
            text = "[图片]";
        } else if (!TextUtils.isEmpty(m.getContent())) {
            text = m.getContent();
        } else {
            text = "[消息]";
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(NOTIFY_CHANNEL, "消息提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        ArrayList<IMMessage> content = new ArrayList<>();
        content.add(m);
        Intent intent = new Intent(context, config.notificationEntrance);
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int id = key(m.getSessionId(), m.getSessionType()).hashCode();
        PendingIntent pi = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = config.notificationSmallIconId != 0 ? config.notificationSmallIconId : context.getApplicationInfo().icon;
        if (icon == 0) {
            icon = android.R.drawable.stat_notify_chat;
        }
        nm.notify(id, new NotificationCompat.Builder(context, NOTIFY_CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(m.getTime())
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }

    // ---------------------------------------------------------------- server pushes

    @Override
    public void onMessage(NIMServer.Msg msg) {
        String me = account;
        if (me == null) {
            return;
        }
        IMMessageImpl m = IMMessageImpl.fromWire(msg, me);
        RecentContactImpl recent;
        synchronized (this) {
            recent = store(m);
        }
        if (recent == null) {
            return;
        }
        saveLocal();
        List<IMMessage> list = new ArrayList<>();
        list.add(m);
        receiveMessage.post(list);
        postRecent(recent);
        if (m.getDirect() == MsgDirectionEnum.In) {
            try {
                fetchUsers(Collections.singletonList(m.getFromAccount()), true);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            notifyMessage(m);
        }
    }

    /**
     * Observers get it, and so does the app's receiver of the broadcast
     * "&lt;package&gt;.ACTION.RECEIVE_CUSTOM_NOTIFICATION".
     */
    @Override
    public void onNotification(NIMServer.Notice notice) {
        String me = account;
        if (me == null) {
            return;
        }
        CustomNotification n = new CustomNotification();
        SessionTypeEnum type = SessionTypeEnum.typeOfValue(notice.sessionType);
        n.setSessionType(type);
        n.setSessionId(type == SessionTypeEnum.P2P && !me.equals(notice.from) ? notice.from : notice.to);
        n.setFromAccount(notice.from);
        n.setContent(notice.content);
        n.setTime(notice.time);
        customNotification.post(n);
        if (context != null) {
            String pkg = context.getPackageName();
            Intent intent = new Intent(pkg + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION");
            intent.setPackage(pkg);
            intent.putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", n);
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onTeamReceipt(String teamId, String msgId, int ackCount, int unAckCount) {
        IMMessageImpl m = findMessage(teamId, SessionTypeEnum.Team, msgId);
        if (m != null) {
            m.setTeamMsgAck(ackCount, unAckCount);
            saveLocal();
        }
        List<TeamMessageReceipt> list = new ArrayList<>();
        list.add(new TeamMessageReceipt(msgId, ackCount, unAckCount));
        teamReceipt.post(list);
    }

    @Override
    public void onOtherClients(List<NIMServer.ClientData> clients) {
        List<OnlineClient> list = new ArrayList<>();
        for (NIMServer.ClientData d : clients) {
            list.add(new OnlineClientImpl(d));
        }
        otherClients.post(list);
    }

    @Override
    public void onKickout(StatusCode reason) {
        account = null;
        setStatus(reason);
    }

    @Override
    public void onTeamUpdate(List<NIMServer.TeamData> list) {
        List<Team> changed = new ArrayList<>();
        synchronized (this) {
            for (NIMServer.TeamData d : list) {
                TeamImpl team = new TeamImpl(d);
                teams.put(d.id, team);
                changed.add(team);
            }
        }
        teamUpdate.post(changed);
    }

    @Override
    public void onTeamRemove(String teamId) {
        TeamImpl team;
        synchronized (this) {
            team = teams.remove(teamId);
            members.remove(teamId);
        }
        if (team != null) {
            teamRemove.post(team.left());
        }
    }

    @Override
    public void onMemberUpdate(List<NIMServer.MemberData> list) {
        List<TeamMember> changed = new ArrayList<>();
        List<String> accounts = new ArrayList<>();
        synchronized (this) {
            for (NIMServer.MemberData d : list) {
                Map<String, TeamMemberImpl> map = members.computeIfAbsent(d.tid, k -> new LinkedHashMap<>());
                TeamMemberImpl m = new TeamMemberImpl(d, true);
                map.put(d.account, m);
                changed.add(m);
                accounts.add(d.account);
            }
        }
        memberUpdate.post(changed);
        try {
            fetchUsers(accounts, true);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMemberRemove(List<NIMServer.MemberData> list) {
        List<TeamMember> removed = new ArrayList<>();
        synchronized (this) {
            for (NIMServer.MemberData d : list) {
                Map<String, TeamMemberImpl> map = members.get(d.tid);
                if (map != null) {
                    map.remove(d.account);
                }
                removed.add(new TeamMemberImpl(d, false));
            }
        }
        memberRemove.post(removed);
    }
}
