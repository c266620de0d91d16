/*
 * Describes the city-list call. Unlike most calls in this package, its path /listCities has no
 * /lease prefix. It sends the session token as Authorization and an empty JSON body, and Gson maps
 * the reply onto ListCitysResponse.
 */
package com.telvalin.service.net.yg.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yg.model.ListCitysResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListCitysRequest extends BaseRequest<ListCitysResponse> {

    public ListCitysRequest(RequestListener<ListCitysResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/listCities";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        // No filters are sent, so the body is always {}.
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), ListCitysResponse.class);
    }
}
