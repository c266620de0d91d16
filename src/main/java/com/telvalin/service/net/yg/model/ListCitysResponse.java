/*
 * Models the city list reply: resultCode, message and a DataBean with provinces, each holding an
 * acronym, a region name and its cities, plus a separate list of restricted-plate cities that
 * carry only an id and a name. Every type exposes getters only, except CityListBean, which also
 * has a constructor, so code can build a city entry directly.
 */
package com.telvalin.service.net.yg.model;

import java.util.List;

/**
 * Reply to /listCities: the cities by province, and the plate-restricted cities shown as hot.
 */
public class ListCitysResponse {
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
         * No default lists are created, so either one may be null and must be checked before
         * iterating.
         */
        private List<ProvinceListBean> provinceList;
        private List<RestrictedPlateCityListBean> restrictedPlateCityList;

        public List<ProvinceListBean> getProvinceList() {
            return provinceList;
        }

        public List<RestrictedPlateCityListBean> getRestrictedPlateCityList() {
            return restrictedPlateCityList;
        }

        public static class ProvinceListBean {
            private String acronym;
            private String region;
            private List<CityListBean> cityList;

            public String getAcronym() {
                return acronym;
            }

            public String getRegion() {
                return region;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            /**
             * code 为行政区划代码
             */
            public static class CityListBean {
                private int cityId;
                private String region;
                /**
                 * Held as an int, unlike the String cityCode in the recent-address reply, so
                 * comparing the two needs a conversion.
                 */
                private int code;

                /**
                 * Declaring this constructor removes Java's implicit no-argument constructor for
                 * this class.
                 */
                public CityListBean(int cityId, String region, int code) {
                    this.cityId = cityId;
                    this.region = region;
                    this.code = code;
                }

                public int getCityId() {
                    return cityId;
                }

                public String getRegion() {
                    return region;
                }

                public int getCode() {
                    return code;
                }
            }
        }

        public static class RestrictedPlateCityListBean {
            /**
             * Carries no code, so cityId and region are the only fields it shares with
             * CityListBean.
             */
            private int cityId;
            private String region;

            public int getCityId() {
                return cityId;
            }

            public String getRegion() {
                return region;
            }
        }
    }
}
