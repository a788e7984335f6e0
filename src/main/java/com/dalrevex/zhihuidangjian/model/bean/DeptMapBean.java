/*
 * Maps marker data as a status code, a message and a list of points, each with a string id, a
 * latitude and a longitude.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 党组织地图标注点
 */
public class DeptMapBean {

    private int code;
    private String msg;
    private List<DetailsBean> details;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {

        private String id;
        /**
         * Latitude and longitude arrive as strings, so they must be parsed to double before
         * building a map coordinate. A null or non-numeric value makes Double.parseDouble throw.
         */
        private String lat;
        private String lng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
