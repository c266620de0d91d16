/*
 * Holds the price and maintenance settings returned for one vehicle as a plain object graph. The
 * outer object carries a result code, a message and a DataBean, and the DataBean carries one
 * maintenance-rule object and one sales-pricing object. Every member is a private field with a
 * getter and setter that store or return the value as given, with no checks, conversion or
 * defaults of their own. Because of that, the order of setter calls never matters. Money and ratio
 * values use BigDecimal, flags and counts use int, and the only text fields are the message and a
 * city code.
 */
package com.telvalin.service.net.yz.model;

import java.math.BigDecimal;

/**
 * Reply envelope: resultCode and message describe the outcome and data holds the payload. Nothing
 * in this class reads resultCode, so the caller decides from it whether data is usable. Until set,
 * data and message are null and resultCode is 0.
 */
public class GetLiteVehiclePriceInfoResponse {

    /**
     * Null until setData is called; getData then returns that same DataBean reference, so changes
     * made through it are seen by every holder of this response.
     */
    private DataBean data;
    private String message;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored int unchanged; a reply that never set it reads as 0, which looks the same
     * as an explicit 0.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Groups the two parts of the payload as independent objects. Either one may be null when it
     * was never set, so callers check both before reading their fields.
     */
    public static class DataBean {

        private RentCarMaintenanceRuleBean rentCarMaintenanceRule;
        private RentCarSalesPricingBean rentCarSalesPricing;

        public RentCarMaintenanceRuleBean getRentCarMaintenanceRule() {
            return rentCarMaintenanceRule;
        }

        public void setRentCarMaintenanceRule(RentCarMaintenanceRuleBean rentCarMaintenanceRule) {
            this.rentCarMaintenanceRule = rentCarMaintenanceRule;
        }

        public RentCarSalesPricingBean getRentCarSalesPricing() {
            return rentCarSalesPricing;
        }

        public void setRentCarSalesPricing(RentCarSalesPricingBean rentCarSalesPricing) {
            this.rentCarSalesPricing = rentCarSalesPricing;
        }

        /**
         * Eleven int values named after maintenance items plus a status int. Each starts at 0, so
         * a value that was never set cannot be told apart from one set to 0. No range is enforced,
         * so negative or very large numbers pass through unchanged.
         */
        public static class RentCarMaintenanceRuleBean {

            private int airConditioningFilter;
            private int brakeFluid;
            private int brakeLining;
            private int engineAirFilter;
            private int engineCoolant;
            private int engineOil;
            private int enginesOilFilter;
            /**
             * Not tied to any of the item fields by this class; setting it changes no other field
             * and none of the item setters change it.
             */
            private int status;
            private int tyre;
            private int vehicleBattery;
            private int wiper;
            private int wire;

            public int getAirConditioningFilter() {
                return airConditioningFilter;
            }

            public void setAirConditioningFilter(int airConditioningFilter) {
                this.airConditioningFilter = airConditioningFilter;
            }

            public int getBrakeFluid() {
                return brakeFluid;
            }

            public void setBrakeFluid(int brakeFluid) {
                this.brakeFluid = brakeFluid;
            }

            public int getBrakeLining() {
                return brakeLining;
            }

            public void setBrakeLining(int brakeLining) {
                this.brakeLining = brakeLining;
            }

            public int getEngineAirFilter() {
                return engineAirFilter;
            }

            public void setEngineAirFilter(int engineAirFilter) {
                this.engineAirFilter = engineAirFilter;
            }

            public int getEngineCoolant() {
                return engineCoolant;
            }

            public void setEngineCoolant(int engineCoolant) {
                this.engineCoolant = engineCoolant;
            }

            public int getEngineOil() {
                return engineOil;
            }

            public void setEngineOil(int engineOil) {
                this.engineOil = engineOil;
            }

            public int getEnginesOilFilter() {
                return enginesOilFilter;
            }

            public void setEnginesOilFilter(int enginesOilFilter) {
                this.enginesOilFilter = enginesOilFilter;
            }

