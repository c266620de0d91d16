/*
 * Fetches the list at /lift/listPopularAddresses and maps the reply onto
 * GetDeliveryPopularDestinationResponse. The request takes no parameters, so the only per-call
 * input is the Authorization token read from UserSession.
 */
package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.GetDeliveryPopularDestinationResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetDeliveryPopularDestinationRequest extends BaseRequest<GetDeliveryPopularDestinationResponse> {

    public GetDeliveryPopularDestinationRequest(RequestListener<GetDeliveryPopularDestinationResponse> listener) {
        super(listener);
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // A fresh empty JSONObject is returned each time and serializes to {}.
        return new JSONObject();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // Reading the token here means the latest session value is used whenever headers are
        // built.
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }



    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/listPopularAddresses";
    }


    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // JSON that does not fit the target type makes Gson throw, so result is not assigned for
        // that reply.
        result = (GetDeliveryPopularDestinationResponse) gson.fromJson(response.toString(), GetDeliveryPopularDestinationResponse.class);
    }
}
