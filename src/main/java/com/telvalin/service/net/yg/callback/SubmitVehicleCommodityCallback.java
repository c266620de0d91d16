/*
 * Result handler for submitting a vehicle commodity: the response on success, otherwise an error
 * code and message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.SubmitVehicleCommodityResponse;

public interface SubmitVehicleCommodityCallback {

    void onSuccess(SubmitVehicleCommodityResponse response);

    void onFailure(int code, String msg);
}
