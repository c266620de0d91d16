/*
 * Holds a nested response made of a result code, a message and a data section; the data section
 * carries a car id and a list of contract entries. Each entry groups contract details (with an
 * optional special service and delivery address), car details and bill amounts. Values go in and
 * come out through setters and getters with no checks. The only logic is in the bill section,
 * where most amount getters return a per-instance zero instead of null. The contract entry and
 * every type nested inside it implement Serializable, while the two outer classes do not.
 */
package com.telvalin.service.net.yz.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level envelope. Unset object fields read back as null and the unset result code reads back
 * as 0, so callers cannot tell an absent code from a code of 0.
 */
public class ListDamagesResponse {

    /**
     * The meaning of particular code values is not defined here; the field is stored and returned
     * exactly as set.
     */
    private int resultCode;
    private String message;
    /**
     * Null until setData is called, so a chain such as getData().getContractList() needs a null
     * check at each step.
     */
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to a ListDamagesResponse instance and can be
     * built on its own.
     */
    public static class DataBean {
        private int carId;

        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so changes a caller makes to the returned list are seen by this bean and by any other
         * holder of it.
         */
        private List<ContractListBean> contractList;

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public List<ContractListBean> getContractList() {
            return contractList;
        }

        public void setContractList(List<ContractListBean> contractList) {
            this.contractList = contractList;
        }

        /**
         * Serializable, and the types of all three of its fields also implement it, so an entry
         * can be written with Java serialization if the runtime values inside it are serializable
         * too. No serialVersionUID is declared, so the stream identifier is computed from the
         * class shape, and adding or removing a field changes it.
         */
        public static class ContractListBean implements Serializable {

            private ContractBaseInfoBean contractBaseInfo;

            private CarInfoBean carInfo;

            private BillBaseInfoBean billBaseInfo;

            public ContractBaseInfoBean getContractBaseInfo() {
                return contractBaseInfo;
            }

            public void setContractBaseInfo(ContractBaseInfoBean contractBaseInfo) {
                this.contractBaseInfo = contractBaseInfo;
            }

            public CarInfoBean getCarInfo() {
                return carInfo;
            }

            public void setCarInfo(CarInfoBean carInfo) {
                this.carInfo = carInfo;
            }

            public BillBaseInfoBean getBillBaseInfo() {
                return billBaseInfo;
            }

            public void setBillBaseInfo(BillBaseInfoBean billBaseInfo) {
                this.billBaseInfo = billBaseInfo;
            }

            /**
             * Times and dates are kept as plain strings and are never parsed or compared here.
             * Their format is whatever the caller stored, and beginTime, endTime and rentDays are
             * not checked against each other.
             */
            public static class ContractBaseInfoBean implements Serializable {
                private int contractId;
                private String number;
                /**
                 * The numeric status and its text description are independent fields; nothing here
                 * keeps them consistent when only one is set.
                 */
                private int status;
                private String statusDesc;
                private String userName;

                private SpecialServiceBean specialService;
                /**
                 * CarInfoBean has a field with the same name, and the two are separate copies with
                 * nothing linking them.
                 */
                private String vehicleTypeFullName;
                private String beginTime;
                private String endTime;
                /**
                 * Defaults to 0 when never set; the setter accepts any int, including negative
                 * values.
                 */
                private int rentDays;
                private String deliveryDate;
                /**
                 * Both task ids are ints that default to 0, so 0 is what a caller sees when no
                 * delivery or return task was set.
                 */
                private int deliveryTaskId;
                private String returnDate;
                private int returnTaskId;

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

                public void setRentDays(int rentDals) {
                    this.rentDays = rentDals;
                }

