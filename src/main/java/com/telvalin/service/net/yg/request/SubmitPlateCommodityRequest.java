/*
 * Describes the call that submits a plate commodity. The constructor stores the energy type, the
 * down payment, a price and status for each of the one-, three-, five- and ten-year terms, and the
 * city. buildParams copies each of these into a JSON body under the same name, sent to the base
 * URL plus /lease/submitPlateCommodity with the session token as Authorization. Gson maps the
 * reply onto SubmitPlateCommodityResponse in result.
 */
package com.telvalin.service.net.yg.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yg.model.SubmitPlateCommodityResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SubmitPlateCommodityRequest extends BaseRequest<SubmitPlateCommodityResponse> {

    private int energyType;
    /**
     * Money values are held as strings and sent as JSON strings, so the server gets the exact text
     * given; for example, "1999.00" stays "1999.00" and is never rounded as a double.
     */
    private String downPayment;
    private String oneYearPricing;
    /**
     * Each term pairs a price string with an int status, and the status is always sent, 0
     * included.
     */
    private int oneYearStatus;
    private String threeYearsPricing;
    private int threeYearsStatus;
    private String fiveYearsPricing;
    private int fiveYearsStatus;
    private String tenYearsPricing;
    private int tenYearsStatus;
    private String cityId;

    public SubmitPlateCommodityRequest(int energyType, String downPayment,
                                       String oneYearPricing, int oneYearStatus,
                                       String threeYearsPricing, int threeYearsStatus,
                                       String fiveYearsPricing, int fiveYearsStatus,
                                       String tenYearsPricing, int tenYearsStatus,
                                       String cityId,
                                       RequestListener<SubmitPlateCommodityResponse> listener) {

        super(listener);

        this.energyType = energyType;
        this.downPayment = downPayment;
        this.oneYearPricing = oneYearPricing;
        this.oneYearStatus = oneYearStatus;
        this.threeYearsPricing = threeYearsPricing;
        this.threeYearsStatus = threeYearsStatus;
        this.fiveYearsPricing = fiveYearsPricing;
        this.fiveYearsStatus = fiveYearsStatus;
        this.tenYearsPricing = tenYearsPricing;
        this.tenYearsStatus = tenYearsStatus;
        // The constructor only stores values: nothing is checked or converted, so formatting and
        // range rules are left to the caller and the server.
        this.cityId = cityId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/lease/submitPlateCommodity";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("energyType", energyType);
        // Android's JSONObject.put drops the key when given null, so a null price, down payment or
        // cityId leaves that key out of the body instead of sending null.
        jsonObject.put("downPayment", downPayment);
        jsonObject.put("oneYearPricing", oneYearPricing);
        jsonObject.put("oneYearStatus", oneYearStatus);
        jsonObject.put("threeYearsPricing", threeYearsPricing);
        jsonObject.put("threeYearsStatus", threeYearsStatus);
        jsonObject.put("fiveYearsPricing", fiveYearsPricing);
        jsonObject.put("fiveYearsStatus", fiveYearsStatus);
        jsonObject.put("tenYearsPricing", tenYearsPricing);
        jsonObject.put("tenYearsStatus", tenYearsStatus);
        jsonObject.put("cityId", cityId);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Gson fills the response from the reply's keys and leaves fields with no matching key at
        // their defaults.
        result = new Gson().fromJson(response.toString(), SubmitPlateCommodityResponse.class);
    }
}
