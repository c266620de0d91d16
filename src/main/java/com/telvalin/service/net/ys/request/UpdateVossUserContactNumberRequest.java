package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.UpdateVossUserContactNumberResponse;
import com.telvalin.service.utils.UserSession;

import org.json.c_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the new contactNumber with the session token as the Authorization header.
 */
public class UpdateVossUserContactNumberRequest extends BaseRequest<UpdateVossUserContactNumberResponse> {
    private String contactNumber;

    public UpdateVossUserContactNumberRequest(String contactNumber,
                                              RequestListener<UpdateVossUserContactNumberResponse> listener) {
        super(listener);

        this.contactNumber = contactNumber;
    }

    @Override
    protected c_2 buildParams() throws Exception {
        c_2 json = new c_2();

        json.b("contactNumber", contactNumber);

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
        // This path has no /lift prefix, unlike the other requests in this package.
        return super.getUrl() + "/updateVossUserContactNumber";
    }


    @Override
    protected void handleResponse(c_2 response) {
        com.a.b.e gson = new com.a.b.e();
        result = (UpdateVossUserContactNumberResponse) gson.a(response.toString(), UpdateVossUserContactNumberResponse.class);
    }
}
