/*
 * Lists vehicle series for one brand id. The path is appended directly to the base URL, without
 * the /lift segment. The brand id fixed at construction is the only body field, the session token
 * is sent as Authorization, and Gson maps the reply onto QuerySeriesListResponse in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.QuerySeriesListResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QuerySeriesListRequest extends BaseRequest<QuerySeriesListResponse> {
    /**
     * Sent unchanged as the brandId key; typically taken from a brand returned by the brand-list
     * request, though any int is accepted.
     */
    private int brandId;
    public QuerySeriesListRequest(int brandId, RequestListener<QuerySeriesListResponse> listener) {
        super(listener);
        this.brandId=brandId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/listVehicleSerieses";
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
        // For brandId 7, the body is {"brandId":7}.
        params.put("brandId",brandId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(),QuerySeriesListResponse.class);
    }
}
