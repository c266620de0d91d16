/*
 * Deletes one vehicle by carId through delVehicle with the session token. The outcome, including a
 * count taken from the reply's data, is recorded in a CountedResult.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.CountedResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除车辆
 */
public class DeleteVehicleRequest extends BaseRequest<CountedResult> {

    private int carId;

    public DeleteVehicleRequest(int carId, RequestListener<CountedResult> requestListener) {
        super(requestListener);
        this.carId = carId;
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/delVehicle";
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
        jsonBody.put("carId", carId);

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        CountedResult result = new CountedResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));

        // data is optional. When it is missing or not an object, count is never assigned by this
        // method.
        JSONObject retData = getObjectOrDefault(json, "data", (JSONObject) null);
        if (null != retData) {
            // The count is read from data.carId. For example, {"data":{"carId":42}} sets count to
            // 42, and a data object without carId sets 0.
            result.setCount(getIntOrDefault(retData, "carId", 0));
        }

        this.result = result;
    }
}
