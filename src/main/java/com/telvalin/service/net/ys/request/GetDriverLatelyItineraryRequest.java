/*
 * Requests the list at /lift/listRecentAddresses and maps the reply onto
 * GetDriverLatelyItineraryResponse via Gson. There are no constructor arguments, so every instance
 * sends the same empty body and differs only in the token current when headers are built.
 */
package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetDriverLatelyItineraryRequest extends BaseRequest<GetDriverLatelyItineraryResponse> {

    public GetDriverLatelyItineraryRequest(RequestListener<GetDriverLatelyItineraryResponse> listener) {
        super(listener);
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // No filter is sent; the request carries only the token header.
        return new JSONObject();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }


    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/listRecentAddresses";
    }


    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Each reply gets a new Gson instance with default settings, which fills result from the
        // reply text.
        result = (GetDriverLatelyItineraryResponse) gson.fromJson(response.toString(), GetDriverLatelyItineraryResponse.class);
    }
}
