/*
 * Models the vehicle brand list as a bare List of DataBean entries, each with an int id, a name,
 * an acronym and a logo string. Callers read resultCode, then walk data, which stays null unless
 * set. The getter returns the list itself rather than a copy.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /listVehicleBrands.
 */
public class QueryBrandListResponse {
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
        private int brandId;
        private String name;
        private String acronym;
        private String logo;

        public int getBrandId() {
            return brandId;
        }

        public String getName() {
            return name;
        }

        public String getAcronym() {
            return acronym;
        }

        public String getLogo() {
            return logo;
        }
    }
}
