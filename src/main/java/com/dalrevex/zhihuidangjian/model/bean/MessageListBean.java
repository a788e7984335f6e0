/*
 * Maps the user's message list: a status code, a message, and entries with an int id, a title, an
 * update date, a read state and an urgency level, with the last three kept as strings. The list is
 * reached through getSelfList, not getList as in sibling beans.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 我的消息列表
 */
public class MessageListBean {

    private int code;
    private String msg;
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

        private int id;
        private String title;
        private String updateDate;
        /**
         * The read state is a string, not a boolean, so checks must compare text. Calling equals
         * on a null value throws, so compare from the constant side.
         */
        private String isRead;
        /**
         * Also a string, so ordering messages by it as text compares characters, not numeric
         * levels.
         */
        private String urgencyDegree;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getUrgencyDegree() {
            return urgencyDegree;
        }

        public void setUrgencyDegree(String urgencyDegree) {
            this.urgencyDegree = urgencyDegree;
        }
    }
}
