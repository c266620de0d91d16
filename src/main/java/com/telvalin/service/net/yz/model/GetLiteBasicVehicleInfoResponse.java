/*
 * Models the parsed reply of a call that returns a compact view of one vehicle: a result code, a
 * message and a data object with two independent parts. One part is a flat record of the vehicle's
 * identifiers, ids, status codes and plate, type and VIN text; the other is a rent record holding
 * the car's asset number and id with a list of timed entries that each carry an annual inspection
 * status, an exit status and a note. LiteBasicVehicleInfoRequest binds its reply to this class
 * with Gson by field name. Apart from the endurance mileage getter, every accessor stores or
 * returns its field unchanged.
 */
package com.telvalin.service.net.yz.model;

import java.util.List;

/**
 * A key absent from the JSON leaves resultCode at 0 and message and data at null.
 */
public class GetLiteBasicVehicleInfoResponse {

    /**
     * Null when the reply has no data object; check it before calling getLiteBasicVehicleInfo or
     * getRentCarRecord.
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
     * Either part can be null on its own when its key is missing, so each needs its own null
     * check.
     */
    public static class DataBean {

        /**
         * Null when the reply omits the basic info object.
         */
        private LiteBasicVehicleInfoBean liteBasicVehicleInfo;
        /**
         * Null when the reply omits the rent record.
         */
        private RentCarRecordBean rentCarRecord;

        public LiteBasicVehicleInfoBean getLiteBasicVehicleInfo() {
            return liteBasicVehicleInfo;
        }

        public void setLiteBasicVehicleInfo(LiteBasicVehicleInfoBean liteBasicVehicleInfo) {
            this.liteBasicVehicleInfo = liteBasicVehicleInfo;
        }

        public RentCarRecordBean getRentCarRecord() {
            return rentCarRecord;
        }

        public void setRentCarRecord(RentCarRecordBean rentCarRecord) {
            this.rentCarRecord = rentCarRecord;
        }

        /**
         * Carries its own assetNo and carId next to the record list; nothing here ties them to the
         * same fields in the basic info part.
         */
        public static class RentCarRecordBean {

            private String assetNo;
            private int carId;
            /**
             * Null when the key is absent; entries keep the order of the JSON array.
             */
            private List<CarRecordListBean> carRecordList;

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

            /**
             * Returns the stored list itself, so edits through it change this record.
             */
            public List<CarRecordListBean> getCarRecordList() {
                return carRecordList;
            }

            public void setCarRecordList(List<CarRecordListBean> carRecordList) {
                this.carRecordList = carRecordList;
            }

            /**
             * One entry of the rent record; its int statuses read 0 when their keys are missing.
             */
            public static class CarRecordListBean {

                private int annualInspectStatus;
                private int exitStatus;
                private String note;
                /**
                 * Held as a long, so values beyond the int range fit; no unit or conversion is
                 * applied here.
                 */
                private long time;

                public int getAnnualInspectStatus() {
                    return annualInspectStatus;
                }

                public void setAnnualInspectStatus(int annualInspectStatus) {
                    this.annualInspectStatus = annualInspectStatus;
                }

                public int getExitStatus() {
                    return exitStatus;
                }

                public void setExitStatus(int exitStatus) {
                    this.exitStatus = exitStatus;
                }

                public String getNote() {
                    return note;
                }

                public void setNote(String note) {
                    this.note = note;
                }

                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }
            }
        }

        /**
         * Flat vehicle record; int ids and codes read 0 when absent, so 0 can mean either a real
         * zero or a missing key.
         */
        public static class LiteBasicVehicleInfoBean {

