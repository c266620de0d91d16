/*
 * Cancels one itinerary by sending its id to /lift/cancelRoute, with the session token as the
 * Authorization header. The reply is then mapped onto CancelItineraryResponse with Gson. The id is
 * the only state the request holds; the token is looked up when headers are built.
 */
package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.CancelItineraryResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CancelItineraryRequest extends BaseRequest<CancelItineraryResponse> {
    private int itineraryId;        // 行程Id

    public CancelItineraryRequest(int itineraryId, RequestListener<CancelItineraryResponse> listener) {
        super(listener);

        this.itineraryId = itineraryId;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();

        // The server key is "id", not the field name, so itineraryId 7 produces {"id":7}.
        json.put("id", itineraryId);

        return json;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // A token changed in UserSession after this request was created is still the one sent,
        // because it is read here at call time.
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }


    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/cancelRoute";
    }


    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        result = (CancelItineraryResponse) gson.fromJson(response.toString(), CancelItineraryResponse.class);
    }
}
