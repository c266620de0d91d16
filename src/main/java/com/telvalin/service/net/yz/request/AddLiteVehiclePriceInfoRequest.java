/*
 * Sends a vehicle's city-specific rental pricing and its maintenance rule to the
 * addLiteVehiclePriceInfo path under the base URL. The constructor stores every argument.
 * buildParams splits them into two nested objects: "rentCarSalesPricing" holds prices, deposits,
 * ratios and optional services, and "rentCarMaintenanceRule" holds the maintenance values, with
 * carId placed beside them at the top level. getHeaders attaches the session token from
 * UserSession, and handleResponse logs the raw reply and stores the Gson-parsed
 * AddLiteVehiclePriceInfoResponse in the inherited result field. The base class decides when each
 * of these overrides runs.
 */
package com.telvalin.service.net.yz.request;

import com.google.gson.Gson;
import com.telvalin.service.net.api.BaseRequest;
import com.telvalin.service.net.callback.RequestListener;
import com.telvalin.service.net.yz.model.AddLiteVehiclePriceInfoResponse;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加车辆定价信息
 */
public class AddLiteVehiclePriceInfoRequest extends BaseRequest<AddLiteVehiclePriceInfoResponse> {

    /**
     * Written first into the pricing object; a null value leaves the key out of the body because
     * org.json removes a key that is put with null.
     */
    private String cityCode;//城市编码

    /**
     * Each rental period pairs a BigDecimal price with an int status: the price is omitted from
     * the body when null, while the int status is always written.
     */
    private BigDecimal guidingSalesPriceForSingleDay;//单日
    private int statusForSingleDay;
    private BigDecimal guidingSalesPriceForThreeDays;//三日
    private int statusForThreeDays;
    private BigDecimal guidingSalesPriceForSevenDays;//七日
    private int statusForSevenDays;
    private BigDecimal guidingSalesPriceForMonth;//月
    private int statusForMonth;
    private BigDecimal guidingSalesPriceForQuarter;//季
    private int statusForQuarter;
    private BigDecimal guidingSalesPriceForHalfYear;//半年
    private int statusForHalfYear;

    /**
     * The deposits and the insurance and damage figures below are BigDecimal, so callers can pass
     * decimal amounts exactly; like the prices, a null one is left out of the body.
     */
    private BigDecimal vehicleDepositAmount;//车辆押金
    private BigDecimal violationDepositAmount;//违章押金

    private BigDecimal minimumFloatOfInsurancePremium;//保险费最小浮动
    private BigDecimal excessFloatRatioOfInsurancePremium;//保险费超额浮动比例
    private BigDecimal minimumCompensationOfVehicleDamage;//车损最小赔偿
    private BigDecimal excessCompensationRatioOfVehicleDamage;//车损超额赔偿比例

    /**
     * Sent as an int next to the BigDecimal dailyMileages; the code writes both as independent
     * keys and does not relate one to the other.
     */
    private int dailyMileageLimitation;//日里程限制
    private BigDecimal dailyMileages;

    private BigDecimal pricePerKilometre;//每公里价格
    private BigDecimal overdueReturnPrice;//逾期还车价格
    /**
     * Ratio fields such as this one and overduePaymentOfRentRatio are passed through as given;
     * nothing here scales or converts them, so the caller decides their unit.
     */
    private BigDecimal advanceReturnRatio;
    private BigDecimal overduePaymentOfRentRatio;//逾期支付租金比率

    /**
     * Each optional service below is an int status followed by a BigDecimal price, and both go
     * into the pricing object, not the maintenance rule.
     */
    private int deliveryStatus;//送车
    private BigDecimal deliveryPrice;

    private int cleaningServiceStatus;//上门清洁
    private BigDecimal cleaningServicePrice;

    private int childSeatStatus;//儿童安全座椅
    private BigDecimal childSeatPrice;

    private int comfortPackageStatus;//舒适礼包
    private BigDecimal comfortPackagePrice;

    private int emergencyPackageStatus;//应急礼包
    private BigDecimal emergencyPackagePrice;

