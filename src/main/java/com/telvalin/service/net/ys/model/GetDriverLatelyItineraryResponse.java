/*
 * Models the recent-address reply: resultCode, message and a DataBean holding separate departure
 * and destination lists. Both entry classes carry the same fields, address, alias, city, a text
 * cityCode, latitude, longitude and type, but they are distinct types, so code handling both must
 * read each one through its own getters.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/listRecentAddresses: the places the driver used lately as start and end.
 * type 1 is the current location, 2 a place from history.
 */
public class GetDriverLatelyItineraryResponse {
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
         * Nothing initialises these lists, so either may be null when the reply leaves it out.
         */
        private List<DepartureListBean> departureList;
        private List<DestinationListBean> destinationList;

        public List<DepartureListBean> getDepartureList() {
            return departureList;
        }

        public List<DestinationListBean> getDestinationList() {
            return destinationList;
        }

        public static class DepartureListBean {
            private String address;
            private String alias;
            private String city;
            /**
             * Text here, unlike the int code in the city list reply.
             */
            private String cityCode;
            /**
             * Coordinates are doubles; a missing pair reads 0.0, 0.0, which is also a real point,
             * so a zero pair cannot be told from absent data by value alone.
             */
            private double latitude;
            private double longitude;
            /**
             * An int, so an entry without a type reads 0, which is neither of the two kinds the
             * class comment defines.
             */
            private int type;

            public String getAddress() {
                return address;
            }

            public String getAlias() {
                return alias;
            }

            public String getCity() {
                return city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getType() {
                return type;
            }
        }

        public static class DestinationListBean {
            private String address;
            private String alias;
            private String city;
            private String cityCode;
            private double latitude;
            private double longitude;
            private int type;

            public String getAddress() {
                return address;
            }

            public String getAlias() {
                return alias;
            }

            public String getCity() {
                return city;
            }

            public String getCityCode() {
                return cityCode;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getType() {
                return type;
            }
        }
    }
}
