/*
 * Holds a three-part response: an int result code, a message string and a DataBean payload, which
 * carries an int flag and a list of per-vehicle records. Every accessor in the file is a plain
 * field read or write with no validation, defaulting or copying, so unset object fields read back
 * as null and unset int fields as 0. The classes nest by containment only: the response holds one
 * DataBean, and DataBean holds the list of VehicleListBean entries. All three implement
 * Serializable, so a response or any part of it can go through Java serialization, provided the
 * List stored in vehicleList is itself serializable.
 */
package com.telvalin.service.net.yz.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * desc   : 列表查看
 */
public class GetVehicleListResponse implements Serializable{

    /**
     * Null when never set, so callers reading getData().getVehicleList() must check both levels.
     */
    private DataBean data;
    private String message;
    /**
     * Plain int that reads 0 when unset; nothing in this class maps codes to success or failure.
     */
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

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Payload container; its two fields are independent and neither setter checks the other.
     */
    public static class DataBean implements Serializable{

        /**
         * Kept as a raw int; no getter turns it into a boolean, so callers compare the number
         * themselves.
         */
        private int isPossibleAdd;
        /**
         * Stored by reference: setVehicleList keeps the caller's list and getVehicleList hands the
         * same instance back, so changes made through either side show in both.
         */
        private List<VehicleListBean> vehicleList;

        public int getIsPossibleAdd() {
            return isPossibleAdd;
        }

        public void setIsPossibleAdd(int isPossibleAdd) {
            this.isPossibleAdd = isPossibleAdd;
        }

        public List<VehicleListBean> getVehicleList() {
            return vehicleList;
        }

        public void setVehicleList(List<VehicleListBean> vehicleList) {
            this.vehicleList = vehicleList;
        }

        /**
         * One vehicle entry made of strings, int codes and BigDecimal prices; the class converts,
         * parses or checks none of them.
         */
        public static class VehicleListBean implements Serializable{

            private String assetNo;
            private int businessStatus;
            private int carBusinessStatus;
            /**
             * Held as an int, so an unset id reads 0 and can't be told apart from a sent 0.
             */
            private int carId;
            private int changeType;//车辆变更状态，值为1时表示车辆发生变更，为0时表示车辆未发生变更
            private String compulsoryInsuranceCountDown;//交强险到期倒计时，例如：还有2天到期
            private int entryStatus;
            /**
             * Both exit values are kept as strings, not parsed times; any formatting or comparison
             * happens outside this class.
             */
            private String estimateExitTime;
            private String exitTimeCountDown;
            /**
             * The six price fields use BigDecimal rather than double, so amounts keep their exact
             * decimal digits; each is null unless set, with no zero fallback like the one the bill
             * model's amount getters use.
             */
            private BigDecimal guidingSalesPriceForHalfYear;
            private BigDecimal guidingSalesPriceForMonth;
            private BigDecimal guidingSalesPriceForQuarter;
            private BigDecimal guidingSalesPriceForSevenDays;
            private BigDecimal guidingSalesPriceForSingleDay;
            private BigDecimal guidingSalesPriceForThreeDays;
            /**
             * healthStatus, lifeCycle and operationStatus are raw int codes, like businessStatus
             * and carBusinessStatus; an unset code reads as 0, which callers can't tell apart from
             * a code of 0 that was actually sent.
             */
            private int healthStatus;
            private int lifeCycle;
            private int operationStatus;
            private String plateNumber;
            /**
             * Each of the six status fields shares its suffix with one guidingSalesPriceFor field;
             * nothing in this class links a status to its price.
             */
            private int statusForHalfYear;//车辆半年租状态
            private int statusForMonth;//车辆月租状态
            private int statusForQuarter;//车辆季度租状态
            private int statusForSevenDays;//车辆七天租状态
            private int statusForSingleDay;//车辆日租状态
            private int statusForThreeDays;//车辆三天租状态
            private String vehicleBrandName;

            public String getAssetNo() {
                return assetNo;
            }

            public void setAssetNo(String assetNo) {
                this.assetNo = assetNo;
            }

            public int getBusinessStatus() {
                return businessStatus;
            }

            public void setBusinessStatus(int businessStatus) {
                this.businessStatus = businessStatus;
            }

            public int getCarBusinessStatus() {
                return carBusinessStatus;
            }

            public void setCarBusinessStatus(int carBusinessStatus) {
                this.carBusinessStatus = carBusinessStatus;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public int getChangeType() {
                return changeType;
            }

            public void setChangeType(int changeType) {
                this.changeType = changeType;
            }

            public String getCompulsoryInsuranceCountDown() {
                return compulsoryInsuranceCountDown;
            }

            public void setCompulsoryInsuranceCountDown(String compulsoryInsuranceCountDown) {
                this.compulsoryInsuranceCountDown = compulsoryInsuranceCountDown;
            }

            public int getEntryStatus() {
                return entryStatus;
            }

            public void setEntryStatus(int entryStatus) {
                this.entryStatus = entryStatus;
            }

            public String getEstimateExitTime() {
                return estimateExitTime;
            }

            public void setEstimateExitTime(String estimateExitTime) {
                this.estimateExitTime = estimateExitTime;
            }

            public String getExitTimeCountDown() {
                return exitTimeCountDown;
            }

            public void setExitTimeCountDown(String exitTimeCountDown) {
                this.exitTimeCountDown = exitTimeCountDown;
            }

            /**
             * Returns the stored reference; because BigDecimal is immutable, callers can't alter
             * the entry's price through it.
             */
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

            public int getHealthStatus() {
                return healthStatus;
            }

            public void setHealthStatus(int healthStatus) {
                this.healthStatus = healthStatus;
            }

            public int getLifeCycle() {
                return lifeCycle;
            }

            public void setLifeCycle(int lifeCycle) {
                this.lifeCycle = lifeCycle;
            }

            public int getOperationStatus() {
                return operationStatus;
            }

            public void setOperationStatus(int operationStatus) {
                this.operationStatus = operationStatus;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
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
             * Returns null when unset; there is no empty-string fallback here like the one the
             * contract getters in the bill model apply.
             */
            public String getVehicleBrandName() {
                return vehicleBrandName;
            }

            public void setVehicleBrandName(String vehicleBrandName) {
                this.vehicleBrandName = vehicleBrandName;
            }
        }
    }
}
