/*
 * Holds a reply listing rental contract entries as plain objects. The outer object carries a
 * result code, a message and a DataBean whose list holds the entries. Each entry holds ids,
 * statuses and a remaining-time value, plus two nested objects: one with the contract's basic
 * details and one with the car's details. Getters and setters store and return values as given,
 * except the delivery-date and return-date getters, which replace a null or empty value with a
 * dash. The entry type and its two nested types implement Serializable, so an entry can be written
 * on its own, while the outer object and DataBean do not.
 */
package com.telvalin.service.net.yz.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GetVehicleDeliveryContractListResponse {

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
     * The list stays null until set, so looping over getRentContractManagementList() throws
     * NullPointerException unless the caller checks it first. The getter returns the same list
     * object, so adding or removing through it changes this DataBean's contents.
     */
    public static class DataBean {
        private List<RentContractManagementListBean> rentContractManagementList;

        public List<RentContractManagementListBean> getRentContractManagementList() {
            return rentContractManagementList;
        }

        public void setRentContractManagementList(List<RentContractManagementListBean> rentContractManagementList) {
            this.rentContractManagementList = rentContractManagementList;
        }

        /**
         * No serialVersionUID is declared, so Java computes one from the class structure. Adding,
         * removing or retyping a field or a non-private method changes that value, and an entry
         * serialized before the change then fails to deserialize with InvalidClassException.
         */
        public static class RentContractManagementListBean implements Serializable {

            /**
             * All ids and status codes are ints that default to 0, so an entry with no delivery or
             * return task set reports task id 0 rather than null.
             */
            private int contractId;
            private int contractType;
            private int deliveryStatus;
            private int deliveryTaskId;
            private int orderId;
            private int returnStatus;
            private int returnTaskId;
            /**
             * Both nested beans implement Serializable, which ObjectOutputStream needs when these
             * fields are non-null. A nested type without it would make writing the entry throw
             * NotSerializableException.
             */
            private RentContractBasicInfoBean rentContractBasicInfo;
            private RentContractCarInfoBean rentContractCarInfo;
            /**
             * A long, unlike the int ids around it; this class fixes no unit for it, and it reads
             * 0 until set.
             */
            private long timeRemaining;
            private int userId;
            private int returnApplicationId;

            public int getReturnApplicationId() {
                return returnApplicationId;
            }

            public void setReturnApplicationId(int returnApplicationId) {
                this.returnApplicationId = returnApplicationId;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getDeliveryTaskId() {
                return deliveryTaskId;
            }

            public void setDeliveryTaskId(int deliveryTaskId) {
                this.deliveryTaskId = deliveryTaskId;
            }

            public int getReturnTaskId() {
                return returnTaskId;
            }

            public void setReturnTaskId(int returnTaskId) {
                this.returnTaskId = returnTaskId;
            }

            public int getReturnStatus() {
                return returnStatus;
            }

            public void setReturnStatus(int returnStatus) {
                this.returnStatus = returnStatus;
            }

            public int getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryStatus(int deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public int getContractId() {
                return contractId;
            }

            public void setContractId(int contractId) {
                this.contractId = contractId;
            }

            public int getContractType() {
                return contractType;
            }

            public void setContractType(int contractType) {
                this.contractType = contractType;
            }

            public RentContractBasicInfoBean getRentContractBasicInfo() {
                return rentContractBasicInfo;
            }

            public void setRentContractBasicInfo(RentContractBasicInfoBean rentContractBasicInfo) {
                this.rentContractBasicInfo = rentContractBasicInfo;
            }

            public RentContractCarInfoBean getRentContractCarInfo() {
                return rentContractCarInfo;
            }

            public void setRentContractCarInfo(RentContractCarInfoBean rentContractCarInfo) {
                this.rentContractCarInfo = rentContractCarInfo;
            }

            public long getTimeRemaining() {
                return timeRemaining;
            }

            public void setTimeRemaining(long timeRemaining) {
                this.timeRemaining = timeRemaining;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Most fields are Strings stored as given, including days and status, so no numeric or
             * date parsing happens here. The lat and lng fields are doubles that read 0.0 until
             * set, so an unset location reads as 0.0, 0.0.
             */
            public static class RentContractBasicInfoBean implements Serializable{

                private String address;
                private String beginTimeEndTime;
                private String days;
                private String deliveryDate;
                private String deliveryType;
                private String imUsername;
                private double lat;
                private double lng;
                private String number;
                private String returnDate;
                /**
                 * serviceNumber is an int stored apart from serviceList, and the class never sets
                 * one from the other, so the count and the list size can differ.
                 */
                private int serviceNumber;
                private String status;
                private String userName;
                private String vehicleBrandName;
                private List<String> serviceList;

                public String getImUsername() {
                    return imUsername;
                }

                /**
                 * Writes imUsername. The parameter is spelled imUserName, so the plain assignment
                 * needs no this. qualifier, and the getter returns the value unchanged.
                 */
                public void setImUserName(String imUserName) {
                    imUsername = imUserName;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getBeginTimeEndTime() {
                    return beginTimeEndTime;
                }

                public void setBeginTimeEndTime(String beginTimeEndTime) {
                    this.beginTimeEndTime = beginTimeEndTime;
                }

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                /**
                 * TextUtils.isEmpty is true for null and for a zero-length string, so
                 * setDeliveryDate(null) or setDeliveryDate("") both make this return "-". A value
                 * of " " is not empty and is returned as is. The field keeps the original value,
                 * so copying getDeliveryDate() into another bean's setter stores "-" rather than
                 * the empty value.
                 */
                public String getDeliveryDate() {
                    return TextUtils.isEmpty(deliveryDate)?"-":deliveryDate;
                }

                public void setDeliveryDate(String deliveryDate) {
                    this.deliveryDate = deliveryDate;
                }

                public String getDeliveryType() {
                    return deliveryType;
                }

                public void setDeliveryType(String deliveryType) {
                    this.deliveryType = deliveryType;
                }

                public double getLat() {
                    return lat;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public double getLng() {
                    return lng;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                /**
                 * Uses the same null-or-empty check as getDeliveryDate, so an unset return date
                 * also reads as "-", and callers never receive null from this getter.
                 */
                public String getReturnDate() {
                    return TextUtils.isEmpty(returnDate)?"-":returnDate;
                }

                public void setReturnDate(String returnDate) {
                    this.returnDate = returnDate;
                }

                public int getServiceNumber() {
                    return serviceNumber;
                }

                public void setServiceNumber(int serviceNumber) {
                    this.serviceNumber = serviceNumber;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getVehicleBrandName() {
                    return vehicleBrandName;
                }

                public void setVehicleBrandName(String vehicleBrandName) {
                    this.vehicleBrandName = vehicleBrandName;
                }

                public List<String> getServiceList() {
                    return serviceList;
                }

                public void setServiceList(List<String> serviceList) {
                    this.serviceList = serviceList;
                }
            }

            /**
             * Car details for the contract entry. carId reads 0 until set, and carStatusList, like
             * every List in this file, is null until set and is returned as the same object that
             * was stored.
             */
            public static class RentContractCarInfoBean implements Serializable {

                private String assetNo;
                private int carId;
                private String plateNumber;
                private String vehicleTypeFullName;
                private List<String> carStatusList;

                public int getCarId() {
                    return carId;
                }

                public void setCarId(int carId) {
                    this.carId = carId;
                }

                public String getAssetNo() {
                    return assetNo;
                }

                public void setAssetNo(String assetNo) {
                    this.assetNo = assetNo;
                }

                public String getPlateNumber() {
                    return plateNumber;
                }

                public void setPlateNumber(String plateNumber) {
                    this.plateNumber = plateNumber;
                }

                public String getVehicleTypeFullName() {
                    return vehicleTypeFullName;
                }

                public void setVehicleTypeFullName(String vehicleTypeFullName) {
                    this.vehicleTypeFullName = vehicleTypeFullName;
                }

                public List<String> getCarStatusList() {
                    return carStatusList;
                }

                public void setCarStatusList(List<String> carStatusList) {
                    this.carStatusList = carStatusList;
                }
            }
        }
    }
}
