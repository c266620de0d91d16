/*
 * Holds one set of rental sales pricing terms as plain mutable fields. For each of four term
 * lengths (month, quarter, half year, year) it keeps a guided unit price and an on/off sale
 * status. It also keeps two deposits, insurance and vehicle-damage floors with their excess
 * ratios, a mileage allowance with a per-thousand-kilometre rate, overdue charges and two rent
 * ratios. Nothing is computed or validated: each setter stores its argument and the matching
 * getter returns it unchanged. Fields can be set in any order, and an unset field reads as 0 or
 * 0.0.
 */
package com.telvalin.service.bean;

/**
 * 租车销售定价信息
 *
 */
public class RentCarSalesPricingInfo {

    /**
     * 月平租月度指导销售单价
     */
    private double guidingSalesPriceForMonth;
    /**
     * 月平租月度上下架状态：1、开启销售；2、停止销售
     */
    private int statusForMonth;

    /**
     * 月平租季度指导销售单价
     */
    private double guidingSalesPriceForQuarter;

    /**
     * 月平租季度上下架状态：1、开启销售；2、停止销售
     */
    private int statusForQuarter;

    /**
     * 月平租半年指导销售单价
     */
    private double guidingSalesPriceForHalfYear;

    /**
     * 月平租半年上下架状态：1、开启销售；2、停止销售
     */
    private int statusForHalfYear;

    /**
     * 月平租年度指导销售单价
     */
    private double guidingSalesPriceForYear;

    /**
     * 月平租年度上下架状态：1、开启销售；2、停止销售
     */
    private int statusForYear;

    /**
     * 车辆押金： 元
     */
    private double vehicleDepositAmount;
    /**
     * 违章押金： 元
     */
    private double violationDepositAmount;
    /**
     * 保险保费浮动金额（最低）： 元
     */
    private double minimumFloatOfInsurancePremium;
    /**
     * 超出保费浮动部分：保险保费浮动金额（最低）差额赔付比例 %
     */
    private int excessFloatRatioOfInsurancePremium;
    /**
     * 车损赔偿金额（最低）： 元
     */
    private double minimumCompensationOfVehicleDamage;
    /**
     * 超出车损金额部分：车损赔偿金额（最低）差额赔偿比例 %
     */
    private int excessCompensationRatioOfVehicleDamage;

    /**
     * 每月限制里程：公里/月
     */
    private int monthlyMileageLimitation;
    /**
     * 超出月里程部分 公里/月
     */
    private int monthlyMileages;
    /**
     * 超出月里程部分，每千公里价格：元/千公里
     */
    private double pricePerThousandKilometre;

    /**
     * 逾期违章天数 天
     */
    private int overdueViolationDays;
    /**
     * 逾期违章金额 元
     */
    private double overdueViolationPrice;
    /**
     * 逾期保养天数 天
     */
    private int overdueMaintenanceDays;
    /**
     * 逾期保养金额 元
     */
    private double overdueMaintenancePrice;
    /**
     * 逾期退车金额 元
     */
    private double overdueReturnPrice;
    /**
     * 逾期年审金额 元
     */
    private double overdueAnnualReviewPrice;
    /**
     * 提前退车所得租金比例 %
     */
    private int advanceReturnRatio;
    /**
     * 逾期还租金比例/天 %
     */
    private int overduePaymentOfRentRatio;

    /**
     * Month-term unit price as a double. No rounding to cents happens here, so whatever double a
     * caller stores comes back exactly.
     */
    public double getGuidingSalesPriceForMonth() {
        return guidingSalesPriceForMonth;
    }

    public void setGuidingSalesPriceForMonth(double guidingSalesPriceForMonth) {
        this.guidingSalesPriceForMonth = guidingSalesPriceForMonth;
    }

    /**
     * Returns the raw code. 1 and 2 are the documented on/off values, but a fresh object reads 0,
     * which is neither, until setStatusForMonth is called.
     */
    public int getStatusForMonth() {
        return statusForMonth;
    }

