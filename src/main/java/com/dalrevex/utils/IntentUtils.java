package com.dalrevex.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 说明：界面跳转工具类
 */
public class IntentUtils {
    private IntentUtils() {
    }

    public static void startAty(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startAtyWithSingleParam(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
}
