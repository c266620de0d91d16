/*
 * Queries business points with no parameters, sending only the session token as the Authorization
 * header; Gson turns the reply into a QueryBusinessPointResponse stored in the inherited result
 * field.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.QueryBusinessPointResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QueryBusinessPointRequest extends BaseRequest<QueryBusinessPointResponse> {

    public QueryBusinessPointRequest(RequestListener<QueryBusinessPointResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/queryBusinessPoint";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // An empty object is returned rather than null, so the parameters are {} and the caller
        // has nothing to pass in.
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // Reply keys are matched to QueryBusinessPointResponse fields by name.
        result = new com.google.gson.Gson().fromJson(json.toString(), QueryBusinessPointResponse.class);

    }
}
