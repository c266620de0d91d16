/*
 * ServiceApiClient.arrangeVehicle reports here and drops the response body before onSuccess.
 */
package com.telvalin.service.listener;

/**
 * 为合同排车：成功或失败（resultCode，网络失败为 -1，和提示）
 */
public interface ArrangeVehicleListener {

    void onSuccess();

    void onFailure(int code, String message);
}
