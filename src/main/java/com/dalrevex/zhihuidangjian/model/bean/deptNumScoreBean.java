/*
 * Plain mutable holder for a result code, a message and a list of detail entries with name,
 * address, score and ranking, all strings. Accessors only: values are stored as set, and an unset
 * list stays null.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 部门积分与排名
 */
public class deptNumScoreBean {

    private int code;
    private String msg;
    /**
     * Null until set; callers must check for null before iterating.
     */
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

        private String name;
        private String address;
        /**
         * A string rather than a number, so arithmetic needs parsing first.
         */
        private String score;
        /**
         * Kept as text; nothing here checks that it is a number or agrees with the score order.
         */
        private String ranking;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }
}