    /**
     * This status and the eleven part values after it form the maintenance rule; in the body this
     * one is written under the plain key "status" inside "rentCarMaintenanceRule".
     */
    private int maintenanceStatus;//维护保养规则
    private int brakeLining;//制动衬片
    private int brakeFluid;//制动液
    private int engineAirFilter;//发动机空滤
    private int engineOil;//发动机油
    private int enginesOilFilter;//发动机油滤
    private int engineCoolant;//发动机冷却液
    private int airConditioningFilter;//空调滤清
    private int vehicleBattery;//车电瓶
    private int wiper;//雨刮器
    private int wire;//点火线
    private int tyre;//轮胎

    /**
     * Sent at the top level of the body, outside both nested objects.
     */
    private int carId;

    public AddLiteVehiclePriceInfoRequest(String cityCode, BigDecimal guidingSalesPriceForSingleDay, int statusForSingleDay,
                                          BigDecimal guidingSalesPriceForThreeDays, int statusForThreeDays,
                                          BigDecimal guidingSalesPriceForSevenDays, int statusForSevenDays,
                                          BigDecimal guidingSalesPriceForMonth, int statusForMonth, BigDecimal guidingSalesPriceForQuarter,
                                          int statusForQuarter, BigDecimal guidingSalesPriceForHalfYear, int statusForHalfYear,
                                          BigDecimal vehicleDepositAmount, BigDecimal violationDepositAmount,
                                          BigDecimal minimumFloatOfInsurancePremium, BigDecimal excessFloatRatioOfInsurancePremium,
                                          BigDecimal minimumCompensationOfVehicleDamage, BigDecimal excessCompensationRatioOfVehicleDamage,
                                          int dailyMileageLimitation, BigDecimal dailyMileages,
                                          BigDecimal pricePerKilometre, BigDecimal overdueReturnPrice, BigDecimal advanceReturnRatio,
                                          BigDecimal overduePaymentOfRentRatio, int deliveryStatus, BigDecimal deliveryPrice,
                                          int cleaningServiceStatus, BigDecimal cleaningServicePrice,
                                          int childSeatStatus, BigDecimal childSeatPrice,
                                          int comfortPackageStatus, BigDecimal comfortPackagePrice,
                                          int emergencyPackageStatus, BigDecimal emergencyPackagePrice,
                                          int maintenanceStatus, int brakeLining, int brakeFluid, int engineAirFilter, int engineOil,
                                          int enginesOilFilter, int engineCoolant, int airConditioningFilter, int vehicleBattery,
                                          int wiper, int wire, int tyre, int carId, RequestListener<AddLiteVehiclePriceInfoResponse> listener) {
        // Hands the listener to BaseRequest; the constructor takes the values in field order and
        // only stores them, with no range or null checks, so swapping two of the many int
        // parameters, such as brakeFluid and engineOil, still compiles and sends the wrong values.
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
        this.brakeLining = brakeLining;
        this.brakeFluid = brakeFluid;
        this.engineAirFilter = engineAirFilter;
        this.engineOil = engineOil;
        this.enginesOilFilter = enginesOilFilter;
        this.engineCoolant = engineCoolant;
        this.airConditioningFilter = airConditioningFilter;
        this.vehicleBattery = vehicleBattery;
        this.wiper = wiper;
        this.wire = wire;
        this.tyre = tyre;

        this.carId = carId;
    }

    @Override
    public String getUrl() {
        // Appends the endpoint path to the base URL that BaseRequest returns.
        return super.getUrl() + "/addLiteVehiclePriceInfo";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Built fresh on each call, so the Authorization value is whatever token UserSession holds
        // at that moment.
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", UserSession.getInstance().getToken());

        return map;
    }

