/*
 * Fetches the bill for one contract at vehicle pick-up by sending its contractId to
 * rent/deliver/getBillInfo with the session token, then parses the reply into GetBillInfoResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetBillInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取提车账单信息
 */
public class GetBillInfoRequest extends BaseRequest<GetBillInfoResponse> {

    /**
     * The sole body value, written as {"contractId": n}; because it is an int, it is always
     * present.
     */
    private int contractId;

    public GetBillInfoRequest(int contractId, RequestListener<GetBillInfoResponse> listener) {
        super(listener);
        this.contractId = contractId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/deliver/getBillInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject json = new JSONObject();
        json.put("contractId",contractId);

        return json;
    }

    @Override
    protected void handleResponse(JSONObject response) {

        // Gson fills GetBillInfoResponse from the reply's string form, and the result is kept in
        // the inherited result field.
        result = new Gson().fromJson(response.toString(), GetBillInfoResponse.class);
    }
}
