/* Stand-in for the Baidu BOS Android SDK (not served by any registry): uploads a file as an HTTP
 * PUT of <endpoint>/<bucket>/<key> with OkHttp, signed the BCE way (Authorization
 * "bce-auth-v1/...", x-bce-date, x-bce-security-token for STS keys, x-bce-meta-* for the user
 * metadata), reporting progress per chunk and stopping when the request is cancelled. A failure
 * (HTTP error, I/O error, cancel) is thrown as a RuntimeException. */
package com.baidubce.services.bos;

import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.callback.BosProgressCallback;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.ByteString;

/**
 * putObject turns the request into a URL with each bucket and key segment percent-encoded, then
 * collects the headers to sign in a TreeMap with lowercase names, so authorization can list them
 * in sorted order. It sets only the x-bce-* headers on the OkHttp request itself, adds the
 * Authorization header from the same map, and sends the call synchronously on the calling thread
 * with no retry. ProgressRequestBody reads the file in 8192-byte chunks and checks for a cancel
 * before writing each one. A cancel surfaces as an IOException, which putObject rethrows as a
 * RuntimeException, and any quotes around the ETag are removed from the result.
 */
public class BosClient {
    private static final int EXPIRATION_IN_SECONDS = 1800;
    private static final int CHUNK_SIZE = 8192;
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private final BosClientConfiguration config;

    public BosClient(BosClientConfiguration config) {
        this.config = config;
    }

    public PutObjectResponse putObject(PutObjectRequest request) {
        File file = request.getFile();
        String endpoint = config.getEndpoint();
        HttpUrl base = HttpUrl.get(endpoint.contains("://") ? endpoint : "http://" + endpoint);
        HttpUrl.Builder urlBuilder = base.newBuilder();
        urlBuilder.addEncodedPathSegment(uriEncode(request.getBucketName()));
        for (String segment : request.getKey().split("/", -1)) {
            urlBuilder.addEncodedPathSegment(uriEncode(segment));
        }
        HttpUrl url = urlBuilder.build();

        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) contentType = "application/octet-stream";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = format.format(new Date());

        // 参与签名的请求头（名称小写）
        Map<String, String> headers = new TreeMap<>();
        int defaultPort = HttpUrl.defaultPort(url.scheme());
        headers.put("host", url.port() == defaultPort ? url.host() : url.host() + ":" + url.port());
        headers.put("content-length", String.valueOf(file.length()));
        headers.put("content-type", contentType);
        headers.put("x-bce-date", timestamp);
        DefaultBceCredentials credentials = config.getCredentials();
        if (credentials instanceof DefaultBceSessionCredentials) {
            headers.put("x-bce-security-token", ((DefaultBceSessionCredentials) credentials).getSessionToken());
        }
        if (request.getObjectMetadata() != null) {
            for (Map.Entry<String, String> entry : request.getObjectMetadata().getUserMetadata().entrySet()) {
                headers.put("x-bce-meta-" + entry.getKey().toLowerCase(Locale.US), entry.getValue());
            }
        }

        Request.Builder builder = new Request.Builder()
                .url(url)
                .put(new ProgressRequestBody(request, MediaType.get(contentType)));
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // host、content-length、content-type 由 OkHttp 按地址和请求体填写
            if (entry.getKey().startsWith("x-bce-")) builder.header(entry.getKey(), entry.getValue());
        }
        builder.header("Authorization", authorization(credentials, "PUT", url.encodedPath(), headers, timestamp));

        try (Response response = HTTP_CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                String body = response.body() != null ? response.body().string() : "";
                throw new RuntimeException("BOS putObject failed: HTTP " + response.code() + " " + body);
            }
            String eTag = response.header("ETag");
            if (eTag != null && eTag.length() >= 2 && eTag.startsWith("\"") && eTag.endsWith("\"")) {
                eTag = eTag.substring(1, eTag.length() - 1);
            }
            PutObjectResponse result = new PutObjectResponse();
            result.setETag(eTag);
            return result;
        } catch (IOException e) {
            throw new RuntimeException(request.isCanceled() ? "upload canceled" : "BOS putObject failed: " + e.getMessage(), e);
        }
    }

    /** 分块发送文件，每块之后报告进度并检查是否已取消 */
    private static class ProgressRequestBody extends RequestBody {
        private final PutObjectRequest request;
        private final MediaType contentType;

        ProgressRequestBody(PutObjectRequest request, MediaType contentType) {
            this.request = request;
            this.contentType = contentType;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return request.getFile().length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long written = 0;
            BosProgressCallback<PutObjectRequest> callback = request.getProgressCallback();
            byte[] buffer = new byte[CHUNK_SIZE];
            try (InputStream in = new FileInputStream(request.getFile())) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.isCanceled()) throw new IOException("upload canceled");
                    sink.write(buffer, 0, read);
                    written += read;
                    if (callback != null) callback.onProgress(request, written, total);
                }
            }
        }
    }

    /** BCE 签名：bce-auth-v1/{ak}/{timestamp}/{expiration}/{signedHeaders}/{signature} */
    private static String authorization(DefaultBceCredentials credentials, String method, String canonicalUri,
                                        Map<String, String> headers, String timestamp) {
        String authStringPrefix = "bce-auth-v1/" + credentials.getAccessKeyId() + "/" + timestamp + "/" + EXPIRATION_IN_SECONDS;
        String signingKey = hmacSha256Hex(credentials.getSecretKey(), authStringPrefix);
        List<String> canonicalHeaders = new ArrayList<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            canonicalHeaders.add(uriEncode(entry.getKey()) + ":" + uriEncode(entry.getValue().trim()));
        }
        Collections.sort(canonicalHeaders);
        String canonicalRequest = method + "\n" + canonicalUri + "\n" + "" + "\n" + String.join("\n", canonicalHeaders);
        String signature = hmacSha256Hex(signingKey, canonicalRequest);
        return authStringPrefix + "/" + String.join(";", headers.keySet()) + "/" + signature;
    }

    private static String hmacSha256Hex(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return ByteString.of(mac.doFinal(data.getBytes(StandardCharsets.UTF_8))).hex();
        } catch (Exception e) {
            throw new RuntimeException("Fail to generate the signature", e);
        }
    }

    /** RFC 3986 编码：只保留 A-Z a-z 0-9 - _ . ~ */
    private static String uriEncode(String value) {
        StringBuilder result = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                result.append(c);
            } else {
                result.append('%').append(String.format("%02X", b & 0xff));
            }
        }
        return result.toString();
    }
}
