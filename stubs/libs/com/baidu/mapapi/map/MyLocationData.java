// Stand-in for the Baidu map SDK's MyLocationData: the "my location" point shown by the map,
// built through its Builder and kept as given.
package com.baidu.mapapi.map;

/**
 * Here the values are kept in private fields; latitude and longitude are read through getters, and
 * accuracy and direction can't be read back. The SDK class exposes them as public fields.
 */
public final class MyLocationData {
    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final float direction;

    MyLocationData(Builder b) {
        this.latitude = b.latitude;
        this.longitude = b.longitude;
        this.accuracy = b.accuracy;
        this.direction = b.direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public static final class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private float direction;

        public Builder() {
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
