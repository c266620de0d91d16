/*
 * Carries the contract management list: DataBean wraps one list whose entries hold contract and
 * user ids, the remaining time in milliseconds, a basic-info bean and a car-info bean. The entry
 * type and both nested beans implement Serializable. The basic-info bean mirrors
 * ContractBasicInfoBean in GetContractInfoResponse plus imUsername, and its two date getters
 * return "-" for null or empty values.
 */
package com.telvalin.service.net.yz.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 合同管理列表
 */
public class GetContractManagementListResponse {

    private int resultCode;
    private String message;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RentContractManagementListBean> rentContractManagementList;

        public List<RentContractManagementListBean> getRentContractManagementList() {
            return rentContractManagementList;
        }

        /**
         * 整条放进 Bundle，所以可序列化
         */
        public static class RentContractManagementListBean implements Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from the class shape. Adding,
             * removing or retyping a field changes it, and bytes written before the change no
             * longer read back.
             */
            private int contractId;
            private int userId;
            /**
             * A long is needed: int milliseconds top out at 2,147,483,647, about 24.8 days, so a
             * longer remaining time would overflow.
             */
            private long timeRemaining;  // 剩余时间(毫秒)
            /**
             * These bean fields must stay Serializable types, because serializing the entry walks
             * into them and a non-serializable one makes writeObject throw
             * NotSerializableException.
             */
            private RentContractBasicInfoBean rentContractBasicInfo;
            private RentContractCarInfoBean rentContractCarInfo;

            public int getContractId() {
                return contractId;
            }

            public int getUserId() {
                return userId;
            }

            public long getTimeRemaining() {
                return timeRemaining;
            }

            public RentContractBasicInfoBean getRentContractBasicInfo() {
                return rentContractBasicInfo;
            }

            public RentContractCarInfoBean getRentContractCarInfo() {
                return rentContractCarInfo;
            }

            public static class RentContractBasicInfoBean implements Serializable {

                private String number;  // 合约编号
                private String status;
                private String userName;
                /**
                 * Only this basic-info bean carries imUsername; the detail reply's
                 * ContractBasicInfoBean has none.
                 */
                private String imUsername;
                private String vehicleBrandName;
                private String beginTimeEndTime;
                private String days;
                private String deliveryType;  // 上门送车/到店取车
                private String address;
                /**
                 * lat and lng default to 0.0 when absent, which cannot be told apart from a real
                 * point at 0,0.
                 */
                private double lat;
                private double lng;
                private int serviceNumber;
                /**
                 * List is an interface, so the entry serializes only if the concrete list object
                 * is itself Serializable, as ArrayList is.
                 */
                private List<String> serviceList;
                private String deliveryDate;  // 交验时间
                private String returnDate;  // 还验时间
                /**
                 * Task ids default to 0 when the reply omits them.
                 */
                private int deliveryTaskId;
                private int returnTaskId;

                public String getNumber() {
                    return number;
                }

                public String getStatus() {
                    return status;
                }

                public String getUserName() {
                    return userName;
                }

                public String getImUsername() {
                    return imUsername;
                }

                public String getVehicleBrandName() {
                    return vehicleBrandName;
                }

                public String getBeginTimeEndTime() {
                    return beginTimeEndTime;
                }

                public String getDays() {
                    return days;
                }

                public String getDeliveryType() {
                    return deliveryType;
                }

                public String getAddress() {
                    return address;
                }

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }

                public int getServiceNumber() {
                    return serviceNumber;
                }

                public List<String> getServiceList() {
                    return serviceList;
                }

                /**
                 * 尚未发生时为 "-"
                 */
                public String getDeliveryDate() {
                    // Only the getter substitutes "-". The field keeps the raw null or empty
                    // value, so a copy restored from serialization still shows "-" when read.
                    return TextUtils.isEmpty(deliveryDate) ? "-" : deliveryDate;
                }

                /**
                 * 尚未发生时为 "-"
                 */
                public String getReturnDate() {
                    // Same null-or-empty check as getDeliveryDate, applied to returnDate.
                    return TextUtils.isEmpty(returnDate) ? "-" : returnDate;
                }

                public int getDeliveryTaskId() {
                    return deliveryTaskId;
                }

                public int getReturnTaskId() {
                    return returnTaskId;
                }
            }

            public static class RentContractCarInfoBean implements Serializable {

                /**
                 * carId defaults to 0 if missing; assetNo and plateNumber stay null.
                 */
                private int carId;
                private String assetNo;
                private String plateNumber;
                private String vehicleTypeFullName;
                /**
                 * carStatusList has no initializer, so it is null, not empty, unless the reply
                 * supplied one.
                 */
                private List<String> carStatusList;

                public int getCarId() {
                    return carId;
                }

                public String getAssetNo() {
                    return assetNo;
                }

                public String getPlateNumber() {
                    return plateNumber;
                }

                public String getVehicleTypeFullName() {
                    return vehicleTypeFullName;
                }

                public List<String> getCarStatusList() {
                    return carStatusList;
                }
            }
        }
    }
}
