/*
 * Saves the lite-mode configuration of an existing car: licence details, equipment flags and photo
 * paths are taken in one constructor call. They are reshaped into the nested body sent to the
 * addLiteVehicleConfiguration path. buildParams splits the flat fields into the sub-objects
 * liteVehicleLicense, liteVehicleConfiguration and liteVehiclePhoto, and places carId beside them
 * at the top level. The session token goes in the Authorization header, and handleResponse parses
 * the reply with Gson into the inherited result field.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.AddLiteVehicleConfigurationResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// 保存极简基本配置
public class AddLiteVehicleConfigurationRequest extends BaseRequest<AddLiteVehicleConfigurationResponse> {
    /**
     * Identifies the car being configured; it is sent at the top level of the body, not inside any
     * of the nested objects.
     */
    private int carId;    // 车辆ID

    /**
     * These licence photo paths travel inside liteVehicleLicense together with the text fields,
     * not inside liteVehiclePhoto.
     */
    private String originalPhoto;   // 原件照片(主副页)
    private String vehiclePhoto;   // 车辆照片(六面照)
    private String copyPhoto;    // 复印件照片(含年审页)

    private int plateType;   // 车辆牌照类型
    private String plateNumber;   // 车牌号码
    private String vehicleType;   // 车辆型号
    private String owner; // 车主
    private String brandModel; // 品牌型号
    private String useNature; // 车辆性质
    private String engineNumber;   // 发动机号
    private String vin;  // VIN码
    private String address;   // 地址
    private String brandName;   // 品牌名称
    private String vehicleColor;   // 车辆颜色
    private String yearPattern;  // 年样
    private int importFlag; // 进口标志
    private int seatNumber;   // 乘坐人数
    private int usedYears;   // 实际使用年限
    private int chargingType; // 充电类型
    /**
     * mileage and drivingMileage go under separate keys; both are int and sit close together in
     * the constructor, so swapping them compiles and sends each value under the other's key.
     */
    private int mileage;   // 续航里程
    private String displacement;   // 排量
    private int drivingMileage; // 行驶里程数
    /**
     * The dates are longs written to JSON as plain numbers with no conversion, so the caller must
     * already supply them in the unit the server reads.
     */
    private long registrationDate;  // 车辆初次登记时间
    private long issueDate;  // 发证日期
    private long annualInspectExpirationDate;  // 年检到期日
    

    /**
     * The has* flags are plain ints copied as they are into liteVehicleConfiguration; no range is
     * enforced here.
     */
    private int hasNavigator; // 是否有导航
    private int hasTravelRecorder;    // 是否有行车记录
    private int hasExternalSource;   // 是否有外接音源
    private int hasSpareKey;    // 是否有备用钥匙
    private int hasSkylight; // 是否有天窗
    private int hasBackingAssist; // 是否有倒车辅助
    private int hasLeatherSeat;    // 是否有真皮座椅
    private int hasLocator;   // 是否有定位器

    // 照片路径
    private String mainDriverFrontPhoto; // 主驾驶正脸照
    private String frontPhoto;   // 前保照
    private String backPhoto;    // 后备箱照
    private String centerConsolePhoto;   // 中控照
    private String rearTrimPhoto;    // 后排照


    /**
     * Arguments are positional and many share a type, so two Strings or two ints in the wrong
     * order compile and land silently under the wrong JSON keys; the listener comes last and is
     * handed to the base class.
     */
    public AddLiteVehicleConfigurationRequest(int carId, String originalPhoto, String vehiclePhoto, String copyPhoto, int plateType, String plateNumber, String vehicleType, String owner, String brandModel, String useNature, String engineNumber, String vin, String address, String brandName, String vehicleColor, String yearPattern, int importFlag, int seatNumber, int usedYears, int chargingType, int mileage, String displacement, int drivingMileage, long registrationDate, long issueDate, long annualInspectExpirationDate, int hasNavigator, int hasTravelRecorder, int hasExternalSource, int hasSpareKey, int hasSkylight, int hasBackingAssist, int hasLeatherSeat, int hasLocator, String mainDriverFrontPhoto, String frontPhoto, String backPhoto, String centerConsolePhoto, String rearTrimPhoto, RequestListener<AddLiteVehicleConfigurationResponse> listener) {
        super(listener);
        this.carId = carId;
        this.originalPhoto = originalPhoto;
        this.vehiclePhoto = vehiclePhoto;
        this.copyPhoto = copyPhoto;
        this.plateType = plateType;
        this.plateNumber = plateNumber;
        this.vehicleType = vehicleType;
        this.owner = owner;
        this.brandModel = brandModel;
        this.useNature = useNature;
        this.engineNumber = engineNumber;
        this.vin = vin;
        this.address = address;
        this.brandName = brandName;
        this.vehicleColor = vehicleColor;
        this.yearPattern = yearPattern;
        this.importFlag = importFlag;
        this.seatNumber = seatNumber;
        this.usedYears = usedYears;
        this.chargingType = chargingType;
        this.mileage = mileage;
        this.displacement = displacement;
        this.drivingMileage = drivingMileage;
        this.registrationDate = registrationDate;
        this.issueDate = issueDate;
        this.annualInspectExpirationDate = annualInspectExpirationDate;
        this.hasNavigator = hasNavigator;
        this.hasTravelRecorder = hasTravelRecorder;
        this.hasExternalSource = hasExternalSource;
        this.hasSpareKey = hasSpareKey;
        this.hasSkylight = hasSkylight;
        this.hasBackingAssist = hasBackingAssist;
        this.hasLeatherSeat = hasLeatherSeat;
        this.hasLocator = hasLocator;
        this.mainDriverFrontPhoto = mainDriverFrontPhoto;
        this.frontPhoto = frontPhoto;
        this.backPhoto = backPhoto;
        this.centerConsolePhoto = centerConsolePhoto;
        this.rearTrimPhoto = rearTrimPhoto;
    }

    @Override
    public String getUrl() {
        return super.getUrl() + "/addLiteVehicleConfiguration";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A new map is built per call, holding only Authorization with the token the session has
        // at that moment.
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // Each nested object is filled on its own and attached to params only at the end; JSON
        // object keys carry no order, so the order of the puts does not change the body.
        JSONObject params = new JSONObject();
        JSONObject liteVehicleLicense = new JSONObject();   // 车辆基本信息
        JSONObject liteVehicleConfiguration = new JSONObject(); // 车辆配置
        JSONObject liteVehiclePhoto = new JSONObject(); // 车辆照片
        // liteVehicleLicense
        liteVehicleLicense.put("originalPhoto", originalPhoto);
        // As with every String put here, a null photo path removes its key rather than sending
        // null, so an untaken photo is simply absent from liteVehicleLicense.
        liteVehicleLicense.put("vehiclePhoto", vehiclePhoto);
        liteVehicleLicense.put("copyPhoto", copyPhoto);
        liteVehicleLicense.put("plateType", plateType);
        liteVehicleLicense.put("plateNumber", plateNumber);
        liteVehicleLicense.put("vehicleType", vehicleType);
        liteVehicleLicense.put("owner", owner);
        liteVehicleLicense.put("brandModel", brandModel);
        liteVehicleLicense.put("useNature", useNature);
        liteVehicleLicense.put("engineNumber", engineNumber);
        liteVehicleLicense.put("vin", vin);
        liteVehicleLicense.put("address", address);
        liteVehicleLicense.put("brandName", brandName);
        liteVehicleLicense.put("vehicleColor", vehicleColor);
        liteVehicleLicense.put("yearPattern", yearPattern);
        liteVehicleLicense.put("importFlag", importFlag);
        liteVehicleLicense.put("seatNumber", seatNumber);
        liteVehicleLicense.put("usedYears", usedYears);
        liteVehicleLicense.put("chargingType", chargingType);
        liteVehicleLicense.put("mileage", mileage);
        liteVehicleLicense.put("displacement", displacement);
        liteVehicleLicense.put("drivingMileage", drivingMileage);
        liteVehicleLicense.put("registrationDate", registrationDate);
        liteVehicleLicense.put("issueDate", issueDate);
        liteVehicleLicense.put("annualInspectExpirationDate", annualInspectExpirationDate);

        // Only the equipment flags go into liteVehicleConfiguration, each under a key equal to its
        // field name.
        liteVehicleConfiguration.put("hasNavigator", hasNavigator);
        liteVehicleConfiguration.put("hasTravelRecorder", hasTravelRecorder);
        liteVehicleConfiguration.put("hasExternalSource", hasExternalSource);
        liteVehicleConfiguration.put("hasSpareKey", hasSpareKey);
        liteVehicleConfiguration.put("hasSkylight", hasSkylight);
        liteVehicleConfiguration.put("hasBackingAssist", hasBackingAssist);
        liteVehicleConfiguration.put("hasLeatherSeat", hasLeatherSeat);
        liteVehicleConfiguration.put("hasLocator", hasLocator);

        // The interior and exterior shot paths form liteVehiclePhoto; null paths are left out in
        // the same way as above.
        liteVehiclePhoto.put("mainDriverFrontPhoto", mainDriverFrontPhoto);
        liteVehiclePhoto.put("frontPhoto", frontPhoto);
        liteVehiclePhoto.put("backPhoto", backPhoto);
        liteVehiclePhoto.put("centerConsolePhoto", centerConsolePhoto);
        liteVehiclePhoto.put("rearTrimPhoto", rearTrimPhoto);

        // carId sits beside the sub-objects, giving
        // {"carId":..,"liteVehicleLicense":{..},"liteVehicleConfiguration":{..},"liteVehiclePhoto":{..}}.
        params.put("carId", carId);
        params.put("liteVehicleLicense", liteVehicleLicense);
        params.put("liteVehicleConfiguration", liteVehicleConfiguration);
        params.put("liteVehiclePhoto", liteVehiclePhoto);

        return params;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // Gson maps the reply onto AddLiteVehicleConfigurationResponse by field name and stores it
        // in the inherited result field; unlike the basic-info request, the raw reply is not
        // logged first.
        result = new com.google.gson.Gson().fromJson(json.toString(), AddLiteVehicleConfigurationResponse.class);
    }
}
