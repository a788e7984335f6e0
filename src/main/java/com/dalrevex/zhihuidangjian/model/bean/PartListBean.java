/*
 * Maps a response of status code, message and column entries, each with a string id, a title, an
 * icon and an int type.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 部室栏目列表
 */
public class PartListBean {

    private int code;
    private String msg;
    private List<ColumnListBean> columnList;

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

    public List<ColumnListBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<ColumnListBean> columnList) {
        this.columnList = columnList;
    }

    public static class ColumnListBean {

        private String id;
        private String title;
        /**
         * The icon is a plain string. If it holds an image URI, it can be shown with the options
         * from UnionApplication.getSimpleOptions, whose fail image also covers a null or empty
         * value.
         */
        private String icon;
        /**
         * An int type that reads 0 when absent, so a real 0 cannot be told apart from a missing
         * value.
         */
        private int type;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
