/*
 * Maps a response of status code, message and a list of content entries, each carrying two string
 * proportions.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 支部性别比例
 */
public class NumberBean {

    private int code;
    private String msg;
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Both proportions are strings, so they must be parsed before charting. A value with a
         * percent sign, such as "60%", makes Float.parseFloat throw unless the sign is stripped
         * first.
         */
        private String manProportion;
        private String womanProportion;

        public String getManProportion() {
            return manProportion;
        }

        public void setManProportion(String manProportion) {
            this.manProportion = manProportion;
        }

        public String getWomanProportion() {
            return womanProportion;
        }

        public void setWomanProportion(String womanProportion) {
            this.womanProportion = womanProportion;
        }
    }
}
