/*
 * Maps one response made of a status code, a message and a list of year entries. The getters
 * return the stored list itself, so a caller who changes that list changes the bean.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 党龄统计（echartsPartyage 接口）
 */
public class AgeBean {

    private int code;
    private String msg;
    private List<YearsBean> years;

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

    public List<YearsBean> getYears() {
        return years;
    }

    public void setYears(List<YearsBean> years) {
        this.years = years;
    }

    public static class YearsBean {

        /**
         * This is a primitive int, so a value the response leaves out reads as 0 rather than null.
         */
        private int year;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
