/*
 * Reuses all of HttpResponseHandler's response handling but overrides onStart and onFinish with
 * empty bodies, so the base class's start and finish steps do not run.
 */
package com.dalrevex.zhihuidangjian.model.http;

/**
 * HttpResponseHandler 的处理，不显示等待框
 */
public class NoDialogResponseHandler extends HttpResponseHandler {

    public NoDialogResponseHandler(Object context, Class<?> resultCls, String refreshMethod) {
        super(context, resultCls, refreshMethod);
    }

    /**
     * The empty bodies do not call super, which is what skips the base behaviour.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
