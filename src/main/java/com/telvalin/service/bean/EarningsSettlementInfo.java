/*
 * Mutable holder of one contract's settlement figures, with a getter and a setter for each field.
 * Amounts are doubles and states are plain ints, so an unset amount reads 0.0 and an unset state
 * reads 0, which can't be told apart from a real zero. Times and the bill number stay as the
 * strings received, and nothing here parses or checks them.
 */
package com.telvalin.service.bean;

/**
 * 合同结算信息（押金、减免、补缴、退款与各提现状态），由 GetSettlementInfoRequest 从应答 data 中逐项填写。
 */
public class EarningsSettlementInfo {
    /**
     * Amounts are doubles, so adding them can bring binary rounding error, for example 0.1 + 0.2
     * gives 0.30000000000000004; round before display.
     */
    private double vehicleDepositAmount;
    private double violationDepositAmount;
    private double shouldReductionAmount;
    private double refundCompensateAmount;
    private double compensateAmount;
    /**
     * Raw int code; 0 when never set.
     */
    private int compensatePayStatus;
    private double refundAmount;
    /**
     * Kept as text, so its format is whatever the setter was given.
     */
    private String refundTime;
    private String billNumber;
    /**
     * Stored alone and not computed here from the deposit, reduction, compensation or refund
     * amounts; keeping them consistent is up to whoever calls the setters.
     */
    private double withdrawableAmount;
    /**
     * The reduction bill and the compensation bill each have their own process time and draw
     * state, so read them in pairs: reductionBillProcessTime with reductionBillDrawStatus, and
     * compensateBillProcessTime with compensateBillDrawStatus.
     */
    private String reductionBillProcessTime;
    private String compensateBillProcessTime;
    private int reductionBillDrawStatus;
    private int compensateBillDrawStatus;
    /**
     * Separate from the two draw states above; changing one of them does not update this.
     */
    private int billStatus;

    public double getVehicleDepositAmount() {
        return vehicleDepositAmount;
    }

    public void setVehicleDepositAmount(double vehicleDepositAmount) {
        this.vehicleDepositAmount = vehicleDepositAmount;
    }

    public double getViolationDepositAmount() {
        return violationDepositAmount;
    }

    public void setViolationDepositAmount(double violationDepositAmount) {
        this.violationDepositAmount = violationDepositAmount;
    }

    public double getShouldReductionAmount() {
        return shouldReductionAmount;
    }

    public void setShouldReductionAmount(double shouldReductionAmount) {
        this.shouldReductionAmount = shouldReductionAmount;
    }

    public double getRefundCompensateAmount() {
        return refundCompensateAmount;
    }

    public void setRefundCompensateAmount(double refundCompensateAmount) {
        this.refundCompensateAmount = refundCompensateAmount;
    }

    public double getCompensateAmount() {
        return compensateAmount;
    }

    public void setCompensateAmount(double compensateAmount) {
        this.compensateAmount = compensateAmount;
    }

    public int getCompensatePayStatus() {
        return compensatePayStatus;
    }

    public void setCompensatePayStatus(int compensatePayStatus) {
        this.compensatePayStatus = compensatePayStatus;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public double getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public void setWithdrawableAmount(double withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }

    public String getReductionBillProcessTime() {
        return reductionBillProcessTime;
    }

    public void setReductionBillProcessTime(String reductionBillProcessTime) {
        this.reductionBillProcessTime = reductionBillProcessTime;
    }

    public String getCompensateBillProcessTime() {
        return compensateBillProcessTime;
    }

    public void setCompensateBillProcessTime(String compensateBillProcessTime) {
        this.compensateBillProcessTime = compensateBillProcessTime;
    }

    public int getReductionBillDrawStatus() {
        return reductionBillDrawStatus;
    }

    public void setReductionBillDrawStatus(int reductionBillDrawStatus) {
        this.reductionBillDrawStatus = reductionBillDrawStatus;
    }

    public int getCompensateBillDrawStatus() {
        return compensateBillDrawStatus;
    }

    public void setCompensateBillDrawStatus(int compensateBillDrawStatus) {
        this.compensateBillDrawStatus = compensateBillDrawStatus;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }
}
