/*
 * Maps a response of status code, message and a list of entries, each pairing a score with a rank.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 所属支部今日积分与排名
 */
public class BranchTodayBean {

    private int code;
    private String msg;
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
         * The score is text while the rank is an int, so the score must be parsed before any
         * arithmetic. A missing rank reads 0.
         */
        private String score;
        private int rank;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
