/*
 * Asks for the current status of a single order. The order id given to the constructor is the only
 * body field. The Authorization header carries the session token, and handleResponse parses the
 * reply into QueryOrderStatusResponse and stores it in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.QueryOrderStatusResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询订单状态
 */
public class QueryOrderStatusRequest extends BaseRequest<QueryOrderStatusResponse> {
    private int orderId;
    public QueryOrderStatusRequest(int orderId, RequestListener<QueryOrderStatusResponse> listener) {
        super(listener);
        // Copied once at construction; to poll another order, a new request object is needed.
        this.orderId=orderId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/queryOrderStatus";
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
        // For orderId 42, the body is {"orderId":42}.
        params.put("orderId",orderId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(),QueryOrderStatusResponse.class);

    }
}
