/*
 * Asks personal_center/deleteBankCardInfo to remove the user's bank card. The card is identified
 * only through the Authorization token, because the body has no fields of its own. resultCode and
 * message are recorded in a VerifyResult.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.VerifyResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除银行卡
 */
public class DeleteBankCardRequest extends BaseRequest<VerifyResult> {

    public DeleteBankCardRequest(RequestListener<VerifyResult> requestListener) {
        super(requestListener);
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/personal_center/deleteBankCardInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // This empty object still receives the common app and device fields that getBody appends.
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject json) {
        VerifyResult result = new VerifyResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));
        this.result = result;
    }
}
