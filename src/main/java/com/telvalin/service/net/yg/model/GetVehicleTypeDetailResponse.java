/*
 * Models the vehicle type detail reply: resultCode and message beside a nested DataBean with the
 * type's id, names, year, body, engine, energy type, range, price text and image. Everything is
 * exposed through getters only, so values have to come from deserialization, and data stays null
 * when the reply has none.
 */
package com.telvalin.service.net.yg.model;

/**
 * Reply to /getVehicleTypeDetail.
 */
public class GetVehicleTypeDetailResponse {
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
     * energyType 1 新能源，2 燃油
     */
    public static class DataBean {
        private int id;
        private String name;
        private String brandName;
        private String year;
        private String bodyType;
        private String engine;
        private int energyType;
        /**
         * An int, so a missing range reads 0 and cannot be told apart from a real 0.
         */
        private int enduranceMileage;
        /**
         * Kept as text rather than a number, so callers format or parse it themselves.
         */
        private String officialPrice;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getYear() {
            return year;
        }

        public String getBodyType() {
            return bodyType;
        }

        public String getEngine() {
            return engine;
        }

        public int getEnergyType() {
            return energyType;
        }

        public int getEnduranceMileage() {
            return enduranceMileage;
        }

        public String getOfficialPrice() {
            return officialPrice;
        }

        public String getImage() {
            return image;
        }
    }
}
