package com.telvalin.service.net.yg.model;

/**
 * Reply to /lease/deleteCommodity (删除商品).
 * Only resultCode and message are read.
 */
public class DeleteCommodityResponse {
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
