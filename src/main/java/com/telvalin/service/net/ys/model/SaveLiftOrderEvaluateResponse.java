package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/saveLiftOrderEvaluate (评价乘客).
 * Only resultCode and message are read.
 */
public class SaveLiftOrderEvaluateResponse {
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
