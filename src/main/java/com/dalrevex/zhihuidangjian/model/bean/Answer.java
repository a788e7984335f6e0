/*
 * Describes one answer option: string ids that tie it to its subject and question, the option
 * text, an int checked flag and an extra text value.
 */
package com.dalrevex.zhihuidangjian.model.bean;

/**
 * 问卷题目的一个选项，由 QuestionDetailsActivity 手动解析 JSON 生成
 */
public class Answer {

    private String id;
    private String subjectId;
    private String questionId;
    private String optionContent;
    /**
     * This is an int, not a boolean, so callers compare it with a number. It stays 0 until a
     * setter call changes it.
     */
    private int checked;
    private String other;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
