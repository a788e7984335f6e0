/*
 * Maps a yes-or-no answer together with a status code and a message. iftrue is a primitive
 * boolean, so it reads false when the response leaves it out.
 */
package com.dalrevex.zhihuidangjian.model.bean;

/**
 * 是否为流动党员
 */
public class IsFlowBean {

    private int code;
    private String msg;
    private boolean iftrue;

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

    public boolean getIftrue() {
        return iftrue;
    }

    public void setIftrue(boolean iftrue) {
        this.iftrue = iftrue;
    }
}
