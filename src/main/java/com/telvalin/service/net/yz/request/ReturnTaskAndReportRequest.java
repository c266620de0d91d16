/*
 * Requests a return task and its report for one task id, status and optional scene, posting them
 * to the base URL plus "/getReturnTaskAndReport" and binding the reply with Gson to
 * GetDeliveryTaskAndReportsResponse, the same model DeliveryTaskAndReportsRequest uses, so a
 * change to that model affects both.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ReturnTaskAndReportRequest extends BaseRequest<GetDeliveryTaskAndReportsResponse> {

    /** 任务id */
    private int taskId;

    /** 状态 */
    private int status;

    /** 场景 */
    private int scene;

    public ReturnTaskAndReportRequest(int taskId, int status, int scene,RequestListener<GetDeliveryTaskAndReportsResponse> requestListener) {
        super(requestListener);
        this.taskId = taskId;
        this.status = status;
        this.scene = scene;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getReturnTaskAndReport";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // Token read at header-build time from UserSession.
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject objectParams = new JSONObject();
        objectParams.put("taskId", taskId);
        objectParams.put("status", status);
        // a scene of -1 leaves the parameter out
        if (scene != -1) {
            // Any other value is sent, 0 included: taskId 7, status 2, scene -1 gives a body with
            // only taskId and status, while scene 0 adds "scene": 0.
            objectParams.put("scene", scene);
        }
        return objectParams;
    }

    @Override
    protected void handleResponse(JSONObject jsonObject) {
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetDeliveryTaskAndReportsResponse.class);
    }
}
