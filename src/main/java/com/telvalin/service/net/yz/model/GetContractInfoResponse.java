/*
 * Carries the contract detail reply. DataBean groups the basic terms, the package and deposit
 * figures with per-order due and paid times, the customer's identity and contact data, the rented
 * car, settlement bill info reused from ListDamagesResponse, and the remaining credit-query count.
 * Every nested bean only exposes getters, and getDeliveryDate and getReturnDate are the only ones
 * that alter a value, turning null or empty strings into "-" via TextUtils.isEmpty.
 */
package com.telvalin.service.net.yz.model;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 合同详情
 */
public class GetContractInfoResponse {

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

    /**
     * billBaseInfo 只在合约出过结算账单后才有
     */
    public static class DataBean {

        private ContractBasicInfoBean contractBasicInfo;
        private ContractInfoBean contractInfo;
        private CustomerInfoBean customerInfo;
        private contractCarInfoBean contractCarInfo;
        /**
         * Typed as the bill bean nested in ListDamagesResponse, so edits to that class change what
         * is read here too.
         */
        private ListDamagesResponse.DataBean.ContractListBean.BillBaseInfoBean billBaseInfo;
        /**
         * An int, so an absent value reads as 0, the same as having no queries left.
         */
        private int creditReportingRemainingQueries;

        public ContractBasicInfoBean getContractBasicInfo() {
            return contractBasicInfo;
        }

        public ContractInfoBean getContractInfo() {
            return contractInfo;
        }

        public CustomerInfoBean getCustomerInfo() {
            return customerInfo;
        }

        public contractCarInfoBean getContractCarInfo() {
            return contractCarInfo;
        }

        public ListDamagesResponse.DataBean.ContractListBean.BillBaseInfoBean getBillBaseInfo() {
            return billBaseInfo;
        }

        public int getCreditReportingRemainingQueries() {
            return creditReportingRemainingQueries;
        }

        /**
         * Its fields match RentContractBasicInfoBean in GetContractManagementListResponse except
         * for imUsername. The two are separate types, and this one is not Serializable.
         */
        public static class ContractBasicInfoBean {

            private String number;  // 合约编号
            private String status;
            private String userName;
            private String vehicleBrandName;
            private String beginTimeEndTime;
            /**
             * days is a String, so any date arithmetic must parse it first.
             */
            private String days;
            private String deliveryType;  // 上门送车/到店取车
            private String address;
            /**
             * Coordinates default to 0.0 when absent, which is still a valid position, so a
             * missing location cannot be detected from these fields alone.
             */
            private double lat;
            private double lng;
            /**
             * serviceNumber arrives separately from serviceList; nothing here checks that it
             * matches the list size.
             */
            private int serviceNumber;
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
                // Example: null and "" both give "-", while a lone space is not empty and is
                // returned unchanged.
                return TextUtils.isEmpty(deliveryDate) ? "-" : deliveryDate;
            }

            /**
             * 尚未发生时为 "-"
             */
            public String getReturnDate() {
                // Same check as getDeliveryDate, applied to returnDate.
                return TextUtils.isEmpty(returnDate) ? "-" : returnDate;
            }

            public int getDeliveryTaskId() {
                return deliveryTaskId;
            }

            public int getReturnTaskId() {
                return returnTaskId;
            }
        }

        public static class ContractInfoBean {

            /**
             * packageType is an int here but a String in OrderDetailListBean, so comparing the two
             * needs a conversion.
             */
            private int packageType;  // 套餐类型
            /**
             * packageAmount is text while the deposits are BigDecimal; convert it before any sum.
             */
            private String packageAmount;  // 套餐价格
            /**
             * Deposits are null, not zero, when the reply omits them.
             */
            private BigDecimal vehicleDepositAmount;
            private BigDecimal violationDepositAmount;
            private List<OrderDetailListBean> orderDetailList;

            public int getPackageType() {
                return packageType;
            }

            public String getPackageAmount() {
                return packageAmount;
            }

            public BigDecimal getVehicleDepositAmount() {
                return vehicleDepositAmount;
            }

            public BigDecimal getViolationDepositAmount() {
                return violationDepositAmount;
            }

            public List<OrderDetailListBean> getOrderDetailList() {
                return orderDetailList;
            }

            public static class OrderDetailListBean {

                /**
                 * Orders repeat packageType and packageAmount as Strings, separate from the
                 * contract-level values above.
                 */
                private String number;  // 订单编号
                private String packageType;
                private String packageAmount;
                /**
                 * Each timeListListBean pairs one due time with the time actually paid, both kept
                 * as raw Strings.
                 */
                private List<timeListListBean> timeListList;

                public String getNumber() {
                    return number;
                }

                public String getPackageType() {
                    return packageType;
                }

                public String getPackageAmount() {
                    return packageAmount;
                }

                public List<timeListListBean> getTimeListList() {
                    return timeListList;
                }

                public static class timeListListBean {

                    private String payableTime;  // 应付时间
                    /**
                     * Unlike the contract-level dates there is no "-" fallback, so a missing
                     * paymentTime reaches callers as null.
                     */
                    private String paymentTime;  // 实付时间

                    public String getPayableTime() {
                        return payableTime;
                    }

                    public String getPaymentTime() {
                        return paymentTime;
                    }
                }
            }
        }

        public static class CustomerInfoBean {

            /**
             * The identity number, phone and photo fields are plain Strings; nothing here
             * validates, masks or loads them.
             */
            private String userName;
            private String identityCard;
            private String phoneNumber;
            private String identityMainCardPhoto;
            private String driverLicensePhoto;

            public String getUserName() {
                return userName;
            }

            public String getIdentityCard() {
                return identityCard;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getIdentityMainCardPhoto() {
                return identityMainCardPhoto;
            }

            public String getDriverLicensePhoto() {
                return driverLicensePhoto;
            }
        }

        public static class contractCarInfoBean {

            /**
             * Car fields are all Strings; plateType and energyType are passed through as received,
             * with no mapping to constants.
             */
            private String vin;
            private String plateNumber;
            private String plateType;  // 蓝牌/绿牌
            private String energyType;
            private String vehicleTypeFullName;

            public String getVin() {
                return vin;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getPlateType() {
                return plateType;
            }

            public String getEnergyType() {
                return energyType;
            }

            public String getVehicleTypeFullName() {
                return vehicleTypeFullName;
            }
        }
    }
}
