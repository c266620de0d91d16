package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/submitVehicle (车辆认证).
 * Only resultCode and message are read.
 */
public class SubmitBindingCarResponse {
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
