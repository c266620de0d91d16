/*
 * Lists bills from rent/deliver/listBills. Status is always filtered on; car and confirmation
 * month are added only when set. The session token goes in the Authorization header, and Gson
 * parses the reply into ListBillsResponse in result.
 */
package com.telvalin.service.net.yz.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ListBillsResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ListBillsRequest extends BaseRequest<ListBillsResponse> {

    /**
     * Always sent; unlike carId, a status of 0 is not dropped.
     */
    private int status;
    private int carId;
    /**
     * Optional; null and the empty string both leave the key out.
     */
    private String confirmMonth;


    public ListBillsRequest(int status, int carId, String confirmMonth, final RequestListener<ListBillsResponse> listener) {
        super(listener);
        this.status = status;
        this.carId = carId;
        this.confirmMonth = confirmMonth;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/rent/deliver/listBills";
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
        params.put("status", status);
        // 0 stands for "no car filter" and leaves the key out.
        if (carId != 0) {
            params.put("carId", carId);
        }
        // TextUtils.isEmpty is true for both null and "". Example: status 1, carId 3 and
        // confirmMonth null give {"status":1,"carId":3}.
        if (!TextUtils.isEmpty(confirmMonth)) {
            params.put("confirmMonth", confirmMonth);
        }
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        result = new Gson().fromJson(response.toString(), ListBillsResponse.class);
    }
}
