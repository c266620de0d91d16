/*
 * Actions raised from the vehicle check-in page: adding a car, filtering by rent status, and
 * per-car operations keyed by carId. The entry progress is passed along where another page must be
 * opened.
 */
package com.telvalin.service.listener;

/**
 * 车辆入驻页：添加车辆、按出租状态筛选，以及列表里每辆车的删除、编辑、上下架、查看
 */
public interface VehicleInListener {

    void addVehicle();

    /**
     * @param rentStatus 0 或 1，对应筛选条上的两个状态
     */
    void selectedRentStatus(int rentStatus);

    void delete(int carId);

    /**
     * @param admissionProgress 入驻进度（录入到哪一步）
     */
    void edit(int carId, int admissionProgress);

    void theShelves(int carId, boolean isShelf);

    void toViewVehicleInformation(int carId, int admissionProgress);

    /**
     * @param date 当前的到期退产日
     */
    void updateLiteVehicleTime(String date, int carId);
}
