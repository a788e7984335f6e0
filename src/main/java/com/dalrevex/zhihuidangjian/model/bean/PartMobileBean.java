/*
 * Maps a response of status code, message and a list of relation-transfer records. Each record
 * names a person and a certificate, and gives a new location split into province, city, area and
 * place. It also holds a new mobile number, a post, the new party branch, and that branch's
 * contact person and phone. Every record field is a string, including the id, so each reads null
 * when the response leaves it out, never a numeric default.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 组织关系转移通讯记录
 */
public class PartMobileBean {

    private int code;
    private String msg;
    private List<PartMobileListBean> partMobileList;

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

    public List<PartMobileListBean> getPartMobileList() {
        return partMobileList;
    }

    public void setPartMobileList(List<PartMobileListBean> partMobileList) {
        this.partMobileList = partMobileList;
    }

    public static class PartMobileListBean {

        /**
         * A string id, unlike the int ids in list beans such as CadreWorkListBean, so comparisons
         * must use equals rather than ==.
         */
        private String id;
        private String name;
        private String certificate;
        /**
         * The new location is kept as four separate strings. Joining them for display needs null
         * checks, since any one of them may be missing.
         */
        private String newProvince;
        private String newCity;
        private String newArea;
        private String newPlaces;
        /**
         * Kept as text, so the leading zeros and separators of a phone number survive exactly as
         * received.
         */
        private String newMobilePhone;
        private String post;
        private String newPartyBranch;
        private String newDeptContacts;
        /**
         * Also a string, like the member's mobile field. Joining the two for display or dialing
         * needs no conversion, but each may be null.
         */
        private String newDeptPhone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getNewProvince() {
            return newProvince;
        }

        public void setNewProvince(String newProvince) {
            this.newProvince = newProvince;
        }

        public String getNewCity() {
            return newCity;
        }

        public void setNewCity(String newCity) {
            this.newCity = newCity;
        }

        public String getNewArea() {
            return newArea;
        }

        public void setNewArea(String newArea) {
            this.newArea = newArea;
        }

        public String getNewPlaces() {
            return newPlaces;
        }

        public void setNewPlaces(String newPlaces) {
            this.newPlaces = newPlaces;
        }

        public String getNewMobilePhone() {
            return newMobilePhone;
        }

        public void setNewMobilePhone(String newMobilePhone) {
            this.newMobilePhone = newMobilePhone;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getNewPartyBranch() {
            return newPartyBranch;
        }

        public void setNewPartyBranch(String newPartyBranch) {
            this.newPartyBranch = newPartyBranch;
        }

        public String getNewDeptContacts() {
            return newDeptContacts;
        }

        public void setNewDeptContacts(String newDeptContacts) {
            this.newDeptContacts = newDeptContacts;
        }

        public String getNewDeptPhone() {
            return newDeptPhone;
        }

        public void setNewDeptPhone(String newDeptPhone) {
            this.newDeptPhone = newDeptPhone;
        }
    }
}
