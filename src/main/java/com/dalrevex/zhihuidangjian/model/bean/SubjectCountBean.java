/*
 * Plain mutable holder for a result code, a message and an int count.
 */
package com.dalrevex.zhihuidangjian.model.bean;

/**
 * 待答问卷数量
 */
public class SubjectCountBean {

    private int code;
    private String msg;
    /**
     * Defaults to 0 when never set, which looks the same as a count of zero.
     */
    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
