/*
 * Models the parsed reply of a contract-arrangement vehicle list call: a result code, a message
 * and a data object that wraps a list of vehicle rows. Each row joins a vehicle's asset number,
 * car id, plate and type name with a guiding sales price and an int status for each of six rental
 * periods, from a single day to half a year, plus a list of status strings. The field names act as
 * the JSON keys when a reflection-based mapper such as Gson fills the object, as the request
 * classes here do for their own models, so renaming a field leaves that value unfilled. No member
 * checks or converts anything; every accessor stores or returns its field as is.
 */
package com.telvalin.service.net.yz.model;

import java.io.Serializable;
import java.util.List;

/**
 * Keys missing from the JSON leave the defaults, so resultCode reads 0 and message and data read
 * null; a 0 code therefore can't be told apart from an absent one.
 */
public class GetContractArrangementVehicleListResponse {

    /**
     * Null when the reply had no data object, so callers must check it before reaching the vehicle
     * list.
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

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Holds only the row list, which may be null when its key is absent or empty when the server
     * sends an empty array; both cases need handling.
     */
    public static class DataBean {
        private List<RentContractArrangementVehicleDtoListBean> rentContractArrangementVehicleDtoList;

        public List<RentContractArrangementVehicleDtoListBean> getRentContractArrangementVehicleDtoList() {
            return rentContractArrangementVehicleDtoList;
        }

        public void setRentContractArrangementVehicleDtoList(List<RentContractArrangementVehicleDtoListBean> rentContractArrangementVehicleDtoList) {
            this.rentContractArrangementVehicleDtoList = rentContractArrangementVehicleDtoList;
        }

        /**
         * Serializable so a single row can go through Java serialization on its own; that works
         * only while the vehicleStatus list object is serializable too, as the ArrayList Gson
         * builds for a List field is.
         */
        public static class RentContractArrangementVehicleDtoListBean implements Serializable {

            private String assetNo;
            /**
             * An int, so an absent key reads 0 rather than null.
             */
            private int carId;
            /**
             * Prices stay as the received text, such as "199.00", so any arithmetic must parse
             * them and cope with null or non-numeric values.
             */
            private String guidingSalesPriceForHalfYear;
            private String guidingSalesPriceForMonth;
            private String guidingSalesPriceForQuarter;
            private String guidingSalesPriceForSevenDays;
            private String guidingSalesPriceForSingleDay;
            private String guidingSalesPriceForThreeDays;
            private String plateNumber;
            /**
             * Each status pairs with the price whose field ends in the same period name; a status
             * missing from the JSON reads 0.
             */
            private int statusForHalfYear;
            private int statusForMonth;
            private int statusForQuarter;
            private int statusForSevenDays;
            private int statusForSingleDay;
            private int statusForThreeDays;
            private String vehicleTypeFullName;
            /**
             * Null when the key is absent.
             */
            private List<String> vehicleStatus;

            public String getAssetNo() {
                return assetNo;
            }

            public void setAssetNo(String assetNo) {
                this.assetNo = assetNo;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getGuidingSalesPriceForHalfYear() {
                return guidingSalesPriceForHalfYear;
            }

            public void setGuidingSalesPriceForHalfYear(String guidingSalesPriceForHalfYear) {
                this.guidingSalesPriceForHalfYear = guidingSalesPriceForHalfYear;
            }

            public String getGuidingSalesPriceForMonth() {
                return guidingSalesPriceForMonth;
            }

            public void setGuidingSalesPriceForMonth(String guidingSalesPriceForMonth) {
                this.guidingSalesPriceForMonth = guidingSalesPriceForMonth;
            }

            public String getGuidingSalesPriceForQuarter() {
                return guidingSalesPriceForQuarter;
            }

            public void setGuidingSalesPriceForQuarter(String guidingSalesPriceForQuarter) {
                this.guidingSalesPriceForQuarter = guidingSalesPriceForQuarter;
            }

            public String getGuidingSalesPriceForSevenDays() {
                return guidingSalesPriceForSevenDays;
            }

            public void setGuidingSalesPriceForSevenDays(String guidingSalesPriceForSevenDays) {
                this.guidingSalesPriceForSevenDays = guidingSalesPriceForSevenDays;
            }

            public String getGuidingSalesPriceForSingleDay() {
                return guidingSalesPriceForSingleDay;
            }

            public void setGuidingSalesPriceForSingleDay(String guidingSalesPriceForSingleDay) {
                this.guidingSalesPriceForSingleDay = guidingSalesPriceForSingleDay;
            }

            public String getGuidingSalesPriceForThreeDays() {
                return guidingSalesPriceForThreeDays;
            }

            public void setGuidingSalesPriceForThreeDays(String guidingSalesPriceForThreeDays) {
                this.guidingSalesPriceForThreeDays = guidingSalesPriceForThreeDays;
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

            public String getVehicleTypeFullName() {
                return vehicleTypeFullName;
            }

            public void setVehicleTypeFullName(String vehicleTypeFullName) {
                this.vehicleTypeFullName = vehicleTypeFullName;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it alter this
             * row.
             */
            public List<String> getVehicleStatus() {
                return vehicleStatus;
            }

            public void setVehicleStatus(List<String> vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
            }
        }
    }
}
