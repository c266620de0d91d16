/*
 * Holds the reply to the withdrawal-rule query: a result code and a message, plus a data object
 * with rule text, a title, a status and four money amounts. The amounts are BigDecimal, so they
 * keep exact decimal values, and each is null when never set.
 */
package com.telvalin.service.net.ys.model;

import java.math.BigDecimal;

public class QueryDrawRoleResponse {
    private DataBean data;
    private String message;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {
        private String rule;
        /**
         * Compare these with compareTo rather than equals, because BigDecimal.equals also checks
         * scale: 1.0 and 1.00 are unequal by equals, but compareTo returns 0 for them.
         */
        private BigDecimal withdrawableAmount;
        private BigDecimal balance;
        /**
         * An int that reads 0 when never set; its values are not defined in this class.
         */
        private int drawStatus;
        /**
         * The high and low amounts are stored independently, and nothing here checks that low is
         * not above high.
         */
        private BigDecimal highDrawAmount;
        private BigDecimal lowDrawAmount;
        private String title;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public BigDecimal getWithdrawableAmount() {
            return withdrawableAmount;
        }

        public void setWithdrawableAmount(BigDecimal withdrawableAmount) {
            this.withdrawableAmount = withdrawableAmount;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public int getDrawStatus() {
            return drawStatus;
        }

        public void setDrawStatus(int drawStatus) {
            this.drawStatus = drawStatus;
        }

        public BigDecimal getHighDrawAmount() {
            return highDrawAmount;
        }

        public void setHighDrawAmount(BigDecimal highDrawAmount) {
            this.highDrawAmount = highDrawAmount;
        }

        public BigDecimal getLowDrawAmount() {
            return lowDrawAmount;
        }

        public void setLowDrawAmount(BigDecimal lowDrawAmount) {
            this.lowDrawAmount = lowDrawAmount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
