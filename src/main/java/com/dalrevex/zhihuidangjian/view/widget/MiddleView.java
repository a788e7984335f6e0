package com.dalrevex.zhihuidangjian.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog in the middle of the screen around a caller's layout. The layout is inflated once in the
 * constructor; the caller finds its widgets through {@link #getView()} and wires them before
 * showing. The window itself is transparent, so the layout's own background is the dialog's look.
 */
public class MiddleView {
    /**
     * Share of the screen width the dialog takes.
     */
    private static final float WIDTH_RATIO = 0.85f;

    private final Context mContext;
    private final View mView;
    private final Dialog mDialog;

    public MiddleView(Context context, int layoutId) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(layoutId, null);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * The inflated layout.
     */
    public View getView() {
        return mView;
    }

    /**
     * Shows the dialog. With cancelable true the back key and a touch outside close it; with false
     * only {@link #dismissMiddleView()} does. Nothing happens if the activity is already finishing
     * or the dialog is already up.
     */
    public void showModdleView(boolean cancelable) {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // 宽度按屏幕比例，高度随内容
        Window window = mDialog.getWindow();
        if (window != null) {
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * WIDTH_RATIO);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Closes the dialog if it is showing.
     */
    public void dismissMiddleView() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
