/*
 * Plain mutable holder for a result code, a message and a returned url string.
 */
package com.dalrevex.zhihuidangjian.model.bean;

/**
 * 头像上传结果
 */
public class PhotoBean {

    private int code;
    private String msg;
    /**
     * Stored as set; CommonUtils.getImg can rewrite it to the configured server when it is used.
     */
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
