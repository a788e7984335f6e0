/*
 * Carries two lists from one response. list holds each scoring event with its time, type and
 * score, and listAll holds totals with a date. The two lists are set separately, so either can be
 * null while the other is filled.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 我的今日积分：明细列表与当日合计
 */
public class MyTodayIntegraBean {

    private int code;
    private String msg;
    private List<ListBean> list;
    private List<ListAllBean> listAll;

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

    public List<ListAllBean> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAllBean> listAll) {
        this.listAll = listAll;
    }

    public static class ListBean {

        private String time;
        private String type;
        /**
         * Each event has an int score, so events can be summed as numbers. The total in
         * ListAllBean is a string, so comparing the two needs a parse.
         */
        private int score;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }

    public static class ListAllBean {

        /**
         * The total and the date are strings. For events scoring 2, 3 and 5, a matching sumScore
         * would read "10", which equals 10 only after Integer.parseInt.
         */
        private String sumScore;
        private String date;

        public String getSumScore() {
            return sumScore;
        }

        public void setSumScore(String sumScore) {
            this.sumScore = sumScore;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
