/*
 * Gson target for the back-side OCR reply. words_result holds one object per recognised field,
 * keyed in the JSON by the label given in @SerializedName, and each object carries its text in
 * words.
 */
package com.telvalin.service.ui.face.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 身份证国徽面的识别结果（OCR 返回的 JSON：words_result 下按字段名给出 words）
 */
public class IdCardBackEntity {
    /**
     * Null when the reply has no words_result key, so it must be checked before any nested getter
     * is used.
     */
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * Each field is null when its label is missing from the reply. Reading a value such as
         * getSign_date().getWords() therefore needs both levels checked.
         */
        @SerializedName("签发日期")
        private SignDateBean sign_date;
        @SerializedName("失效日期")
        private ExpirationDateBean expiration_date;
        @SerializedName("签发机关")
        private SignOrganizationBean sign_organization;

        public SignDateBean getSign_date() {
            return sign_date;
        }

        public ExpirationDateBean getExpiration_date() {
            return expiration_date;
        }

        public SignOrganizationBean getSign_organization() {
            return sign_organization;
        }

        public static class SignDateBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class ExpirationDateBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class SignOrganizationBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
