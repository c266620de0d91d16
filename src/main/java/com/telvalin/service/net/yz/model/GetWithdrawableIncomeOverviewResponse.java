/*
 * Holds a summary of rental income that can be withdrawn: a count of instalment bills, a count of
 * cars with such income and the list of those cars by id and plate, inside the usual result code
 * and message.
 */
package com.telvalin.service.net.yz.model;

import java.util.List;

/**
 * 可提现收益总览
 */
public class GetWithdrawableIncomeOverviewResponse {

    private int resultCode;
    private String message;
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
         * Bills and cars are counted separately, so 4 instalment bills over 3 cars would read 4
         * here and 3 in the next field.
         */
        private int orderInstallmentBillNumber;  // 可提现分期账单数
        private int orderInstallmentBillCarNumber;  // 有可提现收益的车辆数
        /**
         * Its size is not used for orderInstallmentBillCarNumber, and the getter returns the
         * stored list itself.
         */
        private List<OrderInstallmentBillCarListBean> orderInstallmentBillCarList;

        public int getOrderInstallmentBillNumber() {
            return orderInstallmentBillNumber;
        }

        public int getOrderInstallmentBillCarNumber() {
            return orderInstallmentBillCarNumber;
        }

        public List<OrderInstallmentBillCarListBean> getOrderInstallmentBillCarList() {
            return orderInstallmentBillCarList;
        }

        public static class OrderInstallmentBillCarListBean {

            private int carId;
            private String plateNumber;

            public int getCarId() {
                return carId;
            }

            public String getPlateNumber() {
                return plateNumber;
            }
        }
    }
}
