/*
 * Checks runtime permissions and reports the outcome through a callback. chekPermissions either
 * passes at once or asks the system for the missing permissions, and the Activity must then hand
 * the system's result to onRequestPermissionsResult, which calls the stored callback. Both methods
 * share one stored callback on a lazily created singleton.
 */
package com.dalrevex.zhihuidangjian.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：全部已授予时直接回调通过，否则申请未授予的权限，结果由
 * onRequestPermissionsResult 转交后回调通过或不通过
 */
public class PermissionsUtils {
    /**
     * Lets onRequestPermissionsResult ignore results from permission requests made elsewhere in
     * the Activity.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the one
     * stored callback.
     */
    private static PermissionsUtils instance;
    /**
     * Holds only the most recent caller's callback; a second check made before the first result
     * arrives replaces it. It is never cleared, so another forwarded result with the same request
     * code calls it again.
     */
    private IPermissionsResult mPermissionsResult;

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    /**
     * 检查并申请权限
     */
    public void chekPermissions(Activity context, String[] permissions, @NonNull IPermissionsResult permissionsResult) {
        mPermissionsResult = permissionsResult;
        // Collects only the permissions not yet granted, so the system prompt asks just for those.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array also lands here and passes at once.
        if (denied.isEmpty()) {
            permissionsResult.passPermissons();
        } else {
            // The callback fires later, only if the Activity forwards its result to
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(context, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * 申请结果
     */
    public void onRequestPermissionsResult(Activity context, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Returns without a callback for other request codes, and when no check has run yet.
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        // A single denial fails the whole request: results [granted, denied] call
        // forbitPermissons. An empty results array has nothing to loop over and so passes.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mPermissionsResult.forbitPermissons();
                return;
            }
        }
        mPermissionsResult.passPermissons();
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
