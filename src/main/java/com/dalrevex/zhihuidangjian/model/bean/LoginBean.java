/*
 * Maps a login response: a status code and a message, the user's role and a token string, plus a
 * list of user profile entries. Each entry carries identity, department, contact details, flags, a
 * ranking, a map position, a signature and a URL. The profile sits in a list rather than a single
 * object, so callers that want the signed-in user read an element and must handle an empty or null
 * list. Getters return the stored references without copying.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 登录结果
 */
public class LoginBean {

    private int code;
    private String msg;
    private String role;
    private String token;
    private List<ListBean> list;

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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * userId is an int while deptId is a string, so the two ids cannot be compared or stored
         * the same way. A missing userId reads 0.
         */
        private int userId;
        private String name;
        private String deptId;
        private String deptname;
        private String mobile;
        /**
         * An int flag, unlike the boolean in IsFlowBean. It reads 0 when absent.
         */
        private int isFlowParty;
        private String personType;
        private String ranking;
        /**
         * Latitude and longitude are typed as Object, so whatever the parser produces is stored as
         * is. Callers must check the runtime type before casting, or a wrong cast throws
         * ClassCastException. Both are null when absent.
         */
        private Object lat;
        private Object lng;
        private String signature;
        private String url;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIsFlowParty() {
            return isFlowParty;
        }

        public void setIsFlowParty(int isFlowParty) {
            this.isFlowParty = isFlowParty;
        }

        public String getPersonType() {
            return personType;
        }

        public void setPersonType(String personType) {
            this.personType = personType;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public Object getLat() {
            return lat;
        }

        public void setLat(Object lat) {
            this.lat = lat;
        }

        public Object getLng() {
            return lng;
        }

        public void setLng(Object lng) {
            this.lng = lng;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
