/*
 * Reply to adding basic vehicle info, read only through getters. data has no initializer, so
 * getData() is null unless the reply filled it; check it before calling getCarId().
 */
package com.telvalin.service.net.yz.model;

/**
 * 添加车辆基本信息：data 为新车辆的 id
 */
public class AddLiteBasicVehicleInfoResponse {

    private int resultCode;
    private String message;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int carId;  // 车辆id

        public int getCarId() {
            return carId;
        }
    }
}
