/*
 * Describes the contract-list call: the base URL plus /lease/listContracts, the session token as
 * the Authorization header, and an empty JSON body. Gson maps the reply onto ListContractsResponse
 * stored in result.
 */
package com.telvalin.service.net.yg.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yg.model.ListContractsResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListContractsRequest extends BaseRequest<ListContractsResponse> {

    public ListContractsRequest(RequestListener<ListContractsResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/lease/listContracts";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        // The body is always {}, because the endpoint gets everything it needs from the token.
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), ListContractsResponse.class);
    }
}
