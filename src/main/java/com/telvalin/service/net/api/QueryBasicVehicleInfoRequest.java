/*
 * Looks up vehicle model data for a VIN at queryBasicVehicleInfo with the session token. The data
 * is stored in a ContractDetailResult through its title, address, contact, remark, name and phone
 * setters.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.ContractDetailResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 车型库信息查询
 */
public class QueryBasicVehicleInfoRequest extends BaseRequest<ContractDetailResult> {

    private String vin; // 车架号

    public QueryBasicVehicleInfoRequest(String vin, RequestListener<ContractDetailResult> requestListener) {
        super(requestListener);
        this.vin = vin;
    }

    @Override
    public String getUrl() {

        return super.getUrl() + "/queryBasicVehicleInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject jsonBody = new JSONObject();
        // The VIN is sent as given under the vin key.
        jsonBody.put("vin", vin);

        return jsonBody;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        ContractDetailResult result = new ContractDetailResult();
        result.setCode(getIntOrDefault(json, "resultCode", -1));
        result.setMessage(getStringOrDefault(json, "message", ""));

        JSONObject retData = getObjectOrDefault(json, "data", (JSONObject) null);
        if (null != retData) {
            // Keys go to setters by this fixed pairing, not by name: recommendVehicleType to
            // title, brandName to address, gearboxType to contact, importFlag to remark, seat to
            // name and yearPattern to phone. Readers must use the same pairing. Each value falls
            // back to an empty string.
            result.setTitle(getStringOrDefault(retData, "recommendVehicleType", ""));
            result.setAddress(getStringOrDefault(retData, "brandName", ""));
            result.setContact(getStringOrDefault(retData, "gearboxType", ""));
            result.setRemark(getStringOrDefault(retData, "importFlag", ""));
            result.setName(getStringOrDefault(retData, "seat", ""));
            result.setPhone(getStringOrDefault(retData, "yearPattern", ""));
        }


        this.result = result;
    }
}
