/*
 * Retrieves the withdrawal fee rules with an empty body. getUrl appends the lift path to the base
 * URL, and getHeaders sends the session token as Authorization. handleResponse lets Gson build a
 * QueryDrawRateResponse from the full reply and keeps it in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.QueryDrawRateResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现产生的费用规则
 */
public class QueryDrawRateRequest extends BaseRequest<QueryDrawRateResponse> {
    public QueryDrawRateRequest(RequestListener<QueryDrawRateResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/queryDrawRate";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Parsing reuses the response's string form, so the model receives every top-level key the
        // server returns.
        this.result = new Gson().fromJson(response.toString(),QueryDrawRateResponse.class);

    }
}
