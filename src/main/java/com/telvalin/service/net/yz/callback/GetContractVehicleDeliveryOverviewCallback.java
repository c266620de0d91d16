/*
 * Listener for the contract vehicle delivery overview: success passes
 * GetContractVehicleDeliveryOverviewResponse, failure a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;

/**
 * 获取合同交车总览：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetContractVehicleDeliveryOverviewCallback {

    void onSuccess(GetContractVehicleDeliveryOverviewResponse response);

    void onFailure(int code, String message);
}
