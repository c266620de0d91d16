/*
 * Lists fellow orders for one order or route, filtered by route type and city code. The three
 * values are fixed at construction and placed into the JSON body by buildParams. The session token
 * is sent as Authorization, and Gson maps the reply onto ListFellowOrdersResponse, which becomes
 * result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.ListFellowOrdersResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListFellowOrdersRequest extends BaseRequest<ListFellowOrdersResponse> {
    private int id;
    private int routeType;
    private String cityCode;
    /**
     * Argument order is id, routeType, cityCode; the first two are both int, so swapping them
     * still compiles but sends the wrong values.
     */
    public ListFellowOrdersRequest(int id, int routeType, String cityCode,RequestListener<ListFellowOrdersResponse> listener) {
        super(listener);
        this.id=id;
        this.routeType=routeType;
        this.cityCode=cityCode;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/listFellowOrders";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", UserSession.getInstance().getToken());
        return params;
    }


    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("id",id);
        params.put("routeType",routeType);
        // A null cityCode is dropped from the body by org.json's put instead of being sent as JSON
        // null, so the body then holds only id and routeType.
        params.put("cityCode",cityCode);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(),ListFellowOrdersResponse.class);
    }
}
