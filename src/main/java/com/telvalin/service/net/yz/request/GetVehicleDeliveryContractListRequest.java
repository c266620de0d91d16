/*
 * Requests the delivery contracts of vehicles, filtered by delivery type and optionally by
 * setMealType and car. Zero marks setMealType or carId as unset and drops it from the body, while
 * vehicleDeliveryType is always sent. The session token goes in the Authorization header, and Gson
 * parses the reply into GetVehicleDeliveryContractListResponse in result.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取车辆的交付合同列表
 */

public class GetVehicleDeliveryContractListRequest extends BaseRequest<GetVehicleDeliveryContractListResponse> {

    private int setMealType;
    private int carId;
    /**
     * This field has no "unset" value: unlike the two above, it is sent even when 0.
     */
    private int vehicleDeliveryType;


    public GetVehicleDeliveryContractListRequest(int setMealType, int carId, int vehicleDeliveryType, final RequestListener<GetVehicleDeliveryContractListResponse> listener) {
        super(listener);
        this.setMealType = setMealType;
        this.carId = carId;
        this.vehicleDeliveryType = vehicleDeliveryType;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/getVehicleDeliveryContractList";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        // Example: setMealType 0, carId 7 and vehicleDeliveryType 0 give
        // {"carId":7,"vehicleDeliveryType":0}.
        if (setMealType != 0) {
            params.put("setMealType", setMealType);
        }
        if (carId != 0) {
            params.put("carId", carId);
        }
        params.put("vehicleDeliveryType", vehicleDeliveryType);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), GetVehicleDeliveryContractListResponse.class);
    }
}
