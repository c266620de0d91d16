/*
 * Read-only record of one period's bill: its states are plain int codes, and its amount is a
 * BigDecimal, so decimal digits stay exact.
 */
package com.telvalin.service.bean;

import java.math.BigDecimal;

/**
 * 订单的子账单（一期租金）
 */
public class ContractListSubBillInfo {

    private String subBillNumber;
    /**
     * An unset field reads 0, which this code table treats as unpaid.
     */
    private int payState;  // 1已支付 0未支付
    private int overduePaymentStatus;  // 1超期
    /**
     * Null when unset; compare with compareTo, since equals also checks scale and treats 2.0 and
     * 2.00 as different.
     */
    private BigDecimal monthAmount;  // 可提现收益
    private String payableTime;
    private String paymentTime;

    public String getSubBillNumber() {
        return subBillNumber;
    }

    public int getPayState() {
        return payState;
    }

    public int getOverduePaymentStatus() {
        return overduePaymentStatus;
    }

    public BigDecimal getMonthAmount() {
        return monthAmount;
    }

    public String getPayableTime() {
        return payableTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }
}
