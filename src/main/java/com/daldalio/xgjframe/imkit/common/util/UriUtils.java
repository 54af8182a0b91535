/*
 * Turns a Uri into a local file path. File Uris and Uris with no scheme return their path part.
 * For content Uris, the media store's data column is tried first. When that is empty or
 * unavailable, the content is copied into the temp storage directory and the copy's path is
 * returned. Other schemes and any failure give null, and each such content Uri is copied again on
 * every call.
 */
package com.daldalio.xgjframe.imkit.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.daldalio.xgjframe.imkit.common.util.file.AttachmentStore;
import com.daldalio.xgjframe.imkit.common.util.storage.StorageType;
import com.daldalio.xgjframe.imkit.common.util.storage.StorageUtil;

import java.io.InputStream;

/**
 * Uri转本地文件路径
 */
public class UriUtils {

    /**
     * file:// 直接取路径；content:// 先查媒体库的文件路径，查不到时（如其他应用通过FileProvider分享的文件）
     * 把内容复制到临时目录再返回该副本的路径。失败返回null。
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A bare path parsed as a Uri has no scheme and is handled like a file Uri.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return copyToTemp(context, uri);
    }

    /**
     * Reads one string column from the first row. A missing column, an empty cursor or a provider
     * exception all give null, and the cursor is closed in every case.
     */
    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // 提供方不支持该列
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToTemp(Context context, Uri uri) {
        // The file name comes from the provider's display name, then the Uri's last path segment,
        // then a timestamp name.
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "share_" + System.currentTimeMillis();
        }
        // 同名文件加时间前缀，避免覆盖
        String target = StorageUtil.getWritePath(System.currentTimeMillis() + "_" + name.replace('/', '_'), StorageType.TYPE_TEMP);
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // openInputStream failures land in the catch below. AttachmentStore.copy closes the
            // stream and returns -1 on a failed write, which becomes null here.
            return AttachmentStore.copy(in, target) != -1 ? target : null;
        } catch (Exception e) {
            return null;
        }
    }
}
