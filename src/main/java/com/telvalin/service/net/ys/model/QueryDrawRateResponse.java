/*
 * Models withdrawal progress: data holds a list of LiftDrawRateDtosBean entries, each a time and a
 * text note. Callers null-check data and the list before iterating, since no defaults are
 * supplied.
 */
package com.telvalin.service.net.ys.model;

import java.util.List;

/**
 * Reply to /lift/queryDrawRate: the progress notes of the driver's withdrawals, newest first.
 */
public class QueryDrawRateResponse {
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
        private List<LiftDrawRateDtosBean> liftDrawRateDtos;

        public List<LiftDrawRateDtosBean> getLiftDrawRateDtos() {
            return liftDrawRateDtos;
        }

        public static class LiftDrawRateDtosBean {
            /**
             * time is a long, so large timestamp values fit. Its unit is not fixed by this class.
             */
            private long time;
            private String note;

            public long getTime() {
                return time;
            }

            public String getNote() {
                return note;
            }
        }
    }
}
