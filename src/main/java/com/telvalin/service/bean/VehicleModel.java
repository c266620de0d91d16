/*
 * Immutable pair of vehicle id and plate number: both are final and set only in the constructor.
 */
package com.telvalin.service.bean;

/**
 * 选择车辆时的一项：车辆 id 与车牌号
 */
public class VehicleModel {
    private final int carId;
    private final String plateNumber;

    public VehicleModel(int carId, String plateNumber) {
        this.carId = carId;
        this.plateNumber = plateNumber;
    }

    public int getCarId() {
        return carId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }
}
