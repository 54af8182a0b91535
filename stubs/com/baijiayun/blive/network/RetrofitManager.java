/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): hands out the web
 * server service. The stand-in's web server is the in-memory RoomHost: the request body is read as JSON and
 * answered by the room it names. deployType is kept as the SDK sets it. */
package com.baijiayun.blive.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import okio.Buffer;

public class RetrofitManager {

    /** 部署类型（来自 "brtc" 偏好设置） */
    public static int deployType;

    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = body -> Observable.fromCallable(() -> {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                JsonObject request = JsonParser.parseString(buffer.readUtf8()).getAsJsonObject();
                return RoomHost.of(request.get("room_id").getAsString())
                        .issueToken(request.get("user_id").getAsString(), request.get("sig").getAsString());
            });
        }
        return apiService;
    }

    public static synchronized void destroy() {
        apiService = null;
    }
}
