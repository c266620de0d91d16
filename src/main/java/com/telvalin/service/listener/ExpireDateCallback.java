/*
 * ServiceApiClient.updateLiteVehicleTime reports here, on the main thread.
 */
package com.telvalin.service.listener;

/**
 * 修改车辆预计出库（回程）时间：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface ExpireDateCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
