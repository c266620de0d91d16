package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/liftApplyDraw (车主余额提现).
 * Only resultCode and message are read.
 */
public class LiftApplyDrawResponse {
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
