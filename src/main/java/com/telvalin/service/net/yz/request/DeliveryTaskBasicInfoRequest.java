/*
 * Fetches basic information for one delivery task: the task id is the only body field, posted to
 * the base URL plus "/getDeliveryTaskBasicInfo", and the reply is bound with Gson to
 * GetDeliveryTaskBasicInfoResponse.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetDeliveryTaskBasicInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DeliveryTaskBasicInfoRequest extends BaseRequest<GetDeliveryTaskBasicInfoResponse> {

    /** 任务id */
    private int taskId;

    /**
     * taskId is fixed at construction; another task needs a new request object.
     */
    public DeliveryTaskBasicInfoRequest(int taskId, RequestListener<GetDeliveryTaskBasicInfoResponse> requestListener) {
        super(requestListener);
        this.taskId = taskId;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/getDeliveryTaskBasicInfo";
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
        objectParams.put("taskId", taskId);
        return objectParams;
    }

    @Override
    protected void handleResponse(JSONObject jsonObject) {
        // The JSONObject is turned back into text for Gson; if a value doesn't fit its field type,
        // Gson throws here and result is not assigned.
        result = new com.google.gson.Gson().fromJson(jsonObject.toString(), GetDeliveryTaskBasicInfoResponse.class);
    }
}
