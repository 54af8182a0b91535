package com.daldalio.xgjframe.network;

import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.entity.RefreshTokenData;
import com.daldalio.xgjframe.entity.RefreshTokenModel;
import com.daldalio.xgjframe.network.retrofit.BaseGsonConverterFactory;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Des:网络请求管理
 * buildService：普通请求；buildTokenService：请求头带上访问token（Authorization: Bearer token），
 * 服务端返回token过期（code 401）时用刷新凭证调用user/refresh_token换取新token后重发一次。
 * 所有地址都经过ServerHost.resolve。
 */
public class APIManager {

    /**
     * The code an answer carries when the access token has expired.
     */
    private static final int CODE_TOKEN_EXPIRED = 401;

    /**
     * WeChat's own API host, for the OAuth access token.
     */
    private static final String WEIXIN_BASE_URL = "https://api.weixin.qq.com/sns/";

    private static volatile APIManager instance;

    /**
     * One client for every service, so all requests share the connection pool and threads. Token
     * services derive their client from it.
     */
    private final OkHttpClient okHttpClient;

    private volatile RefreshTokenModel refreshTokenModel;

    private APIManager() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static APIManager getInstance() {
        if (instance == null) {
            synchronized (APIManager.class) {
                if (instance == null) {
                    instance = new APIManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置刷新token所需的信息（登录、切换用户后调用），其中latestToken为请求时使用的访问token
     */
    public void initRefreshTokenModel(RefreshTokenModel refreshTokenModel) {
        this.refreshTokenModel = refreshTokenModel;
    }

    /**
     * 不带token的请求服务
     */
    public <T> T buildService(String baseUrl, Class<T> service) {
        return buildRetrofit(ServerHost.resolve(baseUrl), okHttpClient).create(service);
    }

    /**
     * 带token的请求服务
     */
    public <T> T buildTokenService(String baseUrl, Class<T> service) {
        String url = ServerHost.resolve(baseUrl);
        OkHttpClient client = okHttpClient.newBuilder()
                .addInterceptor(new TokenInterceptor(url))
                .build();
        return buildRetrofit(url, client).create(service);
    }

    /**
     * 微信开放平台的请求服务，返回的数据不是BaseResponse格式，使用普通的Gson解析
     */
    public WeixinService buildWeixinService() {
        return new Retrofit.Builder()
                .baseUrl(ServerHost.resolve(WEIXIN_BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(WeixinService.class);
    }

    private Retrofit buildRetrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(BaseGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private Request withToken(Request request) {
        RefreshTokenModel model = refreshTokenModel;
        if (model == null || model.getLatestToken() == null || model.getLatestToken().isEmpty()) {
            return request;
        }
        return request.newBuilder()
                .header("Authorization", "Bearer " + model.getLatestToken())
                .build();
    }

    /**
     * An expired token shows as HTTP 401 or as code 401 in the answer's BaseResponse body.
     */
    private static boolean isTokenExpired(Response response) {
        if (response.code() == CODE_TOKEN_EXPIRED) {
            return true;
        }
        try {
            BaseResponse baseResponse = JsonParser.fromJson(response.peekBody(1024 * 1024).string(), BaseResponse.class);
            return baseResponse != null && baseResponse.getCode() == CODE_TOKEN_EXPIRED;
        } catch (Exception e) {
            // Not a BaseResponse (e.g. a file): not a token answer.
            return false;
        }
    }

    /**
     * Calls user/refresh_token on the same server, synchronously, and keeps the new access token.
     * Refreshes are serialized; a request that waited while another refresh succeeded finds a new
     * token already in place and does not refresh again.
     *
     * @return true when a new token is in place
     */
    private synchronized boolean refreshToken(String baseUrl, String expiredToken) {
        RefreshTokenModel model = refreshTokenModel;
        if (model == null) {
            return false;
        }
        if (model.getLatestToken() != null && !model.getLatestToken().equals(expiredToken)) {
            return true;
        }
        try {
            retrofit2.Response<BaseResponse<RefreshTokenData>> answer = buildService(baseUrl, ApiService.class)
                    .refreshToken(Utils.createRequestBody(model))
                    .execute();
            BaseResponse<RefreshTokenData> body = answer.body();
            if (!answer.isSuccessful() || body == null || body.getData() == null
                    || body.getData().getAccessToken() == null) {
                return false;
            }
            model.setLatestToken(body.getData().getAccessToken());
            return true;
        } catch (Exception e) {
            // A failed refresh (network, or a non-200 code raised as ApiException) leaves the
            // original answer to the caller.
            return false;
        }
    }

    /**
     * Adds the access token to every request and retries once after a successful refresh.
     */
    private class TokenInterceptor implements Interceptor {
        private final String baseUrl;

        TokenInterceptor(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            RefreshTokenModel model = refreshTokenModel;
            String usedToken = model == null ? null : model.getLatestToken();
            Response response = chain.proceed(withToken(request));
            if (model != null && isTokenExpired(response) && refreshToken(baseUrl, usedToken)) {
                response.close();
                return chain.proceed(withToken(request));
            }
            return response;
        }
    }
}