                public String getDeliveryDate() {
                    return deliveryDate;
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

                public String getReturnDate() {
                    return returnDate;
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

                /**
                 * Static nested inside ContractBaseInfoBean. It is null on a contract until
                 * setSpecialService is called.
                 */
                public static class SpecialServiceBean implements Serializable {
                    private int serviceNumber;
                    private int deliveryStatus;

                    private DeliverAddressBean deliverAddress;
                    /**
                     * Stored by reference like the other lists in this file. For a containing
                     * object to serialize, the runtime list instance must itself be serializable.
                     */
                    private List<String> serviceNames;

                    public int getServiceNumber() {
                        return serviceNumber;
                    }

                    public void setServiceNumber(int serviceNumber) {
                        this.serviceNumber = serviceNumber;
                    }

                    public int getDeliveryStatus() {
                        return deliveryStatus;
                    }

                    public void setDeliveryStatus(int deliveryStatus) {
                        this.deliveryStatus = deliveryStatus;
                    }

                    public DeliverAddressBean getDeliverAddress() {
                        return deliverAddress;
                    }

                    public void setDeliverAddress(DeliverAddressBean deliverAddress) {
                        this.deliverAddress = deliverAddress;
                    }

                    public List<String> getServiceNames() {
                        return serviceNames;
                    }

                    public void setServiceNames(List<String> serviceNames) {
                        this.serviceNames = serviceNames;
                    }

                    /**
                     * The coordinates are primitive doubles, so an address with no coordinates set
                     * reads back as lng 0.0 and lat 0.0 rather than as missing.
                     */
                    public static class DeliverAddressBean implements Serializable {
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
             * The four status ints all default to 0 when not set. What each value means is not
             * defined in this class.
             */
            public static class CarInfoBean implements Serializable {
                private String plateNumber;
                private String assetNo;
                private int lifeCycle;
                private int businessStatus;
                private int operationStatus;
                private int healthStatus;
                private String vehicleTypeFullName;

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
             * Amount getters differ in how they treat null. Ten of them return the shared zero
             * when their field is null. getBeyondMileageAmount and getRentalLateFee return the raw
             * field, so they can return null.
             */
            public static class BillBaseInfoBean implements Serializable {
                private BigDecimal refundAmount;
                private BigDecimal beyondMileageAmount;
                private BigDecimal rentalLateFee;
                private BigDecimal overdueReturnAmount;
                private BigDecimal insuranceAmount;
                private BigDecimal repairAmount;
                private BigDecimal otherCompensationAmount;
                private BigDecimal violationAmount;
                private BigDecimal refundCompensateAmount;
                private BigDecimal totalAmount;
                private BigDecimal reductionAmount;
                /**
                 * This status and needCompensate are ints with a default of 0, and they are
                 * returned exactly as stored.
                 */
                private int reductionDrawStatus;
                private int needCompensate;
                private BigDecimal compensateAmount;
                /**
                 * The three compensate status ints are independent of compensateAmount; setting
                 * one does not change the others.
                 */
                private int compensateAbandonStatus;
                private int compensatePayStatus;
                private int compensateDrawStatus;
                /**
                 * Zero with scale 0, created once for each instance and returned by the null-safe
                 * getters. Because BigDecimal is immutable, callers cannot change it through a
                 * returned reference. For tests, note that equals also compares scale: this zero
                 * equals new BigDecimal("0") but not new BigDecimal("0.00"), so use compareTo. The
                 * field is not transient, so it is serialized with the other fields.
                 */
                private BigDecimal bigDecimal = new BigDecimal(0);

                public BigDecimal getRefundAmount() {
                    // The getter does not write the fallback back into the field. Example: with
                    // refundAmount never set, the result is 0 and the field stays null. After
                    // setRefundAmount(new BigDecimal("12.50")), the result is 12.50.
                    return refundAmount == null ? bigDecimal : refundAmount;
                }

                public void setRefundAmount(BigDecimal refundAmount) {
                    this.refundAmount = refundAmount;
                }

                public BigDecimal getBeyondMileageAmount() {
                    // Returns the field unchanged, so the result is null when the field was never
                    // set. Passing that result to BigDecimal.add throws NullPointerException,
                    // unlike the results of the null-safe getters.
                    return beyondMileageAmount;
                }

                public void setBeyondMileageAmount(BigDecimal beyondMileageAmount) {
                    this.beyondMileageAmount = beyondMileageAmount;
                }

                public BigDecimal getRentalLateFee() {
                    // Same behaviour as getBeyondMileageAmount: a null field comes back as null,
                    // not as the zero fallback.
                    return rentalLateFee;
                }

                public void setRentalLateFee(BigDecimal rentalLateFee) {
                    this.rentalLateFee = rentalLateFee;
                }

                public BigDecimal getOverdueReturnAmount() {
                    // Null-safe. An unset overdue amount reads as 0, so a sum over the null-safe
                    // getters can use it without a check.
                    return overdueReturnAmount == null ? bigDecimal : overdueReturnAmount;
                }

                public void setOverdueReturnAmount(BigDecimal overdueReturnAmount) {
                    this.overdueReturnAmount = overdueReturnAmount;
                }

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

                public BigDecimal getTotalAmount() {
                    // The total is a stored value and is not computed from the other amounts;
                    // nothing here checks that it matches their sum. Example: with repairAmount
                    // set to 100, insuranceAmount set to 20 and totalAmount unset, this returns 0,
                    // not 120.
                    return totalAmount == null ? bigDecimal : totalAmount;
                }

                public void setTotalAmount(BigDecimal totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public BigDecimal getReductionAmount() {
                    // Null-safe like the other amounts. The related reductionDrawStatus is a
                    // separate int and is not updated when this value is set.
                    return reductionAmount == null ? bigDecimal : reductionAmount;
                }

                public void setReductionAmount(BigDecimal reductionAmount) {
                    this.reductionAmount = reductionAmount;
                }

                public int getReductionDrawStatus() {
                    return reductionDrawStatus;
                }

                public void setReductionDrawStatus(int reductionDrawStatus) {
                    this.reductionDrawStatus = reductionDrawStatus;
                }

                public int getNeedCompensate() {
                    return needCompensate;
                }

                public void setNeedCompensate(int needCompensate) {
                    this.needCompensate = needCompensate;
                }

                public BigDecimal getCompensateAmount() {
                    // Null-safe. The result does not depend on needCompensate, so a caller that
                    // checks needCompensate still gets 0 here when the amount was never set.
                    return compensateAmount == null ? bigDecimal : compensateAmount;
                }

                public void setCompensateAmount(BigDecimal compensateAmount) {
                    this.compensateAmount = compensateAmount;
                }

                public int getCompensateAbandonStatus() {
                    return compensateAbandonStatus;
                }

                public void setCompensateAbandonStatus(int compensateAbandonStatus) {
                    this.compensateAbandonStatus = compensateAbandonStatus;
                }

                public int getCompensatePayStatus() {
                    return compensatePayStatus;
                }

                public void setCompensatePayStatus(int compensatePayStatus) {
                    this.compensatePayStatus = compensatePayStatus;
                }

                public int getCompensateDrawStatus() {
                    return compensateDrawStatus;
                }

                public void setCompensateDrawStatus(int compensateDrawStatus) {
                    this.compensateDrawStatus = compensateDrawStatus;
                }
            }
        }
    }
}
