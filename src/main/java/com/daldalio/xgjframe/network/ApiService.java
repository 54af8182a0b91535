/*
 * Declares the Retrofit endpoints the app calls on its backend, one abstract method per HTTP
 * request, and Retrofit generates the implementation. Most methods POST a JSON RequestBody built
 * by the caller, with JSON Content-Type and Accept headers, and return an RxJava Observable that
 * emits the reply parsed as a BaseResponse wrapping the typed payload. Paths without a leading
 * slash resolve under the base URL's path, while those starting with "/" replace that path and
 * hang off the host root. refreshToken returns a Call instead, so it can be run with execute or
 * enqueue outside an Rx chain, and download streams an arbitrary absolute URL.
 */
package com.daldalio.xgjframe.network;

import com.daldalio.xgjframe.business.vzy.VzyBusinessTokenInfo;
import com.daldalio.xgjframe.business.xgj.XgjBusinessTokenInfo;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.entity.RefreshTokenData;
import com.daldalio.xgjframe.frame.options.ClientOption;
import com.daldalio.xgjframe.imkit.business.team.entity.ClassCountInfo;
import com.daldalio.xgjframe.imkit.business.team.entity.ClassTeamInfo;
import com.daldalio.xgjframe.util.logManage.AliyunLogStsInfo;
import com.daldalio.xgjframe.util.oss.config.BaiduSTSConfig;
import com.daldalio.xgjframe.webkit.entity.response.H5IMResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Des:https请求服务
 */
public interface ApiService {
      /**
       * POST with no parameter, so no body is supplied by the caller; the payload is read as a
       * BaiduSTSConfig.
       */
      @POST("config/get_baidu_sts")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<BaiduSTSConfig>> getSTSConfig();

      @POST("config/app_switch")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<List<ClientOption>>> getClientOptions(@Body RequestBody info);

      //刷新token
      @POST("user/refresh_token")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Call<BaseResponse<RefreshTokenData>> refreshToken(@Body RequestBody info);

      //h5 获取imid和token
      @POST("/api/v3/business_im/get_business_im_acc_id")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<H5IMResponse>> getH5ImInfo(@Body RequestBody info);

      /**
       * No leading slash, so this resolves under the base URL path, unlike the "/api/v3/..."
       * endpoint above it.
       */
      @POST("v3/contact/get_group_contact")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<ClassTeamInfo>> getClassMembers(@Body RequestBody requestBody);

      /**
       * Raw BaseResponse with no type argument: callers get only the wrapper fields, with no typed
       * payload; the same holds for the next two face calls and for complain.
       */
      @POST("face/collect_photo")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse> collectPhoto(@Body RequestBody requestBody);

      @POST("face/delete_face")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse> deleteFaceCollection(@Body RequestBody requestBody);

      @POST("face/add_twins")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse> addTwinsFace(@Body RequestBody requestBody);

      /**
       * The payload here is a typed XgjBusinessTokenInfo, while the next call gets its token as a
       * bare String.
       */
      @POST("user/get_business_token")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<XgjBusinessTokenInfo>> getBusinessToken(@Body RequestBody requestBody);

      /**
       * The token arrives as a plain String payload rather than a typed object.
       */
      @POST("v3/future_cloud/get_future_cloud_token")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<String>> getFutureCloudBusinessToken(@Body RequestBody requestBody);

      /**
       * Same JSON POST pattern as the other token calls, with a VzyBusinessTokenInfo payload.
       */
      @POST("v3/vzy/get_token")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<VzyBusinessTokenInfo>> getVzyToken(@Body RequestBody requestBody);

      /**
       * 获取验证码接口
       */
      @POST("user/get_captcha_code")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<String>> getCaptchaCode(@Body RequestBody body);

      /**
       * Path "contact/..." has no "v3/" prefix, unlike getClassMembers, so the two calls reach
       * different paths under the base URL.
       */
      @POST("contact/get_group_details")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse<ClassCountInfo>> getClassMemberCount(@Body RequestBody requestBody);

      /**
       * Retrofit ignores annotation order; this is a POST with no body whose String payload is
       * handed back as is.
       */
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      @POST("config/get_banned_words")
      Observable<BaseResponse<String>> getFilterWordsFileUrl();

      /**
       * GET with no body and no JSON headers; the leading slash sends it to the host root rather
       * than under the base path.
       */
      @GET("/token/aliyun/sts")
      Observable<BaseResponse<AliyunLogStsInfo>> getTokenForAliyunLog();

      /**
       * Raw BaseResponse: the caller sees only the wrapper fields, with no typed payload.
       */
      @POST("user/complain")
      @Headers({"Content-Type: application/json", "Accept: application/json"})
      Observable<BaseResponse> complain(@Body RequestBody body);

      //文件下载
      @Streaming
      @GET
      Observable<ResponseBody> download(@Url String url);
}
