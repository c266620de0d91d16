/*
 * Retrieves the return application info for one task: taskId is posted as JSON to the base URL
 * plus "/rent/deliver/getReturnApplicationInfo", a longer path than the other requests here
 * append, and Gson binds the reply to GetReturnApplicationInfoResponse.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetReturnApplicationInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ReturnApplicationInfoRequest extends BaseRequest<GetReturnApplicationInfoResponse> {

    /** 任务id */
    private int taskId;

    public ReturnApplicationInfoRequest(int taskId, RequestListener<GetReturnApplicationInfoResponse> requestListener) {
        super(requestListener);
        this.taskId = taskId;
    }

    @Override
    public String getUrl() {
        // Plain string concatenation, so a base URL ending in "/" would yield "//rent" here.
        return super.getUrl()+"/rent/deliver/getReturnApplicationInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject objectParams = new JSONObject();
        // taskId goes out as a JSON number under the key "taskId".
        objectParams.put("taskId", taskId);
        return objectParams;
    }

    @Override
    protected void handleResponse(JSONObject jsonObject) {
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetReturnApplicationInfoResponse.class);
    }
}
