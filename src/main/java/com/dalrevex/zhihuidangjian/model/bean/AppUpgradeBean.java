/*
 * Carries an upgrade response: a status code and a message, plus a nested info block with the new
 * version number, a download URL, a force-update flag and a description. Info is null until set,
 * so code that reads version data must check it first.
 */
package com.dalrevex.zhihuidangjian.model.bean;

/**
 * App 版本更新信息
 */
public class AppUpgradeBean {

    private int code;
    private String msg;
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * This is an int, so it can be compared numerically with an installed version code. It
         * reads 0 when unset.
         */
        private int newVersion;
        private String downUrl;
        /**
         * An int flag rather than a boolean. It reads 0 when the response omits it.
         */
        private int forceUpdate;
        private String updateDesc;

        public int getNewVersion() {
            return newVersion;
        }

        public void setNewVersion(int newVersion) {
            this.newVersion = newVersion;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }
    }
}
