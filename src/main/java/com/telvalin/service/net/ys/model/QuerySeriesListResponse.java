/*
 * Models a two-level vehicle catalogue: data is a List of series, and each series has a name, an
 * image string and a nested list of vehicle types, each an id and a name. Callers walk both levels
 * and null-check each list, since none is given a default.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /listVehicleSerieses: the series of one brand, each with its vehicle types.
 */
public class QuerySeriesListResponse {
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
        private String name;
        private String image;
        private List<VehicleTypeListBean> vehicleTypeList;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public List<VehicleTypeListBean> getVehicleTypeList() {
            return vehicleTypeList;
        }

        public static class VehicleTypeListBean {
            /**
             * Only the vehicle type level carries a numeric id here. A series has a name and an
             * image but no id field.
             */
            private int vehicleTypeId;
            private String vehicleTypeName;

            public int getVehicleTypeId() {
                return vehicleTypeId;
            }

            public String getVehicleTypeName() {
                return vehicleTypeName;
            }
        }
    }
}
