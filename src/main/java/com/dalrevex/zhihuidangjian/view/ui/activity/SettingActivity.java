/*
 * Settings screen offering logout, an About link and an update check. Tapping the version row asks
 * the HTTP proxy for upgrade info; appUpgrade compares the reported version with versionCode,
 * stores the download URL, force flag and a numbered description in fields, and then showDownload
 * builds a dialog from those fields. Pressing update in that dialog hands apkUrl to the system
 * DownloadManager. Logout goes through a confirmation dialog that clears the saved session and
 * opens the login screen.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pgyersdk.crash.PgyCrashManager;
import com.dalrevex.utils.IntentUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.AppUpgradeBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    private String apkUrl = "";
    /**
     * Local version number compared with the server's; an update is offered only when the server's
     * number is strictly greater.
     */
    private int versionCode = 30;
    /**
     * 1 means a forced update: the update dialog cannot be cancelled, and its cancel button opens
     * MainActivity with the exit extra.
     */
    private int forceUpdate = 0;
    String updateDesc ="";
    /**
     * Rebuilt by appUpgrade from updateDesc and shown as the dialog text by showDownload.
     */
    String updateInfo = "1.";
    @BindView(R.id.btnLogOut)
    Button btnLogOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_setting);
        // Registers the crash manager each time this screen is created.
        PgyCrashManager.register();
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initComponent() {

    }

    @OnClick({R.id.btnLogOut, R.id.llNewsEdition, R.id.tvAbout})
    public void onClick(View view) {
        // These three ids are the ones the binding wires to this method; any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.btnLogOut:
                showdialog();
                break;
            case R.id.llNewsEdition:
                Log.d("grage", "新版本检测");
                getAppUpgrade();
                break;
            case R.id.tvAbout:
                IntentUtils.startAty(SettingActivity.this, AboutActivity.class);
                break;
        }
    }

    private void getAppUpgrade() {
        try {
            if (isNetworkConnected()) {
                // The reply is handled outside this method; only exceptions thrown while sending
                // are caught and printed.
                ProxyUtils.getHttpProxy().appUpgrade(SettingActivity.this);
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void appUpgrade(AppUpgradeBean data) {
        // A non-zero code shows the server's message instead of comparing versions.
        if (data.getCode() == 0) {
                if (data.getInfo().getNewVersion() > versionCode) {
                    apkUrl = CommonUtils.serverUrl(data.getInfo().getDownUrl());
                    forceUpdate = data.getInfo().getForceUpdate();
                    updateDesc = data.getInfo().getUpdateDesc();
                    // 每次检测都从第一条重新编号
                    updateInfo = "1.";
                    // Numbering continues at 2 because the first item's "1." prefix is already in
                    // place.
                    int i =2;
                    // 按 "-" 拆分更新说明并逐条编号
                    while(updateDesc.indexOf("-")!=-1){
                        updateInfo=updateInfo+updateDesc.substring(0,updateDesc.indexOf("-"))+"\n"+i+".";
                        updateDesc = updateDesc.substring(updateDesc.indexOf("-")+1);
                        i++;
                        Log.d("grage", ">>>>>C" + updateInfo);
                        Log.d("grage", ">>>>>A" + updateDesc);
                    }
                    updateInfo = updateInfo + updateDesc;
                    Log.d("grage", ">>>>>C" + updateInfo);
                    showDownload();

                } else {
                    ToastUtils.custom("当前已经是最新版本");
                }
        } else {
            ToastUtils.custom(data.getMsg());
        }
    }

    private void showDownload(){
        final View view = LayoutInflater.from(this).inflate(R.layout.item_down_app,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvInfo.setText(updateInfo);
        Button btnUpdata = view.findViewById(R.id.btnUpdata);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Without this the dialog could be dismissed by back press or an outside touch even for a
        // forced update.
        if(forceUpdate ==1){
            dialog.setCancelable(false);
        }
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a forced update cancelling does more than close the dialog: it first starts
                // MainActivity with exit set to true.
                if(forceUpdate ==1){
                    Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                    intent.putExtra("exit", true);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        btnUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog stays open once the download is queued, and the toast below shows
                    // whether or not NameNotFoundException was caught.
                    downloadApk(apkUrl);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                ToastUtils.custom("正在下载最新版本，请稍后。。。");
            }
        });

    }

    /**
     * 下载更新的应用
     *
     * @param url
     * @throws PackageManager.NameNotFoundException
     */
    private void downloadApk(String url) throws PackageManager.NameNotFoundException {

        Uri uri = Uri.parse(url);
        DownloadManager mDownloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request mRequest = new DownloadManager.Request(uri);
        // Both mobile data and Wi-Fi are permitted, and roaming is allowed on the next line.
        mRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        mRequest.setAllowedOverRoaming(true);

        // 设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type comes from the URL's extension; getMimeTypeFromExtension returns null for
        // an unknown or missing extension.
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        mRequest.setMimeType(mimeType);

        // 在通知栏中显示
        mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        mRequest.setTitle("download...");
        mRequest.setVisibleInDownloadsUi(true);

        // sdcard的目录下的Download文件夹（Android 10 起只接受标准目录）
        mRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "eyixianfeng.apk");

        // 将下载请求加入下载队列
        mDownloadManager.enqueue(mRequest);
    }
    private void showdialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_log_out, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView tvPhone = view.findViewById(R.id.tvPhone);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvPhone.setTextSize(16);
        tvTitle.setText("系统提示");
        tvPhone.setText("确定退出系统吗？");
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored session before leaving, so the login screen starts without a
                // saved user.
                SessionUtils.clearPreference();
                // Calls the application's onTerminate directly, running whatever the application
                // class does there.
                SettingActivity.this.getApplication().onTerminate();
                IntentUtils.startAty(SettingActivity.this, LoginActivity.class);
                // Finishing removes this screen, so pressing back on the login screen does not
                // return here.
                finish();
            }
        });
    }
}
