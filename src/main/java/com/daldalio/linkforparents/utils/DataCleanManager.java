/*
 * Measures and empties the app's internal and external cache directories. Any top-level ACache
 * entry is left untouched. getFolderSize sums bytes recursively and getFormatSize turns the sum
 * into text. Clearing walks the same trees and deletes depth first. The external directory is
 * counted or cleared only while external storage reports mounted.
 */
package com.daldalio.linkforparents.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存的统计与清除：内部缓存目录（/data/data/包名/cache）与外部缓存目录（Android/data/包名/cache）。
 * 内部缓存目录下ACache保存的是登录用户、协议同意等本地数据，不算缓存，既不统计也不清除。
 */
public class DataCleanManager {

    /**
     * ACache的保存目录（应用缓存目录下）
     */
    private static final String ACACHE_DIR = "ACache";

    /**
     * 缓存总大小，格式如"0.0KB"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // ACache is subtracted rather than skipped. When it does not exist, getFolderSize returns
        // 0. Example: 5 MB of cache holding 1 MB of ACache reports 4 MB.
        long cacheSize = getFolderSize(context.getCacheDir()) - getFolderSize(new File(context.getCacheDir(), ACACHE_DIR));
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除全部缓存，缓存目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContent(context.getExternalCacheDir());
        }
    }

    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The name check applies only to direct children of each cache root, so an ACache
            // entry in the external cache is kept too.
            if (!child.getName().equals(ACACHE_DIR)) {
                deleteFile(child);
            }
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. Failures are ignored,
     * and deleteDirContent does not use the result.
     */
    private static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // A plain file lists as null, so passing a file returns its own length.
            return file.length();
        }
        for (File child : fileList) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * 字节数转为KB/MB/GB，保留两位小数（KB保留一位）
     */
    public static String getFormatSize(double size) {
        // Example: 1536 bytes gives 1.5KB. 3000000 bytes gives 2929.6875 KB, which becomes 2.86MB.
        // Anything under 1 MB, including 0, stays in KB.
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return new BigDecimal(kiloByte).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double gigaByte = megaByte / 1024;
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
