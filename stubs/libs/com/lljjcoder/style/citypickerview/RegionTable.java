// Region table of the city picker stand-in: a few provinces, each with a few cities and districts,
// as plain Java data (administrative codes as ids). Hong Kong, Macao and Taiwan are marked so the
// picker can leave them out.
package com.lljjcoder.style.citypickerview;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class RegionTable {
    /** One row per district: province id, province name, city id, city name, district id, district name. */
    private static final String[][] ROWS = {
            {"110000", "北京市", "110100", "北京市", "110101", "东城区"},
            {"110000", "北京市", "110100", "北京市", "110102", "西城区"},
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
            {"110000", "北京市", "110100", "北京市", "110108", "海淀区"},
            {"140000", "山西省", "140100", "太原市", "140105", "小店区"},
            {"140000", "山西省", "140100", "太原市", "140106", "迎泽区"},
            {"140000", "山西省", "140100", "太原市", "140107", "杏花岭区"},
            {"140000", "山西省", "141000", "临汾市", "141002", "尧都区"},
            {"140000", "山西省", "141000", "临汾市", "141021", "曲沃县"},
            {"140000", "山西省", "141000", "临汾市", "141029", "乡宁县"},
            {"310000", "上海市", "310100", "上海市", "310101", "黄浦区"},
            {"310000", "上海市", "310100", "上海市", "310104", "徐汇区"},
            {"310000", "上海市", "310100", "上海市", "310115", "浦东新区"},
            {"710000", "台湾省", "710100", "台北市", "710101", "中正区"},
            {"710000", "台湾省", "710100", "台北市", "710102", "大同区"},
            {"810000", "香港特别行政区", "810100", "香港特别行政区", "810101", "中西区"},
            {"810000", "香港特别行政区", "810100", "香港特别行政区", "810102", "湾仔区"},
            {"820000", "澳门特别行政区", "820100", "澳门特别行政区", "820101", "花地玛堂区"},
            {"820000", "澳门特别行政区", "820100", "澳门特别行政区", "820102", "圣安多尼堂区"},
    };

    static final class Province {
        final ProvinceBean bean;
        final boolean gat;
        final List<City> cities = new ArrayList<>();

        Province(ProvinceBean bean, boolean gat) {
            this.bean = bean;
            this.gat = gat;
        }
    }

    static final class City {
        final CityBean bean;
        final List<DistrictBean> districts = new ArrayList<>();

        City(CityBean bean) {
            this.bean = bean;
        }
    }

    private static final List<Province> ALL = build();

    private RegionTable() {
    }

    private static List<Province> build() {
        List<Province> provinces = new ArrayList<>();
        Province province = null;
        City city = null;
        for (String[] row : ROWS) {
            if (province == null || !province.bean.getId().equals(row[0])) {
                boolean gat = row[0].startsWith("71") || row[0].startsWith("81") || row[0].startsWith("82");
                province = new Province(new ProvinceBean(row[0], row[1]), gat);
                provinces.add(province);
                city = null;
            }
            if (city == null || !city.bean.getId().equals(row[2])) {
                city = new City(new CityBean(row[2], row[3]));
                province.cities.add(city);
            }
            city.districts.add(new DistrictBean(row[4], row[5]));
        }
        return Collections.unmodifiableList(provinces);
    }

    /** The provinces in table order, with or without Hong Kong, Macao and Taiwan. */
    static List<Province> provinces(boolean withGat) {
        List<Province> result = new ArrayList<>();
        for (Province p : ALL) {
            if (withGat || !p.gat) {
                result.add(p);
            }
        }
        return result;
    }
}
