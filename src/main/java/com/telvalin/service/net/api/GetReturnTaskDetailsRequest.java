/*
 * Fetches one return task by id from getReturnApplicationTaskDetails with the session token. The
 * data object is copied field by field into a ReturnApplicationTaskDetailsInfo attached to the
 * ReturnTaskDetailResult. Every field read has a fallback, so a partial data object still yields a
 * filled info with empty strings and zeros.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.bean.ReturnApplicationTaskDetailsInfo;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.ReturnTaskDetailResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 返厂任务详情
 */
public class GetReturnTaskDetailsRequest extends BaseRequest<ReturnTaskDetailResult> {

    private int taskId;

    public GetReturnTaskDetailsRequest(int taskId, RequestListener<ReturnTaskDetailResult> requestListener) {
        super(requestListener);
        this.taskId = taskId;
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/getReturnApplicationTaskDetails";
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

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        ReturnTaskDetailResult result = new ReturnTaskDetailResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));

        // Without data, taskDetail is not set. Callers must check for it even when resultCode was
        // read.
        JSONObject retData = getObjectOrDefault(json, "data", (JSONObject) null);
        if (null != retData) {
            ReturnApplicationTaskDetailsInfo info = new ReturnApplicationTaskDetailsInfo();
            info.setAssetDataName(getStringOrDefault(retData, "assetDataName", ""));
            info.setAssetNo(getStringOrDefault(retData, "assetNo", ""));
            info.setCountDown(getIntOrDefault(retData, "countDown", 0));
            info.setEndTime(getStringOrDefault(retData, "endTime", ""));
            // The numeric energyType becomes display text here. 1 gives 新能源, and so does a missing
            // key, since the default is 1. Any other number, for example 2, gives 燃油.
            info.setEnergyType(getIntOrDefault(retData, "energyType", 1) == 1 ? "新能源" : "燃油");
            // plateType stays numeric and also defaults to 1 when absent.
            info.setPlateType(getIntOrDefault(retData, "plateType", 1));
            info.setPlateNumber(getStringOrDefault(retData, "plateNumber", ""));
            info.setTaskId(getIntOrDefault(retData, "taskId", 0));
            info.setTaskNumber(getStringOrDefault(retData, "taskNumber", ""));
            info.setUserName(getStringOrDefault(retData, "userName", ""));
            info.setImUsername(getStringOrDefault(retData, "imUsername", ""));
            info.setVehicleTypeName(getStringOrDefault(retData, "vehicleTypeName", ""));
            info.setVin(getStringOrDefault(retData, "vin", ""));
            info.setWarehouseName(getStringOrDefault(retData, "warehouseName", ""));
            info.setWarehouseId(getIntOrDefault(retData, "warehouseId", 0));
            result.setTaskDetail(info);
        }

        this.result = result;
    }
}
