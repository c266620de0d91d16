/*
 * Updates a vehicle's estimated exit time. The body holds carId and estimateExitTime, the path
 * modifyVehicleBasicInfo is appended to the base URL, and the session token is sent as the
 * Authorization header. Gson parses the reply into ModifyVehicleBasicInfoResponse in result.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ModifyVehicleBasicInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ModifyVehicleBasicInfoRequest extends BaseRequest<ModifyVehicleBasicInfoResponse> {

    private int carId; //车辆id
    /**
     * Passed through as a string with no format check. If it is null, org.json's put removes the
     * key, so the body holds only carId.
     */
    private String estimateExitTime;

    public ModifyVehicleBasicInfoRequest(int carId, String estimateExitTime, final RequestListener<ModifyVehicleBasicInfoResponse> listener) {
        super(listener);
        this.carId = carId;
        this.estimateExitTime = estimateExitTime;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/modifyVehicleBasicInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // put returns the same JSONObject, which lets both entries be chained; carId is sent even
        // when 0.
        return new JSONObject().put("carId", carId).put("estimateExitTime", estimateExitTime);
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // The reply model replaces any earlier result.
        result = new Gson().fromJson(response.toString(), ModifyVehicleBasicInfoResponse.class);
    }
}
