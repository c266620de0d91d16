/*
 * Fetches the basic settlement-statement data for one contract. The path is appended to the base
 * URL from BaseRequest, the session token is sent as the Authorization header, and the body
 * carries only contractId. Gson then maps the whole JSON reply into the inherited result field.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetSettleAccountsBasicInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 结算单基本信息
 */
public class GetSettleAccountsBasicInfoRequest extends BaseRequest<GetSettleAccountsBasicInfoResponse> {

    private int contractId; // 合约id

    public GetSettleAccountsBasicInfoRequest(int contractId, RequestListener<GetSettleAccountsBasicInfoResponse> listener) {
        super(listener);
        this.contractId = contractId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent_contract/getSettleAccountsBasicInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // The token is read each time getHeaders is called, not when the request is built, so it
        // reflects the session at that moment.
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
        // Gson reads text, so the org.json reply is turned back into a string first; JSON fields
        // the model does not declare are ignored.
        result = new Gson().fromJson(response.toString(), GetSettleAccountsBasicInfoResponse.class);
    }
}
