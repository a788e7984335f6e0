/*
 * Maps a response of status code, message and a list of entries that each hold a single integer
 * count.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 年龄统计（echartsAge 接口）
 */
public class EchartsPartyageBean {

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
         * A plain int per entry. This nested YearsBean is a different class from AgeBean.YearsBean
         * despite the shared simple name, so imports must pick the right outer class.
         */
        private int agenum;

        public int getAgenum() {
            return agenum;
        }

        public void setAgenum(int agenum) {
            this.agenum = agenum;
        }
    }
}
