/*
 * Fetches the vehicle hand-over summary for one delivery type by sending vehicleDeliveryType to
 * the getContractVehicleDeliveryOverview path under the base URL, then parses the reply into
 * GetContractVehicleDeliveryOverviewResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取交车概述
 */
public class GetContractVehicleDeliveryOverviewRequest extends BaseRequest<GetContractVehicleDeliveryOverviewResponse> {

    /**
     * Passed through unchecked and always sent as an int, giving {"vehicleDeliveryType": n}.
     */
    private int vehicleDeliveryType;//交车类型

    public GetContractVehicleDeliveryOverviewRequest(int vehicleDeliveryType, RequestListener<GetContractVehicleDeliveryOverviewResponse> listener) {
        super(listener);
        this.vehicleDeliveryType = vehicleDeliveryType;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/getContractVehicleDeliveryOverview";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // The token is read from UserSession on each call, so the headers reflect the session at
        // the moment they are built.
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("vehicleDeliveryType",vehicleDeliveryType);


        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {

        // Gson builds the response from the reply's string form, and the response is left in the
        // inherited result field.
        result = new Gson().fromJson(response.toString(), GetContractVehicleDeliveryOverviewResponse.class);
    }
}
