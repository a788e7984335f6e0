/*
 * Plain mutable holder for a result code, a message and a list of name/value dictionary pairs, all
 * strings. Accessors only, with no checks.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 工作岗位字典
 */
public class PostListBean {

    private int code;
    private String msg;
    /**
     * Null until set. Nothing here checks that the names or values are unique or non-null.
     */
    private List<DictDOBean> dictDO;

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

    public List<DictDOBean> getDictDO() {
        return dictDO;
    }

    public void setDictDO(List<DictDOBean> dictDO) {
        this.dictDO = dictDO;
    }

    public static class DictDOBean {

        private String name;
        /**
         * Kept as a string even where it might hold a number; any conversion is up to the reader.
         */
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
