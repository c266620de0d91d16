/*
 * Requests the fee rules from a separate lift endpoint with an empty JSON body. The session token
 * is attached as Authorization, and handleResponse uses Gson to map the whole reply onto
 * QueryDrawRoleResponse before assigning it to result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.QueryDrawRoleResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取费用规则
 */
public class QueryDrawRoleRequest extends BaseRequest<QueryDrawRoleResponse> {
    public QueryDrawRoleRequest(RequestListener<QueryDrawRoleResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/queryDrawRole";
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
        // A new Gson instance is created for each response; keys the model does not declare are
        // skipped, and absent ones stay at defaults.
        this.result = new  Gson().fromJson(response.toString(),QueryDrawRoleResponse.class);
    }
}
