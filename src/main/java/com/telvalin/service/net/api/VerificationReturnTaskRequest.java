/*
 * Performs a store-side return of an order task. The task id, status, return type, phone number
 * and verification code are posted at the top level, while the customer's two ID photos are nested
 * under rentUserInfo. The reply is mapped onto SimpleStatusResult by Gson instead of being read
 * field by field.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.SimpleStatusResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店进行订单的返厂还车操作
 */
public class VerificationReturnTaskRequest extends BaseRequest<SimpleStatusResult> {

    private int taskId;
    private int businessStatus;
    private int returnType;
    private String phoneNumber;
    private String verificationCode;
    private String idCardFrontPhoto;
    private String idCardHandheldPhoto;

    public VerificationReturnTaskRequest(int taskId, int businessStatus, int returnType, String phoneNumber, String verificationCode, String idCardFrontPhoto, String idCardHandheldPhoto, RequestListener<SimpleStatusResult> listener) {
        super(listener);
        this.taskId = taskId;
        this.businessStatus = businessStatus;
        this.returnType = returnType;
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
        this.idCardFrontPhoto = idCardFrontPhoto;
        this.idCardHandheldPhoto = idCardHandheldPhoto;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/verificationReturnTask";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Authorization", UserSession.getInstance().getToken());
        // The token is read from the session at send time.
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("taskId", taskId);
        params.put("businessStatus", businessStatus);
        params.put("returnType", returnType);
        // A null phone number or code removes that key from the body under org.json's null rule.
        params.put("phoneNumber", phoneNumber);
        params.put("verificationCode", verificationCode);

        // The photos travel in a nested object under other key names, so the server reads
        // customerIdCardPositivePhoto and customerIdCardHandheldPhoto, not the constructor's
        // names.
        JSONObject rentUserInfoJSON = new JSONObject();
        rentUserInfoJSON.put("customerIdCardPositivePhoto", idCardFrontPhoto);
        rentUserInfoJSON.put("customerIdCardHandheldPhoto", idCardHandheldPhoto);

        params.put("rentUserInfo", rentUserInfoJSON);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Gson fills SimpleStatusResult from JSON keys that match its field names, so the -1 and
        // empty defaults used by sibling requests are not applied; unparseable text makes fromJson
        // throw.
        this.result = new com.google.gson.Gson().fromJson(response.toString(), SimpleStatusResult.class);
    }
}
