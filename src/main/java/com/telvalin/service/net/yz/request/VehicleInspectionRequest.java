/*
 * Submits the result of a car inspection task. Task ID, type and status sit at the top level. A
 * rentContractCarInspection object carries mileage, fuel-gauge reading, component status codes and
 * photo paths. A carInspectionAccessoryList array is built from the accessory beans of the
 * delivery-task reply. The constructor only stores values; buildParams assembles the body,
 * getHeaders adds the session token, and handleResponse parses the reply with Gson into the
 * inherited result field.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.GetDeliveryTaskAndReportsResponse;
import com.telvalin.service.net.yz.model.VehicleInspectionResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 车辆检验
public class VehicleInspectionRequest extends BaseRequest<VehicleInspectionResponse> {
    private int taskId; // 任务id
    private int taskType; // 任务的类型
    /**
     * Sent at the top level beside taskId and taskType, separate from the per-component statuses
     * inside the inspection object.
     */
    private int status;   // 提交检验状态


    // rentContractCarInspection
    private String vehicleLicensePhoto; // 行驶执照照片
    /**
     * drivingMileage, remainingMileage and remainingOilTableNumber are adjacent ints in the
     * constructor, so swapping two of them compiles and sends wrong values under correct-looking
     * keys.
     */
    private int drivingMileage; // 行驶里程
    private int remainingMileage; // 剩余公里数
    private int remainingOilTableNumber;  // 剩余油表格数
    private String dashboardPhoto;   // 车辆仪表盘照片
    private String keyPhoto;   // 车辆钥匙照片
    /**
     * Each component below that has a status pairs an int status with a photo path, and both go
     * into rentContractCarInspection under keys equal to the field names.
     */
    private int multimediaStatus;    // 多媒体状态
    private String multimediaPhoto;    // 多媒体照片

    private int airConditioningStatus; // 空调状态
    private String airConditioningPhoto; // 空调照片

    private int cigaretteLighterStatus;    // 点烟器状态
    private String cigaretteLighterPhoto;  // 点烟器照片

    private int frontSeatsStatus;  // 前座椅状态
    private String frontSeatsPhoto; // 前座椅照片

    private int rearSeatsStatus;   // 后座椅状态
    private String rearSeatsPhoto;   // 后座椅照片

    private int headlightsStatus;  // 前照灯状态
    private String headlightsPhoto;  // 前照灯照片

    private int backlightsStatus;  // 尾灯状态
    private String backlightsPhoto;  // 尾灯照片

    /**
     * The wheel and appearance shots carry paths only, with no status value.
     */
    private String wheelLeftFrontPhoto;    // 左前轮胎照片
    private String wheelLeftRearPhoto; // 左后轮胎照片
    private String wheelRightRearPhoto;    // 右后轮胎照片
    private String wheelRightFrontPhoto;   // 右前轮胎照片

    private String appearanceLeftFrontPhoto;   // 外观左前照片
    private String appearanceLeftRearPhoto;    // 外观左后照片
    private String appearanceRightRearPhoto;   // 外观右后照片
    private String appearanceRightFrontPhoto;  // 外观右前照片

    // carInspectionAccessoryList
    private List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean> carInspectionAccessoryList;

    /**
     * Every value is positional; the accessory list is kept by reference and must be non-null
     * before buildParams runs, because its size is read there.
     */
    public VehicleInspectionRequest(int taskId, int taskType, int status, String vehicleLicensePhoto, int drivingMileage, int remainingMileage, int remainingOilTableNumber, String dashboardPhoto, String keyPhoto, int multimediaStatus, String multimediaPhoto, int airConditioningStatus, String airConditioningPhoto, int cigaretteLighterStatus, String cigaretteLighterPhoto, int frontSeatsStatus, String frontSeatsPhoto, int rearSeatsStatus, String rearSeatsPhoto, int headlightsStatus, String headlightsPhoto, int backlightsStatus, String backlightsPhoto, String wheelLeftFrontPhoto, String wheelLeftRearPhoto, String wheelRightRearPhoto, String wheelRightFrontPhoto, String appearanceLeftFrontPhoto, String appearanceLeftRearPhoto, String appearanceRightRearPhoto, String appearanceRightFrontPhoto, List<GetDeliveryTaskAndReportsResponse.DataBean.carInspectionAccessoryListBean> carInspectionAccessoryList, RequestListener<VehicleInspectionResponse> listener) {
        super(listener);
        this.taskId = taskId;
        this.taskType = taskType;
        this.status = status;
        this.vehicleLicensePhoto = vehicleLicensePhoto;
        this.drivingMileage = drivingMileage;
        this.remainingMileage = remainingMileage;
        this.remainingOilTableNumber = remainingOilTableNumber;
        this.dashboardPhoto = dashboardPhoto;
        this.keyPhoto = keyPhoto;
        this.multimediaStatus = multimediaStatus;
        this.multimediaPhoto = multimediaPhoto;
        this.airConditioningStatus = airConditioningStatus;
        this.airConditioningPhoto = airConditioningPhoto;
        this.cigaretteLighterStatus = cigaretteLighterStatus;
        this.cigaretteLighterPhoto = cigaretteLighterPhoto;
        this.frontSeatsStatus = frontSeatsStatus;
        this.frontSeatsPhoto = frontSeatsPhoto;
        this.rearSeatsStatus = rearSeatsStatus;
        this.rearSeatsPhoto = rearSeatsPhoto;
        this.headlightsStatus = headlightsStatus;
        this.headlightsPhoto = headlightsPhoto;
        this.backlightsStatus = backlightsStatus;
        this.backlightsPhoto = backlightsPhoto;
        this.wheelLeftFrontPhoto = wheelLeftFrontPhoto;
        this.wheelLeftRearPhoto = wheelLeftRearPhoto;
        this.wheelRightRearPhoto = wheelRightRearPhoto;
        this.wheelRightFrontPhoto = wheelRightFrontPhoto;
        this.appearanceLeftFrontPhoto = appearanceLeftFrontPhoto;
        this.appearanceLeftRearPhoto = appearanceLeftRearPhoto;
        this.appearanceRightRearPhoto = appearanceRightRearPhoto;
        this.appearanceRightFrontPhoto = appearanceRightFrontPhoto;
        this.carInspectionAccessoryList = carInspectionAccessoryList;
    }

    @Override
    public String getUrl() {
        // The endpoint name is appended to the URL returned by the base class.
        return super.getUrl() + "/vehicleInspection";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is looked up in the session each time headers are built, not stored at
        // construction.
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // Only the three task values go directly into the outer object; everything else is nested
        // below it.
        JSONObject json = new JSONObject();
        json.put("taskId", taskId);
        json.put("taskType", taskType);
        json.put("status", status);

        // rentContractCarInspection
        JSONObject rentContractCarInspection = new JSONObject();
        // A null photo path removes its key rather than writing null, so an inspection with
        // missing photos sends fewer keys.
        rentContractCarInspection.put("vehicleLicensePhoto", vehicleLicensePhoto);
        rentContractCarInspection.put("drivingMileage", drivingMileage);
        rentContractCarInspection.put("remainingMileage", remainingMileage);
        rentContractCarInspection.put("remainingOilTableNumber", remainingOilTableNumber);
        rentContractCarInspection.put("dashboardPhoto", dashboardPhoto);
        rentContractCarInspection.put("keyPhoto", keyPhoto);
        rentContractCarInspection.put("multimediaStatus", multimediaStatus);
        rentContractCarInspection.put("multimediaPhoto", multimediaPhoto);
        rentContractCarInspection.put("airConditioningStatus", airConditioningStatus);
        rentContractCarInspection.put("airConditioningPhoto", airConditioningPhoto);
        rentContractCarInspection.put("cigaretteLighterStatus", cigaretteLighterStatus);
        rentContractCarInspection.put("cigaretteLighterPhoto", cigaretteLighterPhoto);
        rentContractCarInspection.put("frontSeatsStatus", frontSeatsStatus);
        rentContractCarInspection.put("frontSeatsPhoto", frontSeatsPhoto);
        rentContractCarInspection.put("rearSeatsStatus", rearSeatsStatus);
        rentContractCarInspection.put("rearSeatsPhoto", rearSeatsPhoto);
        rentContractCarInspection.put("headlightsStatus", headlightsStatus);
        rentContractCarInspection.put("headlightsPhoto", headlightsPhoto);
        rentContractCarInspection.put("backlightsStatus", backlightsStatus);
        rentContractCarInspection.put("backlightsPhoto", backlightsPhoto);
        rentContractCarInspection.put("wheelLeftFrontPhoto", wheelLeftFrontPhoto);
        rentContractCarInspection.put("wheelLeftRearPhoto", wheelLeftRearPhoto);
        rentContractCarInspection.put("wheelRightRearPhoto", wheelRightRearPhoto);
        rentContractCarInspection.put("wheelRightFrontPhoto", wheelRightFrontPhoto);
        rentContractCarInspection.put("appearanceLeftFrontPhoto", appearanceLeftFrontPhoto);
        rentContractCarInspection.put("appearanceLeftRearPhoto", appearanceLeftRearPhoto);
        rentContractCarInspection.put("appearanceRightRearPhoto", appearanceRightRearPhoto);
        rentContractCarInspection.put("appearanceRightFrontPhoto", appearanceRightFrontPhoto);

        // The inspection object is attached before the accessory array is built; the two do not
        // depend on each other, and either order gives the same body.
        json.put("rentContractCarInspection", rentContractCarInspection);

        // carInspectionAccessoryList
        JSONArray carInspectionAccessoryList = new JSONArray();
        // put(i, item) with i counting up from zero fills the next free slot each time, so it
        // works as an append: accessories [A, B] become [{A},{B}], and an empty list gives []
        // still sent under carInspectionAccessoryList.
        for(int i = 0; i < this.carInspectionAccessoryList.size(); i++) {
            JSONObject item = new JSONObject();
            // Only the accessory name and photo are read from each bean; a null value leaves that
            // key out of the item.
            item.put("accessoryName", this.carInspectionAccessoryList.get(i).getAccessoryName());
            item.put("accessoryPhoto", this.carInspectionAccessoryList.get(i).getAccessoryPhoto());
            carInspectionAccessoryList.put(i, item);
        }

        json.put("carInspectionAccessoryList", carInspectionAccessoryList);

        return json;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // Gson maps the reply onto VehicleInspectionResponse by field name and stores it in the
        // inherited result field.
        result = new com.google.gson.Gson().fromJson(json.toString(), VehicleInspectionResponse.class);
    }
}
