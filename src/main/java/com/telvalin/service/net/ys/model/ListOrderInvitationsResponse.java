package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/listOrderInvitations: the orders waiting for the driver, newest first.
 * routeType 1 is an order the driver has taken and not finished, 2 an invitation from a passenger.
 */
public class ListOrderInvitationsResponse {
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

    public static class DataBean {
        private int id;
        private int routeType;
        private String departureAlias;
        private String destinationAlias;
        private long departureTime;

        public int getId() {
            return id;
        }

        public int getRouteType() {
            return routeType;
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
