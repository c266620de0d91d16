package com.telvalin.service.listener;

/**
 * 录入车辆：一页提交成功，翻到下一页（EntryVehicleInformationActivity）
 */
public interface EntryVehicleMessageListener {

    /**
     * @param entryStatus 要翻到的页
     * @param carId       已录入车辆的 id，后面几页提交时带上
     */
    void tabSelected(int entryStatus, int carId);
}
