/*
 * Fetches one page of the user's own lift orders. The page number and page size given at
 * construction are the only body fields. The session token is sent as Authorization, and the
 * parsed ListMyOrdersResponse is stored in result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.ListMyOrdersResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListMyOrdersRequest extends BaseRequest<ListMyOrdersResponse> {
    private int pageNumber;
    private int pageSize;
    /**
     * Both paging values are ints in the same order as the body keys; nothing here checks their
     * range.
     */
    public ListMyOrdersRequest(int pageNumber,int pageSize, RequestListener<ListMyOrdersResponse> listener) {
        super(listener);
        this.pageNumber=pageNumber;
        this.pageSize=pageSize;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/lift/listMyOrders";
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
        // For pageNumber 2 and pageSize 10, the body is {"pageNumber":2,"pageSize":10}; whether
        // pages count from 0 or 1 is left to the server.
        params.put("pageNumber",pageNumber);
        params.put("pageSize",pageSize);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(),ListMyOrdersResponse.class);
    }
}
