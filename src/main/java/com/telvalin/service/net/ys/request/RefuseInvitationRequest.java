/*
 * Rejects a ride-share invitation for one order directly. The order id captured at construction is
 * the only field in the JSON body. The session token goes in the Authorization header, and the
 * reply is parsed into RefuseInvitationResponse and assigned to result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.RefuseInvitationResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 直接拒绝拼车邀请
 */
public class RefuseInvitationRequest extends BaseRequest<RefuseInvitationResponse> {
    private int orderId;
    public RefuseInvitationRequest(int orderId, RequestListener<RefuseInvitationResponse> listener) {
        super(listener);
        // The only input; the same request object always refuses the same order.
        this.orderId=orderId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/refuseInvitation";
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
        // For orderId 15, the body is {"orderId":15}.
        params.put("orderId",orderId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // The whole response is mapped, so the outcome of the refusal is read from
        // RefuseInvitationResponse rather than from this class.
        this.result =new Gson().fromJson(response.toString(),RefuseInvitationResponse.class);

    }
}
