/*
 * Submits a withdrawal of a given amount to the lift endpoint. The amount is captured at
 * construction and written into the JSON body by buildParams. The session token goes in the
 * Authorization header, and the reply is parsed by Gson into LiftApplyDrawResponse and stored in
 * result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.LiftApplyDrawResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 金额提现
 */
public class LiftApplyDrawRequest extends BaseRequest<LiftApplyDrawResponse> {
    /**
     * Held as BigDecimal and passed to the JSON body unchanged, with no rounding or scale applied
     * here.
     */
    private BigDecimal amount;
    public LiftApplyDrawRequest(BigDecimal amount,RequestListener<LiftApplyDrawResponse> listener) {
        super(listener);
        this.amount=amount;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/liftApplyDraw";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        // org.json removes a key whose value is null, so a null amount produces an empty body
        // rather than a null field.
        params.put("amount",amount);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result =new Gson().fromJson(response.toString(),LiftApplyDrawResponse.class);
    }
}