    @Override
    protected JSONObject buildParams() throws Exception {
        // Two separate objects are filled in parallel and then joined under one top-level object
        // at the end.
        JSONObject rentCarSalesPricing = new JSONObject();
        JSONObject rentCarMaintenanceRule = new JSONObject();

        rentCarSalesPricing.put("cityCode",cityCode);
        rentCarSalesPricing.put("guidingSalesPriceForSingleDay", guidingSalesPriceForSingleDay);
        rentCarSalesPricing.put("statusForSingleDay", statusForSingleDay);
        rentCarSalesPricing.put("guidingSalesPriceForThreeDays", guidingSalesPriceForThreeDays);
        rentCarSalesPricing.put("statusForThreeDays", statusForThreeDays);
        rentCarSalesPricing.put("guidingSalesPriceForSevenDays", guidingSalesPriceForSevenDays);
        rentCarSalesPricing.put("statusForSevenDays", statusForSevenDays);
        rentCarSalesPricing.put("guidingSalesPriceForMonth",  guidingSalesPriceForMonth);
        rentCarSalesPricing.put("statusForMonth", statusForMonth);
        rentCarSalesPricing.put("guidingSalesPriceForQuarter", guidingSalesPriceForQuarter);
        rentCarSalesPricing.put("statusForQuarter", statusForQuarter);
        rentCarSalesPricing.put("guidingSalesPriceForHalfYear", guidingSalesPriceForHalfYear);
        rentCarSalesPricing.put("statusForHalfYear", statusForHalfYear);
        rentCarSalesPricing.put("vehicleDepositAmount", vehicleDepositAmount);
        rentCarSalesPricing.put("violationDepositAmount", violationDepositAmount);
        rentCarSalesPricing.put("minimumFloatOfInsurancePremium", minimumFloatOfInsurancePremium);
        rentCarSalesPricing.put("excessFloatRatioOfInsurancePremium", excessFloatRatioOfInsurancePremium);
        rentCarSalesPricing.put("minimumCompensationOfVehicleDamage", minimumCompensationOfVehicleDamage);
        rentCarSalesPricing.put("excessCompensationRatioOfVehicleDamage", excessCompensationRatioOfVehicleDamage);
        // int values such as this one are always present in the output; only the BigDecimal and
        // String values can be dropped by being null.
        rentCarSalesPricing.put("dailyMileageLimitation", dailyMileageLimitation);
        rentCarSalesPricing.put("dailyMileages", dailyMileages);
        rentCarSalesPricing.put("pricePerKilometre", pricePerKilometre);
        rentCarSalesPricing.put("overdueReturnPrice", overdueReturnPrice);
        rentCarSalesPricing.put("advanceReturnRatio", advanceReturnRatio);
        rentCarSalesPricing.put("overduePaymentOfRentRatio", overduePaymentOfRentRatio);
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

        // The other part values keep their field names as keys; only this field is renamed.
        rentCarMaintenanceRule.put("status", maintenanceStatus);
        rentCarMaintenanceRule.put("brakeLining", brakeLining);
        rentCarMaintenanceRule.put("brakeFluid", brakeFluid);
        rentCarMaintenanceRule.put("engineAirFilter", engineAirFilter);
        rentCarMaintenanceRule.put("engineOil", engineOil);
        rentCarMaintenanceRule.put("enginesOilFilter", enginesOilFilter);
        rentCarMaintenanceRule.put("engineCoolant", engineCoolant);
        rentCarMaintenanceRule.put("airConditioningFilter", airConditioningFilter);
        rentCarMaintenanceRule.put("vehicleBattery", vehicleBattery);
        rentCarMaintenanceRule.put("wiper", wiper);
        rentCarMaintenanceRule.put("wire", wire);
        rentCarMaintenanceRule.put("tyre", tyre);

        JSONObject jsonObject = new JSONObject();
        // put returns the same JSONObject, so the calls chain, giving {"rentCarSalesPricing":
        // {...}, "rentCarMaintenanceRule": {...}, "carId": n}.
        jsonObject.put("rentCarSalesPricing", rentCarSalesPricing).put("rentCarMaintenanceRule",rentCarMaintenanceRule).put("carId",carId);

        return jsonObject;
    }

    @Override
    protected void handleResponse(JSONObject response) {
        // The raw reply is logged before it is parsed, so it is logged even if the Gson parsing
        // that follows fails.
        LogUtils.log(response.toString() + "---示例租添加车辆定价信息");
        // Gson maps the reply's keys onto AddLiteVehiclePriceInfoResponse fields, ignores keys
        // that have no matching field, and the parsed object is stored in the inherited result
        // field.
        result = new Gson().fromJson(response.toString(), AddLiteVehiclePriceInfoResponse.class);
    }
}
