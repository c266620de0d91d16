/*
 * Sends a new contact number to /updateVossUserContactNumber under the session token and maps the
 * reply onto UpdateVossUserContactNumberResponse. The number is passed through untouched, and no
 * format check happens here.
 */
package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.UpdateVossUserContactNumberResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UpdateVossUserContactNumberRequest extends BaseRequest<UpdateVossUserContactNumberResponse> {
    private String contactNumber;

    public UpdateVossUserContactNumberRequest(String contactNumber,
                                              RequestListener<UpdateVossUserContactNumberResponse> listener) {
        super(listener);

        this.contactNumber = contactNumber;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();

        // A null contactNumber removes the key, so the body becomes {}.
        json.put("contactNumber", contactNumber);

        return json;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());
        return map;
    }


    @Override
    public String getUrl() {
        // Unlike the /lift requests, this path is appended directly to the base URL.
        return super.getUrl() + "/updateVossUserContactNumber";
    }


    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // A new default Gson maps the reply text, and the result replaces whatever the field held
        // before.
        result = (UpdateVossUserContactNumberResponse) gson.fromJson(response.toString(), UpdateVossUserContactNumberResponse.class);
    }
}
