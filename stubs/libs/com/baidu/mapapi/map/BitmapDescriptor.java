// Stand-in for the Baidu map SDK's BitmapDescriptor (a marker image handle): keeps the drawable
// resource id it was made from.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

}
