/*
 * Updates a car's rental package. It covers guide prices for one, three and seven days, month,
 * quarter and half year, each with its status code. It also covers deposit, insurance, damage,
 * mileage and late- or early-return terms, add-on services with their prices, and a set of
 * maintenance check states. The constructor only stores the values; buildParams groups pricing and
 * add-ons into rentCarSalesPricing and the maintenance checks into rentCarMaintenanceRule, with
 * carId at the top level. The session token is added as the Authorization header, and the reply is
 * parsed by Gson into the inherited result field.
 */
package com.telvalin.service.net.yz.request;

import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.ModifyVehicleSetMealResponse;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

// 修改套餐
public class ModifyVehicleSetMealRequest extends BaseRequest<ModifyVehicleSetMealResponse> {
    /**
     * Sent inside rentCarSalesPricing, not at the top level, even though it is a city code rather
     * than a price.
     */
    private String cityCode;    // 常用城市编码

    /**
     * Each guide price is paired with an int status, and both go under keys equal to their field
     * names; a null BigDecimal removes its key from the JSON instead of sending null.
     */
    private BigDecimal guidingSalesPriceForSingleDay;   // 短期一天指导售价
    private int statusForSingleDay; // 短期一天指导售价状态

    private BigDecimal guidingSalesPriceForThreeDays;   // 短期三天指导售价
    private int statusForThreeDays; // 短期三天指导售价状态

    private BigDecimal guidingSalesPriceForSevenDays;   // 短期七天指导售价
    private int statusForSevenDays; // 短期七天指导售价状态

    private BigDecimal guidingSalesPriceForMonth;   // 月指导售价
    private int statusForMonth; // 月指导售价状态

    private BigDecimal guidingSalesPriceForQuarter; // 季指导售价
    private int statusForQuarter; // 季指导售价状态

    private BigDecimal guidingSalesPriceForHalfYear;    // 半年指导售价
    private int statusForHalfYear;    // 半年指导售价状态

    /**
     * Amounts and ratios are BigDecimal objects placed into the JSON as given; this class does no
     * rounding, scaling or range check, so a ratio like 0.15 and an amount like 500 both pass
     * through unchanged.
     */
    private BigDecimal vehicleDepositAmount;    // 车辆押金金额
    private BigDecimal violationDepositAmount;  // 违章押金金额
    private BigDecimal minimumFloatOfInsurancePremium;  // 最小浮动险保费金额
    private BigDecimal excessFloatRatioOfInsurancePremium;  // 超过的保费浮动比率
    private BigDecimal minimumCompensationOfVehicleDamage;  // 最小车损赔偿金额
    private BigDecimal excessCompensationRatioOfVehicleDamage;  // 超过的赔偿金额比率
    /**
     * An int sent next to the BigDecimal dailyMileages and pricePerKilometre; this class does not
     * check one value against the others.
     */
    private int dailyMileageLimitation; // 当日里程限制
    private BigDecimal dailyMileages;   // 每日里程数
    private BigDecimal pricePerKilometre;   // 每公里价格
    private BigDecimal overdueReturnPrice;  // 逾期归还金额
    private BigDecimal advanceReturnRatio;  // 提前归还比例
    private BigDecimal overduePaymentOfRentRatio;   // 逾期支付的租金比例

    /**
     * Each add-on below pairs an int status with a BigDecimal price; both are always written, so a
     * price is sent whatever its status value is.
     */
    private int deliveryStatus;   // 送车状态
    private BigDecimal deliveryPrice; // 送车金额

    private int cleaningServiceStatus;    // 整备明细服务状态
    private BigDecimal cleaningServicePrice;  // 整备服务金额

    private int childSeatStatus;  // 儿童座椅状态
    private BigDecimal childSeatPrice;    // 儿童座椅金额

    private int comfortPackageStatus; // 舒适套餐状态
    private BigDecimal comfortPackagePrice;   // 舒适套餐金额

    private int emergencyPackageStatus;   // 急救包状态
    private BigDecimal emergencyPackagePrice; // 急救包金额

