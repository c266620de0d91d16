/*
 * Assigns a vehicle to a contract and order by posting the three ids with the session token. The
 * reply is reduced to a DataResult carrying only code and message.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.DataResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ArrangeVehicleRequest extends BaseRequest<DataResult> {

    /**
     * 车辆ID
     */
    private int carId;

    /**
     * 对应合同ID
     */
    private int contractId;

    /**
     * 对应订单ID
     */
    private int orderId;

    public ArrangeVehicleRequest(int carId, int contractId, int orderId, RequestListener<DataResult> listener) {
        super(listener);
        this.carId = carId;
        this.contractId = contractId;
        this.orderId = orderId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/arrangeVehicle";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        // Only the Authorization header is set here, taken from the session when the worker runs.
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("carId", carId);
        // All three ids are ints, so each is always present in the body even when a caller passes
        // 0.
        params.put("contractId", contractId);
        params.put("orderId", orderId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        DataResult dataResult = new DataResult();
        // Although DataResult is the result type, no data field is read; only resultCode, default
        // -1, and message, default empty.
        dataResult.setCode(getIntOrDefault(response, "resultCode", -1));
        dataResult.setMessage(getStringOrDefault(response, "message", ""));
        this.result = dataResult;
    }
}
