/*
 * Maps one page of point records as a status code, a message and entries that pair a creation time
 * string with an int score.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 我的积分明细（按类型分页）
 */
public class MyMonthIntegralBean {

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

        private String createTime;
        /**
         * The score is an int here, though several sibling beans keep scores as strings. Records
         * can be summed directly; for example, scores 5, 3 and 2 give 10.
         */
        private int score;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
