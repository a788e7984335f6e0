/*
 * Logs package added, removed and replaced broadcasts. On removal it also builds a path in the
 * public Downloads folder, named from SessionUtils.getTimes(), and passes it to comm.rmoveFile.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.dalrevex.utils.SessionUtils;

public class InitApkBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // The three checks are separate ifs, each comparing the intent's action.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // 接收安装广播
            Log.d("grage","监听到系统广播添加");

        }

        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())){
            //  接收卸载广播
            String path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/zhihuidangjian/eyixianfeng"+SessionUtils.getTimes()+".apk";
            comm.rmoveFile(path);
            Log.d("grage","监听到系统广播移除");
            
        }

        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())){
            // 接收替换广播
            Log.d("grage","监听到系统广播替换");
        }


    }
}
