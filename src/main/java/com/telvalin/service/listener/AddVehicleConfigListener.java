/*
 * ServiceApiClient.addLiteVehicleConfiguration reports here on the main thread and passes the full
 * response on success.
 */
package com.telvalin.service.listener;

import com.telvalin.service.net.yz.model.AddLiteVehicleConfigurationResponse;

/**
 * 录入车辆配置：成功时给出应答（含车辆 id），失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface AddVehicleConfigListener {

    void onSuccess(AddLiteVehicleConfigurationResponse response);

    void onFailure(int code, String message);
}
