/*
 * Loads the compact basic record and rent record of one car by posting its carId to the base URL
 * plus "/getLiteBasicVehicleInfo", sending the session token as the Authorization header and
 * binding the reply with Gson to GetLiteBasicVehicleInfoResponse.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetLiteBasicVehicleInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LiteBasicVehicleInfoRequest extends BaseRequest<GetLiteBasicVehicleInfoResponse> {

    /** 车辆Id */
    private int carId;

    public LiteBasicVehicleInfoRequest(int carId, RequestListener<GetLiteBasicVehicleInfoResponse> requestListener) {
        super(requestListener);
        this.carId = carId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getLiteBasicVehicleInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject objectParams = new JSONObject();
        // carId is an int, so it goes out as a JSON number, not a string.
        objectParams.put("carId", carId);
        return objectParams;
    }

    @Override
    protected void handleResponse(JSONObject jsonObject) {
        // Gson fills fields directly, so keys missing from the reply leave ints at 0 and objects
        // at null.
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetLiteBasicVehicleInfoResponse.class);
    }
}
