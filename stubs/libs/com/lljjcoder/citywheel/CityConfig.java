// Stand-in for the city picker library's CityConfig: the picker settings made through its Builder
// (starting province/city/district, visible wheel rows, whether Hong Kong, Macao and Taiwan are
// listed), kept as given.
package com.lljjcoder.citywheel;

public final class CityConfig {
    private final String province;
    private final String city;
    private final String district;
    private final int visibleItemsCount;
    private final boolean showGAT;

    private CityConfig(Builder b) {
        this.province = b.province;
        this.city = b.city;
        this.district = b.district;
        this.visibleItemsCount = b.visibleItemsCount;
        this.showGAT = b.showGAT;
    }

    /** Name of the province the picker opens at, or null. */
    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Whether Hong Kong, Macao and Taiwan are listed. */
    public boolean isShowGAT() {
        return showGAT;
    }

    public static final class Builder {
        private String province;
        private String city;
        private String district;
        private int visibleItemsCount = 5;
        private boolean showGAT;

        public Builder() {
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder setShowGAT(boolean show) {
            this.showGAT = show;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
