/*
 * Fetches the evaluation options for one evaluation type. The type is fixed at construction and is
 * the only field in the JSON body. The token goes in the Authorization header, and the reply is
 * deserialized into QueryLiftOrderEvaluateOptionResponse and stored in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.QueryLiftOrderEvaluateOptionResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据评价类型 获取评价选项
 */
public class QueryLiftOrderEvaluateOptionRequest extends BaseRequest<QueryLiftOrderEvaluateOptionResponse> {
    /**
     * Sent as a bare int; which values are valid is decided by the server, not checked here.
     */
    private int evaluateType;
    public QueryLiftOrderEvaluateOptionRequest(int evaluateType, RequestListener<QueryLiftOrderEvaluateOptionResponse> listener) {
        super(listener);
        this.evaluateType=evaluateType;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/queryLiftOrderEvaluateOption";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        // For evaluateType 1, the body is {"evaluateType":1}.
        params.put("evaluateType",evaluateType);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(),QueryLiftOrderEvaluateOptionResponse.class);

    }
}
