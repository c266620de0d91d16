/*
 * Mutable holder for one return task. It groups the task number and deadline, the customer and
 * their chat account, the asset and vehicle, and the target warehouse. Every setter stores its
 * value as given with no checks.
 */
package com.telvalin.service.bean;

/**
 * 返厂还车任务详情，由 GetReturnTaskDetailsRequest 从应答 data 中逐项填写；energyType 已换成文字（新能源/燃油）。
 */
public class ReturnApplicationTaskDetailsInfo {
    /**
     * An int id, so an unset task reads 0.
     */
    private int taskId;
    private String taskNumber;
    private String endTime;
    /**
     * An int that stays 0 unless set; nothing here counts it down.
     */
    private int countDown;
    private String userName;
    /**
     * Kept apart from userName; one is the display name and the other the chat account name.
     */
    private String imUsername;
    /**
     * The asset number, asset data name and VIN are separate fields, and none of them is derived
     * from another.
     */
    private String assetNo;
    private String assetDataName;
    private String vin;
    /**
     * Unlike plateType, this field holds display text rather than a code, so compare it with
     * words, not numbers.
     */
    private String energyType;
    /**
     * Raw int code; 0 when unset.
     */
    private int plateType;
    private String plateNumber;
    private String vehicleTypeName;
    /**
     * The warehouse id and name are stored as a pair; nothing here keeps them in step when only
     * one setter is called.
     */
    private int warehouseId;
    private String warehouseName;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    public String getAssetDataName() {
        return assetDataName;
    }

    public void setAssetDataName(String assetDataName) {
        this.assetDataName = assetDataName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
