/*
 * Fetches basic information for the return task named by taskId. The getReturnTaskBasicInfo path
 * is appended to the base URL, the session token is attached as the Authorization header, and the
 * body is {"taskId": id}. The reply is read into GetDeliveryTaskBasicInfoResponse, so the
 * return-task JSON is mapped onto that model's fields.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetDeliveryTaskBasicInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetReturnTaskBasicInfoRequest extends BaseRequest<GetDeliveryTaskBasicInfoResponse> {

    private int taskId;

    public GetReturnTaskBasicInfoRequest(int taskId, final RequestListener<GetDeliveryTaskBasicInfoResponse> listener) {
        super(listener);
        this.taskId = taskId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/getReturnTaskBasicInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        // taskId is always included, even when it is 0.
        params.put("taskId", taskId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Any field in the reply that GetDeliveryTaskBasicInfoResponse does not declare is dropped
        // by Gson.
        result = new Gson().fromJson(response.toString(), GetDeliveryTaskBasicInfoResponse.class);
    }
}
