/*
 * The body is nested: carId sits at the top level beside three sub-objects. liteVehicleLicense
 * holds the annual inspection expiry, liteVehicleConfiguration holds seven has* flags, and
 * liteVehiclePhoto holds five photo strings. The constructor only stores its fourteen values, and
 * buildParams groups them. The Authorization header carries the session token, and Gson parses the
 * reply into ModifyVehicleConfigurationResponse.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ModifyVehicleConfigurationResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写/修改车辆配置信息
 */

public class ModifyVehicleConfigurationRequest extends BaseRequest<ModifyVehicleConfigurationResponse> {


    /**
     * The only value placed at the top level of the body rather than in a sub-object.
     */
    private int carId;


    /**
     * Copied unchanged into liteVehicleLicense; no conversion or range check happens here.
     */
    private long annualInspectExpirationDate;
    /**
     * These ints go into liteVehicleConfiguration exactly as given, and none is left out when 0,
     * so the caller's encoding reaches the server unchanged.
     */
    private int hasNavigator;
    private int hasTravelRecorder;
    private int hasExternalSource;
    private int hasSpareKey;
    private int hasSkylight;
    private int hasBackingAssist;
    private int hasLeatherSeat;


    /**
     * These strings go into liteVehiclePhoto. A null one is removed by org.json's put, so that key
     * is missing rather than null.
     */
    private String mainDriverFrontPhoto;
    private String frontPhoto;
    private String backPhoto;
    private String centerConsolePhoto;
    private String rearTrimPhoto;



    /**
     * The seven flags are positional ints and the five photos are positional strings, so swapping
     * two arguments of the same type still compiles but sends values under the wrong keys.
     */
    public ModifyVehicleConfigurationRequest(int carId, long annualInspectExpirationDate, int hasNavigator, int hasTravelRecorder, int hasExternalSource, int hasSpareKey, int hasSkylight, int hasBackingAssist, int hasLeatherSeat, String mainDriverFrontPhoto, String frontPhoto, String backPhoto, String centerConsolePhoto, String rearTrimPhoto, final RequestListener<ModifyVehicleConfigurationResponse> listener) {
        super(listener);
        this.carId = carId;
        this.annualInspectExpirationDate = annualInspectExpirationDate;
        this.hasNavigator = hasNavigator;
        this.hasTravelRecorder = hasTravelRecorder;
        this.hasExternalSource = hasExternalSource;
        this.hasSpareKey = hasSpareKey;
        this.hasSkylight = hasSkylight;
        this.hasBackingAssist = hasBackingAssist;
        this.hasLeatherSeat = hasLeatherSeat;
        this.mainDriverFrontPhoto = mainDriverFrontPhoto;
        this.frontPhoto = frontPhoto;
        this.backPhoto = backPhoto;
        this.centerConsolePhoto = centerConsolePhoto;
        this.rearTrimPhoto = rearTrimPhoto;
    }

    @Override
    public String getUrl() {
        // The two literals join to "/modifyVehicleConfiguration", the same shape as the other
        // paths here.
        return super.getUrl() + "/" + "modifyVehicleConfiguration";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", UserSession.getInstance().getToken());
        return header;
    }

    @Override
    protected JSONObject buildParams() throws Exception {

        // The three groups are built and filled first, then attached under their keys in the final
        // object.
        JSONObject liteVehicleLicense = new JSONObject();
        JSONObject liteVehicleConfiguration = new JSONObject();
        JSONObject liteVehiclePhoto = new JSONObject();


        liteVehicleLicense.put("annualInspectExpirationDate", annualInspectExpirationDate);
        liteVehicleConfiguration.put("hasNavigator", hasNavigator);
        liteVehicleConfiguration.put("hasTravelRecorder", hasTravelRecorder);
        liteVehicleConfiguration.put("hasExternalSource", hasExternalSource);
        liteVehicleConfiguration.put("hasSpareKey", hasSpareKey);
        liteVehicleConfiguration.put("hasSkylight", hasSkylight);
        liteVehicleConfiguration.put("hasBackingAssist", hasBackingAssist);
        liteVehicleConfiguration.put("hasLeatherSeat", hasLeatherSeat);
        liteVehiclePhoto.put("mainDriverFrontPhoto", mainDriverFrontPhoto);
        liteVehiclePhoto.put("frontPhoto", frontPhoto);
        liteVehiclePhoto.put("backPhoto", backPhoto);
        liteVehiclePhoto.put("centerConsolePhoto", centerConsolePhoto);
        liteVehiclePhoto.put("rearTrimPhoto", rearTrimPhoto);
        // Example: carId 5 with every flag 1 gives
        // {"carId":5,"liteVehicleLicense":{"annualInspectExpirationDate":…},"liteVehicleConfiguration":{"hasNavigator":1,…},"liteVehiclePhoto":{…}};
        // chained put calls return the same outer object.
        return new JSONObject().put("carId", carId).put("liteVehicleLicense", liteVehicleLicense).put("liteVehicleConfiguration", liteVehicleConfiguration).put("liteVehiclePhoto", liteVehiclePhoto);
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // Fields missing from the reply keep their Gson defaults.
        result = new Gson().fromJson(response.toString(), ModifyVehicleConfigurationResponse.class);
    }

}
