/*
 * Requests task message details from the lift endpoint with an empty body. getHeaders attaches the
 * session token as Authorization, and handleResponse turns the full response JSON into
 * GetTaskMessageResponse and keeps it in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.GetTaskMessageResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息详情
 */
public class GetTaskMessageRequest extends BaseRequest<GetTaskMessageResponse> {
    public GetTaskMessageRequest(RequestListener<GetTaskMessageResponse> listener) {
        super(listener);
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/getTaskMessage";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // The JSONObject is converted to a string and parsed again by Gson; keys the model lacks
        // are ignored and fields missing from the reply keep their Java defaults.
        this.result =new Gson().fromJson(response.toString(),GetTaskMessageResponse.class);

    }
}