    /**
     * Accepts any int; nothing here limits the value to 1 or 2.
     */
    public void setStatusForMonth(int statusForMonth) {
        this.statusForMonth = statusForMonth;
    }

    public double getGuidingSalesPriceForQuarter() {
        return guidingSalesPriceForQuarter;
    }

    public void setGuidingSalesPriceForQuarter(double guidingSalesPriceForQuarter) {
        this.guidingSalesPriceForQuarter = guidingSalesPriceForQuarter;
    }

    /**
     * Uses the same coding as the month status, including reading 0 before it is set.
     */
    public int getStatusForQuarter() {
        return statusForQuarter;
    }

    public void setStatusForQuarter(int statusForQuarter) {
        this.statusForQuarter = statusForQuarter;
    }

    /**
     * Each term length keeps its own price and status, so this is not derived from the month
     * price. Setting the month price to 3000 leaves this at 0.0 until it is set itself.
     */
    public double getGuidingSalesPriceForHalfYear() {
        return guidingSalesPriceForHalfYear;
    }

    public void setGuidingSalesPriceForHalfYear(double guidingSalesPriceForHalfYear) {
        this.guidingSalesPriceForHalfYear = guidingSalesPriceForHalfYear;
    }

    /**
     * Same 1/2 coding as the other statuses, and it is independent of them: the half-year term can
     * be on sale while the year term is off.
     */
    public int getStatusForHalfYear() {
        return statusForHalfYear;
    }

    public void setStatusForHalfYear(int statusForHalfYear) {
        this.statusForHalfYear = statusForHalfYear;
    }

    public double getGuidingSalesPriceForYear() {
        return guidingSalesPriceForYear;
    }

    public void setGuidingSalesPriceForYear(double guidingSalesPriceForYear) {
        this.guidingSalesPriceForYear = guidingSalesPriceForYear;
    }

    /**
     * Same 1/2 coding, with 0 before it is set; no setter here checks the range.
     */
    public int getStatusForYear() {
        return statusForYear;
    }

    public void setStatusForYear(int statusForYear) {
        this.statusForYear = statusForYear;
    }

    /**
     * The vehicle and violation deposits are separate fields and are never summed here. A caller
     * needing the combined deposit, for example 5000 + 2000 = 7000 yuan, must add them itself.
     */
    public double getVehicleDepositAmount() {
        return vehicleDepositAmount;
    }

    public void setVehicleDepositAmount(double vehicleDepositAmount) {
        this.vehicleDepositAmount = vehicleDepositAmount;
    }

    public double getViolationDepositAmount() {
        return violationDepositAmount;
    }

    public void setViolationDepositAmount(double violationDepositAmount) {
        this.violationDepositAmount = violationDepositAmount;
    }

    public double getMinimumFloatOfInsurancePremium() {
        return minimumFloatOfInsurancePremium;
    }

    public void setMinimumFloatOfInsurancePremium(double minimumFloatOfInsurancePremium) {
        this.minimumFloatOfInsurancePremium = minimumFloatOfInsurancePremium;
    }

    /**
     * The ratio is a whole-number percent held in an int, so 80 means 80% and a fractional percent
     * such as 12.5 cannot be stored.
     */
    public int getExcessFloatRatioOfInsurancePremium() {
        return excessFloatRatioOfInsurancePremium;
    }

    /**
     * No range check is made, so negative values or values above 100 are stored as given.
     */
    public void setExcessFloatRatioOfInsurancePremium(int excessFloatRatioOfInsurancePremium) {
        this.excessFloatRatioOfInsurancePremium = excessFloatRatioOfInsurancePremium;
    }

    /**
     * The minimum damage amount and its excess ratio are separate fields, and no formula joining
     * them lives in this class.
     */
    public double getMinimumCompensationOfVehicleDamage() {
        return minimumCompensationOfVehicleDamage;
    }

    public void setMinimumCompensationOfVehicleDamage(double minimumCompensationOfVehicleDamage) {
        this.minimumCompensationOfVehicleDamage = minimumCompensationOfVehicleDamage;
    }

