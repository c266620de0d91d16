/*
 * Describes the call for vehicle type details at /getVehicleTypeDetail, which has no /lease
 * prefix. The Authorization header carries the session token. The body holds vehicleTypeId unless
 * the caller passed -1, and Gson maps the reply onto GetVehicleTypeDetailResponse stored in
 * result.
 */
package com.telvalin.service.net.yg.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yg.model.GetVehicleTypeDetailResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class VehicleTypeDetailRequest extends BaseRequest<GetVehicleTypeDetailResponse> {

    /**
     * Kept as an int, so -1, rather than null, marks the absence of a vehicle type.
     */
    private int vehicleTypeId;

    public VehicleTypeDetailRequest(int vehicleTypeId, RequestListener<GetVehicleTypeDetailResponse> listener) {
        super(listener);
        this.vehicleTypeId = vehicleTypeId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/getVehicleTypeDetail";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject jsonObject = new JSONObject();
        // -1 表示不指定车型
        if (vehicleTypeId != -1) {
            // With vehicleTypeId -1 the body is {}; with 12 it is {"vehicleTypeId":12}. Any other
            // negative value, such as -2, is still sent.
            jsonObject.put("vehicleTypeId", vehicleTypeId);
        }
        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), GetVehicleTypeDetailResponse.class);
    }
}
