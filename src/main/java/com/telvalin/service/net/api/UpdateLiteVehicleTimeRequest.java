/*
 * Saves a new estimated exit time for a vehicle in the lite flow. The car id and the time string
 * are posted with the session token, and only status code and message return, as an AccountResult.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.AccountResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存修改轻量版车辆回程时间
 */
public class UpdateLiteVehicleTimeRequest extends BaseRequest<AccountResult> {

    private int carId;
    private String estimateExitTime;

    public UpdateLiteVehicleTimeRequest(int carId, String estimateExitTime, RequestListener<AccountResult> listener) {
        super(listener);
        this.carId = carId;
        this.estimateExitTime = estimateExitTime;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/updateLiteVehicleTime";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        // The token is taken from the session at send time.
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("carId", carId);
        // The time is forwarded exactly as the caller formatted it; nothing parses it here, and a
        // null value drops the key.
        params.put("estimateExitTime", estimateExitTime);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        AccountResult finishTaskResult = new AccountResult();
        // resultCode falls back to -1 and message to an empty string; any data in the reply is
        // ignored.
        finishTaskResult.setCode(getIntOrDefault(response, "resultCode", -1));
        finishTaskResult.setMessage(getStringOrDefault(response, "message", ""));
        this.result = finishTaskResult;
    }
}
