/*
 * Fetches the lite rent task list from queryRentLiteTaskList with the session token. Gson maps the
 * reply onto QueryRentLiteTaskListResponse. Its URL is one of the two that BaseRequest keeps out
 * of the log.
 */
package com.telvalin.service.net.api;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.QueryRentLiteTaskListResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QueryRentLiteTaskListRequest extends BaseRequest<QueryRentLiteTaskListResponse> {

    public QueryRentLiteTaskListRequest(RequestListener<QueryRentLiteTaskListResponse> requestListener) {
        super(requestListener);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/queryRentLiteTaskList";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // Gson maps top-level reply keys directly, so no -1 default for resultCode is applied as
        // in the hand-mapped requests.
        result = new Gson().fromJson(json.toString(), QueryRentLiteTaskListResponse.class);
    }
}
