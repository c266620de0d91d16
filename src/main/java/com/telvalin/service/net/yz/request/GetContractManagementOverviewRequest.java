/*
 * Fetches the contract overview for a contract type, optionally narrowed by year and month, from
 * rent_contract/getContractManagementOverview with the session token, and parses the reply into
 * GetContractManagementOverviewResponse. Its body rules match those of the list request.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetContractManagementOverviewResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取合同概述
 */
public class GetContractManagementOverviewRequest extends BaseRequest<GetContractManagementOverviewResponse> {

    private int contractType; //合同类型
    /**
     * A value of 0 or below omits the key from the body, so passing 0 for both year and month
     * sends only contractType.
     */
    private int year;
    private int month;

    public GetContractManagementOverviewRequest(int contractType, int year, int month, RequestListener<GetContractManagementOverviewResponse> listener) {
        super(listener);
        this.contractType = contractType;
        this.year = year;
        this.month = month;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent_contract/getContractManagementOverview";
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
        jsonObject.put("contractType", contractType);
        // Each check is separate, so month can be sent without year; the concatenation turns 12
        // into the string "12", and single-digit months get no zero padding.
        if (year > 0){
            jsonObject.put("year", ""+year);
        }
        if (month > 0){
            jsonObject.put("month", ""+month);
        }

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {

        result = new Gson().fromJson(response.toString(), GetContractManagementOverviewResponse.class);
    }
}
