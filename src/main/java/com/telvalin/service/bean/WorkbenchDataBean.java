/*
 * Groups six workbench figures: vehicle, contract and consultant counts as ints, and earnings and
 * withdrawable cash as doubles. Each value is set and read as given, and none is derived from
 * another here.
 */
package com.telvalin.service.bean;

/**
 * 工作台的一些数据信息
 */

public class WorkbenchDataBean {

    /**
     * 可管理的车辆
     */
    private int manageableVehicles;

    /**
     * 已过期车辆
     */
    private int alreadyExistingNumber;

    /**
     * 顾问收益
     */
    private double totalAmount;

    /**
     * 交易合同数量
     */
    private int transactionContractNumber;

    /**
     * 可用余额
     */
    private double withdrawableCash;

    /**
     * 顾问总数
     */
    private int consultantsNumber;

    public int getManageableVehicles() {
        return manageableVehicles;
    }

    public void setManageableVehicles(int manageableVehicles) {
        this.manageableVehicles = manageableVehicles;
    }

    /**
     * An independent count that is not checked against getManageableVehicles.
     */
    public int getAlreadyExistingNumber() {
        return alreadyExistingNumber;
    }

    public void setAlreadyExistingNumber(int alreadyExistingNumber) {
        this.alreadyExistingNumber = alreadyExistingNumber;
    }

    /**
     * Stored as a double with no rounding, so any precision the caller supplies is kept.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTransactionContractNumber() {
        return transactionContractNumber;
    }

    public void setTransactionContractNumber(int transactionContractNumber) {
        this.transactionContractNumber = transactionContractNumber;
    }

    /**
     * Kept apart from totalAmount and not limited by it; both are set independently.
     */
    public double getWithdrawableCash() {
        return withdrawableCash;
    }

    public void setWithdrawableCash(double withdrawableCash) {
        this.withdrawableCash = withdrawableCash;
    }

    public int getConsultantsNumber() {
        return consultantsNumber;
    }

    public void setConsultantsNumber(int consultantsNumber) {
        this.consultantsNumber = consultantsNumber;
    }
}
