/*
 * Fetches the lift authentication status with an empty JSON body. getUrl appends the endpoint path
 * to the base URL, getHeaders sends the session token as Authorization, and handleResponse maps
 * the whole reply onto GetLiftAuthenticationStatusResponse through Gson and stores it in the
 * inherited result field.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.GetLiftAuthenticationStatusResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetLiftAuthenticationStatusRequest extends BaseRequest<GetLiftAuthenticationStatusResponse> {
    public GetLiftAuthenticationStatusRequest(RequestListener<GetLiftAuthenticationStatusResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getLiftAuthenticationStatus";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The token is read from the session singleton on every call rather than captured at
        // construction, so the token current at header-building time is the one sent.
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(),GetLiftAuthenticationStatusResponse.class);
    }
}
