/*
 * Asks the server to pay out the compensation for one contract by sending its contractId to
 * rent/bill/applyDrawCompensate with the session token, then parses the reply into
 * ApplyDrawCompensateResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ApplyDrawCompensateResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请提取保障金
 */
public class ApplyDrawCompensateRequest extends BaseRequest<ApplyDrawCompensateResponse> {

    /**
     * The only value sent; as an int it is always present in the body, even when 0.
     */
    private int contractId;

    public ApplyDrawCompensateRequest(int contractId, RequestListener<ApplyDrawCompensateResponse> listener) {
        super(listener);
        this.contractId = contractId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/bill/applyDrawCompensate";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contractId", contractId);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {

        // Stores the Gson-parsed reply in the inherited result field; unlike the insurance and
        // pricing requests, this one does not log the raw reply.
        result = new Gson().fromJson(response.toString(), ApplyDrawCompensateResponse.class);
    }
}
