// Stand-in for the Baidu location SDK's LocationClient (a location device): keeps its option and
// listeners and, on start() and on each requestLocation() while started, reports one fix to every
// registered listener; stop() ends that until the next start(). Fixes are posted to the main looper, as a device delivers them later, so
// under Robolectric they arrive when the main looper is idled. The fix reported is set with the
// static setTestFix(...) methods (default: 39.915, 116.404, radius 10 m, type 161).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationClient {
    private static final double DEFAULT_LATITUDE = 39.915;
    private static final double DEFAULT_LONGITUDE = 116.404;
    private static final float DEFAULT_RADIUS = 10f;
    private static final int DEFAULT_LOC_TYPE = 161;

    private static double fixLatitude = DEFAULT_LATITUDE;
    private static double fixLongitude = DEFAULT_LONGITUDE;
    private static float fixRadius = DEFAULT_RADIUS;
    private static int fixLocType = DEFAULT_LOC_TYPE;

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;
    private int reportedFixCount;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts the client (once) and reports one fix. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        postFix();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports one more fix if the client is started. */
    public void requestLocation() {
        if (started) {
            postFix();
        }
    }

    private void postFix() {
        final BDLocation fix = new BDLocation(fixLatitude, fixLongitude, fixRadius, fixLocType);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                reportedFixCount++;
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }

    // ---- Test-facing accessors ----

    /** Sets the coordinates of the fixes reported from now on (radius and type unchanged). */
    public static void setTestFix(double latitude, double longitude) {
        fixLatitude = latitude;
        fixLongitude = longitude;
    }

    /** Sets every value of the fixes reported from now on. */
    public static void setTestFix(double latitude, double longitude, float radius, int locType) {
        fixLatitude = latitude;
        fixLongitude = longitude;
        fixRadius = radius;
        fixLocType = locType;
    }

}
