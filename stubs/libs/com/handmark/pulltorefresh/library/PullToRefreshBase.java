// Stand-in for the PullToRefresh library's PullToRefreshBase: a LinearLayout wrapping one
// refreshable view. There are no pull gestures; it keeps the refresh listener and the refreshing
// state, and tests simulate pulls with performPullDownToRefresh()/performPullUpToRefresh().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private int refreshCompleteCount;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes the wrapped view; called once from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    /** Ends the current refresh. */
    public final void onRefreshComplete() {
        refreshing = false;
        refreshCompleteCount++;
    }

    // ---- Test-facing accessors and event simulation ----

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Simulates a pull from the top: enters the refreshing state and calls onPullDownToRefresh. */
    public final void performPullDownToRefresh() {
        refreshing = true;
        if (onRefreshListener2 != null) {
            onRefreshListener2.onPullDownToRefresh(this);
        }
    }

    /** Simulates a pull from the bottom: enters the refreshing state and calls onPullUpToRefresh. */
    public final void performPullUpToRefresh() {
        refreshing = true;
        if (onRefreshListener2 != null) {
            onRefreshListener2.onPullUpToRefresh(this);
        }
    }
}
