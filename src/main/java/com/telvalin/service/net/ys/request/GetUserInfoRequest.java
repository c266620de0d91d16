/*
 * Loads the current user's profile and copies it into the session singleton as a side effect of
 * parsing. The request sends an empty body with the session token as Authorization. handleResponse
 * parses the reply into GetUserInfoResponse, writes the profile fields into UserSession, and only
 * then stores the parsed object in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.GetUserInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetUserInfoRequest extends BaseRequest<GetUserInfoResponse> {
    public GetUserInfoRequest(RequestListener<GetUserInfoResponse> listener) {
        super(listener);
    }


    @Override
    public String getUrl() {
        return super.getUrl()+"/getUserInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Every setter below reaches through getData().getUserInfo(), so the reply must carry both
        // objects; if either is null, the first chain throws NullPointerException and neither the
        // session nor result is updated.
        GetUserInfoResponse getUserInfoResponse=new Gson().fromJson(response.toString(),GetUserInfoResponse.class);
        //个人认证状态
        UserSession.getInstance().setAuthenticationStatus(getUserInfoResponse.getData().getUserInfo().getAuthenticationStatus());
        UserSession.getInstance().setHeadPortrait(getUserInfoResponse.getData().getUserInfo().getHeadPortrait());
        UserSession.getInstance().setUserName(getUserInfoResponse.getData().getUserInfo().getUserName());
        UserSession.getInstance().setName(getUserInfoResponse.getData().getUserInfo().getName());
        UserSession.getInstance().setNickName(getUserInfoResponse.getData().getUserInfo().getNickName());
        UserSession.getInstance().setIdentityNumber(getUserInfoResponse.getData().getUserInfo().getIdentityNumber());
        UserSession.getInstance().setPhoneNumber(getUserInfoResponse.getData().getUserInfo().getPhoneNumber());
        UserSession.getInstance().setContactNumber(getUserInfoResponse.getData().getUserInfo().getContactNumber());
        // Assigned last, so whenever this handler has set result, the session already holds the
        // same profile.
        this.result = getUserInfoResponse;
    }
}
