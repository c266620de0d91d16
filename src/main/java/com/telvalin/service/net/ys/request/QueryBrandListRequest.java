/*
 * Lists vehicle brands, optionally filtered by a state value. Unlike the /lift requests, the path
 * is appended directly to the base URL. buildParams decides whether the state key is included, the
 * session token is sent as Authorization, and Gson maps the reply onto QueryBrandListResponse in
 * result.
 */
package com.telvalin.service.net.ys.request;

import com.google.gson.Gson;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.ys.model.QueryBrandListResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QueryBrandListRequest extends BaseRequest<QueryBrandListResponse> {

    /**
     * Any int is accepted here; the value 2 is the one buildParams treats specially.
     */
    private int state;
    public QueryBrandListRequest(int state, RequestListener<QueryBrandListResponse> listener) {
        super(listener);
        this.state=state;
    }

    @Override
    public String getUrl() {
        return super.getUrl()+"/listVehicleBrands";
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
        // state 2 sends no filter
        if(state!=2){
            // For state 0 the body is {"state":0}; for state 2 it is {}.
            params.put("state", state);
        }
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        this.result = new Gson().fromJson(response.toString(),QueryBrandListResponse.class);

    }
}
