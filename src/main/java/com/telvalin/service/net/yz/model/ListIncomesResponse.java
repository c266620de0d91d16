/*
 * Holds the income list for contracts as a tree: each contract entry joins its basic contract
 * facts, the car it uses and a detail section. The detail section holds the two deposits and the
 * orders, and each order holds its instalments with their withdrawal state. Every class from the
 * contract entry down implements Serializable so the entry can travel whole. Money is kept as
 * BigDecimal, and two getters swap an empty date for a dash so screens can show them directly.
 */
package com.telvalin.service.net.yz.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 合约收益列表
 */
public class ListIncomesResponse {

    private int resultCode;
    private String message;
    /**
     * Only the contract entry and its nested classes are Serializable, so this outer holder and
     * DataBean cannot be serialized themselves.
     */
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

        /**
         * The getter returns the stored list itself, which is null when unset.
         */
        private List<ContractListBean> contractList;

        public List<ContractListBean> getContractList() {
            return contractList;
        }

        /**
         * 整条放进 Bundle，所以可序列化
         */
        public static class ContractListBean implements Serializable {

            /**
             * Java serialization fails with NotSerializableException if any object reachable from
             * these fields, including the list instances, is not serializable. The classes declare
             * no serialVersionUID, so the JVM derives one from each class's shape, and adding or
             * removing a field makes older serialized copies unreadable.
             */
            private ContractBaseInfoBean contractBaseInfo;
            private CarInfoBean carInfo;
            private ContractDetailBean contractDetail;

            public ContractBaseInfoBean getContractBaseInfo() {
                return contractBaseInfo;
            }

            public CarInfoBean getCarInfo() {
                return carInfo;
            }

            public ContractDetailBean getContractDetail() {
                return contractDetail;
            }

            public static class ContractBaseInfoBean implements Serializable {

                /**
                 * Ids are plain ints, so an unset one reads 0.
                 */
                private int contractId;
                private String number;
                private String statusDesc;
                private String userName;
                private SpecialServiceBean specialService;
                private String vehicleTypeFullName;
                private String beginTime;
                private String endTime;
                private int rentDays;
                /**
                 * The raw field is kept as it arrived; only its getter turns null or empty into
                 * the dash.
                 */
                private String deliveryDate;
                private int deliveryTaskId;
                private String returnDate;
                private int returnTaskId;

                public int getContractId() {
                    return contractId;
                }

                public String getNumber() {
                    return number;
                }

                public String getStatusDesc() {
                    return statusDesc;
                }

                public String getUserName() {
                    return userName;
                }

                public SpecialServiceBean getSpecialService() {
                    return specialService;
                }

                public String getVehicleTypeFullName() {
                    return vehicleTypeFullName;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getRentDays() {
                    return rentDays;
                }

                /**
                 * 尚未发生时为 "-"
                 */
                public String getDeliveryDate() {
                    // TextUtils.isEmpty is true for null and for a zero-length string, so both
                    // give "-", while a string holding only a space passes through unchanged.
                    return TextUtils.isEmpty(deliveryDate) ? "-" : deliveryDate;
                }

                public int getDeliveryTaskId() {
                    return deliveryTaskId;
                }

                /**
                 * 尚未发生时为 "-"
                 */
                public String getReturnDate() {
                    // This works the same way as getDeliveryDate: null or "" gives "-", and any
                    // other string is returned as is.
                    return TextUtils.isEmpty(returnDate) ? "-" : returnDate;
                }

                public int getReturnTaskId() {
                    return returnTaskId;
                }

                /**
                 * Groups the contract's extra services: a count, the delivery mode code, the
                 * delivery address and the service names.
                 */
                public static class SpecialServiceBean implements Serializable {

                    /**
                     * serviceNumber is stored separately from serviceNames, so it is not kept
                     * equal to that list's size.
                     */
                    private int serviceNumber;
                    /**
                     * Unset reads 0, which falls into the listed in-store branch, so a missing
                     * value cannot be told apart from a real in-store choice.
                     */
                    private int deliveryStatus;  // 1上门取送 0到店取还
                    private DeliverAddressBean deliverAddress;
                    private List<String> serviceNames;

                    public int getServiceNumber() {
                        return serviceNumber;
                    }

                    public int getDeliveryStatus() {
                        return deliveryStatus;
                    }

                    public DeliverAddressBean getDeliverAddress() {
                        return deliverAddress;
                    }

                    public List<String> getServiceNames() {
                        return serviceNames;
                    }

                    /**
                     * The address text and coordinates come as a set, and coordinates default to
                     * 0.0 when unset.
                     */
                    public static class DeliverAddressBean implements Serializable {

                        private String address;
                        private double lat;
                        private double lng;

                        public String getAddress() {
                            return address;
                        }

                        public double getLat() {
                            return lat;
                        }

                        public double getLng() {
                            return lng;
                        }
                    }
                }
            }

