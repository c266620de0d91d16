/*
 * Submits a review decision on a return-to-depot task. The status, the chosen warehouse, a
 * location and a note go out as JSON with the session token, and only the status code and message
 * come back.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.ApiResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 审核客户的返厂还车申请
 */
public class ApproveReturnApplicationRequest extends BaseRequest<ApiResult> {

    private int taskId;
    private int status;
    private int returningWarehouse;
    private String address;
    private double longitude;
    private double latitude;
    private String note;

    public ApproveReturnApplicationRequest(int taskId, int status, int returningWarehouse, String address, double longitude, double latitude, String note, RequestListener<ApiResult> listener) {
        super(listener);
        this.taskId = taskId;
        this.status = status;
        this.returningWarehouse = returningWarehouse;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.note = note;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/approveReturnApplication";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        // The token is read per send, so a session refresh between construction and dispatch is
        // picked up.
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("taskId", taskId);
        params.put("status", status);
        params.put("returningWarehouse", returningWarehouse);
        // A null address or note is dropped from the body, since org.json removes a key whose
        // value is null.
        params.put("address", address);
        // The coordinates are renamed on the wire, so the server sees lng and lat, not longitude
        // and latitude; a NaN or infinite value makes put throw.
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("note", note);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        ApiResult apiResult = new ApiResult();
        // resultCode falls back to -1 and message to an empty string when missing.
        apiResult.setCode(getIntOrDefault(response, "resultCode", -1));
        apiResult.setMessage(getStringOrDefault(response, "message", ""));
        this.result = apiResult;
    }
}
