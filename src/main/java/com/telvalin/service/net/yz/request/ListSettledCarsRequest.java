/*
 * Requests the settled cars list under rent/deliver with no parameters. Only the fixed path, the
 * empty JSON body and the session token in the Authorization header make up the request. Gson maps
 * the reply into ListSettledCarsResponse, stored in result.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ListSettledCarsResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListSettledCarsRequest extends BaseRequest<ListSettledCarsResponse> {


    public ListSettledCarsRequest(final RequestListener<ListSettledCarsResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/deliver/listSettledCars";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // {} is sent; the constructor accepts nothing but the listener.
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Each parse builds a new Gson instance and overwrites result.
        result = new Gson().fromJson(response.toString(), ListSettledCarsResponse.class);
    }
}
