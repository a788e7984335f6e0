/*
 * Base fragment that runs a fixed chain of setup hooks once its view exists, in onViewCreated,
 * which subclasses fill in. createView stores the root view in mView and binds ButterKnife to it.
 * findView looks up children in that stored view, so createView must run before findView, or mView
 * is null and the lookup throws NullPointerException. The error helpers show toasts, and one of
 * them also handles a forced logout.
 */
package com.dalrevex.zhihuidangjian.view.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.dalrevex.utils.NetUtil;
import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;

public abstract class BaseFragment extends Fragment {

    // 布局的View
    protected View mView;

    /**
     * The cast is unchecked, so the caller's target type decides T, and a wrong type fails with
     * ClassCastException where the result is assigned.
     */
    protected <T> T findView(int ID) {
        return (T) mView.findViewById(ID);
    }

    protected View createView(View view) {
        mView = view;
        ButterKnife.bind(this, view);
        return mView;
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
     * 异步加载处理
     */
    protected void initHandler() {

    }

    /**
     * 执行其它
     */
    protected void excuteOther() {

    }

    // 异步取数据
    protected void asyncRetrive() {
    }

    /**
     * 重新检索数据
     */
    protected void retryRetrive() {
    }

    // 显示错误消息
    protected void showErrorMessage(String message) {
        // A null message throws NullPointerException here.
        ToastUtils.custom(message.toString());
    }

    // 显示错误消息
    protected void showErrorMessage(Integer code, String message) {
        ToastUtils.custom(message);
        // The Integer code is unboxed for this comparison, so a null code throws
        // NullPointerException. For 6001 the general message is shown first, then the notice, then
        // the stored user id is cleared and the host activity is finished.
        if (code == 6001) {//被挤下线的逻辑处理
            ToastUtils.custom("您的账号在其他设备登录");
            SessionUtils.clearUserId();
            getActivity().getApplication().onTerminate();
            getActivity().finish();
        }
    }

    // 是否联网
    protected boolean isNetworkConnected() {
        return NetUtil.isHasNet(getActivity());
    }

    /**
     * Widgets are found before components, listeners and the handler are set up, and the async
     * load runs last, so everything it touches already exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findWidgets();
        initComponent();
        initListener();
        initHandler();
        excuteOther();
        asyncRetrive();
    }
}
