/*
 * Callback for the on-shelf and off-shelf form of ServiceApiClient.updateVehicleBusinessStatus.
 */
package com.telvalin.service.listener;

/**
 * 车辆上架/下架：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface ShelfStatusCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
