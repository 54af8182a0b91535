/*
 * Works out where IM files are stored: one static root path joined with a subdirectory for each
 * storage type, created when first asked for. init sets the root, and getRootPath runs init on
 * first use when it has not run yet and IMKit has a context. getDirectoryByDirType and
 * getWritePath build on that root. getCommonFilePath does not use the root and returns a folder
 * under the public DCIM directory.
 */
package com.daldalio.xgjframe.imkit.common.util.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.daldalio.xgjframe.imkit.api.IMKit;

import java.io.File;

/**
 * IM的文件存储目录。根目录为IMKitOptions.appCacheDir（IMKit.init时设置），未设置时用应用的外部缓存目录
 */
public class StorageUtil {

    private static String sRootPath;

    /**
     * 设置根目录，rootPath为空时用应用的外部缓存目录（不可用时为内部缓存目录）
     */
    public static void init(Context context, String rootPath) {
        if (!TextUtils.isEmpty(rootPath)) {
            sRootPath = rootPath;
        } else {
            File dir = context.getExternalCacheDir();
            // getExternalCacheDir returns null when external storage is unavailable, so the
            // internal cache directory is the fallback.
            sRootPath = (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
        }
    }

    /**
     * 该类型的目录（不存在时创建）
     */
    public static String getDirectoryByDirType(StorageType fileType) {
        File dir = new File(getRootPath(), fileType.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 该类型目录下的文件路径
     */
    public static String getWritePath(String fileName, StorageType fileType) {
        return getDirectoryByDirType(fileType) + File.separator + fileName;
    }

    /**
     * 用户可见的公共目录（相册目录下以应用命名的子目录），以"/"结尾；外部存储不可用时返回null
     */
    public static String getCommonFilePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        Context context = IMKit.getContext();
        // Takes the last segment of the package name, so package a.b.im gives folder "im"; without
        // a context the folder is "xgj".
        String appDir = context != null ? context.getPackageName().substring(context.getPackageName().lastIndexOf('.') + 1) : "xgj";
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), appDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    private static String getRootPath() {
        if (sRootPath == null && IMKit.getContext() != null) {
            init(IMKit.getContext(), null);
        }
        return sRootPath;
    }
}
