/*
 * Holds a return request: a result code and message, and a data object giving how the car comes
 * back, whether it goes to the original branch, the address, the person returning it and the
 * return time as text.
 */
package com.telvalin.service.net.yz.model;

/**
 * 还车申请信息
 */
public class GetReturnApplicationInfoResponse {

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

    /**
     * returningType：1到店还车 2上门取车；returningWarehouse：1原网点 0其他地址
     */
    public static class DataBean {

        /**
         * An unset field reads 0, which is a listed value for returningWarehouse but not for
         * returningType.
         */
        private int returningType;
        private int returningWarehouse;
        private String address;
        private String executorName;  // 还车人
        private String returningTime;  // 还车时间

        public int getReturningType() {
            return returningType;
        }

        public int getReturningWarehouse() {
            return returningWarehouse;
        }

        public String getAddress() {
            return address;
        }

        public String getExecutorName() {
            return executorName;
        }

        public String getReturningTime() {
            return returningTime;
        }
    }
}
