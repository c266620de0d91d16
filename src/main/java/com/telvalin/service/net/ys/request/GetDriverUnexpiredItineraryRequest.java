package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.GetDriverUnexpiredItineraryResponse;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches unexpired routes from /lift/listUnexpiredRoutes, with an empty body and the session
 * token header.
 */
public class GetDriverUnexpiredItineraryRequest extends BaseRequest<GetDriverUnexpiredItineraryResponse> {

    public GetDriverUnexpiredItineraryRequest(RequestListener<GetDriverUnexpiredItineraryResponse> listener) {
        super(listener);
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        return new JSONObject();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }


    @Override
    public String getUrl() {
        return super.getUrl() + "/lift/listUnexpiredRoutes";
    }


    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();

        // This is the only request here that catches parse failures. The exception is logged and
        // then rethrown, so it propagates as in the other requests.
        try {
            result = (GetDriverUnexpiredItineraryResponse) gson.fromJson(response.toString(), GetDriverUnexpiredItineraryResponse.class);
        } catch (Exception e) {
            // Parsing failed: log it and pass the exception on
            LogUtils.logError("查未过期行程报异常了");
            // Listeners are not given a success result for a reply that could not be parsed.
            throw e;
        }
    }
}
