package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.CancelOrderResponse;
import com.telvalin.service.utils.UserSession;

import org.json.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one orderId to /lift/cancelOrder, with the session token as the Authorization header.
 */
public class CancelOrderRequest extends BaseRequest<CancelOrderResponse> {
    private int orderId;        // 订单Id

    public CancelOrderRequest(int orderId, RequestListener<CancelOrderResponse> listener) {
        super(listener);

        this.orderId = orderId;
    }

    @Override
    protected c_2 buildParams() throws Exception {
        c_2 json = new c_2();

        json.b("orderId", orderId);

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
    protected void handleResponse(c_2 response) {
        com.a.b.e gson = new com.a.b.e();
        result = (CancelOrderResponse) gson.a(response.toString(), CancelOrderResponse.class);
    }
}
