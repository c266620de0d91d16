/*
 * Requests the settlement figures for one rent contract from rent_contract/getSettlementInfo with
 * the session token. The data object is mapped into an EarningsSettlementInfo held by the
 * EarningsSettlementResult. Amounts are read as doubles, statuses as ints and times as strings.
 * Each defaults to 0 or an empty string, so callers cannot tell a missing key from a real zero.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.bean.EarningsSettlementInfo;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.EarningsSettlementResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取结算信息
 */
public class GetSettlementInfoRequest extends BaseRequest<EarningsSettlementResult> {

    private int contractId;

    public GetSettlementInfoRequest(int contractId, RequestListener<EarningsSettlementResult> requestListener) {
        super(requestListener);
        this.contractId = contractId;
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/rent_contract/getSettlementInfo";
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

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        EarningsSettlementResult result = new EarningsSettlementResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));

        // Without a data object, settlement is never set on the result.
        JSONObject retData = getObjectOrDefault(json, "data", (JSONObject) null);
        if (null != retData) {
            EarningsSettlementInfo info = new EarningsSettlementInfo();
            // Amounts pass through double, so a reply value such as 0.1 arrives as the nearest
            // binary double rather than an exact decimal.
            info.setVehicleDepositAmount(getDoubleOrDefault(retData, "vehicleDepositAmount", 0));
            info.setViolationDepositAmount(getDoubleOrDefault(retData, "violationDepositAmount", 0));
            info.setShouldReductionAmount(getDoubleOrDefault(retData, "shouldReductionAmount", 0));
            info.setRefundCompensateAmount(getDoubleOrDefault(retData, "refundCompensateAmount", 0));
            info.setCompensateAmount(getDoubleOrDefault(retData, "compensateAmount", 0));
            // Status fields default to 0, which looks the same as a 0 sent by the server.
            info.setCompensatePayStatus(getIntOrDefault(retData, "compensatePayStatus", 0));
            info.setRefundAmount(getDoubleOrDefault(retData, "refundAmount", 0));
            // Times are kept as the server's strings without parsing. A missing or "null" value
            // becomes an empty string.
            info.setRefundTime(getStringOrDefault(retData, "refundTime", ""));
            info.setBillNumber(getStringOrDefault(retData, "billNumber", ""));
            info.setWithdrawableAmount(getDoubleOrDefault(retData, "withdrawableAmount", 0));
            info.setReductionBillProcessTime(getStringOrDefault(retData, "reductionBillProcessTime", ""));
            info.setCompensateBillProcessTime(getStringOrDefault(retData, "compensateBillProcessTime", ""));
            info.setReductionBillDrawStatus(getIntOrDefault(retData, "reductionBillDrawStatus", 0));
            info.setCompensateBillDrawStatus(getIntOrDefault(retData, "compensateBillDrawStatus", 0));
            info.setBillStatus(getIntOrDefault(retData, "billStatus", 0));
            result.setSettlement(info);
        }

        this.result = result;
    }
}
