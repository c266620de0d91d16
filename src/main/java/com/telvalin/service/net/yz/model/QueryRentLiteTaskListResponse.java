/*
 * Holds the to-do task list. Unlike the other responses, data is a list of task beans used
 * directly, not a single holder object. Each task carries its type code, its contract, display
 * text and two progress counters.
 */
package com.telvalin.service.net.yz.model;

import java.util.List;

/**
 * 待办任务列表
 */
public class QueryRentLiteTaskListResponse {

    private int resultCode;
    private String message;
    /**
     * The getter returns the stored list itself, which is null when unset.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * taskType：1审核合约 2排车 3交车 4还车申请 5收车 6结算 7续约确认 8其他
     */
    public static class DataBean {

        /**
         * For task types other than delivery and pickup, this class does not say what taskId
         * holds, and an unset id reads 0.
         */
        private int taskId;  // 交车/收车任务id
        private int taskType;
        /**
         * Both the numeric id and the display number of the contract are kept, so lookups use the
         * id while screens show the number.
         */
        private int contractId;
        private String contractNumber;
        private String title;
        private String description;
        /**
         * The two progress fields are separate, and an unset one reads 0, the low end of both
         * listed ranges.
         */
        private int deliveryStatus;  // 交车进度 0-4
        private int returnStatus;  // 收车进度 0-3

        public int getTaskId() {
            return taskId;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getContractId() {
            return contractId;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public int getReturnStatus() {
            return returnStatus;
        }
    }
}
