/*
 * Sends a phone number, verification code and push registration id to registerOrLogin. The
 * returned user id and token are stored in UserSession, where the other requests' getHeaders read
 * the token for Authorization. Its URL is excluded from logging in BaseRequest, and it adds no
 * Authorization header of its own.
 */
package com.telvalin.service.net.api;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.LoginResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

/**
 * 注册或登录
 */
public class RegisterOrLoginRequest extends BaseRequest<LoginResponse> {
    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 验证码
     */
    private String verificationCode;

    /**
     * Passed through unchanged under pushRegistrationId.
     */
    private String pushRegistrationId;

    public RegisterOrLoginRequest(String phoneNumber, String verificationCode, String pushRegistrationId, RequestListener<LoginResponse> requestListener) {
        super(requestListener);
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
        this.pushRegistrationId = pushRegistrationId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/registerOrLogin";
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("phoneNumber", this.phoneNumber);
        jsonBody.put("verificationCode", this.verificationCode);
        jsonBody.put("pushRegistrationId", this.pushRegistrationId);

        return jsonBody;
    }


    @Override
    protected void handleResponse(JSONObject json) {
        LoginResponse retObj = new Gson().fromJson(json.toString(), LoginResponse.class);
        if (retObj.getData() != null) {
            // A user id of 0 leaves the stored id unchanged; 0 is also what Gson leaves when the
            // key is absent.
            if (0 != retObj.getData().getUserId()) {
                UserSession.getInstance().setUserId(retObj.getData().getUserId());
            }

            // Whenever data is present the token is overwritten, even with null, and every later
            // getHeaders call reads it for Authorization.
            UserSession.getInstance().setToken(retObj.getData().getToken());
        }

        // The full parsed reply is returned as result, including when data is null and the session
        // was not touched.
        result = retObj;
    }
}
