/*
 * Requests one car's configuration: carId is the single body field, the path is
 * "/getLiteVehicleConfiguration" on the base URL, and the reply becomes a
 * GetLiteVehicleConfigurationResponse through Gson.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetLiteVehicleConfigurationResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LiteVehicleConfigurationRequest extends BaseRequest<GetLiteVehicleConfigurationResponse> {

    /** 车辆Id */
    private int carId;

    public LiteVehicleConfigurationRequest(int carId, RequestListener<GetLiteVehicleConfigurationResponse> requestListener) {
        super(requestListener);
        this.carId = carId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getLiteVehicleConfiguration";
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map is built on each call, holding only the Authorization header with the token
        // UserSession has at that moment.
        Map<String, String> map = new HashMap<>();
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
        // A new Gson instance is made per response; it maps JSON keys to fields of the same name.
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetLiteVehicleConfigurationResponse.class);
    }
}
