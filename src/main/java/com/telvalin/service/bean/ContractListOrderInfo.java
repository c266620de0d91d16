/*
 * Has no setters or constructor, so its fields can only be filled by reflection; unfilled fields
 * read null or 0.
 */
package com.telvalin.service.bean;

/**
 * 合约的当前订单
 */
public class ContractListOrderInfo {

    private String orderNumber;
    private int termDays;  // 订单周期(天)
    private String beginEndTime;
    /**
     * Null until filled; check it before reading bill fields.
     */
    private ContractListSubBillInfo contractListSubBillInfo;  // 当前子账单

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getTermDays() {
        return termDays;
    }

    public String getBeginEndTime() {
        return beginEndTime;
    }

    public ContractListSubBillInfo getContractListSubBillInfo() {
        return contractListSubBillInfo;
    }
}
