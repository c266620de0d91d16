/*
 * Requests withdrawal of one order installment by sending its installmentId to
 * rent/bill/applyDrawOrderInstallment with the session token, and parses the reply into
 * ApplyDrawOrderInstallmentResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ApplyDrawOrderInstallmentResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请提取订单分期
 */
public class ApplyDrawOrderInstallmentRequest extends BaseRequest<ApplyDrawOrderInstallmentResponse> {

    /**
     * Written as the sole body key "installmentId"; because it is an int, it is always present and
     * there is no null case.
     */
    private int installmentId;//分期Id

    public ApplyDrawOrderInstallmentRequest(int installmentId, RequestListener<ApplyDrawOrderInstallmentResponse> listener) {
        super(listener);
        this.installmentId = installmentId;
    }


    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/bill/applyDrawOrderInstallment";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        // Read fresh from UserSession each time headers are built, so a token refreshed after
        // construction is still picked up.
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("installmentId", installmentId);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {

        // Gson fills the response model from the reply's string form, and the model is stored in
        // the inherited result field.
        result = new Gson().fromJson(response.toString(), ApplyDrawOrderInstallmentResponse.class);
    }
}
