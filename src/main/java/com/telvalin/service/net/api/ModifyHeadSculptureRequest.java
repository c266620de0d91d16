/*
 * Sends a new profile picture value to personal_center/modifyHeadSculpture with the session token.
 * resultCode and message are recorded in a NoticeResult.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.NoticeResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改头像
 */
public class ModifyHeadSculptureRequest extends BaseRequest<NoticeResult> {

    /**
     * Put into the body exactly as given; this class neither checks nor encodes the string.
     */
    private String headSculptureImage; // 头像

    public ModifyHeadSculptureRequest(String headSculptureImage, RequestListener<NoticeResult> requestListener) {
        super(requestListener);
        this.headSculptureImage = headSculptureImage;
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/personal_center/modifyHeadSculpture";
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
        jsonBody.put("headSculptureImage", headSculptureImage);

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // The reply's data, if any, is not read; only the code and message are kept.
        NoticeResult result = new NoticeResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));

        this.result = result;
    }
}
