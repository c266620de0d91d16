/*
 * Listener for the list of vehicles that can be arranged: success delivers
 * GetContractArrangementVehicleListResponse, failure a code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.GetContractArrangementVehicleListResponse;

/**
 * 获取可排车辆列表：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface GetContractArrangementVehicleListCallback {

    void onSuccess(GetContractArrangementVehicleListResponse response);

    void onFailure(int code, String message);
}
