/*
 * Plain mutable holder for a result code, a message and a list of entries with string id, title
 * and creation time. It has the same shape as PartyContentListBean, but its nested ContentListBean
 * is a different type, so lists of one cannot be assigned to the other.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 动态列表（bContentList 接口）
 */
public class TrendsListBean {

    private int code;
    private String msg;
    /**
     * Null until set; no empty list is substituted.
     */
    private List<ContentListBean> contentList;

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

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public static class ContentListBean {

        /**
         * A String id, unlike the int ids of the article list beans.
         */
        private String id;
        private String title;
        /**
         * Kept as the raw string, with no parsing.
         */
        private String createTime;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