            /**
             * The id fields are ints, so a JSON id outside the int range makes Gson fail the whole
             * parse rather than truncate it.
             */
            private int assetDataIntelligenceId;
            private int assetExecutionReceptionistId;
            private String assetNo;
            private String batchNo;
            private int businessPointId;
            /**
             * Declared as Object, so Gson picks the runtime type from the JSON: a number comes
             * back as a Double (5 becomes 5.0), a string as String, an object as a map and null as
             * null.
             */
            private Object businessStatus;
            private int carId;
            private int checkStatus;
            private int cityId;
            private int energyType;
            /**
             * Same Object handling as businessStatus; callers need an instanceof check before
             * using the value.
             */
            private Object enterpriseId;
            private int entryStatus;
            /**
             * Kept as text; no date parsing happens in this class.
             */
            private String estimateExitTime;
            private int lifeCycle;
            private int operationStatus;
            private String plateNumber;
            private int plateType;
            private int purchaserId;
            private String recommendVehicleType;
            private int vehicleBrandId;
            private int vehicleTypeId;
            /**
             * Plain text with no format check.
             */
            private String vin;
            private int warehouseId;

            private String vehicleTypeName;

            /**
             * Gson writes this field directly rather than through the setter, so it holds the raw
             * value, "-" included; only the getter maps it.
             */
            private String enduranceMileage;

            // "-" stands for an unknown mileage and is shown as empty
            public String getEnduranceMileage() {
                // Only the exact string "-" is replaced: "-" gives "", "320" gives "320", and null
                // stays null because "-".equals(null) is false; variants such as " -" pass through
                // unchanged.
                return "-".equals(enduranceMileage) ? "" : enduranceMileage;
            }

            /**
             * Stores the value unmapped, so a stored "-" still reads back as "" through the
             * getter.
             */
            public void setEnduranceMileage(String enduranceMileage) {
                this.enduranceMileage = enduranceMileage;
            }

            public String getVehicleTypeName() {
                return vehicleTypeName;
            }

            public void setVehicleTypeName(String vehicleTypeName) {
                this.vehicleTypeName = vehicleTypeName;
            }

            public int getAssetDataIntelligenceId() {
                return assetDataIntelligenceId;
            }

            public void setAssetDataIntelligenceId(int assetDataIntelligenceId) {
                this.assetDataIntelligenceId = assetDataIntelligenceId;
            }

            public int getAssetExecutionReceptionistId() {
                return assetExecutionReceptionistId;
            }

            public void setAssetExecutionReceptionistId(int assetExecutionReceptionistId) {
                this.assetExecutionReceptionistId = assetExecutionReceptionistId;
            }

            public String getAssetNo() {
                return assetNo;
            }

            public void setAssetNo(String assetNo) {
                this.assetNo = assetNo;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public int getBusinessPointId() {
                return businessPointId;
            }

            public void setBusinessPointId(int businessPointId) {
                this.businessPointId = businessPointId;
            }

            /**
             * Returns whatever type Gson chose; casting straight to Integer fails for a JSON
             * number, which arrives as a Double.
             */
            public Object getBusinessStatus() {
                return businessStatus;
            }

            public void setBusinessStatus(Object businessStatus) {
                this.businessStatus = businessStatus;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public int getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public int getEnergyType() {
                return energyType;
            }

            public void setEnergyType(int energyType) {
                this.energyType = energyType;
            }

            public Object getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(Object enterpriseId) {
                this.enterpriseId = enterpriseId;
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

            public int getPlateType() {
                return plateType;
            }

            public void setPlateType(int plateType) {
                this.plateType = plateType;
            }

            public int getPurchaserId() {
                return purchaserId;
            }

            public void setPurchaserId(int purchaserId) {
                this.purchaserId = purchaserId;
            }

            public String getRecommendVehicleType() {
                return recommendVehicleType;
            }

            public void setRecommendVehicleType(String recommendVehicleType) {
                this.recommendVehicleType = recommendVehicleType;
            }

            public int getVehicleBrandId() {
                return vehicleBrandId;
            }

            public void setVehicleBrandId(int vehicleBrandId) {
                this.vehicleBrandId = vehicleBrandId;
            }

            public int getVehicleTypeId() {
                return vehicleTypeId;
            }

            public void setVehicleTypeId(int vehicleTypeId) {
                this.vehicleTypeId = vehicleTypeId;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public int getWarehouseId() {
                return warehouseId;
            }

            public void setWarehouseId(int warehouseId) {
                this.warehouseId = warehouseId;
            }
        }
    }

}
