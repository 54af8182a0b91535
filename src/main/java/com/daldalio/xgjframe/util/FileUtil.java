/*
 * Turns a Uri into a path that a File can open. file Uris give their path directly. content Uris
 * are first looked up in the MediaStore DATA column, and only when that yields no existing file is
 * the content copied into the app cache. Any other scheme gives null.
 */
package com.daldalio.xgjframe.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Uri转文件路径：file://直接取路径；content://先查媒体库的文件路径，
     * 查不到时把内容复制到应用缓存目录并返回副本的路径。失败时为null。
     */
    public static String getFilePathFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        // The DATA path is used only when the file exists on disk; otherwise the content is
        // copied.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // Providers without a _data column throw here; the content is copied instead.
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        // The timestamp prefix keeps repeated copies from overwriting each other. getName drops
        // any directory part of the last segment, so "primary:DCIM/a.jpg" becomes "a.jpg".
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_"
                + (name == null ? "file" : new File(name).getName()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Returning from inside the try still closes both streams before the caller gets the
            // path.
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
