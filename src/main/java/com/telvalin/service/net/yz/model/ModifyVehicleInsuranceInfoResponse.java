/*
 * Carries the reply to a vehicle insurance edit, with data typed as a plain Object so any payload
 * has no fixed shape and is null when absent.
 */
package com.telvalin.service.net.yz.model;

/**
 * 修改车辆保险信息
 * 应答体 {resultCode, message, data}，调用方只看 resultCode 与 message
 */
public class ModifyVehicleInsuranceInfoResponse {

    private int resultCode;
    private String message;
    private Object data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
