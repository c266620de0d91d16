/*
 * Cancels one order by sending its id to /lift/cancelOrder, with the session token in the
 * Authorization header. The Gson-mapped CancelOrderResponse is stored in the inherited result.
 * Construction fixes the id; the header and the body are produced on demand by the overrides.
 */
package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.CancelOrderResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderRequest extends BaseRequest<CancelOrderResponse> {
    private int orderId;        // 订单Id

    public CancelOrderRequest(int orderId, RequestListener<CancelOrderResponse> listener) {
        super(listener);

        this.orderId = orderId;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();

        // The key matches the field name, so orderId 15 produces {"orderId":15}.
        json.put("orderId", orderId);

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
        return super.getUrl() + "/lift/cancelOrder";
    }


    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Gson leaves fields that are missing from the reply at their Java defaults (null, 0,
        // false) rather than failing.
        result = (CancelOrderResponse) gson.fromJson(response.toString(), CancelOrderResponse.class);
    }
}
