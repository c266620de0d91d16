/*
 * Fetches the user's wallet from personal_center/myWallet with the session token. Gson maps the
 * full reply onto MyWalletInfo.
 */
package com.telvalin.service.net.api;

import com.google.gson.Gson;
import com.telvalin.service.bean.MyWalletInfo;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取我的钱包
 */
public class MyWalletRequest extends BaseRequest<MyWalletInfo> {
    
    public MyWalletRequest(RequestListener<MyWalletInfo> requestListener) {
        super(requestListener);
    }
    
    @Override
    public String getUrl() {

        return super.getUrl() + "/personal_center/myWallet";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        return new JSONObject();
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // No per-key defaults apply here. Keys missing from the reply leave Gson's field defaults
        // in MyWalletInfo.
        result = new Gson().fromJson(json.toString(), MyWalletInfo.class);
    }
}
