/*
 * Models a bill list response: a result code and message around a DataBean with an int count and a
 * list of bill entries, each grouping contract, car and amount sub-records. Most accessors pass
 * fields through, but some getters substitute defaults on read: the im username becomes "" and the
 * delivery and return dates become "-" when null or empty, and most bill amounts become a shared
 * zero BigDecimal when null. Setters never normalize, so only the getters hide raw nulls. Every
 * nested bean implements Serializable but the outer class does not, so a DataBean can be
 * serialized while the whole response cannot.
 */
package com.telvalin.service.net.yz.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 订单列表
 */
public class ListBillsResponse {

    private String message;
    /**
     * resultCode reads 0 when unset; this class attaches no meaning to its values.
     */
    private int resultCode;
    /**
     * Null when unset, so callers need to check it before reaching billList.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean  implements Serializable{

        /**
         * billNumber is an int kept apart from the list; nothing here checks that it equals
         * billList.size(), and it reads 0 when unset.
         */
        private int billNumber;
        /**
         * Kept by reference and null when unset; callers iterating it must check for null first.
         */
        private List<BillListBean> billList;

        public int getBillNumber() {
            return billNumber;
        }

        public void setBillNumber(int billNumber) {
            this.billNumber = billNumber;
        }

        public List<BillListBean> getBillList() {
            return billList;
        }

        public void setBillList(List<BillListBean> billList) {
            this.billList = billList;
        }

        /**
         * One bill entry: the status code and countdown text sit here, while contract, car and
         * amount details sit in three sub-beans, any of which is null if it was not set.
         */
        public static class BillListBean  implements Serializable{

            private int status;//	待支付订单：订单状态 1待支付、2待支付-已生成账单、3已支付
            //待归还订单：订单状态 5待生成账单、6已生成账单
            //待结算订单：订单状态 4待结算
            private String manualSettlementOverdueTime;//为手动结算 表示距离自动结算时间
            private ContractBaseInfoBean contractBaseInfo;
            private CarBaseInfoBean carBaseInfo;
            private BillBaseInfoBean billBaseInfo;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returned as sent; the countdown text is not recalculated from any time field in this
             * class.
             */
            public String getManualSettlementOverdueTime() {
                return manualSettlementOverdueTime;
            }

            public void setManualSettlementOverdueTime(String manualSettlementOverdueTime) {
                this.manualSettlementOverdueTime = manualSettlementOverdueTime;
            }

            public ContractBaseInfoBean getContractBaseInfo() {
                return contractBaseInfo;
            }

            public void setContractBaseInfo(ContractBaseInfoBean contractBaseInfo) {
                this.contractBaseInfo = contractBaseInfo;
            }

            public CarBaseInfoBean getCarBaseInfo() {
                return carBaseInfo;
            }

            public void setCarBaseInfo(CarBaseInfoBean carBaseInfo) {
                this.carBaseInfo = carBaseInfo;
            }

            public BillBaseInfoBean getBillBaseInfo() {
                return billBaseInfo;
            }

            public void setBillBaseInfo(BillBaseInfoBean billBaseInfo) {
                this.billBaseInfo = billBaseInfo;
            }

            /**
             * Contract details for a bill; three of its getters replace null or empty strings with
             * display defaults, and the rest pass fields through.
             */
            public static class ContractBaseInfoBean  implements Serializable{

                /**
                 * A separate field from the vehicleTypeFullName in CarBaseInfoBean; nothing keeps
                 * the two equal.
                 */
                private String vehicleTypeFullName;
                /**
                 * beginTime, endTime and rentDays are stored independently; rentDays is not
                 * computed from the two times.
                 */
                private String beginTime;
                private String endTime;
                private int rentDays;
                private String deliveryDate;
                /**
                 * deliveryTaskId and returnTaskId are ints, so a missing task id reads as 0.
                 */
                private int deliveryTaskId;
                private String returnDate;
                private int returnTaskId;
                private int contractId;
                private String number;
                /**
                 * This status belongs to the contract and is separate from the bill entry's own
                 * status field; statusDesc is stored alongside it, not derived from it.
                 */
                private int status;
                private String statusDesc;
                private String userName;
                private SpecialServiceBean specialService;
                private String imUsername;//	客服的环信账号

                /**
                 * TextUtils.isEmpty treats both null and a zero-length string as empty, so both
                 * come back as "" and the result is never null; any other value passes through
                 * unchanged.
                 */
                public String getImUsername() {
                    return TextUtils.isEmpty(imUsername) ? "" : imUsername;
                }

                public void setImUsername(String imUsername) {
                    this.imUsername = imUsername;
                }

                public String getVehicleTypeFullName() {
                    return vehicleTypeFullName;
                }

