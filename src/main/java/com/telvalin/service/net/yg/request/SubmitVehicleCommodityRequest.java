/*
 * Describes the call that submits a vehicle commodity. The constructor stores the condition type,
 * the vehicle type id, the down payment, a price and status for the two- and three-year terms, the
 * final payment and the city. buildParams sends these as JSON under the same names to the base URL
 * plus /lease/submitVehicleCommodity, with the session token as Authorization. Gson maps the reply
 * onto SubmitVehicleCommodityResponse.
 */
package com.telvalin.service.net.yg.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yg.model.SubmitVehicleCommodityResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SubmitVehicleCommodityRequest extends BaseRequest<SubmitVehicleCommodityResponse> {

    private int conditionType;
    private int vehicleTypeId;
    /**
     * Payment and price amounts are strings, passed through unchanged as JSON strings; the ids,
     * types and statuses are ints.
     */
    private String downPayment;
    private String twoYearsPricing;
    private int twoYearsStatus;
    private String threeYearsPricing;
    private int threeYearsStatus;
    private String finalPayment;
    private String cityId;

    public SubmitVehicleCommodityRequest(int conditionType, int vehicleTypeId,
                                         String downPayment,
                                         String twoYearsPricing, int twoYearsStatus,
                                         String threeYearsPricing, int threeYearsStatus,
                                         String finalPayment,
                                         String cityId,
                                         RequestListener<SubmitVehicleCommodityResponse> listener) {
        super(listener);

        this.conditionType = conditionType;
        this.vehicleTypeId = vehicleTypeId;
        this.downPayment = downPayment;
        this.twoYearsPricing = twoYearsPricing;
        this.twoYearsStatus = twoYearsStatus;
        this.threeYearsPricing = threeYearsPricing;
        this.threeYearsStatus = threeYearsStatus;
        this.finalPayment = finalPayment;
        // Values are stored as given, with no validation, so the body reflects exactly what the
        // caller passed.
        this.cityId = cityId;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/lease/submitVehicleCommodity";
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

        // The ints are always present in the body, even when 0. A null string value makes
        // Android's JSONObject.put remove that key, so a missing finalPayment is omitted rather
        // than sent as null.
        jsonObject.put("conditionType", conditionType);
        jsonObject.put("vehicleTypeId", vehicleTypeId);
        jsonObject.put("downPayment", downPayment);
        jsonObject.put("twoYearsPricing", twoYearsPricing);
        jsonObject.put("twoYearsStatus", twoYearsStatus);
        jsonObject.put("threeYearsPricing", threeYearsPricing);
        jsonObject.put("threeYearsStatus", threeYearsStatus);
        jsonObject.put("finalPayment", finalPayment);
        jsonObject.put("cityId", cityId);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Reply keys with no matching field in SubmitVehicleCommodityResponse are ignored by Gson.
        result = new Gson().fromJson(response.toString(), SubmitVehicleCommodityResponse.class);
    }
}
