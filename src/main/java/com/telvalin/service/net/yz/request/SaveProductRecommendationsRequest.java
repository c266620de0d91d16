/*
 * Submits user feedback, made of a title, content and an optional screenshot address. These go as
 * a JSON body to the personal_center path, authorised by the session token, and the reply is
 * parsed into SaveProductRecommendationsResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.SaveProductRecommendationsResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交意见反馈
 */
public class SaveProductRecommendationsRequest extends BaseRequest<SaveProductRecommendationsResponse> {

    private String title; // 标题
    private String content; // 内容
    private String photo; // 截图地址，没有时为空

    public SaveProductRecommendationsRequest(String title, String content, String photo, RequestListener<SaveProductRecommendationsResponse> listener) {
        super(listener);
        this.title = title;
        this.content = content;
        this.photo = photo;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/personal_center/saveProductRecommendations";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", title);
        jsonObject.put("content", content);
        // org.json drops the key entirely when photo is null but sends an empty value when it is
        // an empty string. Those two ways of saying "no screenshot" produce different bodies.
        jsonObject.put("photo", photo);
        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // The reply is converted to text because Gson parses strings, not org.json objects; any
        // field missing from the JSON stays at its Java default.
        result = new Gson().fromJson(response.toString(), SaveProductRecommendationsResponse.class);
    }
}
