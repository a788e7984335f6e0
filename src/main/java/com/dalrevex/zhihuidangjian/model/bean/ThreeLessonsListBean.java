/*
 * Plain mutable holder for a result code, a message and a list of entries with int id, title, a
 * type string and update time. Accessors only: nothing is validated, and an unset list stays null.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 三会一课（three 接口）：本支部的会议记录
 */
public class ThreeLessonsListBean {

    private int code;
    private String msg;
    /**
     * Null until set; callers must check for null before iterating.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Defaults to 0 when never set.
         */
        private int id;
        private String title;
        /**
         * Any string is accepted; nothing here limits the set of type values.
         */
        private String type;
        /**
         * Stays the raw string given.
         */
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
