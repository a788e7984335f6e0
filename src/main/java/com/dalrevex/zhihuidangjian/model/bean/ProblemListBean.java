/*
 * Plain mutable holder for a result code, a message and a list of entries with int id, title, name
 * and creation time. Accessors only: values are stored as set, and an unset list stays null.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 党务咨询列表
 */
public class ProblemListBean {

    private int code;
    private String msg;
    /**
     * Null until set, so readers must check for null before iterating.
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
         * Defaults to 0 when never set.
         */
        private int id;
        private String title;
        private String name;
        /**
         * This entry keeps a creation time where the article beans keep an update time; it stays
         * the raw string.
         */
        private String createTime;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
