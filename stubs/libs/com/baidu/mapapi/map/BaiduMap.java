// Stand-in for the Baidu map SDK's BaiduMap (the map renderer's controller): it draws nothing and
// keeps what it is given - markers, listeners, map status, location data, UI settings, map type
// and layer switches - with accessors so tests can read it back and simulate map events.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean baiduHeatMapEnabled;
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private MyLocationData myLocationData;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private boolean mapLoaded;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
        this.baiduHeatMapEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    /** The callback runs when the map view is attached to a window (or on performMapLoaded()). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Adds a marker built from the options and returns it. */
    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    /** Applies the update at once (there is no animation). */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null && update.getMapStatus() != null) {
            this.mapStatus = update.getMapStatus();
        }
    }

    // ---- Test-facing accessors and event simulation ----

    /** Markers added so far, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Current status. Before any update it has a null target and zoom {@link MapStatus#DEFAULT_ZOOM}.
     */
    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Simulates a tap on the marker; returns the listener's result, or false without a listener. */
    public boolean performMarkerClick(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    /** Marks the map as loaded and runs the loaded callback, if one is set. */
    public void performMapLoaded() {
        mapLoaded = true;
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
    }

    public boolean isMapLoaded() {
        return mapLoaded;
    }
}
