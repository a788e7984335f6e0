/*
 * Plain mutable holder for a result code, a message and a list of article entries with int id,
 * title, author and update time. Its nested ListBean matches the other article list beans field
 * for field, but it is its own type, so values must be copied across, not cast.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 党员队伍文章列表
 */
public class PartyTeamListBean {

    private int code;
    private String msg;
    /**
     * Null until set; callers must check before iterating.
     */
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
         * An unset id reads as 0.
         */
        private int id;
        private String title;
        private String author;
        /**
         * Stays the raw string; nothing here parses or checks it.
         */
        private String updateTime;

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
