/*
 * Groups a questionnaire page: a string id, a status and a title, plus its list of questions of
 * type Quesition.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 问卷页面，由 QuestionDetailsActivity 组装
 */
public class Page {

    private String pageId;
    private String status;
    private String title;
    /**
     * The list and its element type are spelled quesitions and Quesition, and any code that refers
     * to them must use that spelling. The getter hands back the stored list itself.
     */
    private List<Quesition> quesitions;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Quesition> getQuesitions() {
        return quesitions;
    }

    public void setQuesitions(List<Quesition> quesitions) {
        this.quesitions = quesitions;
    }
}
