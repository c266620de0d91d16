/*
 * Holds the list of cars that have had bills settled, each given by id and plate, inside the usual
 * result code and message.
 */
package com.telvalin.service.net.yz.model;

import java.util.List;

/**
 * 已结算过账单的车辆
 */
public class ListSettledCarsResponse {

    private int resultCode;
    private String message;
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The list is the only content of data, and it is null rather than empty when unset; the
         * getter returns the stored list itself.
         */
        private List<CarMiniInfosBean> carMiniInfos;

        public List<CarMiniInfosBean> getCarMiniInfos() {
            return carMiniInfos;
        }

        public static class CarMiniInfosBean {

            private int carId;
            private String plateNumber;

            public int getCarId() {
                return carId;
            }

            public String getPlateNumber() {
                return plateNumber;
            }
        }
    }
}
