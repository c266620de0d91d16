/*
 * Models the popular destination reply: resultCode, message and a DataBean with two lists of named
 * destinations, inter-city and same-city, each entry with its own user count, plus one total user
 * count per group. The two entry classes have identical fields but are separate types, so one list
 * cannot be passed where the other is expected.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/listPopularAddresses: where waiting passengers want to go, same-city and
 * inter-city, with the number of passengers waiting in each group.
 */
public class GetDeliveryPopularDestinationResponse {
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
        private List<InterCityBean> interCity;
        private List<intracityBean> intracity;
        /**
         * Nothing here ties these totals to the per-entry userNumber values; they are read as
         * sent.
         */
        private int interUserNumber;
        private int intraUserNumber;

        public List<InterCityBean> getInterCity() {
            return interCity;
        }

        public List<intracityBean> getintracity() {
            return intracity;
        }

        public int getInterUserNumber() {
            return interUserNumber;
        }

        public int getIntraUserNumber() {
            return intraUserNumber;
        }

        /**
         * 城际热门目的地（城市）
         */
        public static class InterCityBean {
            private String name;
            /**
             * Reads 0 when the entry carries no count.
             */
            private int userNumber;

            public String getName() {
                return name;
            }

            public int getUserNumber() {
                return userNumber;
            }
        }

        /**
         * 同城热门目的地（地点别名）
         */
        public static class intracityBean {
            private String name;
            private int userNumber;

            public String getName() {
                return name;
            }

            public int getUserNumber() {
                return userNumber;
            }
        }
    }
}
