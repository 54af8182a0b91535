/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the blive web
 * server: exchanges a sign for a room token. */
package com.baijiayun.blive.network;

import com.baijiayun.blive.bean.ResponseModel;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public interface ApiService {

    /** body: {"room_id", "user_id", "sig"}；data: {"bt": token, "services": {"agents": [{"url"}]}} */
    Observable<ResponseModel<JsonObject>> getTokenBySign(RequestBody body);
}
