/*
 * Reads a single key from the back-page OCR result; any other keys in words_result are skipped.
 * Reach the text through getWords_result().getAuthorizedPassengers().getWords(), checking each
 * step for null.
 */
package com.telvalin.service.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 行驶证副页的识别结果（OCR 返回的 JSON：words_result 下按字段名给出 words；authorizedPassengers 为核定载人数）
 */
public class VehicleLicenseBackModel {
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        @SerializedName("核定载人数")
        private WordsBean authorizedPassengers;

        public WordsBean getAuthorizedPassengers() {
            return authorizedPassengers;
        }

        public static class WordsBean {
            /**
             * The count arrives as text, so it must be parsed before any arithmetic.
             */
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
