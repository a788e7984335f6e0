// Stand-in for the Baidu map SDK's SDKInitializer (global SDK set-up): there is no native engine
// to start, so it only keeps the settings it is given and hands them back.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;
    private static boolean httpsEnable;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static void setHttpsEnable(boolean enable) {
        httpsEnable = enable;
    }

}
