/*
 * Rejects a contract deal that is under review. It posts contractId and the refusal reason as JSON
 * to the refuseDeal path, authorised by the session token, and parses the reply into
 * RefuseDealResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.RefuseDealResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 拒绝合约成交（审核新合约或续约时）
 */
public class RefuseDealRequest extends BaseRequest<RefuseDealResponse> {

    private int contractId; // 合约id
    private String refuseReason; // 拒绝原因

    /**
     * The reason is kept as passed; empty text is not rejected here.
     */
    public RefuseDealRequest(int contractId, String refuseReason, RequestListener<RefuseDealResponse> listener) {
        super(listener);
        this.contractId = contractId;
        this.refuseReason = refuseReason;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent_contract/refuseDeal";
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
        // org.json's put removes the key when the value is null. A null refuseReason is therefore
        // left out of the body rather than sent as a JSON null.
        jsonObject.put("refuseReason", refuseReason);
        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), RefuseDealResponse.class);
    }
}
