/*
 * Frame layout that keeps its measured width and sets its height to match it, so the frame is
 * square.
 */
package com.dalrevex.zhihuidangjian.view.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured under the original specs first; only the frame's own height is
        // then replaced. For example, width 360 gives 360x360.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度和高度一样
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
