/*
 * Assorted helpers: JSON request bodies for OkHttp built with JsonParser, a check for an installed
 * package, random 8-character names, and the app's version name and code from PackageManager, with
 * "" or 0 when the lookup fails.
 */
package com.daldalio.xgjframe.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 通用工具
 */
public class Utils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * 把请求对象（实体或Map）转成JSON请求体
     */
    public static RequestBody createRequestBody(Object object) {
        // Takes any object Gson can serialize, such as the HashMap of parameters built in
        // FaceCollectionViewModel.
        return RequestBody.create(JSON, JsonParser.toJson(object));
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Only checks whether the package is installed; NameNotFoundException means it is not.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 8位随机字符串（小写字母和数字），用于生成不重复的文件名
     */
    public static String getRandomString() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            // Each of the 8 characters is one of the 36 in RANDOM_CHARS, giving 36^8, about 2.8
            // trillion, possible strings, so repeats are unlikely but not impossible.
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 应用版本名，获取失败时为空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 应用版本号，获取失败时为0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Both version getters go through here, so a failed lookup is handled in one place.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
