/*
 * Persists the earphone-mode switch as a boolean under one fixed key in an ACache bound to the
 * IMKit context, which is looked up again on each read and write.
 */
package com.daldalio.xgjframe.imkit.business.cache;

import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.util.ACache;

/**
 * 用户相关缓存，目前包括耳机模式开关状态
 */
public class UserCache {

    private static final String CACHE_KEY_EARPHONE_MODE = "CACHE_KEY_EARPHONE_MODE";

    /**
     * 设置耳机模式开关
     */
    public static void setEarPhoneModeEnable(boolean enable) {
        getACache().put(CACHE_KEY_EARPHONE_MODE, enable);
    }

    /**
     * 是否耳机模式开关打开
     */
    public static boolean isEarPhoneModeEnable() {
        return getACache().getAsBoolean(CACHE_KEY_EARPHONE_MODE);
    }

    private static ACache getACache() {
        return ACache.get(IMKit.getContext());
    }
}
