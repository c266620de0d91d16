/*
 * Describes the call for one city's details at /queryCityDetail, which has no /lease prefix. The
 * Authorization header carries the session token, and the body carries cityId as a string. Gson
 * maps the reply onto QueryCityDetailResponse in result.
 */
package com.telvalin.service.net.yg.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yg.model.QueryCityDetailResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QueryCityDetailRequest extends BaseRequest<QueryCityDetailResponse> {

    private String cityId;

    public QueryCityDetailRequest(String cityId, RequestListener<QueryCityDetailResponse> listener) {
        super(listener);
        this.cityId = cityId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/queryCityDetail";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject jsonObject = new JSONObject();
        // Android's JSONObject.put removes the key when given null, so a null cityId produces the
        // body {} rather than {"cityId":null}.
        jsonObject.put("cityId", cityId);
        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), QueryCityDetailResponse.class);
    }
}
