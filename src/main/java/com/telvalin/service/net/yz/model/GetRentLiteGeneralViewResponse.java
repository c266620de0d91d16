/*
 * Carries a summary reply as a plain object. The outer object holds a result code, a message and a
 * DataBean with four int counts and two double amounts. Each getter returns its field as stored
 * and each setter overwrites it, with no checks.
 */
package com.telvalin.service.net.yz.model;

public class GetRentLiteGeneralViewResponse {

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

    /**
     * The int counts read 0 and the double amounts read 0.0 until set, so a missing value looks
     * the same as a real zero.
     */
    public static class DataBean {

        private int alreadyExistingNumber;
        private int executeContractNumber;
        private int manageableVehicles;
        /**
         * Amounts are binary doubles, so decimal sums can drift: 0.1 + 0.2 gives
         * 0.30000000000000004. This matters when totalAmount or withdrawableCash is added up or
         * compared for equality.
         */
        private double totalAmount;
        private int transactionContractNumber;
        private double withdrawableCash;

        public int getAlreadyExistingNumber() {
            return alreadyExistingNumber;
        }

        public void setAlreadyExistingNumber(int alreadyExistingNumber) {
            this.alreadyExistingNumber = alreadyExistingNumber;
        }

        public int getExecuteContractNumber() {
            return executeContractNumber;
        }

        public void setExecuteContractNumber(int executeContractNumber) {
            this.executeContractNumber = executeContractNumber;
        }

        public int getManageableVehicles() {
            return manageableVehicles;
        }

        public void setManageableVehicles(int manageableVehicles) {
            this.manageableVehicles = manageableVehicles;
        }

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

        public double getWithdrawableCash() {
            return withdrawableCash;
        }

        public void setWithdrawableCash(double withdrawableCash) {
            this.withdrawableCash = withdrawableCash;
        }
    }
}
