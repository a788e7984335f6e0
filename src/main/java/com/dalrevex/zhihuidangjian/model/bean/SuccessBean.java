/*
 * Plain mutable holder for a result code plus two separate text fields, msg and message.
 */
package com.dalrevex.zhihuidangjian.model.bean;

/**
 * 只带结果码的通用返回
 */
public class SuccessBean {

    private int code;
    private String msg;
    /**
     * Separate from msg, and neither is copied into the other, so a reader must choose which field
     * to show; either may be null.
     */
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
