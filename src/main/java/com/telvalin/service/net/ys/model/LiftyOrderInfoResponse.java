/*
 * Models one order's detail data in three parts under data. OrderInfoBean holds the order's
 * places, time, price and rating fields, UserInfoBean holds the passenger, and a list of
 * EvaluateRecordListBean entries holds the saved evaluation records. Every field is private with a
 * getter only, so values stay at Java defaults (0, 0.0, null) unless written directly. Callers
 * must null-check data, each nested bean and the list.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/queryOrderInfo: one order as the driver sees it, its passenger, and the
 * evaluation the driver saved for it.
 */
public class LiftyOrderInfoResponse {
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
        /**
         * The getter returns this List itself rather than a copy, so changes made through it alter
         * the bean. The list is null until set.
         */
        private List<EvaluateRecordListBean> evaluateRecordList;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<EvaluateRecordListBean> getEvaluateRecordList() {
            return evaluateRecordList;
        }

        /**
         * followType 1：乘客邀请了本车主；2：车主从大厅或顺路列表找到的订单
         * driverEvaluateStatus 0 未评价，1 已评价
         */
        public static class OrderInfoBean {
            /**
             * amount is a double, so a sum over several orders can pick up binary rounding error.
             * Round it before display or comparison.
             */
            private double amount;
            /**
             * Each end of the trip has an address, an alias, a distance and a lat/lng pair, and
             * the departure and destination groups mirror each other field for field.
             */
            private String departureAddress;
            private String departureAlias;
            private float departureDistance;
            private double departureLat;
            private double departureLng;
            private long departureTime;
            private String destinationAddress;
            private String destinationAlias;
            private float destinationDistance;
            private double destinationLat;
            private double destinationLng;
            /**
             * This field, evaluateType and score are returned as raw ints and a double. Nothing
             * here maps them to names.
             */
            private int driverEvaluateStatus;
            private int evaluateType;
            private double followRouteProbability;
            /**
             * Only 1 and 2 are described above. Any other value passes through unchanged, so a
             * switch on it needs a default branch.
             */
            private int followType;
            private int id;
            private int isCarpool;
            private String message;
            /**
             * routeId is a second id beside the order's own id. The two are distinct fields and
             * must not be swapped.
             */
            private int routeId;
            private double score;
            private int seatNumber;

            public double getAmount() {
                return amount;
            }

            public String getDepartureAddress() {
                return departureAddress;
            }

            public String getDepartureAlias() {
                return departureAlias;
            }

            public float getDepartureDistance() {
                return departureDistance;
            }

            public double getDepartureLat() {
                return departureLat;
            }

            public double getDepartureLng() {
                return departureLng;
            }

            public long getDepartureTime() {
                return departureTime;
            }

            public String getDestinationAddress() {
                return destinationAddress;
            }

            public String getDestinationAlias() {
                return destinationAlias;
            }

            public float getDestinationDistance() {
                return destinationDistance;
            }

            public double getDestinationLat() {
                return destinationLat;
            }

            public double getDestinationLng() {
                return destinationLng;
            }

            public int getDriverEvaluateStatus() {
                return driverEvaluateStatus;
            }

            public int getEvaluateType() {
                return evaluateType;
            }

            public double getFollowRouteProbability() {
                return followRouteProbability;
            }

            public int getFollowType() {
                return followType;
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

            public int getRouteId() {
                return routeId;
            }

            public double getScore() {
                return score;
            }

            public int getSeatNumber() {
                return seatNumber;
            }
        }

        /**
         * This passenger bean carries imUsername, while the similar bean in
         * ListFellowOrdersResponse calls its field easemobUsername. Each reply therefore needs its
         * own mapping.
         */
        public static class UserInfoBean {
            private String headPortrait;
            private String imUsername;
            private double liftStar;
            private String phoneNumber;
            private int routeCount;
            private String userName;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getImUsername() {
                return imUsername;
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

        /**
         * Holds one saved evaluation as an id and its text. Both stay at 0 and null when not set.
         */
        public static class EvaluateRecordListBean {
            private int id;
            private String content;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
