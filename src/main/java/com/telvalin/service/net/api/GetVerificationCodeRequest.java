/*
 * Asks getVerificationCode to send a code to a phone number for a given scene. resultCode and
 * message are recorded in an OrderResult.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.OrderResult;

import org.json.JSONObject;

/**
 * 获取验证码
 */
public class GetVerificationCodeRequest extends BaseRequest<OrderResult> {

    private String phoneNumber; // 手机号码

    /**
     * Sent under the scene key without checks.
     */
    private int scene; // 场景

    public GetVerificationCodeRequest(String phoneNumber, int scene, RequestListener<OrderResult> requestListener) {
        super(requestListener);
        this.phoneNumber = phoneNumber;
        this.scene = scene;
    }

    /**
     * getHeaders is not overridden here, so this class adds no Authorization token.
     */
    @Override
    public String getUrl() {

        return super.getUrl() + "/getVerificationCode";
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("phoneNumber", phoneNumber);
        jsonBody.put("scene", scene);

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        OrderResult result = new OrderResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));
        this.result = result;
    }
}
