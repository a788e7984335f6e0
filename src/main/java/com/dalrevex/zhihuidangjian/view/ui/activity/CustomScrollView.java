package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when a scroll lands on the top or on the bottom edge. Each
 * call is made once per arrival: the listener is told again only after the view has left that
 * edge and come back.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Told when scrolling reaches the top (onScrollToStart) or the bottom (onScrollToEnd).
     */
    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }

    private OnScrollChangeListener mScrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener == null) {
            return;
        }
        int max = getMaxScrollY();
        // 内容不足一屏时无法滚动，不回调
        if (max <= 0) {
            return;
        }
        if (t <= 0 && oldt > 0) {
            mScrollListener.onScrollToStart();
        } else if (t >= max && oldt < max) {
            mScrollListener.onScrollToEnd();
        }
    }

    /**
     * How far the content can scroll: the child with its margins, less the space inside the
     * padding.
     */
    private int getMaxScrollY() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        int childHeight = child.getHeight();
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            childHeight += lp.topMargin + lp.bottomMargin;
        }
        int viewport = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, childHeight - viewport);
    }
}
