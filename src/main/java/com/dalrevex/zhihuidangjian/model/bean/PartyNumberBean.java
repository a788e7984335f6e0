/*
 * Plain mutable holder for a result code, a message and a list of count entries, each pairing a
 * member count with an organization count. Accessors only, with no checks.
 */
package com.dalrevex.zhihuidangjian.model.bean;

import java.util.List;

/**
 * 党员人数与基层党组织数量
 */
public class PartyNumberBean {

    private int code;
    private String msg;
    /**
     * The counts sit inside list elements rather than top-level fields, so a reader must check the
     * list is non-null and non-empty before reading any entry.
     */
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Both counts are ints that default to 0, so a zero count and a count never set look the
         * same.
         */
        private int partymemberCount;
        private int partyorganizationCount;

        public int getPartymemberCount() {
            return partymemberCount;
        }

        public void setPartymemberCount(int partymemberCount) {
            this.partymemberCount = partymemberCount;
        }

        public int getPartyorganizationCount() {
            return partyorganizationCount;
        }

        public void setPartyorganizationCount(int partyorganizationCount) {
            this.partyorganizationCount = partyorganizationCount;
        }
    }
}