                public void setVehicleTypeFullName(String vehicleTypeFullName) {
                    this.vehicleTypeFullName = vehicleTypeFullName;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public int getRentDays() {
                    return rentDays;
                }

                public void setRentDays(int rentDays) {
                    this.rentDays = rentDays;
                }

                /**
                 * Null or "" reads as "-" rather than as an empty string, unlike getImUsername; a
                 * non-empty date string comes back exactly as sent, unparsed.
                 */
                public String getDeliveryDate() {
                    return TextUtils.isEmpty(deliveryDate) ? "-" : deliveryDate;
                }

                public void setDeliveryDate(String deliveryDate) {
                    this.deliveryDate = deliveryDate;
                }

                public int getDeliveryTaskId() {
                    return deliveryTaskId;
                }

                public void setDeliveryTaskId(int deliveryTaskId) {
                    this.deliveryTaskId = deliveryTaskId;
                }

                /**
                 * Same "-" fallback as getDeliveryDate; a whitespace-only string has non-zero
                 * length, so TextUtils.isEmpty does not treat it as empty and it is returned as
                 * is.
                 */
                public String getReturnDate() {
                    return TextUtils.isEmpty(returnDate) ? "-" : returnDate;
                }

                public void setReturnDate(String returnDate) {
                    this.returnDate = returnDate;
                }

                public int getReturnTaskId() {
                    return returnTaskId;
                }

                public void setReturnTaskId(int returnTaskId) {
                    this.returnTaskId = returnTaskId;
                }

                public int getContractId() {
                    return contractId;
                }

                public void setContractId(int contractId) {
                    this.contractId = contractId;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getStatusDesc() {
                    return statusDesc;
                }

                public void setStatusDesc(String statusDesc) {
                    this.statusDesc = statusDesc;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public SpecialServiceBean getSpecialService() {
                    return specialService;
                }

                public void setSpecialService(SpecialServiceBean specialService) {
                    this.specialService = specialService;
                }

                /**
                 * Special-service details; serviceNumber is stored apart from serviceNames, and
                 * nothing checks that it matches the list's size.
                 */
                public static class SpecialServiceBean  implements Serializable{

                    private int serviceNumber;
                    private int deliveryStatus;
                    private DeliverAddressBean deliverAddress;
                    private List<String> serviceNames;

                    /**
                     * Returns the stored list itself, or null when unset.
                     */
                    public List<String> getServiceNames() {
                        return serviceNames;
                    }

                    public void setServiceNames(List<String> serviceNames) {
                        this.serviceNames = serviceNames;
                    }

                    public int getServiceNumber() {
                        return serviceNumber;
                    }

                    public void setServiceNumber(int serviceNumber) {
                        this.serviceNumber = serviceNumber;
                    }

                    /**
                     * Raw int code with no meaning assigned in this class; it reads 0 when unset.
                     */
                    public int getDeliveryStatus() {
                        return deliveryStatus;
                    }

                    public void setDeliveryStatus(int deliveryStatus) {
                        this.deliveryStatus = deliveryStatus;
                    }

                    /**
                     * Null when unset; there is no empty-address fallback.
                     */
                    public DeliverAddressBean getDeliverAddress() {
                        return deliverAddress;
                    }

                    public void setDeliverAddress(DeliverAddressBean deliverAddress) {
                        this.deliverAddress = deliverAddress;
                    }

                    /**
                     * Address with coordinates; lng and lat are doubles that read 0.0 when unset,
                     * so a missing point can't be told apart from one at 0,0.
                     */
                    public static class DeliverAddressBean  implements Serializable {

                        private String address;
                        private String alias;
                        private double lng;
                        private double lat;

                        public String getAddress() {
                            return address;
                        }

                        public void setAddress(String address) {
                            this.address = address;
                        }

                        public String getAlias() {
                            return alias;
                        }

                        public void setAlias(String alias) {
                            this.alias = alias;
                        }

                        public double getLng() {
                            return lng;
                        }

                        public void setLng(double lng) {
                            this.lng = lng;
                        }

                        public double getLat() {
                            return lat;
                        }

                        public void setLat(double lat) {
                            this.lat = lat;
                        }
                    }
                }
            }

            /**
             * Car details for a bill; every getter passes its field through, including int codes
             * under the same names as in the vehicle list model.
             */
            public static class CarBaseInfoBean  implements Serializable{

                private String plateNumber;
                private String vehicleTypeFullName;//车型名称
                private String assetNo;
                private int lifeCycle;
                private int businessStatus;
                private int operationStatus;
                private int healthStatus;

                public String getPlateNumber() {
                    return plateNumber;
                }

                public void setPlateNumber(String plateNumber) {
                    this.plateNumber = plateNumber;
                }

                public String getAssetNo() {
                    return assetNo;
                }

                public void setAssetNo(String assetNo) {
                    this.assetNo = assetNo;
                }

                public int getLifeCycle() {
                    return lifeCycle;
                }

                public void setLifeCycle(int lifeCycle) {
                    this.lifeCycle = lifeCycle;
                }

                public int getBusinessStatus() {
                    return businessStatus;
                }

                public void setBusinessStatus(int businessStatus) {
                    this.businessStatus = businessStatus;
                }

                public int getOperationStatus() {
                    return operationStatus;
                }

                public void setOperationStatus(int operationStatus) {
                    this.operationStatus = operationStatus;
                }

                public int getHealthStatus() {
                    return healthStatus;
                }

                public void setHealthStatus(int healthStatus) {
                    this.healthStatus = healthStatus;
                }

                public String getVehicleTypeFullName() {
                    return vehicleTypeFullName;
                }

                public void setVehicleTypeFullName(String vehicleTypeFullName) {
                    this.vehicleTypeFullName = vehicleTypeFullName;
                }
            }

            /**
             * Bill amounts. Every amount getter except getBeyondMileageAmount returns the shared
             * zero when its field is null, so sums built from those getters don't hit a
             * NullPointerException.
             */
            public static class BillBaseInfoBean  implements Serializable{
                // 金额为空时返回的默认值
                private BigDecimal bigDecimal = new BigDecimal(0);

                private BigDecimal beyondMileageAmount;//超公里费用
                private BigDecimal rentalLateFee;//未按时归还费用
                private BigDecimal overdueReturnAmount;//超期还车费用
                private BigDecimal insuranceAmount;//保险赔偿费用
                private BigDecimal repairAmount;//维修费用
                private BigDecimal otherCompensationAmount;//异常赔偿费用
                private BigDecimal violationAmount;//违章费用
                private BigDecimal refundCompensateAmount;//延期退车费用
                private BigDecimal totalAmount;//总费用

                /**
                 * Returns the field directly, so this amount can be null when it was never set.
                 */
                public BigDecimal getBeyondMileageAmount() {
                    return beyondMileageAmount;
                }

                public void setBeyondMileageAmount(BigDecimal beyondMileageAmount) {
                    this.beyondMileageAmount = beyondMileageAmount;
                }

                /**
                 * Worked case: with rentalLateFee unset this returns the shared BigDecimal 0 at
                 * scale 0, and adding 12.50 to it gives 12.50, whereas calling add on the raw null
                 * field would throw.
                 */
                public BigDecimal getRentalLateFee() {
                    return rentalLateFee == null ? bigDecimal : rentalLateFee;
                }

                public void setRentalLateFee(BigDecimal rentalLateFee) {
                    this.rentalLateFee = rentalLateFee;
                }

                public BigDecimal getOverdueReturnAmount() {
                    return overdueReturnAmount == null ? bigDecimal : overdueReturnAmount;
                }

                public void setOverdueReturnAmount(BigDecimal overdueReturnAmount) {
                    this.overdueReturnAmount = overdueReturnAmount;
                }

                /**
                 * Returning the same zero instance from several getters is harmless because
                 * BigDecimal is immutable, so no caller can change it through the returned
                 * reference.
                 */
                public BigDecimal getInsuranceAmount() {
                    return insuranceAmount == null ? bigDecimal : insuranceAmount;
                }

                public void setInsuranceAmount(BigDecimal insuranceAmount) {
                    this.insuranceAmount = insuranceAmount;
                }

                public BigDecimal getRepairAmount() {
                    return repairAmount == null ? bigDecimal : repairAmount;
                }

                public void setRepairAmount(BigDecimal repairAmount) {
                    this.repairAmount = repairAmount;
                }

                public BigDecimal getOtherCompensationAmount() {
                    return otherCompensationAmount == null ? bigDecimal : otherCompensationAmount;
                }

                public void setOtherCompensationAmount(BigDecimal otherCompensationAmount) {
                    this.otherCompensationAmount = otherCompensationAmount;
                }

                public BigDecimal getViolationAmount() {
                    return violationAmount == null ? bigDecimal : violationAmount;
                }

                public void setViolationAmount(BigDecimal violationAmount) {
                    this.violationAmount = violationAmount;
                }

                public BigDecimal getRefundCompensateAmount() {
                    return refundCompensateAmount == null ? bigDecimal : refundCompensateAmount;
                }

                public void setRefundCompensateAmount(BigDecimal refundCompensateAmount) {
                    this.refundCompensateAmount = refundCompensateAmount;
                }

                /**
                 * totalAmount is stored as sent, not computed from the other amounts; a null total
                 * reads as 0 even when individual amounts are non-zero.
                 */
                public BigDecimal getTotalAmount() {
                    return totalAmount == null ? bigDecimal : totalAmount;
                }

                public void setTotalAmount(BigDecimal totalAmount) {
                    this.totalAmount = totalAmount;
                }
            }
        }
    }
}
