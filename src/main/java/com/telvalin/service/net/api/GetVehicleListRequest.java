/*
 * Requests the user's vehicles from getVehicleList with the session token. Gson maps the whole
 * reply, not just data, onto GetVehicleListResponse.
 */
package com.telvalin.service.net.api;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetVehicleListResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取车辆信息
 */
public class GetVehicleListRequest extends BaseRequest<GetVehicleListResponse> {

    public GetVehicleListRequest(RequestListener<GetVehicleListResponse> requestListener) {
        super(requestListener);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/getVehicleList";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // The JSONObject is turned back into text for Gson. Field names in GetVehicleListResponse
        // must match the reply keys, and Gson ignores keys that have no matching field.
        result = new Gson().fromJson(json.toString(), GetVehicleListResponse.class);
    }
}
