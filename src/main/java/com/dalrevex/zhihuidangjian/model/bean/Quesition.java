/*
 * Plain mutable holder for one question: a string subject id, an int type, the question text, a
 * list of options and an int state. Accessors only, with no range or null checks.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 问卷中的一道题，由 QuestionDetailsActivity 手动解析 JSON 生成
 */
public class Quesition {

    private String subjectId;
    /**
     * Any int is accepted; nothing here limits which type values are valid, so the meaning of each
     * number is left to the code that reads it.
     */
    private int questionType;
    private String questionContent;
    /**
     * Null until set; no empty list is substituted.
     */
    private List<Answer> options;
    /**
     * An int that defaults to 0 until a setter runs.
     */
    private int que_state;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public List<Answer> getOptions() {
        return options;
    }

    public void setOptions(List<Answer> options) {
        this.options = options;
    }

    public int getQue_state() {
        return que_state;
    }

    public void setQue_state(int que_state) {
        this.que_state = que_state;
    }
}
