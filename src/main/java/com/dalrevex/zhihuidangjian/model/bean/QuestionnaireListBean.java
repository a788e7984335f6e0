/*
 * Plain mutable holder for a result code, a message and a list of questionnaire entries with
 * string id, title, sender, creation time and an int answer count. Accessors only: values are kept
 * exactly as set, and unset fields stay 0 or null.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 问卷列表
 */
public class QuestionnaireListBean {

    private int code;
    private String msg;
    /**
     * Null until set, and nothing here replaces it with an empty list.
     */
    private List<SelfListBean> selfList;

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

    public List<SelfListBean> getSelfList() {
        return selfList;
    }

    public void setSelfList(List<SelfListBean> selfList) {
        this.selfList = selfList;
    }

    public static class SelfListBean {

        /**
         * A String id, unlike the int ids of the article list beans.
         */
        private String id;
        private String title;
        private String sender;
        /**
         * Kept as the raw string, with no parsing.
         */
        private String createTime;
        /**
         * Defaults to 0, so a count never set and a real count of zero look the same.
         */
        private int ansNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAnsNum() {
            return ansNum;
        }

        public void setAnsNum(int ansNum) {
            this.ansNum = ansNum;
        }
    }
}