            /**
             * Returns the status exactly as stored; this class gives no meaning to particular
             * values.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTyre() {
                return tyre;
            }

            public void setTyre(int tyre) {
                this.tyre = tyre;
            }

            public int getVehicleBattery() {
                return vehicleBattery;
            }

            public void setVehicleBattery(int vehicleBattery) {
                this.vehicleBattery = vehicleBattery;
            }

            public int getWiper() {
                return wiper;
            }

            public void setWiper(int wiper) {
                this.wiper = wiper;
            }

            public int getWire() {
                return wire;
            }

            public void setWire(int wire) {
                this.wire = wire;
            }
        }

        /**
         * Pricing settings tagged with a cityCode string. Six rental periods (single day, three
         * days, seven days, month, quarter, half year) each have a guiding price and an int
         * status. Five add-ons (child seat, cleaning service, comfort package, delivery, emergency
         * package) each have a price and an int status. The rest are ratios, minimums, deposits,
         * mileage values and a per-kilometre price. The class never relates a price to its status;
         * each pair is just two independent fields.
         */
        public static class RentCarSalesPricingBean {

            /**
             * Every BigDecimal field starts null, so arithmetic such as
             * getAdvanceReturnRatio().multiply(x) throws NullPointerException unless the value was
             * set first.
             */
            private BigDecimal advanceReturnRatio;
            private BigDecimal childSeatPrice;
            private int childSeatStatus;
            /**
             * Kept as a String, so leading zeros or letters stay exactly as set; nothing here
             * checks its format.
             */
            private String cityCode;
            private BigDecimal cleaningServicePrice;
            private int cleaningServiceStatus;
            private BigDecimal comfortPackagePrice;
            private int comfortPackageStatus;
            /**
             * The int dailyMileageLimitation and the BigDecimal dailyMileages are separate fields
             * of different types, and setting one never changes the other. The int reads 0 until
             * set, while the BigDecimal reads null.
             */
            private int dailyMileageLimitation;
            private BigDecimal dailyMileages;
            private BigDecimal deliveryPrice;
            private int deliveryStatus;
            private BigDecimal emergencyPackagePrice;
            private int emergencyPackageStatus;
            /**
             * The ratio fields here and the minimum fields below are stored separately, and this
             * class computes no amount from any of them.
             */
            private BigDecimal excessCompensationRatioOfVehicleDamage;
            private BigDecimal excessFloatRatioOfInsurancePremium;
            /**
             * BigDecimal keeps decimal prices exact: 199.90 stays 199.90 with scale 2, whereas a
             * double can only approximate many decimal fractions such as 0.1.
             */
            private BigDecimal guidingSalesPriceForHalfYear;
            private BigDecimal guidingSalesPriceForMonth;
            private BigDecimal guidingSalesPriceForQuarter;
            private BigDecimal guidingSalesPriceForSevenDays;
            private BigDecimal guidingSalesPriceForSingleDay;
            private BigDecimal guidingSalesPriceForThreeDays;
            private BigDecimal minimumCompensationOfVehicleDamage;
            private BigDecimal minimumFloatOfInsurancePremium;
            private BigDecimal overduePaymentOfRentRatio;
            private BigDecimal overdueReturnPrice;
            private BigDecimal pricePerKilometre;
            /**
             * One int status per rental period, matching the six guiding-price fields above by
             * name. Each reads 0 until set, and no getter here consults them when returning a
             * price.
             */
            private int statusForHalfYear;
            private int statusForMonth;
            private int statusForQuarter;
            private int statusForSevenDays;
            private int statusForSingleDay;
            private int statusForThreeDays;
            /**
             * The two deposit amounts are independent BigDecimal values; neither is derived from
             * any price in this class.
             */
            private BigDecimal vehicleDepositAmount;
            private BigDecimal violationDepositAmount;

            /**
             * BigDecimal.equals also compares scale, so a ratio of 0.5 is not equal to 0.50 by
             * equals, while compareTo returns 0 for the same pair.
             */
            public BigDecimal getAdvanceReturnRatio() {
                return advanceReturnRatio;
            }

            /**
             * Stores the caller's reference. BigDecimal is immutable, so later operations on that
             * value create new objects and cannot alter what this field holds.
             */
            public void setAdvanceReturnRatio(BigDecimal advanceReturnRatio) {
                this.advanceReturnRatio = advanceReturnRatio;
            }

            public BigDecimal getChildSeatPrice() {
                return childSeatPrice;
            }

            public void setChildSeatPrice(BigDecimal childSeatPrice) {
                this.childSeatPrice = childSeatPrice;
            }

