/*
 * Loads the details of one lift order by id. The id captured at construction forms the whole JSON
 * body, and the path used is /lift/queryOrderInfo. The session token is sent as Authorization, and
 * Gson maps the reply onto LiftyOrderInfoResponse in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.LiftyOrderInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取订单信息
 */
public class QueryLiftOrderInfoRequest extends BaseRequest<LiftyOrderInfoResponse> {
    /**
     * The only request input; an id of 0 is sent as-is, since nothing here rejects it.
     */
    private int orderId;
    public QueryLiftOrderInfoRequest(int orderId,RequestListener<LiftyOrderInfoResponse> listener) {
        super(listener);
        this.orderId = orderId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/queryOrderInfo";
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
        params.put("orderId",orderId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // The model type is LiftyOrderInfoResponse, so the reply's top-level keys must match that
        // class for its fields to be filled.
        this.result = new Gson().fromJson(response.toString(),LiftyOrderInfoResponse.class);
    }
}
