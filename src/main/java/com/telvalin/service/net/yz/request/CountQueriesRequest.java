/*
 * Asks for the number of credit-report queries by sending an empty JSON body to
 * common/creditReporting/countQueries with the session token, and parses the reply into
 * CountQueriesResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.CountQueriesResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询征信查询次数
 */
public class CountQueriesRequest extends BaseRequest<CountQueriesResponse> {

    /**
     * Takes no query values; the only input the server receives is the token in the Authorization
     * header.
     */
    public CountQueriesRequest(RequestListener<CountQueriesResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/common/creditReporting/countQueries";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        // Returns {} rather than null, so the body is an empty object.
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject response) {

        result = new Gson().fromJson(response.toString(), CountQueriesResponse.class);
    }
}
