/*
 * Carries the driver's lift authentication state as one int nested under data, beside the
 * resultCode and message envelope. data has no default object, so it is null until set and must be
 * checked first.
 */
package com.telvalin.service.net.ys.model;

/**
 * Reply to /getLiftAuthenticationStatus.
 */
public class GetLiftAuthenticationStatusResponse {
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
     * 0 未认证，1 驾驶证已提交，2 车辆已提交待审核，3 审核通过，4 驳回
     */
    public static class DataBean {
        private int liftAuthenticationStatus;

        public int getliftAuthenticationStatus() {
            return liftAuthenticationStatus;
        }
    }
}
