/*
 * Sends one order id to the /lift/acceptInvitation path, with the session token attached, and maps
 * the JSON reply onto AcceptInvitationResponse. The constructor keeps the id and buildParams
 * writes it into the body. getHeaders and getUrl supply the header and the address, and
 * handleResponse stores the Gson result in the inherited result field.
 */
package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.AcceptInvitationResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AcceptInvitationRequest extends BaseRequest<AcceptInvitationResponse> {
    private int orderId;

    public AcceptInvitationRequest(int orderId, RequestListener<AcceptInvitationResponse> listener) {
        super(listener);
        this.orderId = orderId;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();
        // The id goes in as a JSON number, so orderId 42 gives {"orderId":42}.
        json.put("orderId", orderId);
        return json;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // The token is read from UserSession on every getHeaders call, not captured at
        // construction.
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/acceptInvitation";
    }

    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        result = (AcceptInvitationResponse) gson.fromJson(response.toString(), AcceptInvitationResponse.class);
    }
}
