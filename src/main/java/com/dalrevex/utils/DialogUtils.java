package com.dalrevex.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalrevex.zhihuidangjian.model.http.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：请求等待框，每个请求名一个
 */
public class DialogUtils {
    private static final Map<String, WaitDialog> DIALOGS = new HashMap<>();

    private DialogUtils() {
    }

    /**
     * @param context 发起请求的界面，Activity 或 Fragment
     * @param key     请求名
     */
    public static void showLoading(Object context, String key) {
        Context ctx = null;
        if (context instanceof Fragment) {
            ctx = ((Fragment) context).getActivity();
        } else if (context instanceof Activity) {
            ctx = (Context) context;
        }
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        dismissLoading(key);
        WaitDialog dialog = new WaitDialog(ctx);
        DIALOGS.put(key, dialog);
        dialog.show();
    }

    public static void dismissLoading(String key) {
        WaitDialog dialog = DIALOGS.remove(key);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // 界面已关闭
            }
        }
    }
}
