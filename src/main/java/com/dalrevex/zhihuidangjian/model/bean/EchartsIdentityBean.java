/*
 * Maps a response of status code, message and a list of label-value pairs for a pie chart, with
 * both parts stored as text.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 身份统计
 */
public class EchartsIdentityBean {

    private int code;
    private String msg;
    private List<IdentitysBean> identitys;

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

    public List<IdentitysBean> getIdentitys() {
        return identitys;
    }

    public void setIdentitys(List<IdentitysBean> identitys) {
        this.identitys = identitys;
    }

    public static class IdentitysBean {

        private String piekey;
        /**
         * Because the value is text, "5" and "05" are different strings but the same number once
         * parsed. Any numeric use, such as totals or percentages, has to parse it first.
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
