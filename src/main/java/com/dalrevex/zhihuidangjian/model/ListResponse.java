/*
 * Holds one list reply: a text info message, an integer status, a count and a list of DatasBean
 * records. Each record carries ids, a name, location and address strings, star and rent integers,
 * creation and update times kept as raw strings, and an integer location status. Both classes are
 * plain mutable holders with the implicit no-argument constructor and paired getters and setters,
 * so code that fills them through setters or by property name can build them. No method here
 * validates or converts a value.
 */
package com.dalrevex.zhihuidangjian.model;

import java.util.List;

public class ListResponse {

    private String info;
    private int status;
    /**
     * Nothing here ties count to the size of datas; setting one leaves the other unchanged.
     */
    private int count;
    /**
     * datas stays null until setDatas is called, and the setter stores the given list reference,
     * so later changes to that list show through getDatas.
     */
    private List<DatasBean> datas;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String driverId;
        private String padId;
        /**
         * Underscore-prefixed fields keep the prefix in their accessors (get_id, set_id and so
         * on), so name-based property matching sees _id rather than id.
         */
        private String _id;
        private String _name;
        private String _location;
        private String _address;
        /**
         * star, rent and _locstatus are ints that default to 0, so an unset value and an explicit
         * 0 look the same.
         */
        private int star;
        private int rent;
        private String _createtime;
        private String _updatetime;
        private int _locstatus;

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getPadId() {
            return padId;
        }

        public void setPadId(String padId) {
            this.padId = padId;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_name() {
            return _name;
        }

        public void set_name(String _name) {
            this._name = _name;
        }

        public String get_location() {
            return _location;
        }

        public void set_location(String _location) {
            this._location = _location;
        }

        public String get_address() {
            return _address;
        }

        public void set_address(String _address) {
            this._address = _address;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getRent() {
            return rent;
        }

        public void setRent(int rent) {
            this.rent = rent;
        }

        public String get_createtime() {
            return _createtime;
        }

        public void set_createtime(String _createtime) {
            this._createtime = _createtime;
        }

        public String get_updatetime() {
            return _updatetime;
        }

        public void set_updatetime(String _updatetime) {
            this._updatetime = _updatetime;
        }

        public int get_locstatus() {
            return _locstatus;
        }

        public void set_locstatus(int _locstatus) {
            this._locstatus = _locstatus;
        }
    }
}
