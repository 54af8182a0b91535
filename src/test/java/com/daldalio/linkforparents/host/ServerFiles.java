package com.daldalio.linkforparents.host;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Files put on the server stand-in's upload target from outside the app (e.g. a teacher's upload). */
public class ServerFiles {

    /** PUTs the bytes to <server>/<path> (path under the upload bucket, e.g. /lfp-files/videos/a.mp4); returns its address. */
    public static String put(String path, byte[] bytes) throws IOException {
        URL url = new URL(HostApp.startServer().getUrl() + path);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod("PUT");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(bytes);
        }
        if (http.getResponseCode() != 200) {
            throw new IOException("upload refused: HTTP " + http.getResponseCode());
        }
        return url.toString();
    }

    /** GETs <url> from the server stand-in; null when it has no such file. */
    public static byte[] get(String url) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (http.getResponseCode() != 200) {
            return null;
        }
        try (java.io.InputStream in = http.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
