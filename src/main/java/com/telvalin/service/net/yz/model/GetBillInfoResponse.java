/*
 * Models a bill-information reply as plain mutable data: an envelope with a message, a result code
 * and one payload object. The payload nests beans for contract details, car details, compensation
 * and liquidated-damages standards, delivery and return handover records, an automatic settlement
 * bill, a compensation bill and totals. Every type only stores what its setters receive, with no
 * validation, and no field is ever computed from another. Every BigDecimal getter returns the
 * shared zero for a null field, and three String getters return an empty string for null or empty
 * text. Nested objects, lists, ints and the other Strings come back exactly as stored.
 */
package com.telvalin.service.net.yz.model;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level envelope with only the implicit no-argument constructor, so a new instance starts with
 * message and data null and resultCode 0.
 */
public class GetBillInfoResponse {
    /**
     * Shared zero with scale 0, returned by every BigDecimal getter in place of a null field.
     * BigDecimal is immutable and this reference is final, so no caller can change it. equals also
     * compares scale, so new BigDecimal("0.00").equals(bigdecimal) is false while compareTo gives
     * 0. Zero checks on these getters therefore need compareTo or signum.
     */
    public static final BigDecimal bigdecimal = new BigDecimal(0);
    /**
     * message : SUCCESS
     * resultCode : 0
     * data : {}
     */

    private String message;
    /**
     * Primitive, so a reply without it reads as 0. The sample above pairs 0 with SUCCESS, so
     * callers cannot tell a missing code from that value.
     */
    private int resultCode;
    /**
     * Stays null until set, and getData passes null through, so callers must check it before
     * reaching any nested bean.
     */
    private DataBean data;

    /**
     * Returned as stored and may be null; unlike the amounts, it has no fallback.
     */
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

    /**
     * Payload holder grouping the contract, car, standards, handover records and bills with a
     * contract id and a deposit. Only depositAmount has a fallback at this level; every nested
     * bean getter may return null.
     */
    public static class DataBean {
        /**
         * depositAmount : 0
         * contractId : 456
         * contractBaseInfo : {}
         * carBaseInfo : {}
         * compensationStandard : {}
         * liquidatedDamagesStandardDto : {}
         * deliveryHandoverRecord : {}
         * returnHandoverRecord : {}
         * liquidatedDamagesAutoSettlementBill : {}
         * compensationBill : {}
         * totalBill:{}
         */
        private BigDecimal depositAmount;

        /**
         * Kept apart from ContractBaseInfoBean.contractId. Nothing here copies or compares the
         * two, so if they differ each getter reports its own value.
         */
        private int contractId;
        /**
         * Each nested reference stays null until its setter runs. No getter here creates a default
         * object, so chained calls like getContractBaseInfo().getNumber() need a null check on the
         * bean first.
         */
        private ContractBaseInfoBean contractBaseInfo;
        private CarBaseInfoBean carBaseInfo;
        private CompensationStandardBean compensationStandard;
        private LiquidatedDamagesStandardDtoBean liquidatedDamagesStandardDto;
        private DeliveryHandoverRecordBean deliveryHandoverRecord;
        private ReturnHandoverRecordBean returnHandoverRecord;
        private LiquidatedDamagesAutoSettlementBillBean liquidatedDamagesAutoSettlementBill;
        /**
         * The annotation only quiets a static-analysis hint that the field could be final. It has
         * no runtime effect, and setCompensationBill still reassigns the field.
         */
        @SuppressWarnings("CanBeFinal")
        private CompensationBillBean compensationBill;
        @SuppressWarnings("CanBeFinal")
        private TotalBillBean totalBill;

        /**
         * Returns the shared zero when no deposit was set. For example, unset gives 0, and after
         * setDepositAmount(new BigDecimal("500.00")) it gives 500.00 with that scale kept. Passing
         * null to the setter brings the zero fallback back.
         */
        public BigDecimal getDepositAmount() {
            return depositAmount == null ? bigdecimal : depositAmount;
        }

