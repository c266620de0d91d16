package com.telvalin.service.net.yg.model;

/**
 * Reply to /lease/submitVehicleCommodity (发布车辆月供商品).
 * Only resultCode and message are read.
 */
public class SubmitVehicleCommodityResponse {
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
