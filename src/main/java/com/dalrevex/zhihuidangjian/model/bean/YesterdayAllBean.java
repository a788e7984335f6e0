/*
 * Plain mutable holder for a result code, a message and a list of ranking entries, each with name,
 * department name, score and url, all strings. Accessors only, with no checks.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 全县昨日积分排行
 */
public class YesterdayAllBean {

    private int code;
    private String msg;
    /**
     * Null until set. The order of the entries is whatever order they were set in; nothing here
     * sorts them.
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

        private String name;
        private String deptName;
        /**
         * A String, so any numeric sort or comparison needs the reader to parse it and to handle
         * text that is not a number.
         */
        private String score;
        /**
         * Stored as set; CommonUtils.getImg can map it to the configured server when the image is
         * loaded.
         */
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
