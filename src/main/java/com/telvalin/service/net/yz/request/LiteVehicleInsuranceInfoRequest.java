/*
 * Fetches one car's insurance information: it posts carId to the base URL plus
 * "/getLiteVehicleInsuranceInfo" with the session token as Authorization, then binds the reply to
 * GetLiteVehicleInsuranceInfoResponse with Gson.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetLiteVehicleInsuranceInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LiteVehicleInsuranceInfoRequest extends BaseRequest<GetLiteVehicleInsuranceInfoResponse> {

    /**
     * Car id sent under the key "carId"; fixed once the request is built.
     */
    private int carId;
    public LiteVehicleInsuranceInfoRequest(int carId, RequestListener<GetLiteVehicleInsuranceInfoResponse> requestListener) {
        super(requestListener);
        this.carId = carId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getLiteVehicleInsuranceInfo";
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
        objectParams.put("carId", carId);
        return objectParams;
    }

    @Override
    protected void handleResponse(JSONObject jsonObject) {
        // If a reply value can't be converted to its field type, Gson throws here and result is
        // left unassigned.
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetLiteVehicleInsuranceInfoResponse.class);
    }
}
