/*
 * Spinner-style ProgressDialog with no title that ignores touches outside it, showing either a
 * default waiting text or a message given by the caller.
 */
package com.dalrevex.zhihuidangjian.model.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * @Description: 等待框
 * <p>
 * 通用的ProgressDialog，自带提示语，自带风轮
 */
public class WaitDialog extends ProgressDialog {

    public WaitDialog(Context context) {
        super(context);
        // requestWindowFeature must come before the dialog builds its content, which holds here
        // because the constructor runs before show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(STYLE_SPINNER);
        setMessage("正在请求，请稍候…");
    }

    public WaitDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(STYLE_SPINNER);
        setMessage(message);
    }
}
