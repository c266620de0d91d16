/*
 * Models the reply that lists orders not yet received: an outer object with a result code and a
 * message, a data object holding a list, and, for each list entry, an order record paired with a
 * user profile. To read one order, callers go
 * getData().getLiftOrderList().get(i).getLiftOrderDto(), and each link in that chain can be null.
 * Every getter returns the stored value untouched, and every setter stores its argument directly,
 * with no defaults, copies or checks. Unlike the user-info reply, no class here overrides
 * toString.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

public class ListUnreceivedOrdersResponse {
    /**
     * Null until set; a missing data object makes the chained list access throw, so check it
     * first.
     */
    private DataBean data;
    private String message;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static class DataBean {
        /**
         * Null when never set, and iterating it then throws; an empty list is a separate state
         * that iterates zero times.
         */
        private List<LiftOrderListBean> liftOrderList;

        public List<LiftOrderListBean> getLiftOrderList() {
            // Returns the same list instance that was stored, so adding or removing through the
            // result also changes this bean's contents.
            return liftOrderList;
        }

        public void setLiftOrderList(List<LiftOrderListBean> liftOrderList) {
            this.liftOrderList = liftOrderList;
        }

        /**
         * Couples an order with a user profile; either side can be null on its own, and nothing
         * links the two except sharing this entry.
         */
        public static class LiftOrderListBean {
            private LiftOrderDtoBean liftOrderDto;
            private UserInfoBean userInfo;

            /**
             * Returns null when the entry carried no order.
             */
            public LiftOrderDtoBean getLiftOrderDto() {
                return liftOrderDto;
            }

            public void setLiftOrderDto(LiftOrderDtoBean liftOrderDto) {
                this.liftOrderDto = liftOrderDto;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Has the same simple name as the user bean nested in GetUserInfoResponse but is a
             * different type with different fields, so imports must name the enclosing class to
             * get the right one.
             */
            public static class UserInfoBean {
                private String easemobUsername;
                private String headPortrait;
                /**
                 * A double, while routeCount and sex are ints that read 0 when never set.
                 */
                private double liftStar;
                private String phoneNumber;
                private int routeCount;
                private int sex;
                private String userName;

                public String getEasemobUsername() {
                    return easemobUsername;
                }

                public void setEasemobUsername(String easemobUsername) {
                    this.easemobUsername = easemobUsername;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public double getLiftStar() {
                    return liftStar;
                }

                public void setLiftStar(double liftStar) {
                    this.liftStar = liftStar;
                }

                public String getPhoneNumber() {
                    return phoneNumber;
                }

                public void setPhoneNumber(String phoneNumber) {
                    this.phoneNumber = phoneNumber;
                }

                public int getRouteCount() {
                    return routeCount;
                }

                public void setRouteCount(int routeCount) {
                    this.routeCount = routeCount;
                }

                public int getSex() {
                    return sex;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }

            /**
             * Departure and destination each have the same five fields (address, alias, distance,
             * latitude and longitude), so code that places a point must take lat and lng from the
             * same side. Distances are floats and coordinates are doubles.
             */
            public static class LiftOrderDtoBean {
                private String departureAddress;
                private String departureAlias;
                private float departureDistance;
                private double departureLat;
                private double departureLng;
                /**
                 * A long, unlike the int fields, so it can hold values past the int range; this
                 * class does not fix its unit.
                 */
                private long departureTime;
                private String destinationAddress;
                private String destinationAlias;
                private float destinationDistance;
                private double destinationLat;
                private double destinationLng;
                /**
                 * A plain double with no rounding, so adding such amounts can carry binary
                 * fraction error, as 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double estimatedAmount;
                private double followRouteProbability;
                /**
                 * An int identifier, so values above 2147483647 cannot be stored.
                 */
                private int id;
                /**
                 * An int flag rather than a boolean, so any value, not only 0 and 1, can be
                 * stored, and callers decide how to read it.
                 */
                private int isCarpool;
                /**
                 * Belongs to the order and is separate from the outer reply's message field of the
                 * same name.
                 */
                private String message;
                private int orderType;
                /**
                 * An int that reads 0 when never set.
                 */
                private int seatNumber;

                public String getDepartureAddress() {
                    return departureAddress;
                }

                public void setDepartureAddress(String departureAddress) {
                    this.departureAddress = departureAddress;
                }

                public String getDepartureAlias() {
                    return departureAlias;
                }

                public void setDepartureAlias(String departureAlias) {
                    this.departureAlias = departureAlias;
                }

                public float getDepartureDistance() {
                    return departureDistance;
                }

                public void setDepartureDistance(float departureDistance) {
                    this.departureDistance = departureDistance;
                }

                public double getDepartureLat() {
                    return departureLat;
                }

                public void setDepartureLat(double departureLat) {
                    this.departureLat = departureLat;
                }

                public double getDepartureLng() {
                    return departureLng;
                }

                public void setDepartureLng(double departureLng) {
                    this.departureLng = departureLng;
                }

                public long getDepartureTime() {
                    return departureTime;
                }

                public void setDepartureTime(long departureTime) {
                    this.departureTime = departureTime;
                }

                public String getDestinationAddress() {
                    return destinationAddress;
                }

                public void setDestinationAddress(String destinationAddress) {
                    this.destinationAddress = destinationAddress;
                }

                public String getDestinationAlias() {
                    return destinationAlias;
                }

                public void setDestinationAlias(String destinationAlias) {
                    this.destinationAlias = destinationAlias;
                }

                public float getDestinationDistance() {
                    return destinationDistance;
                }

                public void setDestinationDistance(float destinationDistance) {
                    this.destinationDistance = destinationDistance;
                }

                public double getDestinationLat() {
                    return destinationLat;
                }

                public void setDestinationLat(double destinationLat) {
                    this.destinationLat = destinationLat;
                }

                public double getDestinationLng() {
                    return destinationLng;
                }

                public void setDestinationLng(double destinationLng) {
                    this.destinationLng = destinationLng;
                }

                public double getEstimatedAmount() {
                    return estimatedAmount;
                }

                public void setEstimatedAmount(double estimatedAmount) {
                    this.estimatedAmount = estimatedAmount;
                }

                public double getFollowRouteProbability() {
                    return followRouteProbability;
                }

                public void setFollowRouteProbability(double followRouteProbability) {
                    this.followRouteProbability = followRouteProbability;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIsCarpool() {
                    return isCarpool;
                }

                public void setIsCarpool(int isCarpool) {
                    this.isCarpool = isCarpool;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public int getOrderType() {
                    return orderType;
                }

                public void setOrderType(int orderType) {
                    this.orderType = orderType;
                }

                public int getSeatNumber() {
                    return seatNumber;
                }

                public void setSeatNumber(int seatNumber) {
                    this.seatNumber = seatNumber;
                }
            }
        }
    }
}
