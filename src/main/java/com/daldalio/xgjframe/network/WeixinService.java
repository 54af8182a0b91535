/*
 * Retrofit interface for a single GET to "access_token" under its base URL, sending each argument
 * as a same-named query parameter and parsing the JSON reply straight into WxOauthInfo, with no
 * BaseResponse wrapper.
 */
package com.daldalio.xgjframe.network;

import com.daldalio.xgjframe.util.open.weixin.WxOauthInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Des:微信请求服务
 */
public interface WeixinService {

    @GET("access_token")
    Observable<WxOauthInfo> getWeixinToken(@Query("appid") String appid,
                                           @Query("secret") String secret,
                                           @Query("code") String code,
                                           @Query("grant_type") String grant_type,
                                           @Query("connect_redirect") String connect_redirect);
}
