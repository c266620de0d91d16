/*
 * Models the city detail reply: resultCode, message and a DataBean with the city's plate
 * abbreviation and its restricted-plate flag, readable through getters only.
 */
package com.telvalin.service.net.yg.model;

/**
 * Reply to /queryCityDetail.
 */
public class QueryCityDetailResponse {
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

    /**
     * restrictedPlate 1 表示限牌城市
     */
    public static class DataBean {
        private String plateAbbreviation;
        /**
         * Left at the int default of 0 when the reply omits it.
         */
        private int restrictedPlate;

        public String getPlateAbbreviation() {
            return plateAbbreviation;
        }

        public int getRestrictedPlate() {
            return restrictedPlate;
        }
    }
}
