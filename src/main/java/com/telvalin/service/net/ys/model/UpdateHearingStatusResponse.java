/*
 * Carries one int, the acceptance state, in data beside the resultCode and message envelope. data
 * stays null unless set, so check it before reading.
 */
package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/updateAcceptanceStatus.
 */
public class UpdateHearingStatusResponse {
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
     * 1 听单中，0 未听单
     */
    public static class DataBean {
        private int liftAcceptanceStatus;

        public int getLiftAcceptanceStatus() {
            return liftAcceptanceStatus;
        }
    }
}
