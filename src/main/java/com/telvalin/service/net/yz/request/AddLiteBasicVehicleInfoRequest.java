/*
 * Sends a vehicle's VIN, energy and plate types, plate number, guessed model, brand and model IDs
 * and expected exit time to the lite-mode add-basic-info endpoint. The reply is parsed into an
 * AddLiteBasicVehicleInfoResponse. The constructor fixes every value up front, and the overrides
 * of BaseRequest read those values. The parsed reply is left in the inherited result field.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.AddLiteBasicVehicleInfoResponse;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// 添加极简模式车辆基本信息
public class AddLiteBasicVehicleInfoRequest extends BaseRequest<AddLiteBasicVehicleInfoResponse> {
    private String vin;  // 车辆代码
    private int energyType;   // 能量类型
    private int plateType;   // 车牌的类型
    private String plateNumber;   // 车牌号码
    private String recommendVehicleType;   // 猜测的车辆车型
    private int vehicleBrandId;   // 车辆品牌ID
    private int vehicleTypeId;   // 车辆型号ID
    private long estimateExitTime;  // 预计出库时间
    
    /**
     * Values are only stored here, with no checks, so a bad or null vin or plate number is not
     * caught at construction.
     */
    public AddLiteBasicVehicleInfoRequest(String vin, int energyType, int plateType, String plateNumber, String recommendVehicleType, int vehicleBrandId, int vehicleTypeId, long estimateExitTime, RequestListener<AddLiteBasicVehicleInfoResponse> listener) {
        super(listener);
        this.vin = vin;
        this.energyType = energyType;
        this.plateType = plateType;
        this.plateNumber = plateNumber;
        this.recommendVehicleType = recommendVehicleType;
        this.vehicleBrandId = vehicleBrandId;
        this.vehicleTypeId = vehicleTypeId;
        this.estimateExitTime = estimateExitTime;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/addLiteBasicVehicleInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The session token is read each time headers are built, not captured in the constructor,
        // so the current token is the one sent.
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        JSONObject basicVehicleInfo = new JSONObject();
        // In org.json a null value removes the key instead of writing JSON null, so a null vin,
        // plateNumber or recommendVehicleType simply drops out of the body.
        basicVehicleInfo.put("vin", vin);
        basicVehicleInfo.put("energyType", energyType);
        basicVehicleInfo.put("plateType", plateType);
        basicVehicleInfo.put("plateNumber", plateNumber);
        basicVehicleInfo.put("recommendVehicleType", recommendVehicleType);
        basicVehicleInfo.put("vehicleBrandId", vehicleBrandId);
        basicVehicleInfo.put("vehicleTypeId", vehicleTypeId);
        basicVehicleInfo.put("estimateExitTime", estimateExitTime);

        // The fields are nested one level down, so the body has the shape
        // {"basicVehicleInfo":{"vin":...,"energyType":...}} rather than flat keys.
        return new JSONObject()
                .put("basicVehicleInfo", basicVehicleInfo);
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // The raw reply is logged before parsing, so it is on record even if Gson then throws on
        // it.
        LogUtils.log(json.toString()+"-----添加车辆基本信息");
        // Gson matches reply keys to AddLiteBasicVehicleInfoResponse fields by name and ignores
        // keys with no matching field.
        result = new com.google.gson.Gson().fromJson(json.toString(), AddLiteBasicVehicleInfoResponse.class);
    }
}
