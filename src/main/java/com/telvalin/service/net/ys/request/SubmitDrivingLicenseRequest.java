/*
 * Submits driving-licence data to /lift/submitDrivingLicense with the session token and maps the
 * reply onto SubmitDrivingLicenseResponse. The constructor stores twelve values and buildParams
 * writes them under keys with the same names. The one choice buildParams makes is how the
 * licence's end is expressed: an explicit validTo when one is present, otherwise the validFor
 * number.
 */
package com.telvalin.service.net.ys.request;

import android.text.TextUtils;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.SubmitDrivingLicenseResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SubmitDrivingLicenseRequest extends BaseRequest<SubmitDrivingLicenseResponse> {

    private String photo,
            name,
            nationality,
            address,
            birthday,
            issueDate,
            validFrom,
            validTo,
            licenseNo,
            drivingClass;
    /**
     * sex is always sent; validFor is sent only when validTo is empty.
     */
    private int sex, validFor;

    /**
     * The parameter order differs from the field list: name and address come last, after
     * drivingClass. Both are Strings, so swapping them compiles without complaint.
     */
    public SubmitDrivingLicenseRequest(String photo,
                                       String nationality,
                                       int sex,
                                       String birthday,
                                       String issueDate,
                                       String validFrom,
                                       int validFor,
                                       String validTo,
                                       String licenseNo,
                                       String drivingClass,
                                       String name,
                                       String address,
                                       RequestListener<SubmitDrivingLicenseResponse> listener) {
        super(listener);
        this.photo = photo;
        this.nationality = nationality;
        this.sex = sex;
        this.birthday = birthday;
        this.issueDate = issueDate;
        this.validFrom = validFrom;
        this.validFor = validFor;
        this.validTo = validTo;
        this.licenseNo = licenseNo;
        this.drivingClass = drivingClass;
        this.address = address;
        this.name = name;

    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();

        // Null strings here drop their keys, since org.json removes a mapping that is put with
        // null.
        json.put("photo", photo);
        json.put("name", name);
        json.put("sex", sex);
        json.put("nationality", nationality);

        json.put("address", address);
        json.put("birthday", birthday);
        json.put("issueDate", issueDate);
        json.put("validFrom", validFrom);


        // TextUtils.isEmpty treats null and "" alike, so both fall through to validFor. For
        // example, validTo "" with validFor 6 yields "validFor":6 and no validTo key, while any
        // non-empty validTo leaves validFor out entirely.
        if (!TextUtils.isEmpty(validTo)) {
            json.put("validTo", validTo);
        } else {
            json.put("validFor", validFor);
        }

        json.put("licenseNo", licenseNo);
        json.put("drivingClass", drivingClass);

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
        // The endpoint path is fixed; only the base from super.getUrl() can vary.
        return super.getUrl() + "/lift/submitDrivingLicense";
    }

    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        result = (SubmitDrivingLicenseResponse) gson.fromJson(response.toString(), SubmitDrivingLicenseResponse.class);
    }
}
