/*
 * Sends a person's real-name verification. Two ID card photo values, the name, the ID number and
 * sex are posted with the session token, and the reply becomes a ContractResult holding only code
 * and message.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.ContractResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人实名认证
 */
public class IndividualAuthenticationRequest extends BaseRequest<ContractResult> {

    /**
     * 身份证正面
     */
    private String identityMainCardPhoto;

    /**
     * 身份证背面
     */
    private String identityViceCardPhoto;

    /**
     * 姓名
     */
    private String userName;

    /**
     * 身份证号
     */
    private String identityNumber;

    /**
     * 性别
     */
    private int sex;

    /**
     * sex comes first in this parameter list, ahead of the strings and unlike the field order, so
     * callers must pass it in that position.
     */
    public IndividualAuthenticationRequest(int sex, String identityMainCardPhoto, String identityViceCardPhoto, String userName, String identityNumber, RequestListener<ContractResult> listener) {
        super(listener);
        this.identityMainCardPhoto = identityMainCardPhoto;
        this.identityViceCardPhoto = identityViceCardPhoto;
        this.userName = userName;
        this.identityNumber = identityNumber;
        this.sex = sex;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/individualAuthentication";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        // The photo values are sent as the given strings; a null one is left out of the body
        // because org.json removes keys set to null.
        params.put("identityMainCardPhoto", identityMainCardPhoto);
        params.put("identityViceCardPhoto", identityViceCardPhoto);
        params.put("userName", userName);
        params.put("identityNumber", identityNumber);
        // sex goes out as a plain number, so any coding the server expects must already be applied
        // by the caller.
        params.put("sex", sex);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        ContractResult contractResult = new ContractResult();
        // resultCode defaults to -1 and message to an empty string.
        contractResult.setCode(getIntOrDefault(response, "resultCode", -1));
        contractResult.setMessage(getStringOrDefault(response, "message", ""));
        this.result = contractResult;
    }
}