    /**
     * maintenanceStatus becomes the key "status" of rentCarMaintenanceRule, and each check below
     * loses its Status suffix in the JSON, so brakeLiningStatus is sent as "brakeLining".
     */
    private int maintenanceStatus;  // 汽车保养规则状态
    private int brakeLiningStatus;    // 刹车片
    private int brakeFluidStatus; // 刹车油
    private int engineAirFilterStatus;    // 发动机空气过滤器
    private int engineOilStatus;  // 发动机机油
    /**
     * The JSON key is this name minus Status, "enginesOilFilter", so renaming the field alone does
     * not change the key sent; the put in buildParams must change too.
     */
    private int enginesOilFilterStatus;   // 发动机机油过滤器
    private int engineCoolantStatus;  // 发动机冷却液
    private int airConditioningFilterStatus;  // 空调过滤器
    private int vehicleBatteryStatus; // 车载电池
    private int wiperStatus;  // 雨刮检查
    private int wireStatus;   // 保险电线
    private int tyreStatus;   // 轮胎安全

    /**
     * The only value besides the two groups that is put directly at the top level of the body.
     */
    private int carId;    // 车辆id

    /**
     * All values are positional and most share the types BigDecimal or int, so a swapped pair,
     * such as a price given where a deposit belongs, compiles and is sent under the wrong key;
     * nothing is validated here.
     */
    public ModifyVehicleSetMealRequest(String cityCode, BigDecimal guidingSalesPriceForSingleDay, int statusForSingleDay, BigDecimal guidingSalesPriceForThreeDays, int statusForThreeDays, BigDecimal guidingSalesPriceForSevenDays, int statusForSevenDays, BigDecimal guidingSalesPriceForMonth, int statusForMonth, BigDecimal guidingSalesPriceForQuarter, int statusForQuarter, BigDecimal guidingSalesPriceForHalfYear, int statusForHalfYear, BigDecimal vehicleDepositAmount, BigDecimal violationDepositAmount, BigDecimal minimumFloatOfInsurancePremium, BigDecimal excessFloatRatioOfInsurancePremium, BigDecimal minimumCompensationOfVehicleDamage, BigDecimal excessCompensationRatioOfVehicleDamage, int dailyMileageLimitation, BigDecimal dailyMileages, BigDecimal pricePerKilometre, BigDecimal overdueReturnPrice, BigDecimal advanceReturnRatio, BigDecimal overduePaymentOfRentRatio, int deliveryStatus, BigDecimal deliveryPrice, int cleaningServiceStatus, BigDecimal cleaningServicePrice, int childSeatStatus, BigDecimal childSeatPrice, int comfortPackageStatus, BigDecimal comfortPackagePrice, int emergencyPackageStatus, BigDecimal emergencyPackagePrice, int maintenanceStatus, int brakeLiningStatus, int brakeFluidStatus, int engineAirFilterStatus, int engineOilStatus, int enginesOilFilterStatus, int engineCoolantStatus, int airConditioningFilterStatus, int vehicleBatteryStatus, int wiperStatus, int wireStatus, int tyreStatus, int carId, RequestListener<ModifyVehicleSetMealResponse> listener) {
        super(listener);
        this.cityCode = cityCode;
        this.guidingSalesPriceForSingleDay = guidingSalesPriceForSingleDay;
        this.statusForSingleDay = statusForSingleDay;
        this.guidingSalesPriceForThreeDays = guidingSalesPriceForThreeDays;
        this.statusForThreeDays = statusForThreeDays;
        this.guidingSalesPriceForSevenDays = guidingSalesPriceForSevenDays;
        this.statusForSevenDays = statusForSevenDays;
        this.guidingSalesPriceForMonth = guidingSalesPriceForMonth;
        this.statusForMonth = statusForMonth;
        this.guidingSalesPriceForQuarter = guidingSalesPriceForQuarter;
        this.statusForQuarter = statusForQuarter;
        this.guidingSalesPriceForHalfYear = guidingSalesPriceForHalfYear;
        this.statusForHalfYear = statusForHalfYear;
        this.vehicleDepositAmount = vehicleDepositAmount;
        this.violationDepositAmount = violationDepositAmount;
        this.minimumFloatOfInsurancePremium = minimumFloatOfInsurancePremium;
        this.excessFloatRatioOfInsurancePremium = excessFloatRatioOfInsurancePremium;
        this.minimumCompensationOfVehicleDamage = minimumCompensationOfVehicleDamage;
        this.excessCompensationRatioOfVehicleDamage = excessCompensationRatioOfVehicleDamage;
        this.dailyMileageLimitation = dailyMileageLimitation;
        this.dailyMileages = dailyMileages;
        this.pricePerKilometre = pricePerKilometre;
        this.overdueReturnPrice = overdueReturnPrice;
        this.advanceReturnRatio = advanceReturnRatio;
        this.overduePaymentOfRentRatio = overduePaymentOfRentRatio;
        this.deliveryStatus = deliveryStatus;
        this.deliveryPrice = deliveryPrice;
        this.cleaningServiceStatus = cleaningServiceStatus;
        this.cleaningServicePrice = cleaningServicePrice;
        this.childSeatStatus = childSeatStatus;
        this.childSeatPrice = childSeatPrice;
        this.comfortPackageStatus = comfortPackageStatus;
        this.comfortPackagePrice = comfortPackagePrice;
        this.emergencyPackageStatus = emergencyPackageStatus;
        this.emergencyPackagePrice = emergencyPackagePrice;
        this.maintenanceStatus = maintenanceStatus;
        this.brakeLiningStatus = brakeLiningStatus;
        this.brakeFluidStatus = brakeFluidStatus;
        this.engineAirFilterStatus = engineAirFilterStatus;
        this.engineOilStatus = engineOilStatus;
        this.enginesOilFilterStatus = enginesOilFilterStatus;
        this.engineCoolantStatus = engineCoolantStatus;
        this.airConditioningFilterStatus = airConditioningFilterStatus;
        this.vehicleBatteryStatus = vehicleBatteryStatus;
        this.wiperStatus = wiperStatus;
        this.wireStatus = wireStatus;
        this.tyreStatus = tyreStatus;
        this.carId = carId;
    }

