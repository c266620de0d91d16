/*
 * Holds the basic details of one delivery or pickup task: the customer and plate, the customer's
 * chat account, the extra services, the planned pickup and return times, and the meeting address
 * with its coordinates. The data object wraps a single task bean, which is reached through
 * getRentBasicTask.
 */
package com.telvalin.service.net.yz.model;

import java.util.List;

/**
 * 交车/收车任务基本信息
 */
public class GetDeliveryTaskBasicInfoResponse {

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

    public static class DataBean {

        private RentBasicTaskBean rentBasicTask;

        public RentBasicTaskBean getRentBasicTask() {
            return rentBasicTask;
        }

        public static class RentBasicTaskBean {

            private String userName;
            private String plateNumber;
            private String imUserName;  // 客户的IM账号
            /**
             * The getter hands back the stored list itself, so a caller that edits it changes this
             * object, and the list is null when unset.
             */
            private List<String> service;  // 增值服务
            /**
             * The two planned times come in different forms, a long millisecond count here and an
             * eight-digit date string below, so comparing them means converting one side first.
             */
            private long expectedUseCarTime;  // 预计用车时间(毫秒)
            private String expectedReturnCarTime;  // 预计还车时间 yyyyMMdd
            private String address;
            /**
             * Coordinates are primitive doubles, so a missing point reads as 0.0, 0.0 and looks
             * the same as a real location there.
             */
            private double lat;
            private double lng;

            public String getUserName() {
                return userName;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getImUserName() {
                return imUserName;
            }

            public List<String> getService() {
                return service;
            }

            public long getExpectedUseCarTime() {
                return expectedUseCarTime;
            }

            public String getExpectedReturnCarTime() {
                return expectedReturnCarTime;
            }

            public String getAddress() {
                return address;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
