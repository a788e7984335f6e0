// Stand-in for the PullToRefresh library's PullToRefreshGridView: a pull-to-refresh wrapper around
// a plain GridView, which takes the adapter. The android:numColumns layout attribute is passed on
// to the grid.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView grid = new GridView(context);
        if (attrs != null) {
            grid.setNumColumns(attrs.getAttributeIntValue(ANDROID_NS, "numColumns", 1));
        }
        return grid;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }
}
