/*
 * Base class for the app's screens. A subclass calls onCreateView from onCreate, which sets the
 * layout, binds the ButterKnife fields and then runs findWidgets, initComponent and initListener
 * in that order, so each step can rely on the ones before it. Shared helpers cover a typed view
 * lookup, a full-screen switch, toast error messages and a network check.
 */
package com.dalrevex.zhihuidangjian.view.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dalrevex.utils.NetUtil;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 设置布局，绑定控件，然后依次执行初始化
     */
    protected void onCreateView(int layoutId) {
        setContentView(layoutId);
        ButterKnife.bind(this);
        findWidgets();
        initComponent();
        initListener();
    }

    /**
     * 查找控件
     */
    protected abstract void findWidgets();

    /**
     * 初始化componet
     */
    protected abstract void initComponent();

    /**
     * 加载监听
     */
    protected void initListener() {

    }

    /**
     * 是否全屏
     */
    protected void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    protected <T> T findView(int id) {
        // The cast is unchecked: a wrong target type throws ClassCastException at the caller's
        // assignment, not here.
        return (T) findViewById(id);
    }

    // 显示错误消息
    protected void showErrorMessage(String message) {
        ToastUtils.custom(message);
    }

    // 显示错误消息
    protected void showErrorMessage(Integer code, String message) {
        ToastUtils.custom(message);
        // Compared by unboxing, so a null code throws NullPointerException here.
        if (code == 6001) {//被挤下线的逻辑处理
            ToastUtils.custom("您的账号在其他设备登录");
            SessionUtils.clearUserId();
            finish();
        }
    }

    // 是否联网
    protected boolean isNetworkConnected() {
        return NetUtil.isHasNet(this);
    }
}
