/*
 * Gson target for the portrait-side OCR reply. Six labelled fields under words_result are each
 * mapped to a holder object whose words string is the recognised text, so a value is read in two
 * steps, such as getName().getWords().
 */
package com.telvalin.service.ui.face.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 身份证头像面的识别结果（OCR 返回的 JSON：words_result 下按字段名给出 words）
 */
public class IdCardFrontEntity {
    /**
     * Null when the reply carries no words_result key; callers need to check it before reading any
     * field.
     */
    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        /**
         * Gson matches only the exact label text given here. A label spelled differently in the
         * reply leaves that field null instead of causing a parse error.
         */
        @SerializedName("姓名")
        private NameBean name;
        @SerializedName("性别")
        private SexBean sex;
        @SerializedName("出生")
        private BirthdayBean birthday;
        /**
         * The ID number is kept as the string in words, so leading zeros and a trailing letter
         * survive as recognised.
         */
        @SerializedName("公民身份号码")
        private IdNumBean id_num;
        @SerializedName("住址")
        private AddressBean address;
        @SerializedName("民族")
        private NationBean nation;

        public NameBean getName() {
            return name;
        }

        public SexBean getSex() {
            return sex;
        }

        public BirthdayBean getBirthday() {
            return birthday;
        }

        public IdNumBean getId_num() {
            return id_num;
        }

        public AddressBean getAddress() {
            return address;
        }

        public NationBean getNation() {
            return nation;
        }

        /**
         * Each holder has the same shape, a single words string. words is null when the JSON
         * object for that field omits it.
         */
        public static class NameBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class SexBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class BirthdayBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class IdNumBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class AddressBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class NationBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
