/*
 * Maps a driver's license OCR result. Gson reads words_result into WordsResultBean, where each
 * @SerializedName label picks one recognized field, and that field's text sits in WordsBean.words.
 * A value takes three steps to read, for example getWords_result().getName().getWords(). Any step
 * can be null when that key is missing from the JSON, so guard each one.
 */
package com.telvalin.service.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 驾驶证的识别结果（OCR 返回的 JSON：words_result 下按字段名给出 words）
 */
public class DriverLicenseEntity {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        @SerializedName("证号")
        private WordsBean id_num;
        @SerializedName("姓名")
        private WordsBean name;
        @SerializedName("性别")
        private WordsBean sex;
        @SerializedName("国籍")
        private WordsBean nationality;
        @SerializedName("住址")
        private WordsBean address;
        @SerializedName("出生日期")
        private WordsBean birth;
        @SerializedName("初次领证日期")
        private WordsBean first_date;
        @SerializedName("准驾车型")
        private WordsBean car_model;
        @SerializedName("有效起始日期")
        private WordsBean start_date;
        /**
         * The validity term comes from two keys: 有效期限 fills valid_start and 至 fills valid_end.
         * Both are kept apart from start_date.
         */
        @SerializedName("有效期限")
        private WordsBean valid_start;
        @SerializedName("至")
        private WordsBean valid_end;

        public WordsBean getId_num() {
            return id_num;
        }

        public WordsBean getName() {
            return name;
        }

        public WordsBean getSex() {
            return sex;
        }

        public WordsBean getNationality() {
            return nationality;
        }

        public WordsBean getAddress() {
            return address;
        }

        public WordsBean getBirth() {
            return birth;
        }

        public WordsBean getFirst_date() {
            return first_date;
        }

        public WordsBean getCar_model() {
            return car_model;
        }

        public WordsBean getStart_date() {
            return start_date;
        }

        public WordsBean getValid_start() {
            return valid_start;
        }

        public WordsBean getValid_end() {
            return valid_end;
        }

        /**
         * Holds only the text; Gson skips any other keys in a field's object because no Java field
         * matches them.
         */
        public static class WordsBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
