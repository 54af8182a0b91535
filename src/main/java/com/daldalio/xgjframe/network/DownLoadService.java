/*
 * Retrofit download endpoint: @Url takes a full address in place of the base URL, and the body is
 * streamed as a ResponseBody.
 */
package com.daldalio.xgjframe.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Des:文件下载服务，@Streaming使响应体不整体读入内存
 */
public interface DownLoadService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
