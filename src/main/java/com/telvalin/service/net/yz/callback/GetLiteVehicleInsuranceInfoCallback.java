/*
 * Listener for reading vehicle insurance info: onSuccess gets GetLiteVehicleInsuranceInfoResponse,
 * onFailure a numeric code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetLiteVehicleInsuranceInfoResponse;

/**
 * 获取车辆保险信息：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetLiteVehicleInsuranceInfoCallback {

    void onSuccess(GetLiteVehicleInsuranceInfoResponse response);

    void onFailure(int code, String message);
}
