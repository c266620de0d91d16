/*
 * Holds one vehicle record's asset number, VIN, plate type code, energy type, plate number and
 * inspection submission time as plain accessor pairs with no checks.
 */
package com.telvalin.service.bean;

/**
 * 云车租车辆
 */

public class YCZCarInfo {

    private String assetNo;
    private String vin;
    /**
     * No codes are documented for this int, and it reads 0 until set.
     */
    private int plateType;
    private String energyType;
    private String plateNumber;
    /**
     * Kept as a String and never parsed, so its format is whatever the setter received.
     */
    private String submitInspectionTime;

    public String getAssetNo() {
        return assetNo;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getSubmitInspectionTime() {
        return submitInspectionTime;
    }

    public void setSubmitInspectionTime(String submitInspectionTime) {
        this.submitInspectionTime = submitInspectionTime;
    }
}
