/*
 * Fetches one contract's details by sending its type and id to rent_contract/getContractInfo with
 * the session token, then parses the reply into GetContractInfoResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetContractInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取合同详情
 */
public class GetContractInfoRequest extends BaseRequest<GetContractInfoResponse> {

    private int contractType;//合同类型
    private int contractId;//合同id

    /**
     * Argument order is contractType then contractId; both are ints, so swapping them still
     * compiles.
     */
    public GetContractInfoRequest(int contractType, int contractId, RequestListener<GetContractInfoResponse> listener) {
        super(listener);
        this.contractType = contractType;
        this.contractId = contractId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent_contract/getContractInfo";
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
        // Both values are always written, giving {"contractType": t, "contractId": n}.
        jsonObject.put("contractType", contractType);
        jsonObject.put("contractId", contractId);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {

        // Stores the Gson-parsed reply in the inherited result field; the raw reply is not logged.
        result = new Gson().fromJson(response.toString(), GetContractInfoResponse.class);
    }
}
