/*
 * Asks the server to move an order from one status to another. The current and target status codes
 * and the order id are fixed at construction and sent as the JSON body. The token travels as
 * Authorization, and the reply is parsed into ModifyOrderStatusResponse and stored in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.ModifyOrderStatusResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ModifyOrderStatusRequest extends BaseRequest<ModifyOrderStatusResponse> {
    private int currentStatus;
    private int targetStatus;
    private int orderId;
    /**
     * The parameters are three ints in the order currentStatus, targetStatus, orderId, so a
     * swapped call still compiles but sends the wrong values.
     */
    public ModifyOrderStatusRequest(int currentStatus,int targetStatus ,int orderId, RequestListener<ModifyOrderStatusResponse> listener) {
        super(listener);
        this.currentStatus=currentStatus;
        this.targetStatus=targetStatus;
        this.orderId=orderId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/modifyOrderStatus";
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
        // Both the expected current status and the target are sent, e.g. currentStatus 1,
        // targetStatus 2, orderId 55 gives {"currentStatus":1,"targetStatus":2,"orderId":55}.
        params.put("currentStatus",currentStatus);
        params.put("targetStatus",targetStatus);
        params.put("orderId",orderId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result =new Gson().fromJson(response.toString(),ModifyOrderStatusResponse.class);
    }
}
