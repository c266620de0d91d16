/*
 * Holds the business point for a location: its id, name, address and coordinates, inside the usual
 * result code and message.
 */
package com.telvalin.service.net.yz.model;

/**
 * 营业网点（停车场）：没有网点时 businessPointId 为 0
 */
public class QueryBusinessPointResponse {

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
         * Test this for 0 before using the other fields, because an absent point still leaves the
         * coordinates at 0.0 rather than null.
         */
        private int businessPointId;
        private String businessPointName;
        private String businessPointAddress;
        /**
         * Both coordinates are primitive doubles, so a missing one reads 0.0 and cannot be told
         * apart from a real value.
         */
        private double latitude;
        private double longitude;

        public int getBusinessPointId() {
            return businessPointId;
        }

        public String getBusinessPointName() {
            return businessPointName;
        }

        public String getBusinessPointAddress() {
            return businessPointAddress;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
