package com.telvalin.service.net.yg.model;

/**
 * Reply to /lease/submitPlateCommodity (发布保牌商品).
 * Only resultCode and message are read.
 */
public class SubmitPlateCommodityResponse {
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
