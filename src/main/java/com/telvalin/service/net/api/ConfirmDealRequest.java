/*
 * Confirms a deal on a rent contract by sending the contract id and agreed price to
 * rent_contract/confirmDeal with the session token. Only resultCode and message are recorded, in a
 * PaymentResult.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.PaymentResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 确认成交
 */
public class ConfirmDealRequest extends BaseRequest<PaymentResult> {

    private int contractId;

    /**
     * Held as a BigDecimal with exactly two decimal places.
     */
    private BigDecimal transactionPrice;

    public ConfirmDealRequest(int contractId, String transactionPrice, RequestListener<PaymentResult> requestListener) {
        super(requestListener);
        this.contractId = contractId;
        // setScale(2) without a rounding mode pads but never rounds. "88.5" becomes 88.50, while
        // "88.505" throws ArithmeticException and a non-numeric string throws
        // NumberFormatException, both inside this constructor.
        this.transactionPrice = new BigDecimal(transactionPrice).setScale(2);
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/rent_contract/confirmDeal";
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
        jsonBody.put("contractId", contractId);
        jsonBody.put("transactionPrice", transactionPrice);

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        PaymentResult result = new PaymentResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));
        this.result = result;
    }
}
