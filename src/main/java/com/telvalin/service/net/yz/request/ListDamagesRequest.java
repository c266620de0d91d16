/*
 * Lists damage entries from rent/bill/listDamages for a scene and car, optionally limited to one
 * month. Scene and carId are always in the body and month only when non-empty. The session token
 * is sent as the Authorization header, and Gson fills ListDamagesResponse from the reply.
 */
package com.telvalin.service.net.yz.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ListDamagesResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListDamagesRequest extends BaseRequest<ListDamagesResponse> {

    private int scene;
    private int carId;
    private String month;


    public ListDamagesRequest(int scene, int carId, String month, final RequestListener<ListDamagesResponse> listener) {
        super(listener);
        this.scene = scene;
        this.carId = carId;
        this.month = month;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/bill/listDamages";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("scene", scene);
        // carId is sent even when it is 0, unlike ListBillsRequest, which drops a zero carId.
        params.put("carId", carId);
        // Example: scene 2, carId 0 and month "" give {"scene":2,"carId":0}, because an empty
        // month is treated like null.
        if (!TextUtils.isEmpty(month)) {
            params.put("month", month);
        }
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // The parsed object replaces whatever result held before.
        result = new Gson().fromJson(response.toString(), ListDamagesResponse.class);
    }
}
