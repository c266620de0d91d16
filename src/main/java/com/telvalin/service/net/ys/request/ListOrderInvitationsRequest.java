/*
 * Lists order invitations for the signed-in user with an empty JSON body. getUrl appends the lift
 * path, and getHeaders supplies the session token as Authorization. handleResponse deserializes
 * the reply into ListOrderInvitationsResponse through Gson and assigns it to result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.ListOrderInvitationsResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListOrderInvitationsRequest extends BaseRequest<ListOrderInvitationsResponse> {
    public ListOrderInvitationsRequest(RequestListener<ListOrderInvitationsResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/listOrderInvitations";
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
        // The whole response object is mapped, so the model must mirror the top-level JSON shape,
        // envelope fields included.
        this.result = new Gson().fromJson(response.toString(),ListOrderInvitationsResponse.class);
    }
}
