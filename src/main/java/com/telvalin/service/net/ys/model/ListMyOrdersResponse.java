/*
 * Models a page of the driver's orders as a bare List under data, each entry a short summary with
 * an id, two place aliases, a time, an amount and a status. Callers read resultCode, then iterate
 * data, which stays null unless set.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/listMyOrders: one page of the orders the driver has taken, newest first.
 */
public class ListMyOrdersResponse {
    private List<DataBean> data;
    private String message;
    private int resultCode;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * status 与 /lift/queryOrderStatus 相同：0 已取消，3 已接单 … 8 已到达，9 已完成
     */
    public static class DataBean {
        private int id;
        private int status;
        private String departureAlias;
        private String destinationAlias;
        private long departureTime;
        /**
         * amount is a double, so totals over a page accumulate binary rounding error unless
         * rounded.
         */
        private double amount;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getDepartureAlias() {
            return departureAlias;
        }

        public String getDestinationAlias() {
            return destinationAlias;
        }

        public long getDepartureTime() {
            return departureTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
