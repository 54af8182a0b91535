/*
 * resolve reads the property on every call, so a change affects the next service that is built. A
 * null url, or a url or property that does not parse, comes back unchanged.
 */
package com.daldalio.xgjframe.network;

import okhttp3.HttpUrl;

/**
 * 服务器地址设置：设置了Java系统属性lfp.server（如 http://127.0.0.1:18080）时，
 * 把地址中的协议、主机和端口换成它，路径和参数保持不变；未设置时地址原样返回。
 * 所有访问应用服务器的地址都经过这里。
 */
public class ServerHost {

    public static final String PROPERTY = "lfp.server";

    public static String resolve(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl host = HttpUrl.parse(server);
        // Strings that are not http(s) URLs are left as they are.
        if (target == null || host == null) {
            return url;
        }
        // HttpUrl.port gives the scheme's default port when the property names none, so a property
        // without a port switches requests to port 80 or 443.
        return target.newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .build()
                .toString();
    }
}
