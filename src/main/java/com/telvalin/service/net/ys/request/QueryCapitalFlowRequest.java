/*
 * Fetches one page of capital flow records for a year and month. The year and month strings and
 * the paging ints are set once by the constructor and written as-is into the JSON body. The
 * Authorization header carries the session token, and the reply is stored in result as
 * QueryCapitalFlowResponse.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.QueryCapitalFlowResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取资金流水
 */
public class QueryCapitalFlowRequest extends BaseRequest<QueryCapitalFlowResponse> {
    /**
     * Year and month are sent as strings exactly as given; no padding or format check happens
     * here.
     */
    private String year;
    private String month;
    private int pageNumber;
    private int pageSize;
    /**
     * All four parameters are positional, with year before month and pageNumber before pageSize.
     */
    public QueryCapitalFlowRequest(String year,String month,int pageNumber,int pageSize, RequestListener<QueryCapitalFlowResponse> listener) {
        super(listener);
        this.year=year;
        this.month=month;
        this.pageNumber=pageNumber;
        this.pageSize=pageSize;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/queryCapitalFlow";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        // If year or month is null, org.json's put drops that key, so the server receives the body
        // without it.
        params.put("year",year);
        params.put("month",month);
        params.put("pageNumber",pageNumber);
        params.put("pageSize",pageSize);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(),QueryCapitalFlowResponse.class);

    }
}
