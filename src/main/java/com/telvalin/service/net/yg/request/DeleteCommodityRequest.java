/*
 * Describes the call that deletes commodities of one type. It uses the base URL plus
 * /lease/deleteCommodity, an Authorization header carrying the session token, and a JSON body
 * holding only commodityType. handleResponse uses Gson to turn the reply into a
 * DeleteCommodityResponse and stores it in the inherited result field.
 */
package com.telvalin.service.net.yg.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yg.model.DeleteCommodityResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DeleteCommodityRequest extends BaseRequest<DeleteCommodityResponse> {

    private int commodityType;

    public DeleteCommodityRequest(int commodityType, RequestListener<DeleteCommodityResponse> listener) {
        super(listener);
        this.commodityType = commodityType;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/lease/deleteCommodity";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A new map is built on each call, so the header carries whatever token UserSession holds
        // when the headers are read.
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("commodityType", commodityType);
        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Gson parses the org.json object through its string form. Reply keys with no matching
        // field are ignored, and fields with no matching key keep their defaults.
        result = new Gson().fromJson(response.toString(), DeleteCommodityResponse.class);
    }
}
