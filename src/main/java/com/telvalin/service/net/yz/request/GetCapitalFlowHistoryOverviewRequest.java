/*
 * Fetches a one-month summary of account fund flows by sending a month to
 * rent/bill/getCapitalFlowHistoryOverview with the session token, and parses the reply into
 * GetCapitalFlowHistoryOverviewResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetCapitalFlowHistoryOverviewResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取账户资金流水一月总览
 */
public class GetCapitalFlowHistoryOverviewRequest extends BaseRequest<GetCapitalFlowHistoryOverviewResponse> {

    /**
     * Sent exactly as the caller formats it; nothing here parses or validates the string.
     */
    private String month;

    public GetCapitalFlowHistoryOverviewRequest(String month, RequestListener<GetCapitalFlowHistoryOverviewResponse> listener) {
        super(listener);
        this.month = month;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/bill/getCapitalFlowHistoryOverview";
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
        // org.json removes a key that is put with null, so a null month produces an empty {} body
        // instead of {"month": null}.
        jsonObject.put("month", month);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), GetCapitalFlowHistoryOverviewResponse.class);
    }
}
