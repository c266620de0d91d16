/*
 * Listener for editing vehicle configuration: success passes ModifyVehicleConfigurationResponse,
 * failure a code and its message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.ModifyVehicleConfigurationResponse;

/**
 * 修改车辆配置：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface ModifyVehicleConfigurationCallback {

    void onSuccess(ModifyVehicleConfigurationResponse response);

    void onFailure(int code, String message);
}