    public int getExcessCompensationRatioOfVehicleDamage() {
        return excessCompensationRatioOfVehicleDamage;
    }

    public void setExcessCompensationRatioOfVehicleDamage(int excessCompensationRatioOfVehicleDamage) {
        this.excessCompensationRatioOfVehicleDamage = excessCompensationRatioOfVehicleDamage;
    }

    /**
     * Monthly allowance in whole kilometres, held as an int, so fractions of a kilometre are not
     * kept.
     */
    public int getMonthlyMileageLimitation() {
        return monthlyMileageLimitation;
    }

    public void setMonthlyMileageLimitation(int monthlyMileageLimitation) {
        this.monthlyMileageLimitation = monthlyMileageLimitation;
    }

    /**
     * Stores the excess kilometres as given. It is not computed here as actual mileage minus
     * getMonthlyMileageLimitation.
     */
    public int getMonthlyMileages() {
        return monthlyMileages;
    }

    public void setMonthlyMileages(int monthlyMileages) {
        this.monthlyMileages = monthlyMileages;
    }

    /**
     * The rate is per thousand kilometres, not per kilometre. With a rate of 500 and a 2000 km
     * excess, a caller applying it that way gets 2 × 500 = 1000 yuan; this class does no such
     * multiplication.
     */
    public double getPricePerThousandKilometre() {
        return pricePerThousandKilometre;
    }

    public void setPricePerThousandKilometre(double pricePerThousandKilometre) {
        this.pricePerThousandKilometre = pricePerThousandKilometre;
    }

    /**
     * Each overdue day count is paired with an amount field, but the two are independent and no
     * per-day charge is computed from them.
     */
    public int getOverdueViolationDays() {
        return overdueViolationDays;
    }

    public void setOverdueViolationDays(int overdueViolationDays) {
        this.overdueViolationDays = overdueViolationDays;
    }

    public double getOverdueViolationPrice() {
        return overdueViolationPrice;
    }

    public void setOverdueViolationPrice(double overdueViolationPrice) {
        this.overdueViolationPrice = overdueViolationPrice;
    }

    public int getOverdueMaintenanceDays() {
        return overdueMaintenanceDays;
    }

    public void setOverdueMaintenanceDays(int overdueMaintenanceDays) {
        this.overdueMaintenanceDays = overdueMaintenanceDays;
    }

    public double getOverdueMaintenancePrice() {
        return overdueMaintenancePrice;
    }

    public void setOverdueMaintenancePrice(double overdueMaintenancePrice) {
        this.overdueMaintenancePrice = overdueMaintenancePrice;
    }

    /**
     * Unlike violation and maintenance, the overdue return and annual review charges have no
     * day-count field, only an amount.
     */
    public double getOverdueReturnPrice() {
        return overdueReturnPrice;
    }

    public void setOverdueReturnPrice(double overdueReturnPrice) {
        this.overdueReturnPrice = overdueReturnPrice;
    }

    public double getOverdueAnnualReviewPrice() {
        return overdueAnnualReviewPrice;
    }

    public void setOverdueAnnualReviewPrice(double overdueAnnualReviewPrice) {
        this.overdueAnnualReviewPrice = overdueAnnualReviewPrice;
    }

    /**
     * Whole-number percent in an int, so 30 means 30% and fractions cannot be stored. No setter
     * bounds it.
     */
    public int getAdvanceReturnRatio() {
        return advanceReturnRatio;
    }

    public void setAdvanceReturnRatio(int advanceReturnRatio) {
        this.advanceReturnRatio = advanceReturnRatio;
    }

    /**
     * Per-day whole percent. A value of 5 is stored simply as 5, and no daily accrual over overdue
     * days is computed here.
     */
    public int getOverduePaymentOfRentRatio() {
        return overduePaymentOfRentRatio;
    }

    public void setOverduePaymentOfRentRatio(int overduePaymentOfRentRatio) {
        this.overduePaymentOfRentRatio = overduePaymentOfRentRatio;
    }
}
