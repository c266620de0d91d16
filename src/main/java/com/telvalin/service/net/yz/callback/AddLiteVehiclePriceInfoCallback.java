/*
 * Listener for adding vehicle pricing: onSuccess takes AddLiteVehiclePriceInfoResponse, onFailure
 * takes an error code with its message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.AddLiteVehiclePriceInfoResponse;

/**
 * 添加车辆定价信息：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface AddLiteVehiclePriceInfoCallback {

    void onSuccess(AddLiteVehiclePriceInfoResponse response);

    void onFailure(int code, String message);
}
