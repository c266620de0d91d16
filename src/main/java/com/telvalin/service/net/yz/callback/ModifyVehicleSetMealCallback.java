/*
 * Listener for editing package prices: success gives ModifyVehicleSetMealResponse, failure a
 * numeric code and message.
 */
package com.telvalin.service.net.yz.callback;

import com.telvalin.service.net.yz.model.ModifyVehicleSetMealResponse;

/**
 * 修改车辆套餐价格：成功时给出应答，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface ModifyVehicleSetMealCallback {

    void onSuccess(ModifyVehicleSetMealResponse response);

    void onFailure(int code, String message);
}
