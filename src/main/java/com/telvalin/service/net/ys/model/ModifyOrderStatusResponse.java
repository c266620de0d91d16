package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/modifyOrderStatus. The new status is read afterwards through
 * /lift/queryOrderStatus.
 * Only resultCode and message are read.
 */
public class ModifyOrderStatusResponse {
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
