/*
 * Helpers that split a file name or path at its last slash and last dot. Null and empty input come
 * back unchanged, except that the extension is then "".
 */
package com.daldalio.xgjframe.imkit.common.util.file;

import android.text.TextUtils;

/**
 * 文件名相关工具
 */
public class FileUtil {

    /**
     * 去掉扩展名的文件名，如"a.b.mp4" -> "a.b"
     */
    public static String getFileNameNoEx(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return filename;
        }
        int dot = filename.lastIndexOf('.');
        // A dot at the start is not an extension, so ".nomedia" stays whole, and "a.b.mp4" loses
        // only ".mp4".
        return dot > 0 ? filename.substring(0, dot) : filename;
    }

    /**
     * 路径中的文件名，如"/sdcard/a/b.jpg" -> "b.jpg"
     */
    public static String getFileNameFromPath(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return filepath;
        }
        int slash = filepath.lastIndexOf('/');
        // A name with no slash is returned as is. A trailing slash gives "".
        return slash >= 0 ? filepath.substring(slash + 1) : filepath;
    }

    /**
     * 扩展名（不含点），没有时返回""，如"b.jpg" -> "jpg"
     */
    public static String getExtensionName(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        int slash = filename.lastIndexOf('/');
        int dot = filename.lastIndexOf('.');
        // A dot in a directory name, at the start of the name or at its end gives "". So
        // "/x.y/file", "/a/.hidden" and "b." all return "".
        if (dot <= slash + 1 || dot == filename.length() - 1) {
            return "";
        }
        return filename.substring(dot + 1);
    }
}
