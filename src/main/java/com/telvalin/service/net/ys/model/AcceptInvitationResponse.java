package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/acceptInvitation. data.routeId is the driver's route the order now belongs to,
 * 0 when the driver has no published route.
 */
public class AcceptInvitationResponse {
    private DataBean data;
    private String message;
    private int resultCode;

    /**
     * 订单所属的行程 id，没有行程时为 0
     */
    public int getRouteId() {
        return data == null ? 0 : data.getRouteId();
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

    public static class DataBean {
        private int routeId;

        public int getRouteId() {
            return routeId;
        }
    }
}
