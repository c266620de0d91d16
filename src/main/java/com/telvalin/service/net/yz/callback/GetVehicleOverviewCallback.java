/*
 * Listener for the vehicle overview: success gives GetVehicleOverviewResponse, failure gives a
 * numeric code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetVehicleOverviewResponse;

/**
 * 获取车辆总览：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetVehicleOverviewCallback {

    void onSuccess(GetVehicleOverviewResponse response);

    void onFailure(int code, String message);
}
