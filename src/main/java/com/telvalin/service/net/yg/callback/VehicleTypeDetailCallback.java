/*
 * Result handler for vehicle type details: a GetVehicleTypeDetailResponse on success, otherwise a
 * code and message.
 */
package com.telvalin.service.net.yg.callback;

import com.telvalin.service.net.yg.model.GetVehicleTypeDetailResponse;

public interface VehicleTypeDetailCallback {

    void onSuccess(GetVehicleTypeDetailResponse response);

    void onFailure(int code, String msg);
}
