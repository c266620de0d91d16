/*
 * Maps the OCR result for the vehicle license front page. Gson reads words_result into
 * WordsResultBean, and each @SerializedName label picks one recognized field, whose text is in
 * WordsBean.words. Read a value as getWords_result().getPlate_number().getWords(). Any step is
 * null when that key is missing.
 */
package com.telvalin.service.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 行驶证正页的识别结果（OCR 返回的 JSON：words_result 下按字段名给出 words）
 */
public class VehicleLicenseModel {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        @SerializedName("号牌号码")
        private WordsBean plate_number;
        @SerializedName("车辆类型")
        private WordsBean car_type;
        @SerializedName("所有人")
        private WordsBean possessor;
        /**
         * Uses the same label as DriverLicenseEntity's address, but the bean types are separate
         * and can't be swapped.
         */
        @SerializedName("住址")
        private WordsBean address;
        @SerializedName("使用性质")
        private WordsBean nature;
        @SerializedName("品牌型号")
        private WordsBean car_model;
        /**
         * VIN and engine number come back as plain OCR text with no format check.
         */
        @SerializedName("车辆识别代号")
        private WordsBean car_vin;
        @SerializedName("发动机号码")
        private WordsBean engine_number;
        /**
         * Registration and issue dates stay as recognized text; nothing parses them here.
         */
        @SerializedName("注册日期")
        private WordsBean register_day;
        @SerializedName("发证日期")
        private WordsBean issue_day;

        public WordsBean getPlate_number() {
            return plate_number;
        }

        public WordsBean getCar_type() {
            return car_type;
        }

        public WordsBean getPossessor() {
            return possessor;
        }

        public WordsBean getAddress() {
            return address;
        }

        public WordsBean getNature() {
            return nature;
        }

        public WordsBean getCar_model() {
            return car_model;
        }

        public WordsBean getCar_vin() {
            return car_vin;
        }

        public WordsBean getEngine_number() {
            return engine_number;
        }

        public WordsBean getRegister_day() {
            return register_day;
        }

        public WordsBean getIssue_day() {
            return issue_day;
        }

        /**
         * Its own nested type, separate from the driver-license WordsBean, even though the two
         * have the same shape.
         */
        public static class WordsBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
