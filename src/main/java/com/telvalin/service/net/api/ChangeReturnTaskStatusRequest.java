/*
 * Posts a task id and a new status value to changeReturnTaskStatus with the session token. Only
 * the reply's resultCode and message are recorded, in a RefundResult.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.RefundResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改任务状态
 */
public class ChangeReturnTaskStatusRequest extends BaseRequest<RefundResult> {

    private int taskId;

    /**
     * Sent unchanged under the status key; this class gives its values no meaning of its own.
     */
    private int status;

    public ChangeReturnTaskStatusRequest(int taskId, int status, RequestListener<RefundResult> requestListener) {
        super(requestListener);
        this.taskId = taskId;
        this.status = status;
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/changeReturnTaskStatus";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("taskId", taskId);
        jsonBody.put("status", status);

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        RefundResult result = new RefundResult();
        // A missing resultCode becomes -1, and a missing or "null" message becomes an empty
        // string.
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));
        this.result = result;
    }
}
