/*
 * Asks for the general rent overview, posting an empty JSON object to the base URL plus
 * "/getRentLiteGeneralView" and binding the reply with Gson to GetRentLiteGeneralViewResponse.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetRentLiteGeneralViewResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RentLiteGeneralViewRequest extends BaseRequest<GetRentLiteGeneralViewResponse> {

    /**
     * Takes no parameters; the only state is the listener passed to the base class.
     */
    public RentLiteGeneralViewRequest(RequestListener<GetRentLiteGeneralViewResponse> requestListener) {
        super(requestListener);
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getRentLiteGeneralView";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // Returned empty rather than null; this request sends no parameters.
        JSONObject objectParams = new JSONObject();
        return objectParams;
    }

    @Override
    protected void handleResponse(JSONObject jsonObject) {
        // Keys absent from the reply leave the model's default values.
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetRentLiteGeneralViewResponse.class);
    }
}