        public void setDepositAmount(BigDecimal depositAmount) {
            this.depositAmount = depositAmount;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public ContractBaseInfoBean getContractBaseInfo() {
            return contractBaseInfo;
        }

        public void setContractBaseInfo(ContractBaseInfoBean contractBaseInfo) {
            this.contractBaseInfo = contractBaseInfo;
        }

        /**
         * These accessors carry the name carBaseInfoBean while the backing field is named
         * carBaseInfo, so calling code must use the Bean-suffixed method names.
         */
        public CarBaseInfoBean getCarBaseInfoBean() {
            return carBaseInfo;
        }

        public void setCarBaseInfoBean(CarBaseInfoBean carBaseInfo) {
            this.carBaseInfo = carBaseInfo;
        }

        public CompensationStandardBean getCompensationStandard() {
            return compensationStandard;
        }

        public void setCompensationStandard(CompensationStandardBean compensationStandard) {
            this.compensationStandard = compensationStandard;
        }

        public LiquidatedDamagesStandardDtoBean getLiquidatedDamagesStandardDto() {
            return liquidatedDamagesStandardDto;
        }

        public void setLiquidatedDamagesStandardDto(LiquidatedDamagesStandardDtoBean liquidatedDamagesStandardDto) {
            this.liquidatedDamagesStandardDto = liquidatedDamagesStandardDto;
        }

        public DeliveryHandoverRecordBean getDeliveryHandoverRecord() {
            return deliveryHandoverRecord;
        }

        public void setDeliveryHandoverRecord(DeliveryHandoverRecordBean deliveryHandoverRecord) {
            this.deliveryHandoverRecord = deliveryHandoverRecord;
        }

        public ReturnHandoverRecordBean getReturnHandoverRecord() {
            return returnHandoverRecord;
        }

        public void setReturnHandoverRecord(ReturnHandoverRecordBean returnHandoverRecord) {
            this.returnHandoverRecord = returnHandoverRecord;
        }

        public LiquidatedDamagesAutoSettlementBillBean getLiquidatedDamagesAutoSettlementBill() {
            return liquidatedDamagesAutoSettlementBill;
        }

        public void setLiquidatedDamagesAutoSettlementBill(LiquidatedDamagesAutoSettlementBillBean liquidatedDamagesAutoSettlementBill) {
            this.liquidatedDamagesAutoSettlementBill = liquidatedDamagesAutoSettlementBill;
        }

        public CompensationBillBean getCompensationBill() {
            return compensationBill;
        }

        public void setCompensationBill(CompensationBillBean compensationBill) {
            this.compensationBill = compensationBill;
        }

        /**
         * No fallback object: returns null when unset. getTotalBill().getTotalAmount() therefore
         * needs a null check on the bean, even though the amount getter itself never returns null.
         */
        public TotalBillBean getTotalBill() {
            return totalBill;
        }

        /**
         * Accepts null, after which getTotalBill returns null again.
         */
        public void setTotalBill(TotalBillBean totalBill) {
            this.totalBill = totalBill;
        }

        /**
         * Four summary amounts, each stored as given. Nothing computes totalAmount from the other
         * three or checks that they add up, so any relation between them depends on whoever filled
         * the bean.
         */
        public static class TotalBillBean {
            /**
             * totalAmount :
             * refundCompensateAmount :
             * reductionAmount :
             * compensateAmount :
             */
            private BigDecimal totalAmount;
            private BigDecimal reductionAmount;
            private BigDecimal refundCompensateAmount;
            private BigDecimal compensateAmount;

            /**
             * Null becomes the shared zero, so sums can use the result directly. For example, with
             * totalAmount unset and reductionAmount 20,
             * getTotalAmount().subtract(getReductionAmount()) yields -20 instead of throwing.
             */
            public BigDecimal getTotalAmount() {
                return totalAmount == null ? bigdecimal : totalAmount;
            }

            public void setTotalAmount(BigDecimal totalAmount) {
                this.totalAmount = totalAmount;
            }

            public BigDecimal getReductionAmount() {
                return reductionAmount == null ? bigdecimal : reductionAmount;
            }

            public void setReductionAmount(BigDecimal reductionAmount) {
                this.reductionAmount = reductionAmount;
            }

            public BigDecimal getRefundCompensateAmount() {
                return refundCompensateAmount == null ? bigdecimal : refundCompensateAmount;
            }

            public void setRefundCompensateAmount(BigDecimal refundCompensateAmount) {
                this.refundCompensateAmount = refundCompensateAmount;
            }

            public BigDecimal getCompensateAmount() {
                return compensateAmount == null ? bigdecimal : compensateAmount;
            }

            public void setCompensateAmount(BigDecimal compensateAmount) {
                this.compensateAmount = compensateAmount;
            }
        }


        /**
         * Contract header holding identifiers, status, user name, rental period, delivery and
         * return scheduling, and a nested SpecialServiceBean. None of its getters substitute a
         * default, so String fields may come back null and int fields read 0 when never set.
         */
        public static class ContractBaseInfoBean {
            /**
             * contractId : 123
             * number : 123423
             * status : 1
             * statusDesc : 草稿
             * userName :
             * specialService : {}
             * vehicleTypeFullName :
             * beginTime :
             * endTime :
             * rentDays : 1
             * deliveryDate :
             * deliveryTaskId : 3
             * returnDate :
             * returnTaskId: 2
             */

            private int contractId;
            /**
             * The contract number is text while contractId is an int, so leading zeros or
             * non-digit characters in number are kept. The two are not checked against each other.
             */
            private String number;
            /**
             * status and statusDesc are independent: setting one does not update the other, and no
             * code here maps codes to descriptions.
             */
            private int status;
            private String statusDesc;
            private String userName;
            private SpecialServiceBean specialService;
            private String vehicleTypeFullName;
            /**
             * Times and dates in this bean are raw strings with no parsing or format check,
             * whereas the handover records use a long createTime. Convert before comparing values
             * across the two.
             */
            private String beginTime;
            private String endTime;
            /**
             * Stored, not derived from beginTime and endTime; an absent value reads 0.
             */
            private int rentDays;
            private String deliveryDate;
            /**
             * Task ids are ints defaulting to 0, so 0 cannot be told apart from a task id that was
             * never set.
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

            /**
             * Returns the stored value unchanged, possibly null.
             * CarBaseInfoBean.getVehicleTypeFullName instead maps null to an empty string, so the
             * two can differ for the same reply.
             */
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
             * Extra service details on the contract: a count, a delivery status, a list of names
             * and a delivery address.
             */
            public static class SpecialServiceBean {

                /**
                 * deliveryStatus : 0
                 * serviceNames : []
                 * deliverAddress : {}
                 * serviceNumber : 0
                 */

                public int serviceNumber;
                /**
                 * serviceNumber and deliveryStatus are public as well as exposed through
                 * accessors. Any code can write them directly without a setter; both routes touch
                 * the same field.
                 */
                public int deliveryStatus;
                /**
                 * Nothing keeps serviceNumber equal to this list's size. A reply with
                 * serviceNumber 2 and one name is stored as it is.
                 */
                private List<String> serviceNames;
                private DeliverAddressBean deliverAddress;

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

                /**
                 * Hands back the stored list itself, or null if none was set. Changes made through
                 * the returned list are seen by every later reader of this bean.
                 */
                public List<String> getServiceNames() {
                    return serviceNames;
                }

                public void setServiceNames(List<String> serviceNames) {
                    this.serviceNames = serviceNames;
                }

                public DeliverAddressBean getDeliverAddress() {
                    return deliverAddress;
                }

                public void setDeliverAddress(DeliverAddressBean deliverAddress) {
                    this.deliverAddress = deliverAddress;
                }

                /**
                 * Delivery location: address text, an alias and a pair of coordinates.
                 */
                public static class DeliverAddressBean {
                    /**
                     * address :
                     * alias :
                     * lng :
                     * lat :
                     */

                    private String address;
                    private String alias;
                    /**
                     * Coordinates are primitive doubles, so an address without them reads as 0.0,
                     * 0.0 rather than as missing.
                     */
                    private double lng;
                    private double lat;

                    public String getAddress() {
                        return address;
                    }

                    public void setAddress(String address) {
                        this.address = address;
                    }

                    /**
                     * TextUtils.isEmpty is true for null and for zero-length text, so both come
                     * back as an empty string; whitespace-only text is returned as is. getAddress
                     * has no such fallback and may return null.
                     */
                    public String getAlias() {
                        return TextUtils.isEmpty(alias) ? "" : alias;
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
         * Vehicle identity: VIN, plate number and type, model name and energy type.
         */
        public static class CarBaseInfoBean {
            /**
             * vin :
             * plateNumber :
             * plateType : 2555
             * vehicleTypeFullName:""
             * energyType：1 【枚举】1:【电动】、2:【混动】、3:【燃油】
             */

            private String vin;
            private String plateNumber;
            private int plateType;
            private String vehicleTypeFullName;
            /**
             * Stored as a plain int with no range check. Any value set is returned unchanged, and
             * an unset field reads 0, which is outside the codes listed above.
             */
            private int energyType;

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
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

            /**
             * Maps both null and empty to an empty string, so callers can concatenate or display
             * it without a check, unlike the raw getter of the same name in ContractBaseInfoBean.
             */
            public String getVehicleTypeFullName() {
                return TextUtils.isEmpty(vehicleTypeFullName) ? "" : vehicleTypeFullName;
            }

            public void setVehicleTypeFullName(String vehicleTypeFullName) {
                this.vehicleTypeFullName = vehicleTypeFullName;
            }

            public int getEnergyType() {
                return energyType;
            }

            public void setEnergyType(int energyType) {
                this.energyType = energyType;
            }
        }

        /**
         * Compensation thresholds and ratios held as BigDecimal so money and ratios keep exact
         * decimals. For example, new BigDecimal("0.15").multiply(new BigDecimal("2000")) gives
         * exactly 300.00.
         */
        public static class CompensationStandardBean {
            /**
             * minimumFloatOfInsurancePremium : 100
             * excessFloatRatioOfInsurancePremium : 意外险超标折算保费比例
             * minimumCompensationOfVehicleDamage : 车损下限条件补偿金额
             * excessCompensationRatioOfVehicleDamage : 车损补偿超标比例
             */

            private BigDecimal excessCompensationRatioOfVehicleDamage;
            private BigDecimal excessFloatRatioOfInsurancePremium;
            private BigDecimal minimumCompensationOfVehicleDamage;
            private BigDecimal minimumFloatOfInsurancePremium;

            /**
             * Every getter here returns zero for an unset field, so code applying these standards
             * would see a missing minimum or ratio as a zero threshold.
             */
            public BigDecimal getMinimumFloatOfInsurancePremium() {
                return minimumFloatOfInsurancePremium == null ? bigdecimal : minimumFloatOfInsurancePremium;
            }

            public void setMinimumFloatOfInsurancePremium(BigDecimal minimumFloatOfInsurancePremium) {
                this.minimumFloatOfInsurancePremium = minimumFloatOfInsurancePremium;
            }

            public BigDecimal getExcessFloatRatioOfInsurancePremium() {
                return excessFloatRatioOfInsurancePremium == null ? bigdecimal : excessFloatRatioOfInsurancePremium;
            }

            public void setExcessFloatRatioOfInsurancePremium(BigDecimal excessFloatRatioOfInsurancePremium) {
                this.excessFloatRatioOfInsurancePremium = excessFloatRatioOfInsurancePremium;
            }

            public BigDecimal getMinimumCompensationOfVehicleDamage() {
                return minimumCompensationOfVehicleDamage == null ? bigdecimal : minimumCompensationOfVehicleDamage;
            }

            public void setMinimumCompensationOfVehicleDamage(BigDecimal minimumCompensationOfVehicleDamage) {
                this.minimumCompensationOfVehicleDamage = minimumCompensationOfVehicleDamage;
            }

            public BigDecimal getExcessCompensationRatioOfVehicleDamage() {
                return excessCompensationRatioOfVehicleDamage == null ? bigdecimal : excessCompensationRatioOfVehicleDamage;
            }

            public void setExcessCompensationRatioOfVehicleDamage(BigDecimal excessCompensationRatioOfVehicleDamage) {
                this.excessCompensationRatioOfVehicleDamage = excessCompensationRatioOfVehicleDamage;
            }
        }

        /**
         * Standards for liquidated damages: mileage figures are ints, while prices and ratios are
         * BigDecimal, each stored exactly as supplied.
         */
        public static class LiquidatedDamagesStandardDtoBean {
            /**
             * dailyMileageLimitation : 每日限制里程
             * dailyMileages : 每日应行驶里程 (租赁天数 * 每日限制里程)
             * pricePerKilometre : 每公里价格 （每日租金 / 每日限制里程）
             * overdueReturnPrice : 延迟返回价格（每日租金）
             * advanceReturnRatio : 提前返回折算比例
             * overduePaymentOfRentRatio : 逾期未缴纳租金比例
             */

            private int dailyMileageLimitation;
            /**
             * Stored, not computed. Nothing here multiplies or divides the other fields, so
             * inconsistent values in a reply are kept as they are.
             */
            private int dailyMileages;
            /**
             * An unset price reads as zero, so a charge built from it comes out 0 rather than
             * failing when the price is missing.
             */
            private BigDecimal pricePerKilometre;
            private BigDecimal overdueReturnPrice;
            private BigDecimal advanceReturnRatio;
            private BigDecimal overduePaymentOfRentRatio;

            public int getDailyMileageLimitation() {
                return dailyMileageLimitation;
            }

            public void setDailyMileageLimitation(int dailyMileageLimitation) {
                this.dailyMileageLimitation = dailyMileageLimitation;
            }

            public int getDailyMileages() {
                return dailyMileages;
            }

            public void setDailyMileages(int dailyMileages) {
                this.dailyMileages = dailyMileages;
            }

            /**
             * Example: with pricePerKilometre 1.50,
             * getPricePerKilometre().multiply(BigDecimal.valueOf(40)) gives 60.00; if the price is
             * unset it gives 0.
             */
            public BigDecimal getPricePerKilometre() {
                return pricePerKilometre == null ? bigdecimal : pricePerKilometre;
            }

            public void setPricePerKilometre(BigDecimal pricePerKilometre) {
                this.pricePerKilometre = pricePerKilometre;
            }

            public BigDecimal getOverdueReturnPrice() {
                return overdueReturnPrice == null ? bigdecimal : overdueReturnPrice;
            }

            public void setOverdueReturnPrice(BigDecimal overdueReturnPrice) {
                this.overdueReturnPrice = overdueReturnPrice;
            }

            public BigDecimal getAdvanceReturnRatio() {
                return advanceReturnRatio == null ? bigdecimal : advanceReturnRatio;
            }

            public void setAdvanceReturnRatio(BigDecimal advanceReturnRatio) {
                this.advanceReturnRatio = advanceReturnRatio;
            }

            /**
             * Ratio getters return zero when unset, so multiplying an amount by an absent ratio
             * yields 0 instead of a NullPointerException.
             */
            public BigDecimal getOverduePaymentOfRentRatio() {
                return overduePaymentOfRentRatio == null ? bigdecimal : overduePaymentOfRentRatio;
            }

            public void setOverduePaymentOfRentRatio(BigDecimal overduePaymentOfRentRatio) {
                this.overduePaymentOfRentRatio = overduePaymentOfRentRatio;
            }
        }

        /**
         * Snapshot recorded at delivery: mileage readings, remainingOilTableNumber, a dashboard
         * photo string and a creation time.
         */
        public static class DeliveryHandoverRecordBean {
            /**
             * drivingMileage :
             * remainingMileage:
             * remainingOilTableNumber:
             * dashboardPhoto:
             * createTime :
             */

            private long createTime;
            /**
             * Readings are ints defaulting to 0, so an unrecorded reading and a real zero look
             * alike. No check relates drivingMileage to remainingMileage.
             */
            private int drivingMileage;
            private int remainingMileage;
            private int remainingOilTableNumber;
            private String dashboardPhoto;

            /**
             * A long, unlike the string dates in ContractBaseInfoBean. This code does not fix its
             * unit, so confirm it before converting to a date.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getDrivingMileage() {
                return drivingMileage;
            }

            public void setDrivingMileage(int drivingMileage) {
                this.drivingMileage = drivingMileage;
            }

            public int getRemainingMileage() {
                return remainingMileage;
            }

            public void setRemainingMileage(int remainingMileage) {
                this.remainingMileage = remainingMileage;
            }

            public int getRemainingOilTableNumber() {
                return remainingOilTableNumber;
            }

            public void setRemainingOilTableNumber(int remainingOilTableNumber) {
                this.remainingOilTableNumber = remainingOilTableNumber;
            }

            /**
             * Returned as stored, possibly null, with no validation of the string.
             */
            public String getDashboardPhoto() {
                return dashboardPhoto;
            }

            public void setDashboardPhoto(String dashboardPhoto) {
                this.dashboardPhoto = dashboardPhoto;
            }
        }


        /**
         * Same fields as DeliveryHandoverRecordBean but a separate type with no shared supertype,
         * so a method written for one cannot take the other. Code comparing delivery and return
         * readings has to call each bean's getters.
         */
        public static class ReturnHandoverRecordBean {
            /**
             * drivingMileage :
             * remainingMileage:
             * remainingOilTableNumber:
             * dashboardPhoto:
             * createTime :
             */

            private long createTime;
            private int drivingMileage;
            private int remainingMileage;
            private int remainingOilTableNumber;
            private String dashboardPhoto;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getDrivingMileage() {
                return drivingMileage;
            }

            public void setDrivingMileage(int drivingMileage) {
                this.drivingMileage = drivingMileage;
            }

            public int getRemainingMileage() {
                return remainingMileage;
            }

            public void setRemainingMileage(int remainingMileage) {
                this.remainingMileage = remainingMileage;
            }

            public int getRemainingOilTableNumber() {
                return remainingOilTableNumber;
            }

            public void setRemainingOilTableNumber(int remainingOilTableNumber) {
                this.remainingOilTableNumber = remainingOilTableNumber;
            }

            public String getDashboardPhoto() {
                return dashboardPhoto;
            }

            public void setDashboardPhoto(String dashboardPhoto) {
                this.dashboardPhoto = dashboardPhoto;
            }
        }

        /**
         * Automatic settlement figures, each kept as supplied and none recomputed. In the sample
         * above the listed parts total 700 while autoSettlementAmount is 3000, and this bean
         * neither checks nor adjusts that.
         */
        public static class LiquidatedDamagesAutoSettlementBillBean {
            /**
             * autoSettlementAmount: 3000
             * beyondMileageAmount: 400
             * appointmentMileages: 4000
             * actualMileages: 100
             * overdueReturnAmount: 100
             * overdueReturnDays: 4
             * earlyReturnAmount: 200
             * unpaidRentalAmount: 0
             */

            private BigDecimal autoSettlementAmount;
            private BigDecimal beyondMileageAmount;
            /**
             * Agreed mileage is an int while actual mileage is a BigDecimal, so comparing them
             * needs a conversion. For example,
             * BigDecimal.valueOf(getAppointmentMileages()).compareTo(getActualMileages()) with
             * 4000 and 100 gives 1, so the actual figure is below the agreed one.
             */
            private int appointmentMileages;          //约定里程
            private BigDecimal actualMileages;        //实际里程
            private BigDecimal overdueReturnAmount;   //延迟返回补偿
            /**
             * Day counts are ints defaulting to 0; nothing here derives them from dates.
             */
            private int overdueReturnDays;            //延迟返回天数
            private BigDecimal earlyReturnAmount;     //提前返回折算补偿
            private BigDecimal unpaidRentalAmount;    //未交租金补偿
            /**
             * The late fee is an amount and rentalLateDays a count, and neither is computed from
             * the other. A fee with 0 days, or days with a zero fee, can both appear.
             */
            private BigDecimal rentalLateFee;          //未交租金滞纳金
            private int rentalLateDays;                 //未交租金滞纳天数

            public BigDecimal getAutoSettlementAmount() {
                return autoSettlementAmount == null ? bigdecimal : autoSettlementAmount;
            }

            public void setAutoSettlementAmount(BigDecimal autoSettlementAmount) {
                this.autoSettlementAmount = autoSettlementAmount;
            }

            public BigDecimal getBeyondMileageAmount() {
                return beyondMileageAmount == null ? bigdecimal : beyondMileageAmount;
            }

            public void setBeyondMileageAmount(BigDecimal beyondMileageAmount) {
                this.beyondMileageAmount = beyondMileageAmount;
            }

            public int getAppointmentMileages() {
                return appointmentMileages;
            }

            public void setAppointmentMileages(int appointmentMileages) {
                this.appointmentMileages = appointmentMileages;
            }

            /**
             * Null falls back to zero, so an unreported actual mileage compares as 0 in the check
             * above instead of throwing.
             */
            public BigDecimal getActualMileages() {
                return actualMileages == null ? bigdecimal : actualMileages;
            }

            public void setActualMileages(BigDecimal actualMileages) {
                this.actualMileages = actualMileages;
            }

            public BigDecimal getOverdueReturnAmount() {
                return overdueReturnAmount == null ? bigdecimal : overdueReturnAmount;
            }

            public void setOverdueReturnAmount(BigDecimal overdueReturnAmount) {
                this.overdueReturnAmount = overdueReturnAmount;
            }

            public int getOverdueReturnDays() {
                return overdueReturnDays;
            }

            public void setOverdueReturnDays(int overdueReturnDays) {
                this.overdueReturnDays = overdueReturnDays;
            }

            public BigDecimal getEarlyReturnAmount() {
                return earlyReturnAmount == null ? bigdecimal : earlyReturnAmount;
            }

            public void setEarlyReturnAmount(BigDecimal earlyReturnAmount) {
                this.earlyReturnAmount = earlyReturnAmount;
            }

            public BigDecimal getUnpaidRentalAmount() {
                return unpaidRentalAmount == null ? bigdecimal : unpaidRentalAmount;
            }

            public void setUnpaidRentalAmount(BigDecimal unpaidRentalAmount) {
                this.unpaidRentalAmount = unpaidRentalAmount;
            }

            public BigDecimal getRentalLateFee() {
                return rentalLateFee == null ? bigdecimal : rentalLateFee;
            }

            public void setRentalLateFee(BigDecimal rentalLateFee) {
                this.rentalLateFee = rentalLateFee;
            }

            public int getRentalLateDays() {
                return rentalLateDays;
            }

            public void setRentalLateDays(int rentalLateDays) {
                this.rentalLateDays = rentalLateDays;
            }
        }

        /**
         * Compensation amounts plus a list of insurance bill entries. Every amount getter falls
         * back to zero, but the list getter does not.
         */
        public static class CompensationBillBean {
            /**
             * insuranceAmount:4000
             * insuranceBills:[]
             * repairAmount:10000
             * otherCompensationAmount:50
             * otherAmount:3000
             * manualSettlementAmount:9
             * violationAmount
             */

            @SuppressWarnings("CanBeFinal")
            private BigDecimal manualSettlementAmount;
            private BigDecimal insuranceAmount;
            private BigDecimal repairAmount;
            private BigDecimal otherAmount;
            private BigDecimal otherCompensationAmount;
            private BigDecimal violationAmount;

            /**
             * Stays null when no entries were set. insuranceAmount is stored separately and is not
             * recomputed from the entries' amounts.
             */
            private List<InsuranceBillsBean> insuranceBills;

            /**
             * Null becomes zero like the other amounts. The final-field suppression on this field
             * does not stop setManualSettlementAmount from reassigning it.
             */
            public BigDecimal getManualSettlementAmount() {
                return manualSettlementAmount == null ? bigdecimal : manualSettlementAmount;
            }

            public void setManualSettlementAmount(BigDecimal manualSettlementAmount) {
                this.manualSettlementAmount = manualSettlementAmount;
            }

            public BigDecimal getInsuranceAmount() {
                return insuranceAmount == null ? bigdecimal : insuranceAmount;
            }

            public void setInsuranceAmount(BigDecimal insuranceAmount) {
                this.insuranceAmount = insuranceAmount;
            }

            /**
             * Returns the stored list reference or null, so iterate only after a null check.
             */
            public List<InsuranceBillsBean> getInsuranceBills() {
                return insuranceBills;
            }

            public void setInsuranceBills(List<InsuranceBillsBean> insuranceBills) {
                this.insuranceBills = insuranceBills;
            }

            public BigDecimal getOtherAmount() {
                return otherAmount == null ? bigdecimal : otherAmount;
            }

            public void setOtherAmount(BigDecimal otherAmount) {
                this.otherAmount = otherAmount;
            }

            public BigDecimal getRepairAmount() {
                return repairAmount == null ? bigdecimal : repairAmount;
            }

            public void setRepairAmount(BigDecimal repairAmount) {
                this.repairAmount = repairAmount;
            }

            public BigDecimal getOtherCompensationAmount() {
                return otherCompensationAmount == null ? bigdecimal : otherCompensationAmount;
            }

            public void setOtherCompensationAmount(BigDecimal otherCompensationAmount) {
                this.otherCompensationAmount = otherCompensationAmount;
            }

            public BigDecimal getViolationAmount() {
                return violationAmount == null ? bigdecimal : violationAmount;
            }

            public void setViolationAmount(BigDecimal violationAmount) {
                this.violationAmount = violationAmount;
            }

            /**
             * One insurance entry. Declaring the five-argument constructor removes the implicit
             * no-argument one, so every instance built in code must supply all five values. Null
             * arguments are accepted and read back as zero or an empty string.
             */
            public static class InsuranceBillsBean {
                /**
                 * Stores each argument as given, without checks. For example, new
                 * InsuranceBillsBean(null, null, new BigDecimal("300"), null, null) reads back an
                 * empty filing number and zeros, except 300 for the other-vehicle amount.
                 */
                public InsuranceBillsBean(String insuranceFilingNumber, BigDecimal ownVehicleReimbursementAmount, BigDecimal otherVehicleReimbursementAmount, BigDecimal insuranceRiseAmount, BigDecimal depreciationAmount) {
                    this.insuranceFilingNumber = insuranceFilingNumber;
                    this.ownVehicleReimbursementAmount = ownVehicleReimbursementAmount;
                    this.otherVehicleReimbursementAmount = otherVehicleReimbursementAmount;
                    this.insuranceRiseAmount = insuranceRiseAmount;
                    this.depreciationAmount = depreciationAmount;
                }

                /**
                 * insuranceFilingNumber:1
                 * ownVehicleReimbursementAmount:200
                 * otherVehicleReimbursementAmount:300
                 * insuranceRiseAmount:400
                 * depreciationAmount:500
                 */
                private String insuranceFilingNumber;
                private BigDecimal ownVehicleReimbursementAmount;
                private BigDecimal otherVehicleReimbursementAmount;
                private BigDecimal insuranceRiseAmount;
                private BigDecimal depreciationAmount;


                /**
                 * Same empty-string fallback as the alias and vehicle-name getters: null and empty
                 * text both read as an empty string, so callers cannot tell a missing filing
                 * number from an empty one.
                 */
                public String getInsuranceFilingNumber() {
                    return TextUtils.isEmpty(insuranceFilingNumber) ? "" : insuranceFilingNumber;
                }

                public void setInsuranceFilingNumber(String insuranceFilingNumber) {
                    this.insuranceFilingNumber = insuranceFilingNumber;
                }

                /**
                 * All four amount getters here fall back to the shared zero, so adding them, such
                 * as 200 + 300 + 400 + 500 from the sample, never throws on a missing value; a
                 * missing one just adds 0.
                 */
                public BigDecimal getOwnVehicleReimbursementAmount() {
                    return ownVehicleReimbursementAmount == null ? bigdecimal : ownVehicleReimbursementAmount;
                }

                public void setOwnVehicleReimbursementAmount(BigDecimal ownVehicleReimbursementAmount) {
                    this.ownVehicleReimbursementAmount = ownVehicleReimbursementAmount;
                }

                public BigDecimal getOtherVehicleReimbursementAmount() {
                    return otherVehicleReimbursementAmount == null ? bigdecimal : otherVehicleReimbursementAmount;
                }

                public void setOtherVehicleReimbursementAmount(BigDecimal otherVehicleReimbursementAmount) {
                    this.otherVehicleReimbursementAmount = otherVehicleReimbursementAmount;
                }

                public BigDecimal getInsuranceRiseAmount() {
                    return insuranceRiseAmount == null ? bigdecimal : insuranceRiseAmount;
                }

                public void setInsuranceRiseAmount(BigDecimal insuranceRiseAmount) {
                    this.insuranceRiseAmount = insuranceRiseAmount;
                }

                public BigDecimal getDepreciationAmount() {
                    return depreciationAmount == null ? bigdecimal : depreciationAmount;
                }

                public void setDepreciationAmount(BigDecimal depreciationAmount) {
                    this.depreciationAmount = depreciationAmount;
                }
            }
        }
    }

}
