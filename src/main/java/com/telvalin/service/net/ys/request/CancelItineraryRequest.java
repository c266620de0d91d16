package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.CancelItineraryResponse;
import com.telvalin.service.utils.UserSession;

import org.json.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Cancels an itinerary via /lift/cancelRoute, with the session token as the Authorization header.
 */
public class CancelItineraryRequest extends BaseRequest<CancelItineraryResponse> {
    private int itineraryId;        // 行程Id

    public CancelItineraryRequest(int itineraryId, RequestListener<CancelItineraryResponse> listener) {
        super(listener);

        this.itineraryId = itineraryId;
    }

    @Override
    protected c_2 buildParams() throws Exception {
        c_2 json = new c_2();

        // The wire key is "id", not "itineraryId". Changing it changes what the server receives.
        json.b("id", itineraryId);

        return json;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }


    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/cancelRoute";
    }


    @Override
    protected void handleResponse(c_2 response) {
        com.a.b.e gson = new com.a.b.e();
        result = (CancelItineraryResponse) gson.a(response.toString(), CancelItineraryResponse.class);
    }
}
