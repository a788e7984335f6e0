/*
 * Maps a response of status code, message and a list of entries that each carry one integer value.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 部门人数统计
 */
public class DeptNum {

    private int code;
    private String msg;
    private List<DeptNumBean> deptNum;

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

    public List<DeptNumBean> getDeptNum() {
        return deptNum;
    }

    public void setDeptNum(List<DeptNumBean> deptNum) {
        this.deptNum = deptNum;
    }

    public static class DeptNumBean {

        /**
         * Each entry holds only this int and no label field. A value the response omits reads 0.
         */
        private int pievalue;

        public int getPievalue() {
            return pievalue;
        }

        public void setPievalue(int pievalue) {
            this.pievalue = pievalue;
        }
    }
}
