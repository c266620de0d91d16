package com.telvalin.service.net.yg.model;

import java.util.List;

/**
 * Reply to /lease/listBroadCasts: recent offers in the city, as vehicle type names paired by index
 * with the masked phone numbers of the shops that offer them.
 */
public class ListBroadCastsResponse {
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
        private List<String> commodityVehicleTypeList;
        private List<String> customerPhoneNumberList;

        public List<String> getCommodityVehicleTypeList() {
            return commodityVehicleTypeList;
        }

        public List<String> getCustomerPhoneNumberList() {
            return customerPhoneNumberList;
        }
    }
}
