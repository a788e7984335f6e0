package com.dalrevex.utils;

import com.google.gson.Gson;

/**
 * 说明：JSON转实体类
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T parserJSONObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
