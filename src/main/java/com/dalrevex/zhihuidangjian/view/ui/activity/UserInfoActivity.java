/*
 * Shows the signed-in user's name, department, person type, mobile number and avatar, all read
 * from SessionUtils, and lets the user change the mobile number. Tapping the avatar opens
 * PhotoViewActivity on a one-item list holding the avatar URL. Tapping the mobile row opens a
 * dialog whose entry getResetMobile checks, stores in the mobile field and sends to the server.
 * resetMobile handles the reply, and only then writes the number to the session and the screen.
 * The mobile field carries the number from the request to its reply.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.utils.RuleCheckUtils;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.widget.CircleImageView;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.UnionApplication;
import com.dalrevex.zhihuidangjian.model.bean.SuccessBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 个人信息：姓名、部门、人员类型、手机号和头像都取自登录信息；点头像查看并设置头像，点手机号修改手机号
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private CircleImageView ivHead;
    private TextView tvMobile;
    /**
     * Stays empty until a number passes both checks in getResetMobile; resetMobile reads it back
     * when the reply comes.
     */
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_user_info);
    }

    @Override
    protected void findWidgets() {
        ivHead = findView(R.id.ivHead);
        tvMobile = findView(R.id.tvMobile);
        ((TextView) findView(R.id.tvName)).setText(SessionUtils.getName());
        ((TextView) findView(R.id.tvDeptname)).setText(SessionUtils.getDeptname());
        ((TextView) findView(R.id.tvPersonType)).setText(SessionUtils.getPersonType());
        // The other fields are filled once here; the mobile text is changed later only by
        // resetMobile.
        tvMobile.setText(SessionUtils.getMobile());
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void initListener() {
        ivHead.setOnClickListener(this);
        findViewById(R.id.llMobile).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从头像页面返回时显示新头像
        ImageLoader.getInstance().displayImage(headUrl(), ivHead, UnionApplication.getSimpleOptions(R.mipmap.my_head_icon, R.mipmap.my_head_icon));
    }

    private String headUrl() {
        // Joins the portal host with the session's photo path and passes it through
        // CommonUtils.getImg; the avatar and the photo viewer both use this, so they show the same
        // image.
        return CommonUtils.getImg("https://www.portal.example" + SessionUtils.getPhoto());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHead:
                ArrayList<String> photolist = new ArrayList<>();
                photolist.add(headUrl());
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putStringArrayListExtra("photolist", photolist);
                // The viewer opens at index 0, the only entry in the list.
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.llMobile:
                showdialog();
                break;
        }
    }

    private void showdialog() {
        final EditText etMobile = new EditText(this);
        // The phone input type only picks the keyboard; the number itself is checked in
        // getResetMobile.
        etMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        etMobile.setHint("请输入新的手机号码");
        new AlertDialog.Builder(this)
                .setTitle("修改手机号")
                .setView(etMobile)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed before the checks run.
                        getResetMobile(etMobile.getText().toString().trim());
                    }
                })
                .show();
    }

    private void getResetMobile(String newMobile) {
        try {
            // If either check throws, the catch below toasts its message; the assignment to mobile
            // comes after the checks, so the field keeps its old value.
            RuleCheckUtils.checkEmpty(newMobile, "请输入手机号码");
            RuleCheckUtils.checkPhoneRegex(newMobile);
            mobile = newMobile;
            if (isNetworkConnected()) {
                ProxyUtils.getHttpProxy().resetMobile(this, SessionUtils.getUserId(), mobile);
            } else {
                // Without a network the new number is still kept in mobile, but no request is
                // sent.
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            ToastUtils.custom(e.getMessage());
        }
    }

    /**
     * 服务器确认后才保存新手机号
     */
    protected void resetMobile(SuccessBean bean) {
        // A non-zero code keeps the old number in the session and on screen.
        if (bean.getCode() == 0) {
            SessionUtils.putMobile(mobile);
            tvMobile.setText(mobile);
            ToastUtils.custom("修改成功");
        } else {
            ToastUtils.custom(bean.getMsg());
        }
    }
}
