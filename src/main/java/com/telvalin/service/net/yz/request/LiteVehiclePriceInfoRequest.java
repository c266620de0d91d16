/*
 * Fetches one car's price information by posting carId to the base URL plus
 * "/getLiteVehiclePriceInfo"; the reply is bound by field name to GetLiteVehiclePriceInfoResponse
 * with Gson.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetLiteVehiclePriceInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LiteVehiclePriceInfoRequest extends BaseRequest<GetLiteVehiclePriceInfoResponse> {

    /** 车辆Id */
    private int carId;

    /**
     * No check is made on carId, so 0 or a negative id is sent as given.
     */
    public LiteVehiclePriceInfoRequest(int carId, RequestListener<GetLiteVehiclePriceInfoResponse> requestListener) {
        super(requestListener);
        this.carId = carId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getLiteVehiclePriceInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // The Authorization header carries the token UserSession holds when the headers are built,
        // not when the request was constructed.
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject objectParams = new JSONObject();
        objectParams.put("carId", carId);
        return objectParams;
    }

    @Override
    protected void handleResponse(JSONObject jsonObject) {
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetLiteVehiclePriceInfoResponse.class);
    }
}
