/*
 * Image view whose measured height is set to its measured width, so it is always drawn square.
 */
package com.dalrevex.zhihuidangjian.view.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal ImageView measure runs first to settle the width, which then overwrites the
        // height; a view 240 wide becomes 240x240.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度和高度一样
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