    @Override
    public String getUrl() {
        // The endpoint name is appended to whatever the base class URL is, as in each request
        // shown here that builds on super.getUrl().
        return super.getUrl() + "/modifyVehicleSetMeal";
    }

    @Override
    public Map<String, String> getHeaders() {
        // A fresh map per call holds only Authorization, filled with the token the session has
        // when headers are requested.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", UserSession.getInstance().getToken());
        return headers;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // The outer body and the two groups are separate objects; the groups are filled first and
        // attached at the end, and key order inside a JSON object has no meaning.
        JSONObject json = new JSONObject();
        JSONObject rentCarSalesPricing = new JSONObject();
        JSONObject rentCarMaintenanceRule = new JSONObject();

        // rentCarSalesPricing
        rentCarSalesPricing.put("cityCode", cityCode);
        // In this group every key equals its field name, so the puts can be checked one to one
        // against the field list.
        rentCarSalesPricing.put("guidingSalesPriceForSingleDay", guidingSalesPriceForSingleDay);
        rentCarSalesPricing.put("statusForSingleDay", statusForSingleDay);
        rentCarSalesPricing.put("guidingSalesPriceForThreeDays", guidingSalesPriceForThreeDays);
        rentCarSalesPricing.put("statusForThreeDays", statusForThreeDays);
        rentCarSalesPricing.put("guidingSalesPriceForSevenDays", guidingSalesPriceForSevenDays);
        rentCarSalesPricing.put("statusForSevenDays", statusForSevenDays);
        rentCarSalesPricing.put("guidingSalesPriceForMonth", guidingSalesPriceForMonth);
        rentCarSalesPricing.put("statusForMonth", statusForMonth);
        rentCarSalesPricing.put("guidingSalesPriceForQuarter", guidingSalesPriceForQuarter);
        rentCarSalesPricing.put("statusForQuarter", statusForQuarter);
        rentCarSalesPricing.put("guidingSalesPriceForHalfYear", guidingSalesPriceForHalfYear);
        rentCarSalesPricing.put("statusForHalfYear", statusForHalfYear);
        // Deposit, insurance, damage, mileage and return terms share the pricing object with the
        // guide prices; there is no separate group for them.
        rentCarSalesPricing.put("vehicleDepositAmount", vehicleDepositAmount);
        rentCarSalesPricing.put("violationDepositAmount", violationDepositAmount);
        rentCarSalesPricing.put("minimumFloatOfInsurancePremium", minimumFloatOfInsurancePremium);
        rentCarSalesPricing.put("excessFloatRatioOfInsurancePremium", excessFloatRatioOfInsurancePremium);
        rentCarSalesPricing.put("minimumCompensationOfVehicleDamage", minimumCompensationOfVehicleDamage);
        rentCarSalesPricing.put("excessCompensationRatioOfVehicleDamage", excessCompensationRatioOfVehicleDamage);
        rentCarSalesPricing.put("dailyMileageLimitation", dailyMileageLimitation);
        rentCarSalesPricing.put("dailyMileages", dailyMileages);
        rentCarSalesPricing.put("pricePerKilometre", pricePerKilometre);
        rentCarSalesPricing.put("overdueReturnPrice", overdueReturnPrice);
        rentCarSalesPricing.put("advanceReturnRatio", advanceReturnRatio);
        rentCarSalesPricing.put("overduePaymentOfRentRatio", overduePaymentOfRentRatio);
        // Add-on status and price pairs follow the same order as the fields, each under keys named
        // after those fields.
        rentCarSalesPricing.put("deliveryStatus", deliveryStatus);
        rentCarSalesPricing.put("deliveryPrice", deliveryPrice);
        rentCarSalesPricing.put("cleaningServiceStatus", cleaningServiceStatus);
        rentCarSalesPricing.put("cleaningServicePrice", cleaningServicePrice);
        rentCarSalesPricing.put("childSeatStatus", childSeatStatus);
        rentCarSalesPricing.put("childSeatPrice", childSeatPrice);
        rentCarSalesPricing.put("comfortPackageStatus", comfortPackageStatus);
        rentCarSalesPricing.put("comfortPackagePrice", comfortPackagePrice);
        rentCarSalesPricing.put("emergencyPackageStatus", emergencyPackageStatus);
        rentCarSalesPricing.put("emergencyPackagePrice", emergencyPackagePrice);

        // rentCarMaintenanceRule
        rentCarMaintenanceRule.put("status", maintenanceStatus);
        // Here the keys are shortened, so for example brakeLiningStatus = 1 produces
        // "brakeLining":1 inside rentCarMaintenanceRule, and maintenanceStatus = 1 produces
        // "status":1.
        rentCarMaintenanceRule.put("brakeLining", brakeLiningStatus);
        rentCarMaintenanceRule.put("brakeFluid", brakeFluidStatus);
        rentCarMaintenanceRule.put("engineAirFilter", engineAirFilterStatus);
        rentCarMaintenanceRule.put("engineOil", engineOilStatus);
        rentCarMaintenanceRule.put("enginesOilFilter", enginesOilFilterStatus);
        rentCarMaintenanceRule.put("engineCoolant", engineCoolantStatus);
        rentCarMaintenanceRule.put("airConditioningFilter", airConditioningFilterStatus);
        rentCarMaintenanceRule.put("vehicleBattery", vehicleBatteryStatus);
        rentCarMaintenanceRule.put("wiper", wiperStatus);
        rentCarMaintenanceRule.put("wire", wireStatus);
        rentCarMaintenanceRule.put("tyre", tyreStatus);

        // The finished body has the shape
        // {"rentCarSalesPricing":{...},"rentCarMaintenanceRule":{...},"carId":...}.
        json.put("rentCarSalesPricing", rentCarSalesPricing);
        json.put("rentCarMaintenanceRule", rentCarMaintenanceRule);
        json.put("carId", carId);

        return json;
    }

    @Override
    protected void handleResponse(JSONObject json) {
        // Gson fills ModifyVehicleSetMealResponse by matching reply keys to its field names and
        // stores it in the inherited result field.
        result = new com.google.gson.Gson().fromJson(json.toString(), ModifyVehicleSetMealResponse.class);
    }
}
