/*
 * Sends an authorized POST to the rent-contract applyDraw endpoint with a contract id, cash-out
 * type, order id and installment id, and reports only the status code and message. All four values
 * are ints, so none can be left out of the body; a caller with no installment still sends whatever
 * number it passed, such as 0.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.StatusResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ApplyDrawRequest extends BaseRequest<StatusResult> {

    private int contractId;

    private int cashOutType ;

    /**
     * 订单
     */
    private int orderId;

    /**
     * 分期ID
     */
    private int installmentId;

    public ApplyDrawRequest(int contractId, int cashOutType, int orderId, int installmentId, RequestListener<StatusResult> listener) {
        super(listener);
        this.contractId = contractId;
        this.cashOutType = cashOutType;
        this.orderId = orderId;
        this.installmentId = installmentId;
    }

    @Override
    public String getUrl() {
        // Unlike its sibling requests, this path adds the rent_contract segment under the base
        // URL.
        return super.getUrl() + "/rent_contract/applyDraw";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        // The session token is fetched at send time and is the only header this request supplies.
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("contractId", contractId);
        params.put("cashOutType", cashOutType);
        params.put("orderId",orderId);
        params.put("installmentId", installmentId);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        StatusResult statusResult = new StatusResult();
        // Only resultCode, default -1, and message, default empty, are read; any data in the reply
        // is ignored.
        statusResult.setCode(getIntOrDefault(response, "resultCode", -1));
        statusResult.setMessage(getStringOrDefault(response, "message", ""));
        this.result = statusResult;
    }
}
