/*
 * Submits a contract's settlement bill. It holds a compensation section with the manual
 * settlement, insurance, repair, other and violation amounts plus a list of insurance claims, and
 * a total section copied from the bill-info reply. buildParams nests these as compensationBill and
 * totalBill beside contractId, turning each insurance-claim bean into its own JSON object. The
 * request appends a multi-segment path under the base URL and sends the session token as the
 * Authorization header. The reply becomes a SubmitSettlementBillResponse in the inherited result
 * field.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetBillInfoResponse;
import com.telvalin.service.net.yz.model.SubmitSettlementBillResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 提交结算账单
public class SubmitSettlementBillRequest extends BaseRequest<SubmitSettlementBillResponse> {
    private int contractId;   // 合同id
    private BigDecimal manualSettlementAmount; // 手动输入结算赔偿金额
    private BigDecimal insuranceAmount;    // 保险赔付金额
    /**
     * Must be non-null, since buildParams loops over it; an empty list sends an empty
     * insuranceBills array.
     */
    private List<GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean> insuranceBills; // 保险赔付列表
    private BigDecimal repairAmount;   // 修车费用
    private BigDecimal otherCompensationAmount;    // 其他赔偿金额
    private BigDecimal violationAmount;    // 违章费用
    /**
     * Only its four total amounts are read, in buildParams, so it must be non-null by then.
     */
    private GetBillInfoResponse.DataBean.TotalBillBean totalBill;

    /**
     * The beans and the list are stored by reference, not copied, so the values sent are those
     * they hold when buildParams runs.
     */
    public SubmitSettlementBillRequest(int contractId, BigDecimal manualSettlementAmount, BigDecimal insuranceAmount, List<GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean> insuranceBills, BigDecimal repairAmount, BigDecimal otherCompensationAmount, BigDecimal violationAmount, GetBillInfoResponse.DataBean.TotalBillBean totalBill, RequestListener<SubmitSettlementBillResponse> listener) {
        super(listener);
        this.contractId = contractId;
        this.manualSettlementAmount = manualSettlementAmount;
        this.insuranceAmount = insuranceAmount;
        this.insuranceBills = insuranceBills;
        this.repairAmount = repairAmount;
        this.otherCompensationAmount = otherCompensationAmount;
        this.violationAmount = violationAmount;
        this.totalBill = totalBill;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/deliver/submitSettlementBill";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();
        json.put("contractId", contractId);

        // compensationBill
        JSONObject compensationBill = new JSONObject();
        // These two amounts are written before the claims array and the other amounts after it;
        // JSON object keys carry no order, so this placement only aids reading.
        compensationBill.put("manualSettlementAmount", manualSettlementAmount);
        compensationBill.put("insuranceAmount", insuranceAmount);

        // insuranceBills
        JSONArray insuranceBills = new JSONArray();
        // this. selects the field, because the local JSONArray named insuranceBills shadows it.
        for(GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean item : this.insuranceBills) {
            JSONObject insuranceBillsJson = new JSONObject();
            // Each claim keeps five values under names matching its getters; two claim beans give
            // an array of two objects in list order.
            insuranceBillsJson.put("insuranceFilingNumber", item.getInsuranceFilingNumber());
            insuranceBillsJson.put("ownVehicleReimbursementAmount", item.getOwnVehicleReimbursementAmount());
            insuranceBillsJson.put("otherVehicleReimbursementAmount", item.getOtherVehicleReimbursementAmount());
            insuranceBillsJson.put("insuranceRiseAmount", item.getInsuranceRiseAmount());
            insuranceBillsJson.put("depreciationAmount", item.getDepreciationAmount());
            insuranceBills.put(insuranceBillsJson);
        }
        compensationBill.put("insuranceBills", insuranceBills);

        compensationBill.put("repairAmount", repairAmount);
        compensationBill.put("otherCompensationAmount", otherCompensationAmount);
        compensationBill.put("violationAmount", violationAmount);

        json.put("compensationBill", compensationBill);

        // totalBill
        JSONObject totalBill = new JSONObject();
        // this.totalBill reads the bean, since the local JSONObject of the same name shadows it;
        // the four totals are copied as given, not recomputed from the compensation amounts.
        totalBill.put("totalAmount", this.totalBill.getTotalAmount());
        totalBill.put("reductionAmount", this.totalBill.getReductionAmount());
        totalBill.put("refundCompensateAmount", this.totalBill.getRefundCompensateAmount());
        totalBill.put("compensateAmount", this.totalBill.getCompensateAmount());

        json.put("totalBill", totalBill);

        return json;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // Gson maps the reply onto SubmitSettlementBillResponse by field name.
        result = new com.google.gson.Gson().fromJson(json.toString(), SubmitSettlementBillResponse.class);
    }
}
