/*
 * Models an order's current status as one int plus a phone number inside data. Callers read
 * resultCode, then the status code.
 */
package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/queryOrderStatus.
 */
public class QueryOrderStatusResponse {
    private DataBean data;
    private String message;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * status：0 已取消，1 待接单，2 已邀请本车主，3 已接单待确认支付，4 已确认，5 已支付，
     * 6 车主已到达出发地，7 乘客已上车，8 已安全到达，9 已评价
     */
    public static class DataBean {
        private int status;
        /**
         * phoneNumber is a String, so leading zeros and a plus sign are kept.
         */
        private String phoneNumber;

        public int getStatus() {
            return status;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
