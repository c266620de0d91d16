/*
 * Pages through orders not yet received, filtered by order type and city. The four constructor
 * arguments are copied into fields and written unchanged into the JSON body by buildParams. The
 * session token goes in the Authorization header, and the reply becomes a
 * ListUnreceivedOrdersResponse held in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.ListUnreceivedOrdersResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListUnreceivedOrdersRequest extends BaseRequest<ListUnreceivedOrdersResponse> {
    private int orderType;
    private int pageNumber;
    private int pageSize;
    private String cityCode;
    /**
     * The first three parameters are all int (orderType, pageNumber, pageSize), so the compiler
     * cannot catch them being passed in the wrong order.
     */
    public ListUnreceivedOrdersRequest(int orderType,int pageNumber,int pageSize,String cityCode, RequestListener<ListUnreceivedOrdersResponse> listener) {
        super(listener);
        this.orderType=orderType;
        this.pageNumber=pageNumber;
        this.pageSize=pageSize;
        this.cityCode=cityCode;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/listUnreceivedOrders";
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
        params.put("orderType",orderType);
        params.put("pageNumber",pageNumber);
        params.put("pageSize",pageSize);
        // When cityCode is null, org.json's put removes the key, so the body carries only the
        // three numeric fields.
        params.put("cityCode",cityCode);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result =new Gson().fromJson(response.toString(),ListUnreceivedOrdersResponse.class);
    }
}
