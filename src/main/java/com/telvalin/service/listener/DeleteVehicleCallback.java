/*
 * ServiceApiClient.deleteVehicle reports here; failure codes are 401, -1 or the server's own code.
 */
package com.telvalin.service.listener;

/**
 * 删除车辆：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface DeleteVehicleCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
