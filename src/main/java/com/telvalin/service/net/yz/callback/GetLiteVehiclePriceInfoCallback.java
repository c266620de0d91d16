/*
 * Listener for reading vehicle pricing: success delivers GetLiteVehiclePriceInfoResponse, failure
 * delivers a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetLiteVehiclePriceInfoResponse;

/**
 * 获取车辆定价信息：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetLiteVehiclePriceInfoCallback {

    void onSuccess(GetLiteVehiclePriceInfoResponse response);

    void onFailure(int code, String message);
}
