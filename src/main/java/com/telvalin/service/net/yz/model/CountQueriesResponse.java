/*
 * Outcome fields plus one nested count. getData() is null unless filled, and the int count
 * defaults to 0, which cannot be told apart from truly having no queries left.
 */
package com.telvalin.service.net.yz.model;

/**
 * 征信查询剩余次数
 */
public class CountQueriesResponse {

    private int resultCode;
    private String message;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int creditReportingRemainingQueries;  // 剩余可查询次数

        public int getCreditReportingRemainingQueries() {
            return creditReportingRemainingQueries;
        }
    }
}
