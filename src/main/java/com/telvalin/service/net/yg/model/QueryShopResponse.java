package com.telvalin.service.net.yg.model;

/**
 * Reply to /lease/queryShop: per kind of offer (vehicle / plate), how many the shop has and how
 * many more it may add.
 */
public class QueryShopResponse {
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
        private int hasVehicles;
        private int hasPlates;
        private int leaseVehicles;
        private int leasePlates;

        public int getHasVehicles() {
            return hasVehicles;
        }

        public int getHasPlates() {
            return hasPlates;
        }

        public int getLeaseVehicles() {
            return leaseVehicles;
        }

        public int getLeasePlates() {
            return leasePlates;
        }
    }
}
