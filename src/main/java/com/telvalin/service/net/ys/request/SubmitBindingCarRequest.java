/*
 * Submits a vehicle's registration details and photo fields to /lift/submitVehicle under the
 * session token, and maps the reply onto SubmitBindingCarResponse. The constructor copies its
 * nineteen values into fields unchanged. buildParams writes each one under a key equal to its
 * field name, and handleResponse stores the Gson result. No value is checked or converted along
 * the way, so dates and photo values reach the server exactly as the caller formatted them.
 */
package com.telvalin.service.net.ys.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.ys.model.SubmitBindingCarResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SubmitBindingCarRequest extends BaseRequest<SubmitBindingCarResponse> {
    /**
     * All three ints are always written, so 0 goes out as a real value, not as an absent key.
     */
    private int plateType, seatNumber, vehicleTypeId;  // 牌照类型、座位数、车辆类型Id
    /**
     * Each string maps one to one onto a body key of the same name; a null one is left out of the
     * body, because org.json's put removes the key when given null.
     */
    private String plateNo,                             // 车牌号
            originalWordPhoto,                          // 原字证照片
            originalVehiclePhoto,                       // 原车辆照片
            copyPhoto,                                  // 复印件照片
            vehiclePhoto,                               // 车辆照片
            vehicleColour,                              // 车辆颜色
            vehicleType,                                // 车辆类型
            owner,                                      // 所有人
            model,                                      // 品牌型号
            useCharacter,                               // 使用性质
            engineNo,                                   // 发动机号
            vin,                                        // 车架号
            registerDate,                               // 注册日期
            issueDate,                                  // 发证日期
            address,                                    // 住址
            annualInspectExpirationDate;                // 年检有效期


    /**
     * Sixteen String parameters sit side by side between plateType and seatNumber, in the same
     * order as the fields, so two swapped arguments still compile; callers must keep to this exact
     * order.
     */
    public SubmitBindingCarRequest(
            int plateType,
            String plateNo,
            String originalWordPhoto,
            String originalVehiclePhoto,
            String copyPhoto,
            String vehiclePhoto,
            String vehicleColour,
            String vehicleType,
            String owner,
            String model,
            String useCharacter,
            String engineNo,
            String vin,
            String registerDate,
            String issueDate,
            String address,
            String annualInspectExpirationDate,
            int seatNumber,
            int vehicleTypeId,
            RequestListener<SubmitBindingCarResponse> listener) {
        super(listener);

        this.plateType = plateType;
        this.plateNo = plateNo;
        this.originalWordPhoto = originalWordPhoto;
        this.originalVehiclePhoto = originalVehiclePhoto;
        this.copyPhoto = copyPhoto;
        this.vehiclePhoto = vehiclePhoto;
        this.vehicleColour = vehicleColour;
        this.vehicleType = vehicleType;
        this.owner = owner;
        this.model = model;
        this.useCharacter = useCharacter;
        this.engineNo = engineNo;
        this.vin = vin;
        this.registerDate = registerDate;
        this.issueDate = issueDate;
        this.address = address;
        this.annualInspectExpirationDate = annualInspectExpirationDate;
        this.seatNumber = seatNumber;
        this.vehicleTypeId = vehicleTypeId;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject json = new JSONObject();

        // The order of these puts has no effect on meaning, since a JSONObject's keys are
        // unordered.
        json.put("plateType", plateType);
        json.put("plateNo", plateNo);
        json.put("originalWordPhoto", originalWordPhoto);
        json.put("originalVehiclePhoto", originalVehiclePhoto);
        json.put("copyPhoto", copyPhoto);
        json.put("vehiclePhoto", vehiclePhoto);

        json.put("vehicleColour", vehicleColour);
        // Both the text vehicleType and the numeric vehicleTypeId are sent; neither is derived
        // from the other here.
        json.put("vehicleType", vehicleType);
        json.put("owner", owner);
        json.put("model", model);
        json.put("useCharacter", useCharacter);
        json.put("engineNo", engineNo);

        json.put("vin", vin);
        json.put("registerDate", registerDate);
        json.put("issueDate", issueDate);
        json.put("address", address);
        json.put("annualInspectExpirationDate", annualInspectExpirationDate);

        json.put("seatNumber", seatNumber);
        json.put("vehicleTypeId", vehicleTypeId);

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
        // The path sits under /lift and is appended to whatever base super.getUrl() returns.
        return super.getUrl() + "/lift/submitVehicle";
    }

    @Override
    protected void handleResponse(JSONObject response) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The parsed reply lands in the inherited result field; a reply Gson cannot map makes it
        // throw instead.
        result = (SubmitBindingCarResponse) gson.fromJson(response.toString(), SubmitBindingCarResponse.class);
    }
}
