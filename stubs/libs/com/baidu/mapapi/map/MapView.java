// Stand-in for the Baidu map SDK's MapView (a map renderer): a plain FrameLayout with no children
// that holds a BaiduMap, keeps the scale-control and zoom-control settings and its lifecycle state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean scaleControlShown = true;
    private Point zoomControlsPosition;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        this.scaleControlShown = show;
    }

    public void setZoomControlsPosition(Point position) {
        this.zoomControlsPosition = position;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Once on screen the map counts as loaded.
        if (!map.isMapLoaded()) {
            map.performMapLoaded();
        }
    }

    // ---- Test-facing accessors ----

}
