/*
 * Asks the server for one task's delivery task and report data, posting taskId and status as a
 * JSON object to the base URL with "/getDeliveryTaskAndReports" appended and binding the reply
 * with Gson to GetDeliveryTaskAndReportsResponse. The response model is shared with
 * ReturnTaskAndReportRequest.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DeliveryTaskAndReportsRequest extends BaseRequest<GetDeliveryTaskAndReportsResponse> {

    /** 任务id */
    private int taskId;
    
    /**
     * Sent exactly as given; there is no range check, so 0 or a negative value goes out as is.
     */
    private int status;

    public DeliveryTaskAndReportsRequest(int taskId,int status, RequestListener<GetDeliveryTaskAndReportsResponse> requestListener) {
        super(requestListener);
        this.taskId = taskId;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getDeliveryTaskAndReports";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // The token is read each time headers are built, so a token changed in UserSession after
        // construction is still used.
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject objectParams = new JSONObject();
        objectParams.put("taskId", taskId);
        objectParams.put("status", status);
        return objectParams;
    }

    @Override
    protected void handleResponse(JSONObject jsonObject) {
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetDeliveryTaskAndReportsResponse.class);
    }
}
