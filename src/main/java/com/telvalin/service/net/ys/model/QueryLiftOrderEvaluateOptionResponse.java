/*
 * Models the rating tags as two lists under data, favourable and negative, each entry pairing an
 * evaluateId with its text. The two entry classes have identical fields but are separate types, so
 * code that handles both must treat them apart or copy between them.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/queryLiftOrderEvaluateOption: the tags a driver can pick when rating a passenger.
 */
public class QueryLiftOrderEvaluateOptionResponse {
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
        private List<FavourableCommentBean> favourableComment;
        private List<NegativeCommentBean> negativeComment;

        public List<FavourableCommentBean> getFavourableComment() {
            return favourableComment;
        }

        public List<NegativeCommentBean> getNegativeComment() {
            return negativeComment;
        }

        public static class FavourableCommentBean {
            private int evaluateId;
            private String evaluateContent;

            public int getEvaluateId() {
                return evaluateId;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }
        }

        /**
         * Has the same fields as FavourableCommentBean yet is not a subtype of it, so one typed
         * List cannot hold both without a common wrapper.
         */
        public static class NegativeCommentBean {
            private int evaluateId;
            private String evaluateContent;

            public int getEvaluateId() {
                return evaluateId;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }
        }
    }
}
