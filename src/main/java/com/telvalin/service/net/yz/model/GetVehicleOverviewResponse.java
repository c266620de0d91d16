/*
 * Holds a vehicle summary of four independent counts: vehicles held, how many more can be added,
 * how many wait to be rented and how many are out on rent.
 */
package com.telvalin.service.net.yz.model;

/**
 * 车辆总览
 */
public class GetVehicleOverviewResponse {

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

        /**
         * Each count is stored on its own and none is derived from another, so 5 held may arrive
         * with 2 waiting and 2 rented.
         */
        private int hasVehicleNumber;  // 已有车辆数
        private int canAddNumber;  // 可添加数量
        private int parkingVehicleNumber;  // 待出租数量
        private int rentVehicleNumber;  // 出租中数量

        public int getHasVehicleNumber() {
            return hasVehicleNumber;
        }

        public int getCanAddNumber() {
            return canAddNumber;
        }

        public int getParkingVehicleNumber() {
            return parkingVehicleNumber;
        }

        public int getRentVehicleNumber() {
            return rentVehicleNumber;
        }
    }
}
