/*
 * Holds one stock vehicle's identity (numeric car id, plate, asset number), three independent
 * status strings, a brand name and an estimated exit time. All are set and read through plain
 * accessors with no validation.
 */
package com.telvalin.service.bean;

/**
 * 待定车辆详情信息
 */

public class StockVehicleInfo {
    /**
     * Numeric key, 0 until set.
     */
    private int carId;
    private String plateNumber;
    private String assetNo;
    /**
     * 草稿-DRAFT，报废-SCRAP，召回-RECALL，故障-TROUBLE，正常-NORMAL
     */
    private String lifeCycle;
    /**
     * A free-form String like lifeCycle but with no documented values. No mapping between the
     * three status fields exists here.
     */
    private String operationStatus;
    private String businessStatus;
    private String vehicleBrandName;
    /**
     * Kept as a String and never parsed, so its format is whatever the setter received.
     */
    private String estimateExitTime;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    public String getLifeCycle() {
        return lifeCycle;
    }

    /**
     * Accepts any string, not only the five listed codes, and keeps its case as given.
     */
    public void setLifeCycle(String lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public String getEstimateExitTime() {
        return estimateExitTime;
    }

    public void setEstimateExitTime(String estimateExitTime) {
        this.estimateExitTime = estimateExitTime;
    }
}
