/*
 * Loads the bank names the service supports from bank_card/getSupportBankCard, with the session
 * token. The host comes from AppConfig.getMessageUrl instead of the base URL. The names are
 * collected into a StringListResult.
 */
package com.telvalin.service.net.api;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.telvalin.service.config.AppConfig;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.StringListResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取支持的银行列表
 */
public class GetSupportBankCardRequest extends BaseRequest<StringListResult> {

    public GetSupportBankCardRequest(RequestListener<StringListResult> requestListener) {
        super(requestListener);
    }

    @Override
    public String getUrl() {

        return AppConfig.getMessageUrl() + "/bank_card/getSupportBankCard";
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
        StringListResult result = new StringListResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));

        JSONObject retData = getObjectOrDefault(json, "data", (JSONObject) null);
        if (null != retData) {
            // The names are in the array data.bankName. A missing or empty array leaves items
            // unset rather than setting an empty list.
            JSONArray temps = getArrayOrDefault(retData, "bankName", (JSONArray) null);
            if (null != temps && temps.length() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < temps.length(); i++) {
                    try {
                        // An element that getString cannot return is skipped after its stack trace
                        // is printed. The list can therefore be shorter than the array: three
                        // elements with one failure give two names.
                        list.add(temps.getString(i));
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                }
                result.setItems(list);
            }
        }

        this.result = result;
    }
}
