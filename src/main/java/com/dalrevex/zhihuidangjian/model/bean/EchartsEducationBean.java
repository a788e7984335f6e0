/*
 * Maps a response of status code, message and a list of key-value pairs in which both the label
 * and the value are strings.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 学历统计
 */
public class EchartsEducationBean {

    private int code;
    private String msg;
    private List<EducationsBean> educations;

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

    public List<EducationsBean> getEducations() {
        return educations;
    }

    public void setEducations(List<EducationsBean> educations) {
        this.educations = educations;
    }

    public static class EducationsBean {

        private String piekey;
        /**
         * The value is a string rather than a number, so a chart or a sum needs it parsed first.
         * For example, entries "12" and "8" add up to 20 only after Integer.parseInt.
         */
        private String pievalue;

        public String getPiekey() {
            return piekey;
        }

        public void setPiekey(String piekey) {
            this.piekey = piekey;
        }

        public String getPievalue() {
            return pievalue;
        }

        public void setPievalue(String pievalue) {
            this.pievalue = pievalue;
        }
    }
}
