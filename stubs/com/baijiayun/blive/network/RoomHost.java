/* Stand-in for the BaiJiaYun room servers (not served by any registry; a live room is a server and a
 * renderer): an in-memory room per room id. It issues room tokens for a sign, logs room-server clients in,
 * keeps the room's mix streams and a key/value store of room data, and delivers every pushed event to the
 * clients connected to it. A test or a run pushes a room event with RoomHost.of(roomId).push(key, data). */
package com.baijiayun.blive.network;

import android.text.TextUtils;

import com.baijiayun.blive.bean.LoginReq;
import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.bean.ResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RoomHost {

    /** room-server 事件：合流地址增删改、角色切换、合流任务开始/结束、连接断开（data 为 Throwable） */
    public static final String MIX_ADDRESS_ADD = "mix_address_add";
    public static final String MIX_ADDRESS_UPDATE = "mix_address_update";
    public static final String MIX_ADDRESS_REMOVE = "mix_address_remove";
    public static final String SWITCH_ROLE = "switch_role";
    public static final String START_MIX_TRANSCODE = "start_mix_transcode";
    public static final String STOP_MIX_TRANSCODE = "stop_mix_transcode";
    public static final String CONNECTION_FAILURE = "connection_failure";

    private static final Map<String, RoomHost> ROOMS = new ConcurrentHashMap<>();

    public static RoomHost of(String roomId) {
        return ROOMS.computeIfAbsent(roomId, RoomHost::new);
    }

    public static RoomHost of(long roomId) {
        return of(String.valueOf(roomId));
    }

    /** 房间服务重启：所有房间清空（连接着的客户端不再收到事件） */
    public static void restart() {
        ROOMS.clear();
    }

    /** 按 agent 地址 room://{roomId} 找房间；地址无法解析时抛出异常 */
    static RoomHost atAddress(String address) {
        if (address == null || !address.startsWith("room://") || address.length() == "room://".length()) {
            throw new IllegalArgumentException("unknown room server address: " + address);
        }
        return of(address.substring("room://".length()));
    }

    public static class Event {
        public final String key;
        public final Object data;

        Event(String key, Object data) {
            this.key = key;
            this.data = data;
        }
    }

    public final String roomId;
    private final Subject<Event> events = PublishSubject.<Event>create().toSerialized();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, MixSteamAddressBean> mixStreams = new LinkedHashMap<>();
    private final Map<String, Object> data = new ConcurrentHashMap<>();

    private RoomHost(String roomId) {
        this.roomId = roomId;
    }

    public Observable<Event> events() {
        return events;
    }

    /** 推送一个房间事件；合流地址事件同时更新房间的合流列表 */
    public void push(String key, Object value) {
        synchronized (mixStreams) {
            if (MIX_ADDRESS_ADD.equals(key) || MIX_ADDRESS_UPDATE.equals(key)) {
                MixSteamAddressBean bean = (MixSteamAddressBean) value;
                mixStreams.put(bean.getTaskId(), bean);
            } else if (MIX_ADDRESS_REMOVE.equals(key)) {
                mixStreams.remove(((MixSteamAddressBean) value).getTaskId());
            }
        }
        events.onNext(new Event(key, value));
    }

    public List<MixSteamAddressBean> getMixStreams() {
        synchronized (mixStreams) {
            return new ArrayList<>(mixStreams.values());
        }
    }

    public void putData(String key, Object value) {
        data.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(String key) {
        return (T) data.get(key);
    }

    /** 用签名换房间 token；签名为空时失败 */
    synchronized ResponseModel<JsonObject> issueToken(String userId, String sig) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sig)) {
            return new ResponseModel<>(1, "sign invalid", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject agent = new JsonObject();
        agent.addProperty("url", "room://" + roomId);
        JsonArray agents = new JsonArray();
        agents.add(agent);
        JsonObject services = new JsonObject();
        services.add("agents", agents);
        JsonObject result = new JsonObject();
        result.addProperty("bt", token);
        result.add("services", services);
        return new ResponseModel<>(0, "", result);
    }

    synchronized boolean login(LoginReq req) {
        return req.roomKey != null && req.roomKey.startsWith(roomId + "@") && tokens.contains(req.token);
    }

    /** 合流任务：以任务 id 通知开始；结束时通知并移除其合流地址 */
    void startMixTranscode(String taskId) {
        push(START_MIX_TRANSCODE, taskId);
    }

    void stopMixTranscode(String taskId) {
        MixSteamAddressBean bean;
        synchronized (mixStreams) {
            bean = mixStreams.get(taskId);
        }
        push(STOP_MIX_TRANSCODE, taskId);
        if (bean != null) {
            push(MIX_ADDRESS_REMOVE, bean);
        }
    }
}
