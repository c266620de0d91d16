/*
 * Builds an authorized request to the rent/bill/abandonCompensate endpoint for one contract. The
 * URL is the base URL plus that path, the Authorization header carries the current session token,
 * and the body holds only contractId. The reply JSON is parsed by Gson into
 * AbandonCompensateResponse and kept in the inherited result field.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.AbandonCompensateResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AbandonCompensateRequest extends BaseRequest<AbandonCompensateResponse> {

    /**
     * No zero check is made, so an id of 0 is sent as 0.
     */
    private int contractId;

    public AbandonCompensateRequest(int contractId, final RequestListener<AbandonCompensateResponse> listener) {
        super(listener);
        this.contractId = contractId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/bill/abandonCompensate";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        // The token is read when the headers are built, not in the constructor, so the token in
        // the session at that moment is the one sent.
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("contractId", contractId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Gson parses the response's string form; fields missing from the JSON keep Gson defaults,
        // and extra ones are ignored.
        result = new Gson().fromJson(response.toString(), AbandonCompensateResponse.class);
    }
}
