/*
 * Maps monthly points as a list of entries. Each entry has an overall score string and four int
 * parts for login, answering, reading and study.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 我的月积分
 */
public class MyMonthScoreBean {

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
         * The overall score is text while its parts are ints, so any check that it equals their
         * sum must parse it first. For parts 10, 5, 8 and 7, a matching total would read "30".
         */
        private String score;
        /**
         * Each part is a primitive int, so a part the response omits reads 0 and counts as zero in
         * any sum.
         */
        private int loginScore;
        private int answerScore;
        private int readingScore;
        private int studyScore;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getLoginScore() {
            return loginScore;
        }

        public void setLoginScore(int loginScore) {
            this.loginScore = loginScore;
        }

        public int getAnswerScore() {
            return answerScore;
        }

        public void setAnswerScore(int answerScore) {
            this.answerScore = answerScore;
        }

        public int getReadingScore() {
            return readingScore;
        }

        public void setReadingScore(int readingScore) {
            this.readingScore = readingScore;
        }

        public int getStudyScore() {
            return studyScore;
        }

        public void setStudyScore(int studyScore) {
            this.studyScore = studyScore;
        }
    }
}
