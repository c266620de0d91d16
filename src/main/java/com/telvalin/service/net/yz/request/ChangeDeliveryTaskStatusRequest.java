/*
 * Sends a new status for one delivery task to the changeDeliveryTaskStatus path under the base URL
 * with the session token, and parses the reply into ChangeDeliveryTaskStatusResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ChangeDeliveryTaskStatusResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 更改配送状态
 */
public class ChangeDeliveryTaskStatusRequest extends BaseRequest<ChangeDeliveryTaskStatusResponse> {

    private int taskId;//配送单Id
    /**
     * Passed through as given; nothing here checks it against a set of allowed values, so the
     * caller must supply a status code the server accepts.
     */
    private int status;//用车流程状态

    public ChangeDeliveryTaskStatusRequest(int taskId, int status, RequestListener<ChangeDeliveryTaskStatusResponse> listener) {
        super(listener);
        this.taskId = taskId;
        this.status = status;
    }


    @Override
    public String getUrl() {
        return super.getUrl() + "/changeDeliveryTaskStatus";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // Both ints are always written, giving a body of the form {"taskId": n, "status": s}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("taskId",taskId);
        jsonObject.put("status", status);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), ChangeDeliveryTaskStatusResponse.class);
    }
}