            public int getChildSeatStatus() {
                return childSeatStatus;
            }

            public void setChildSeatStatus(int childSeatStatus) {
                this.childSeatStatus = childSeatStatus;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public BigDecimal getCleaningServicePrice() {
                return cleaningServicePrice;
            }

            public void setCleaningServicePrice(BigDecimal cleaningServicePrice) {
                this.cleaningServicePrice = cleaningServicePrice;
            }

            public int getCleaningServiceStatus() {
                return cleaningServiceStatus;
            }

            public void setCleaningServiceStatus(int cleaningServiceStatus) {
                this.cleaningServiceStatus = cleaningServiceStatus;
            }

            public BigDecimal getComfortPackagePrice() {
                return comfortPackagePrice;
            }

            public void setComfortPackagePrice(BigDecimal comfortPackagePrice) {
                this.comfortPackagePrice = comfortPackagePrice;
            }

            public int getComfortPackageStatus() {
                return comfortPackageStatus;
            }

            public void setComfortPackageStatus(int comfortPackageStatus) {
                this.comfortPackageStatus = comfortPackageStatus;
            }

            public int getDailyMileageLimitation() {
                return dailyMileageLimitation;
            }

            public void setDailyMileageLimitation(int dailyMileageLimitation) {
                this.dailyMileageLimitation = dailyMileageLimitation;
            }

            public BigDecimal getDailyMileages() {
                return dailyMileages;
            }

            public void setDailyMileages(BigDecimal dailyMileages) {
                this.dailyMileages = dailyMileages;
            }

            public BigDecimal getDeliveryPrice() {
                return deliveryPrice;
            }

            public void setDeliveryPrice(BigDecimal deliveryPrice) {
                this.deliveryPrice = deliveryPrice;
            }

            public int getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryStatus(int deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public BigDecimal getEmergencyPackagePrice() {
                return emergencyPackagePrice;
            }

            public void setEmergencyPackagePrice(BigDecimal emergencyPackagePrice) {
                this.emergencyPackagePrice = emergencyPackagePrice;
            }

            public int getEmergencyPackageStatus() {
                return emergencyPackageStatus;
            }

            public void setEmergencyPackageStatus(int emergencyPackageStatus) {
                this.emergencyPackageStatus = emergencyPackageStatus;
            }

            public BigDecimal getExcessCompensationRatioOfVehicleDamage() {
                return excessCompensationRatioOfVehicleDamage;
            }

            public void setExcessCompensationRatioOfVehicleDamage(BigDecimal excessCompensationRatioOfVehicleDamage) {
                this.excessCompensationRatioOfVehicleDamage = excessCompensationRatioOfVehicleDamage;
            }

            public BigDecimal getExcessFloatRatioOfInsurancePremium() {
                return excessFloatRatioOfInsurancePremium;
            }

            public void setExcessFloatRatioOfInsurancePremium(BigDecimal excessFloatRatioOfInsurancePremium) {
                this.excessFloatRatioOfInsurancePremium = excessFloatRatioOfInsurancePremium;
            }

            public BigDecimal getGuidingSalesPriceForHalfYear() {
                return guidingSalesPriceForHalfYear;
            }

            public void setGuidingSalesPriceForHalfYear(BigDecimal guidingSalesPriceForHalfYear) {
                this.guidingSalesPriceForHalfYear = guidingSalesPriceForHalfYear;
            }

            public BigDecimal getGuidingSalesPriceForMonth() {
                return guidingSalesPriceForMonth;
            }

            public void setGuidingSalesPriceForMonth(BigDecimal guidingSalesPriceForMonth) {
                this.guidingSalesPriceForMonth = guidingSalesPriceForMonth;
            }

            public BigDecimal getGuidingSalesPriceForQuarter() {
                return guidingSalesPriceForQuarter;
            }

            public void setGuidingSalesPriceForQuarter(BigDecimal guidingSalesPriceForQuarter) {
                this.guidingSalesPriceForQuarter = guidingSalesPriceForQuarter;
            }

            public BigDecimal getGuidingSalesPriceForSevenDays() {
                return guidingSalesPriceForSevenDays;
            }

            public void setGuidingSalesPriceForSevenDays(BigDecimal guidingSalesPriceForSevenDays) {
                this.guidingSalesPriceForSevenDays = guidingSalesPriceForSevenDays;
            }

            /**
             * Returns null until set, so a caller comparing period prices, for example single day
             * against three days, must handle either side being null.
             */
            public BigDecimal getGuidingSalesPriceForSingleDay() {
                return guidingSalesPriceForSingleDay;
            }

            public void setGuidingSalesPriceForSingleDay(BigDecimal guidingSalesPriceForSingleDay) {
                this.guidingSalesPriceForSingleDay = guidingSalesPriceForSingleDay;
            }

            public BigDecimal getGuidingSalesPriceForThreeDays() {
                return guidingSalesPriceForThreeDays;
            }

            public void setGuidingSalesPriceForThreeDays(BigDecimal guidingSalesPriceForThreeDays) {
                this.guidingSalesPriceForThreeDays = guidingSalesPriceForThreeDays;
            }

            public BigDecimal getMinimumCompensationOfVehicleDamage() {
                return minimumCompensationOfVehicleDamage;
            }

            public void setMinimumCompensationOfVehicleDamage(BigDecimal minimumCompensationOfVehicleDamage) {
                this.minimumCompensationOfVehicleDamage = minimumCompensationOfVehicleDamage;
            }

            public BigDecimal getMinimumFloatOfInsurancePremium() {
                return minimumFloatOfInsurancePremium;
            }

            public void setMinimumFloatOfInsurancePremium(BigDecimal minimumFloatOfInsurancePremium) {
                this.minimumFloatOfInsurancePremium = minimumFloatOfInsurancePremium;
            }

            public BigDecimal getOverduePaymentOfRentRatio() {
                return overduePaymentOfRentRatio;
            }

            public void setOverduePaymentOfRentRatio(BigDecimal overduePaymentOfRentRatio) {
                this.overduePaymentOfRentRatio = overduePaymentOfRentRatio;
            }

            public BigDecimal getOverdueReturnPrice() {
                return overdueReturnPrice;
            }

            public void setOverdueReturnPrice(BigDecimal overdueReturnPrice) {
                this.overdueReturnPrice = overdueReturnPrice;
            }

            /**
             * Returns the rate as stored. A charge has to be computed by the caller, for example
             * 1.50 multiplied by 120 gives 180.00 with BigDecimal.multiply, since no method here
             * does it.
             */
            public BigDecimal getPricePerKilometre() {
                return pricePerKilometre;
            }

            public void setPricePerKilometre(BigDecimal pricePerKilometre) {
                this.pricePerKilometre = pricePerKilometre;
            }

            public int getStatusForHalfYear() {
                return statusForHalfYear;
            }

            public void setStatusForHalfYear(int statusForHalfYear) {
                this.statusForHalfYear = statusForHalfYear;
            }

            public int getStatusForMonth() {
                return statusForMonth;
            }

            public void setStatusForMonth(int statusForMonth) {
                this.statusForMonth = statusForMonth;
            }

            public int getStatusForQuarter() {
                return statusForQuarter;
            }

            public void setStatusForQuarter(int statusForQuarter) {
                this.statusForQuarter = statusForQuarter;
            }

            public int getStatusForSevenDays() {
                return statusForSevenDays;
            }

            public void setStatusForSevenDays(int statusForSevenDays) {
                this.statusForSevenDays = statusForSevenDays;
            }

            public int getStatusForSingleDay() {
                return statusForSingleDay;
            }

            public void setStatusForSingleDay(int statusForSingleDay) {
                this.statusForSingleDay = statusForSingleDay;
            }

            public int getStatusForThreeDays() {
                return statusForThreeDays;
            }

            public void setStatusForThreeDays(int statusForThreeDays) {
                this.statusForThreeDays = statusForThreeDays;
            }

            /**
             * Returns null until set; the deposit is never filled from any other field of this
             * object.
             */
            public BigDecimal getVehicleDepositAmount() {
                return vehicleDepositAmount;
            }

            public void setVehicleDepositAmount(BigDecimal vehicleDepositAmount) {
                this.vehicleDepositAmount = vehicleDepositAmount;
            }

            public BigDecimal getViolationDepositAmount() {
                return violationDepositAmount;
            }

            public void setViolationDepositAmount(BigDecimal violationDepositAmount) {
                this.violationDepositAmount = violationDepositAmount;
            }
        }
    }
}
