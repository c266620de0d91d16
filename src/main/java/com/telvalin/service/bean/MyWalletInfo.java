/*
 * Mirrors the whole wallet response: the status and message at the top level, and the balances and
 * card details in DataBean. data stays null when the JSON has no data object, so check it before
 * reading balances.
 */
package com.telvalin.service.bean;

import java.math.BigDecimal;

/**
 * 我的钱包：Gson 按整个应答 {resultCode, message, data} 填写。
 */
public class MyWalletInfo {
    private int resultCode;
    private String message;
    /**
     * Null unless the response had a data object.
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
     * Static, so it can be built without an enclosing MyWalletInfo.
     */
    public static class DataBean {
        /**
         * 可提现总额、车主（顺风车）余额、云租余额
         */
        private BigDecimal sumAmount;
        /**
         * Each of these is null when its key is absent, so guard before calling add or compareTo.
         */
        private BigDecimal liftAmount;
        private BigDecimal rentAmount;
        /**
         * 是否绑定过银行卡：1 已绑定
         */
        private int bankCardBindingStatus;
        /**
         * Card details are plain text; an unset binding state reads 0, which the rule above counts
         * as not bound.
         */
        private String bankName;
        private String bankCardNo;
        /**
         * 2 储蓄卡，其他为信用卡
         */
        private int bankCardType;

        public BigDecimal getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(BigDecimal sumAmount) {
            this.sumAmount = sumAmount;
        }

        public BigDecimal getLiftAmount() {
            return liftAmount;
        }

        public void setLiftAmount(BigDecimal liftAmount) {
            this.liftAmount = liftAmount;
        }

        public BigDecimal getRentAmount() {
            return rentAmount;
        }

        public void setRentAmount(BigDecimal rentAmount) {
            this.rentAmount = rentAmount;
        }

        public int getBankCardBindingStatus() {
            return bankCardBindingStatus;
        }

        public void setBankCardBindingStatus(int bankCardBindingStatus) {
            this.bankCardBindingStatus = bankCardBindingStatus;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public void setBankCardType(int bankCardType) {
            this.bankCardType = bankCardType;
        }
    }
}
