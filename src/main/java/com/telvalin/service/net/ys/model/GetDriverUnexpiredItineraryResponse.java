/*
 * Holds the driver's unexpired route reply as a read-only envelope: resultCode and message
 * describe the call, and data carries the route summary in DataBean. Unlike the other replies in
 * this package, the outer object is built through a constructor. DataBean declares no constructor
 * or setters, so its fields keep their Java defaults (0 or null) unless something sets them
 * directly.
 */
package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/listUnexpiredRoutes: the driver's published route that has not expired yet, or
 * null data when there is none.
 */
public class GetDriverUnexpiredItineraryResponse {
    private DataBean data;
    private String message;
    private int resultCode;

    /**
     * Stores the three arguments as given, with no checks. A null data is kept and returned by
     * getData, so callers must test it before reading the route.
     */
    public GetDriverUnexpiredItineraryResponse(DataBean data, String message, int resultCode) {
        this.data = data;
        this.message = message;
        this.resultCode = resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * status 1 表示行程进行中（寻找顺路乘客）
     */
    public static class DataBean {
        private int id;
        private int routeType;
        private int status;
        private String departureAlias;
        private String destinationAlias;
        private long departureTime;

        public int getId() {
            return id;
        }

        public int getRouteType() {
            return routeType;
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
    }
}
