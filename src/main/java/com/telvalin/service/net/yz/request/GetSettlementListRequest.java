/*
 * Requests one page of the settlement contract list, filtered by settlement state. The three
 * constructor values become the JSON body, the session token goes in the Authorization header, and
 * the reply is parsed into a GetSettlementListResponse held in result.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetSettlementListResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 结算合约列表（分页）
 */
public class GetSettlementListRequest extends BaseRequest<GetSettlementListResponse> {

    private int contractState; // 0已结算 1待结算
    private int pageNumber; // 页码，从1开始
    private int pageSize; // 每页条数

    /**
     * The values are stored exactly as given and are not range-checked. A pageNumber of 0, a
     * pageSize of 0 or a state other than 0 or 1 reaches the server unchanged.
     */
    public GetSettlementListRequest(int contractState, int pageNumber, int pageSize, RequestListener<GetSettlementListResponse> listener) {
        super(listener);
        this.contractState = contractState;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent_contract/getSettlementList";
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
        // All three keys are always put, because an int is never null. Unset paging therefore goes
        // out as 0 rather than being left out.
        jsonObject.put("contractState", contractState);
        jsonObject.put("pageNumber", pageNumber);
        jsonObject.put("pageSize", pageSize);
        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // A new Gson is created for each reply; the whole response object, not just data, is
        // mapped onto the model.
        result = new Gson().fromJson(response.toString(), GetSettlementListResponse.class);
    }
}
