/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): Gson helpers. */
package com.baijiayun.livecore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LPJsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T parseString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T parseJsonObject(JsonObject jsonObject, Class<T> clazz) {
        return gson.fromJson(jsonObject, clazz);
    }

    /** 字符串按 JSON 文本解析，其它对象按字段转换 */
    public static JsonObject toJsonObject(Object object) {
        JsonElement element = object instanceof String ? JsonParser.parseString((String) object) : gson.toJsonTree(object);
        return element.getAsJsonObject();
    }

    public static String toString(Object object) {
        return gson.toJson(object);
    }
}
