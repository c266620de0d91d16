/*
 * Builds an authorized POST that registers a business point with its name, address, GPS position
 * and city, and turns the reply into a PagedCountResult. The constructor captures the values,
 * buildParams writes them into the JSON body under the same key names, and handleResponse reads
 * the status and the id the server assigns.
 */
package com.telvalin.service.net.api;

import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.result.PagedCountResult;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AddBusinessPointRequest extends BaseRequest<PagedCountResult> {

    private String businessPointName;

    /**
     * 公司地址
     */
    private String businessPointAddress;

    /**
     * 公司地址GPS经度
     */
    private double longitude;

    /**
     * 公司地址GPS纬度
     */
    private double latitude;

    /**
     * 公司所在城市名称
     */
    private String cityName;

    /**
     * 公司所在城市编码
     */
    private String cityCode;

    public AddBusinessPointRequest(String businessPointName, String businessPointAddress, double longitude, double latitude, String cityName, String cityCode, RequestListener<PagedCountResult> listener) {
        super(listener);
        this.businessPointName = businessPointName;
        this.businessPointAddress = businessPointAddress;
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    @Override
    public String getUrl() {
        // The endpoint is the base URL from BaseRequest with this path appended.
        return super.getUrl() + "/addBusinessPoint";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        // The token is read when the worker calls getHeaders, not at construction, so it reflects
        // the session at send time. This map replaces rather than extends any headers from the
        // superclass.
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject params = new JSONObject();
        params.put("businessPointName",businessPointName);
        params.put("businessPointAddress",businessPointAddress);
        // org.json rejects NaN or infinite doubles, so such a coordinate makes put throw out of
        // buildParams.
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        params.put("cityName",cityName);
        params.put("cityCode",cityCode);
        return params;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        PagedCountResult pagedCountResult = new PagedCountResult();
        // -1 is passed as the fallback code and an empty string as the fallback message.
        pagedCountResult.setCode(getIntOrDefault(response, "resultCode", -1));
        pagedCountResult.setMessage(getStringOrDefault(response, "message", ""));

        JSONObject data = getObjectOrDefault(response, "data", (JSONObject) null);
        if (data != null) {
            // The new point's id is carried in the count field; when data is absent, count is left
            // unset, and data without businessPointId gives 0.
            pagedCountResult.setCount(getIntOrDefault(data, "businessPointId", 0));
        }
        this.result = pagedCountResult;
    }
}
