/*
 * Submits a vehicle's insurance details, all wrapped in one rentCarInsurance object. Each of the
 * compulsory and commercial policies carries a number, an effective date, a company and a photo
 * string; two integer amounts and the carId sit beside them. The session token goes in the
 * Authorization header, the path modifyVehicleInsuranceInfo is appended to the base URL, and Gson
 * parses the reply into ModifyVehicleInsuranceInfoResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ModifyVehicleInsuranceInfoResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ModifyVehicleInsuranceInfoRequest extends BaseRequest<ModifyVehicleInsuranceInfoResponse> {

    /**
     * Unlike ModifyVehicleConfigurationRequest, carId is sent inside rentCarInsurance rather than
     * at the top level of the body.
     */
    private int carId;
    private String compulsoryInsuranceNo;
    /**
     * The effective dates are strings passed through unchanged; nothing here parses or checks
     * them.
     */
    private String compulsoryInsuranceEffectiveDate;
    private String compulsoryInsuranceCompany;
    private String compulsoryInsurancePhoto;
    private String commercialInsuranceNo;
    private String commercialInsuranceEffectiveDate;
    private String commercialInsuranceCompany;
    private String commercialInsurancePhoto;
    /**
     * Both amounts are ints that are always sent, 0 included.
     */
    private int thirdPartyInsuranceAmount;
    private int vehicleDamageInsuranceAmount;




    /**
     * Eight String parameters follow carId in a row, so swapping two compiles but files values
     * under the wrong keys.
     */
    public ModifyVehicleInsuranceInfoRequest(int carId, String compulsoryInsuranceNo, String compulsoryInsuranceEffectiveDate, String compulsoryInsuranceCompany, String compulsoryInsurancePhoto, String commercialInsuranceNo, String commercialInsuranceEffectiveDate, String commercialInsuranceCompany, String commercialInsurancePhoto, int thirdPartyInsuranceAmount, int vehicleDamageInsuranceAmount, final RequestListener<ModifyVehicleInsuranceInfoResponse> listener) {
        super(listener);
        this.carId = carId;
        this.compulsoryInsuranceNo = compulsoryInsuranceNo;
        this.compulsoryInsuranceEffectiveDate = compulsoryInsuranceEffectiveDate;
        this.compulsoryInsuranceCompany = compulsoryInsuranceCompany;
        this.compulsoryInsurancePhoto = compulsoryInsurancePhoto;
        this.commercialInsuranceNo = commercialInsuranceNo;
        this.commercialInsuranceEffectiveDate = commercialInsuranceEffectiveDate;
        this.commercialInsuranceCompany = commercialInsuranceCompany;
        this.commercialInsurancePhoto = commercialInsurancePhoto;
        this.thirdPartyInsuranceAmount = thirdPartyInsuranceAmount;
        this.vehicleDamageInsuranceAmount = vehicleDamageInsuranceAmount;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/modifyVehicleInsuranceInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject rentCarInsurance = new JSONObject();
        rentCarInsurance.put("carId", carId);
        // A null string is removed by org.json's put, so an unknown policy field is absent from
        // the body rather than null.
        rentCarInsurance.put("compulsoryInsuranceNo", compulsoryInsuranceNo);
        rentCarInsurance.put("compulsoryInsuranceEffectiveDate", compulsoryInsuranceEffectiveDate);
        rentCarInsurance.put("compulsoryInsuranceCompany", compulsoryInsuranceCompany);
        rentCarInsurance.put("compulsoryInsurancePhoto", compulsoryInsurancePhoto);
        rentCarInsurance.put("commercialInsuranceNo", commercialInsuranceNo);
        rentCarInsurance.put("commercialInsuranceEffectiveDate", commercialInsuranceEffectiveDate);
        rentCarInsurance.put("commercialInsuranceCompany", commercialInsuranceCompany);
        rentCarInsurance.put("commercialInsurancePhoto", commercialInsurancePhoto);
        rentCarInsurance.put("thirdPartyInsuranceAmount", thirdPartyInsuranceAmount);
        rentCarInsurance.put("vehicleDamageInsuranceAmount", vehicleDamageInsuranceAmount);

        // Example: carId 9 with commercialInsuranceNo null gives
        // {"rentCarInsurance":{"carId":9,…}} with no commercialInsuranceNo key.
        return new JSONObject().put("rentCarInsurance", rentCarInsurance);
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Gson keeps defaults for reply fields it does not find, and the new object replaces
        // result.
        result = new Gson().fromJson(response.toString(), ModifyVehicleInsuranceInfoResponse.class);
    }
}
