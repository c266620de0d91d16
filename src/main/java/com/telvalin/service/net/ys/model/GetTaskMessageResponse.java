/*
 * Models the newest driver invitation as a two-part payload: data pairs the order itself
 * (OrderInfoBean) with the passenger who placed it (UserInfoBean). Callers read resultCode and
 * message first, then data, then each half on its own, since either nested reference can also be
 * null. None of these classes has setters or constructors, so every field holds its Java default
 * (0, 0.0 or null) unless written directly.
 */
package com.telvalin.service.net.ys.model;

/**
 * Reply to /lift/getTaskMessage: the newest order inviting the listening driver, with its
 * passenger; null data when there is none.
 */
public class GetTaskMessageResponse {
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
        private OrderInfoBean orderInfo;
        private UserInfoBean userInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * Departure and destination fields come in matching pairs, an alias and a distance for
         * each end, while the time is kept only for departure.
         */
        public static class OrderInfoBean {
            private String departureAlias;
            private float departureDistance;
            /**
             * Held as a long rather than an int, so timestamps above 2147483647 fit without
             * overflow.
             */
            private long departureTime;
            private String destinationAlias;
            private float destinationDistance;
            private double followRouteProbability;
            private int id;
            /**
             * Kept as an int rather than a boolean, so any code that tests it must compare it
             * against numbers.
             */
            private int isCarpool;
            private String message;
            private int seatNumber;

            public String getDepartureAlias() {
                return departureAlias;
            }

            public float getDepartureDistance() {
                return departureDistance;
            }

            public long getDepartureTime() {
                return departureTime;
            }

            public String getDestinationAlias() {
                return destinationAlias;
            }

            public float getDestinationDistance() {
                return destinationDistance;
            }

            public double getFollowRouteProbability() {
                return followRouteProbability;
            }

            public int getId() {
                return id;
            }

            public int getIsCarpool() {
                return isCarpool;
            }

            public String getMessage() {
                return message;
            }

            public int getSeatNumber() {
                return seatNumber;
            }
        }

        /**
         * Unlike the UserInfoBean in LiftyOrderInfoResponse, this passenger bean has no imUsername
         * field, so the two classes are not interchangeable.
         */
        public static class UserInfoBean {
            private String headPortrait;
            private double liftStar;
            private String phoneNumber;
            private int routeCount;
            private String userName;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public double getLiftStar() {
                return liftStar;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public int getRouteCount() {
                return routeCount;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
