/*
 * Asks the server whether chat with one IM account is possible. getUrl appends a fixed path to the
 * base URL, getHeaders supplies the session token as Authorization, and buildParams sends only
 * imUsername. handleResponse parses the whole reply into GetChatStatusResponse and stores it in
 * result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询能否与某个 IM 账号聊天，并取回聊天中的常用语
 */
public class GetChatStatusRequest extends BaseRequest<GetChatStatusResponse> {
    /**
     * 对方的 IM 账号（会话 id）
     */
    private String imUsername;

    public GetChatStatusRequest(String imUsername, RequestListener<GetChatStatusResponse> listener) {
        super(listener);
        this.imUsername = imUsername;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/im/getChatStatus";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        // The token is read from UserSession on each call, so a refreshed token reaches the next
        // request.
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("imUsername", imUsername);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(), GetChatStatusResponse.class);
    }
}
