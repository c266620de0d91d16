/*
 * Both filters use 0 as the "not set" marker: buildParams leaves a filter out of the JSON body
 * when it is 0, so a request built with (0, 0) sends an empty object. The
 * getContractArrangementVehicleList path is appended to the base URL, the session token goes in
 * the Authorization header, and Gson turns the reply into the response model stored in result.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetContractArrangementVehicleListResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取合同已安排车辆列表
 */

public class GetContractArrangementVehicleListRequest extends BaseRequest<GetContractArrangementVehicleListResponse> {

    /**
     * 0 means no car filter, because buildParams omits the key for that value.
     */
    private int carId;
    private int setMealType;

    public GetContractArrangementVehicleListRequest(int carId, int setMealType, final RequestListener<GetContractArrangementVehicleListResponse> listener) {
        super(listener);
        this.carId = carId;
        this.setMealType = setMealType;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/getContractArrangementVehicleList";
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
        // Example: carId 12 and setMealType 0 give {"carId":12}, so an id that really is 0 cannot
        // be sent.
        if (carId != 0) {
            params.put("carId", carId);
        }
        if (setMealType != 0) {
            params.put("setMealType", setMealType);
        }
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), GetContractArrangementVehicleListResponse.class);
    }
}
