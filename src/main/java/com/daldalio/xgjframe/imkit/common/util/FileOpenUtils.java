package com.daldalio.xgjframe.imkit.common.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 文件打开相关工具
 */
public class FileOpenUtils {

    private static final String MIME_ALL = "*/*";

    /**
     * 常见扩展名对应的MIME类型，表中没有的再查系统的MimeTypeMap
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("heic", "image/heic");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("mov", "video/quicktime");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("mkv", "video/x-matroska");
        MIME_TYPES.put("wmv", "video/x-ms-wmv");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("amr", "audio/amr");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
    }

    /**
     * 根据文件路径（扩展名）获取MIME类型，无法识别时返回"*&#47;*"
     */
    public static String getMIMEType(String path) {
        if (TextUtils.isEmpty(path)) {
            return MIME_ALL;
        }
        // A dot before the last slash belongs to a directory, so "/a.b/file" has no extension. A
        // trailing dot, as in "name.", also counts as none.
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < slash || dot == path.length() - 1) {
            return MIME_ALL;
        }
        // Lower-casing with Locale.ROOT makes "IMG.GIF" match "gif" on every device. A Turkish
        // default locale would otherwise turn "GIF" into a dotless-i form that misses the table.
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        // "/sdcard/Doc.PDF" yields "pdf" and hits the table as "application/pdf". An extension
        // missing from the table, such as "csv", is left to the system map.
        String type = MIME_TYPES.get(ext);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type != null ? type : MIME_ALL;
    }
}
