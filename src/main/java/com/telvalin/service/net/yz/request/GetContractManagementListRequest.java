/*
 * Fetches the contract list for a contract type, optionally narrowed by year and month, from
 * rent_contract/getContractManagementList with the session token, and parses the reply into
 * GetContractManagementListResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetContractManagementListResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取合同列表
 */
public class GetContractManagementListRequest extends BaseRequest<GetContractManagementListResponse> {

    private int contractType;//合同类型
    /**
     * A value of 0 or less means no filter: buildParams leaves the matching key out of the body.
     */
    private int year;
    private int month;

    public GetContractManagementListRequest(int contractType, int year, int month, RequestListener<GetContractManagementListResponse> listener) {
        super(listener);
        this.contractType = contractType;
        this.year = year;
        this.month = month;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent_contract/getContractManagementList";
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
        // Year and month are sent as strings, not numbers, while contractType stays an int; for
        // example, month 3 with year 0 gives {"contractType": t, "month": "3"}.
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

        result = new Gson().fromJson(response.toString(), GetContractManagementListResponse.class);
    }
}
