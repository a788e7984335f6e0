// Stand-in for the Baidu map SDK's MapStatusUpdate: a pending change of the map status, here
// simply the status to move to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    public MapStatus getMapStatus() {
        return status;
    }
}
