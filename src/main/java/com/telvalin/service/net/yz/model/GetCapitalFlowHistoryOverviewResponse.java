/*
 * Holds a monthly fund-flow summary: two BigDecimal totals, counts of rent-installment and damages
 * entries and of the cars involved, and for each kind a list of cars given by id and plate number.
 * The two car-list bean classes have identical fields yet stay separate types, so one cannot be
 * assigned where the other is expected.
 */
package com.telvalin.service.net.yz.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 账户资金流水一月总览
 */
public class GetCapitalFlowHistoryOverviewResponse {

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
         * Amounts are BigDecimal so decimal digits stay exact; they are null when absent, while
         * the int counts below default to 0.
         */
        private BigDecimal paidAmount;  // 本月已到账金额
        private BigDecimal withdrawnAmount;  // 本月已提现金额
        private int orderInstallmentBillNumber;  // 合约租金流水笔数
        private int orderInstallmentBillCarNumber;  // 有租金流水的车辆数
        private int damagesBillNumber;  // 合约赔偿金流水笔数
        private int damagesBillCarNumber;  // 有赔偿金流水的车辆数
        /**
         * Nothing here ties a list's size to the matching car-count field, so the two can differ.
         */
        private List<OrderInstallmentBillCarListBean> orderInstallmentBillCarList;
        private List<DamagesBillCarListBean> damagesBillCarList;

        public BigDecimal getPaidAmount() {
            return paidAmount;
        }

        public BigDecimal getWithdrawnAmount() {
            return withdrawnAmount;
        }

        public int getOrderInstallmentBillNumber() {
            return orderInstallmentBillNumber;
        }

        public int getOrderInstallmentBillCarNumber() {
            return orderInstallmentBillCarNumber;
        }

        public int getDamagesBillNumber() {
            return damagesBillNumber;
        }

        public int getDamagesBillCarNumber() {
            return damagesBillCarNumber;
        }

        public List<OrderInstallmentBillCarListBean> getOrderInstallmentBillCarList() {
            return orderInstallmentBillCarList;
        }

        public List<DamagesBillCarListBean> getDamagesBillCarList() {
            return damagesBillCarList;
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

        /**
         * Same fields as OrderInstallmentBillCarListBean; a change to one is not mirrored in the
         * other.
         */
        public static class DamagesBillCarListBean {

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
