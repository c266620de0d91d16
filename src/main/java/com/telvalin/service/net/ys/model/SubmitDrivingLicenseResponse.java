package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/submitDrivingLicense (驾驶证认证).
 * Only resultCode and message are read.
 */
public class SubmitDrivingLicenseResponse {
    private Object data;
    private String message;
    private int resultCode;

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }
}
