package com.dalrevex.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 说明：提示工具类
 */
public class ToastUtils {
    private static Context mContext;

    private ToastUtils() {
    }

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void custom(String message) {
        show(mContext, message);
    }

    public static void show(String message) {
        show(mContext, message);
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
