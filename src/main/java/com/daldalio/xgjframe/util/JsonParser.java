/*
 * Sends all JSON conversion through one shared Gson instance, which is possible because Gson is
 * thread-safe.
 */
package com.daldalio.xgjframe.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 的统一入口。解析失败时抛出 JsonSyntaxException，由调用方处理；空串得到 null。
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Use this overload with a TypeToken type for generic results such as lists, which a Class
     * cannot describe.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
