/*
 * Models a month of account flow. DataBean holds income and pay totals with their counts, next to
 * a list of flow records, each with an amount, a creation time, a flow number and a flowType tag.
 * The totals cover the month while the list is one page, so summing the list need not reproduce
 * the totals.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/queryCapitalFlow: the month's totals and one page of its money-flow records.
 */
public class QueryCapitalFlowResponse {
    private DataBean data;
    private String message;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        /**
         * Amounts are doubles and counts are ints, so an average per record is incomeAmount /
         * incomeCount. When incomeCount is 0 this yields NaN for an amount of 0.0, or Infinity for
         * 5.0, rather than throwing.
         */
        private double incomeAmount;
        private int incomeCount;
        private double payAmount;
        private int payCount;
        private List<LiftVossUserIncomeFlowDtosBean> liftVossUserIncomeFlowDtos;

        public double getIncomeAmount() {
            return incomeAmount;
        }

        public int getIncomeCount() {
            return incomeCount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public int getPayCount() {
            return payCount;
        }

        public List<LiftVossUserIncomeFlowDtosBean> getLiftVossUserIncomeFlowDtos() {
            return liftVossUserIncomeFlowDtos;
        }

        /**
         * flowType 1 订单收入，2 提现
         */
        public static class LiftVossUserIncomeFlowDtosBean {
            private double amount;
            private long createTime;
            /**
             * flowNumber is a String rather than a number, so leading zeros and letters are kept
             * as sent.
             */
            private String flowNumber;
            private int flowType;

            public double getAmount() {
                return amount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getFlowNumber() {
                return flowNumber;
            }

            public int getFlowType() {
                return flowType;
            }
        }
    }
}
