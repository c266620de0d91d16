/*
 * Changes a vehicle's business status within a given scene by posting car id, scene and status
 * with the session token. The reply's code, message and echoed car id are collected into a
 * ConfirmResult.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.ConfirmResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UpdateVehicleBusinessStatusRequest extends BaseRequest<ConfirmResult> {

    private int carId;

    private int businessStatus;

    private int scene;

    public UpdateVehicleBusinessStatusRequest(int carId, int businessStatus, int scene, RequestListener<ConfirmResult> listener) {
        super(listener);
        this.carId = carId;
        this.businessStatus = businessStatus;
        this.scene = scene;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/updateVehicleBusinessStatus";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        // The Authorization value is read from the session when the worker sends the request.
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        // All three values are ints, so each key is always present in the body.
        params.put("carId", carId);
        params.put("scene", scene);
        params.put("businessStatus", businessStatus);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        ConfirmResult pagedCountResult = new ConfirmResult();
        pagedCountResult.setCode(getIntOrDefault(response, "resultCode", -1));
        // resultCode defaults to -1 and message to an empty string.
        pagedCountResult.setMessage(getStringOrDefault(response, "message", ""));

        JSONObject data = getObjectOrDefault(response, "data", (JSONObject) null);
        if (data != null) {
            // The echoed car id goes into the count field; a reply without data leaves it unset,
            // and data without carId gives 0.
            pagedCountResult.setCount(getIntOrDefault(data, "carId", 0));
        }
        this.result = pagedCountResult;
    }
}
