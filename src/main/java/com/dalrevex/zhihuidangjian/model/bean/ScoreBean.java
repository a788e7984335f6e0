/*
 * Plain mutable holder for a result code, a message, an int score and a type string. Accessors
 * only, with no checks.
 */
package com.dalrevex.zhihuidangjian.model.bean;

/**
 * 某类积分的当前得分
 */
public class ScoreBean {

    private int code;
    private String msg;
    /**
     * An int here, while the ranking beans keep their scores as strings; an unset score reads as
     * 0.
     */
    private int score;
    private String type;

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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
