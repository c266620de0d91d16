/*
 * Sends a vehicle's compulsory and commercial insurance details to the addLiteVehicleInsuranceInfo
 * path under the base URL and turns the reply into an AddLiteVehicleInsuranceInfoResponse. The
 * constructor captures every value and getHeaders attaches the session token. buildParams nests
 * all eleven values inside one "rentCarInsurance" object, and handleResponse logs the raw reply
 * and stores the Gson-parsed result in the inherited result field. These methods override
 * BaseRequest hooks, so the base class decides when each one runs.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.AddLiteVehicleInsuranceInfoResponse;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加轻资产车辆保险信息
 */
public class AddLiteVehicleInsuranceInfoRequest extends BaseRequest<AddLiteVehicleInsuranceInfoResponse> {

    /**
     * Vehicle the insurance belongs to; unlike the pricing request, it is sent inside the nested
     * object rather than at the top level of the body.
     */
    private int carId;
    private String compulsoryInsuranceNo;
    private String compulsoryInsuranceEffectiveDate;
    private String compulsoryInsuranceCompany;
    private String compulsoryInsurancePhoto;
    private String commercialInsuranceNo;
    private String commercialInsuranceEffectiveDate;
    private String commercialInsuranceCompany;
    private String commercialInsurancePhoto;
    /**
     * Both amounts are int fields, so only whole numbers reach the server, and they are always
     * written to the body, even when zero.
     */
    private int thirdPartyInsuranceAmount;//第三方保额
    private int vehicleDamageInsuranceAmount;//车损保额

    public AddLiteVehicleInsuranceInfoRequest(int carId, String compulsoryInsuranceNo, String compulsoryInsuranceEffectiveDate,
                                              String compulsoryInsuranceCompany, String compulsoryInsurancePhoto,
                                              String commercialInsuranceNo, String commercialInsuranceEffectiveDate, String commercialInsuranceCompany,
                                              String commercialInsurancePhoto, int thirdPartyInsuranceAmount, int vehicleDamageInsuranceAmount,
                                              RequestListener<AddLiteVehicleInsuranceInfoResponse> listener) {
        // Hands the listener to BaseRequest; the remaining arguments are stored unchanged with no
        // checks, so empty or null strings pass straight through to buildParams.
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
        return super.getUrl() + "/addLiteVehicleInsuranceInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so the token is read from UserSession when headers are
        // requested, not when the request was constructed.
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // org.json drops a key when put is given a null value, so any null string field is left
        // out of this object rather than sent as JSON null.
        JSONObject rentCarInsurance = new JSONObject();

        rentCarInsurance.put("carId",carId);
        rentCarInsurance.put("compulsoryInsuranceNo", compulsoryInsuranceNo);
        rentCarInsurance.put("compulsoryInsuranceEffectiveDate", compulsoryInsuranceEffectiveDate);
        rentCarInsurance.put("compulsoryInsuranceCompany", compulsoryInsuranceCompany);
        rentCarInsurance.put("compulsoryInsurancePhoto", compulsoryInsurancePhoto);
        rentCarInsurance.put("commercialInsuranceNo",  commercialInsuranceNo);
        rentCarInsurance.put("commercialInsuranceEffectiveDate", commercialInsuranceEffectiveDate);
        rentCarInsurance.put("commercialInsuranceCompany", commercialInsuranceCompany);
        rentCarInsurance.put("commercialInsurancePhoto", commercialInsurancePhoto);
        rentCarInsurance.put("thirdPartyInsuranceAmount", thirdPartyInsuranceAmount);
        rentCarInsurance.put("vehicleDamageInsuranceAmount",vehicleDamageInsuranceAmount);

        JSONObject jsonObject = new JSONObject();
        // The eleven values sit one level down, so the body has the form {"rentCarInsurance":
        // {...}} rather than a flat object.
        jsonObject.put("rentCarInsurance",rentCarInsurance);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        LogUtils.log(response.toString() + "-----添加车辆信息保险信息");
        // Gson re-parses the reply's string form and fills the matching fields of the response
        // model, ignoring keys that have no matching field.
        result = new Gson().fromJson(response.toString(), AddLiteVehicleInsuranceInfoResponse.class);
    }

}