            /**
             * Describes the car under the contract; the four int fields are codes whose meanings
             * are not defined in this class.
             */
            public static class CarInfoBean implements Serializable {

                private String plateNumber;
                private String assetNo;
                private String vehicleTypeFullName;
                /**
                 * Like the other status codes here, an unset value reads 0.
                 */
                private int lifeCycle;
                private int businessStatus;
                private int operationStatus;
                private int healthStatus;

                public String getPlateNumber() {
                    return plateNumber;
                }

                public String getAssetNo() {
                    return assetNo;
                }

                public String getVehicleTypeFullName() {
                    return vehicleTypeFullName;
                }

                public int getLifeCycle() {
                    return lifeCycle;
                }

                public int getBusinessStatus() {
                    return businessStatus;
                }

                public int getOperationStatus() {
                    return operationStatus;
                }

                public int getHealthStatus() {
                    return healthStatus;
                }
            }

            /**
             * Holds the contract's money side: two deposit amounts and the orders that make up its
             * rental periods.
             */
            public static class ContractDetailBean implements Serializable {

                /**
                 * Amounts are BigDecimal so sums keep exact decimal places, and they are null, not
                 * zero, when unset.
                 */
                private BigDecimal vehicleDepositAmount;
                private BigDecimal violationDepositAmount;
                /**
                 * Each order below carries its own instalment list, so totalling a contract's
                 * income means walking orders and then instalments.
                 */
                private List<OrderListBean> orderList;

                public BigDecimal getVehicleDepositAmount() {
                    return vehicleDepositAmount;
                }

                public BigDecimal getViolationDepositAmount() {
                    return violationDepositAmount;
                }

                public List<OrderListBean> getOrderList() {
                    return orderList;
                }

                /**
                 * 一个订单（一个租期）与它的分期
                 */
                public static class OrderListBean implements Serializable {

                    private int orderId;
                    private String number;  // 订单编号
                    private String beginTime;
                    private String endTime;
                    /**
                     * The order amount is stored apart from its instalments, so nothing here makes
                     * it equal their sum.
                     */
                    private BigDecimal amount;  // 订单金额
                    /**
                     * The getter returns the stored list itself, which is null when an order has
                     * no instalment data.
                     */
                    private List<InstallmentListBean> installmentList;

                    public int getOrderId() {
                        return orderId;
                    }

                    public String getNumber() {
                        return number;
                    }

                    public String getBeginTime() {
                        return beginTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public BigDecimal getAmount() {
                        return amount;
                    }

                    public List<InstallmentListBean> getInstallmentList() {
                        return installmentList;
                    }

                    /**
                     * drawStatus：0不可提现（未支付） 1可提现 2已提现
                     */
                    public static class InstallmentListBean implements Serializable {

                        /**
                         * Each instalment has its own id and number, separate from the order's.
                         */
                        private int installmentId;
                        private String number;  // 分期编号
                        /**
                         * As a BigDecimal this stays exact; add amounts with add() rather than
                         * through double, which would bring in rounding.
                         */
                        private BigDecimal amount;
                        /**
                         * The due time and the paid time are both plain strings; the paid time is
                         * the one expected to be unset while drawStatus is still 0.
                         */
                        private String payableTime;
                        private String paymentTime;
                        /**
                         * An unset value reads 0, the not-withdrawable code.
                         */
                        private int drawStatus;

                        public int getInstallmentId() {
                            return installmentId;
                        }

                        public String getNumber() {
                            return number;
                        }

                        public BigDecimal getAmount() {
                            return amount;
                        }

                        public String getPayableTime() {
                            return payableTime;
                        }

                        public String getPaymentTime() {
                            return paymentTime;
                        }

                        public int getDrawStatus() {
                            return drawStatus;
                        }
                    }
                }
            }
        }
    }
}
