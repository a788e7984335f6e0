package com.dalrevex.zhihuidangjian.model.bean;

/**
 * 三会一课（three 接口），目前调用方只读结果码
 */
public class ThreeLessonsListBean {

    private int code;
    private String msg;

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
}
