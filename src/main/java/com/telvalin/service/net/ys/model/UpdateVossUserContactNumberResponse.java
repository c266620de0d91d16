package com.telvalin.service.net.ys.model;

/**
 * Reply to /updateVossUserContactNumber (修改通知手机号).
 * Only resultCode and message are read.
 */
public class UpdateVossUserContactNumberResponse {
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
