/*
 * Models a list of waiting orders. data holds routesList, and each RoutesListBean pairs one order
 * (LiftOrderDtoBean) with its passenger (UserInfoBean). Callers walk the list and read both halves
 * of each entry together, null-checking data, the list and each nested bean, since nothing here
 * supplies defaults. The order bean carries both ends of the trip as address, alias, distance and
 * lat/lng, plus an estimated amount. Fields have getters only.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/listFellowOrders: waiting orders along the driver's route, each with its
 * passenger, in the same shape as the order hall.
 */
public class ListFellowOrdersResponse {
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
         * The getter hands back this List itself, not a copy. Sorting or removing entries through
         * it changes the bean for every other holder.
         */
        private List<RoutesListBean> routesList;

        public List<RoutesListBean> getRoutesList() {
            return routesList;
        }

        /**
         * Unlike GetTaskMessageResponse, the order and its passenger sit inside each list entry
         * rather than once under data, so one reply can describe several passengers.
         */
        public static class RoutesListBean {
            private LiftOrderDtoBean liftOrderDto;
            private UserInfoBean userInfo;

            public LiftOrderDtoBean getLiftOrderDto() {
                return liftOrderDto;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public static class LiftOrderDtoBean {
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
                 * estimatedAmount is a double. Where LiftyOrderInfoResponse has an amount field,
                 * this bean has only this estimate, so code that handles both beans must map
                 * between them explicitly.
                 */
                private double estimatedAmount;
                private double followRouteProbability;
                private int id;
                private int isCarpool;
                private String message;
                /**
                 * orderType is an int passed through unmapped. No values are defined in this
                 * class, so code that branches on it must handle unknown numbers.
                 */
                private int orderType;
                private int seatNumber;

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

                public double getEstimatedAmount() {
                    return estimatedAmount;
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

                public int getOrderType() {
                    return orderType;
                }

                public int getSeatNumber() {
                    return seatNumber;
                }
            }

            public static class UserInfoBean {
                /**
                 * easemobUsername is the only username-style field in this bean. The order-info
                 * reply's passenger bean calls its field imUsername instead, so the two do not map
                 * automatically.
                 */
                private String easemobUsername;
                private String headPortrait;
                private double liftStar;
                private String phoneNumber;
                private int routeCount;
                /**
                 * sex is an int with no meanings defined in this class. Of the passenger beans in
                 * these replies, only this one carries it.
                 */
                private int sex;
                private String userName;

                public String getEasemobUsername() {
                    return easemobUsername;
                }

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

                public int getSex() {
                    return sex;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
