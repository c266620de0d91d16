/*
 * Holds a contract-management summary: a result code and message, and a data object that pairs a
 * contract count with a list of contract-type groups, each naming the users in it. The classes
 * expose only getters and nothing in them writes a field, so every value comes from whatever fills
 * the private fields. Unset numbers read as 0 and unset objects or lists as null.
 */
package com.telvalin.service.net.yz.model;

import java.util.List;

/**
 * 合同管理总览
 */
public class GetContractManagementOverviewResponse {

    /**
     * The code and message sit beside data without any link in this class, so data can be null
     * whatever the code says.
     */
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

        private int contractCount;
        private List<ContractOverviewInfoListBean> contractOverviewInfoList;

        public int getContractCount() {
            return contractCount;
        }

        public List<ContractOverviewInfoListBean> getContractOverviewInfoList() {
            return contractOverviewInfoList;
        }

        public static class ContractOverviewInfoListBean {

            private int contractType;
            private String title;
            /**
             * userCount is stored apart from contractUserList, so nothing here makes it equal the
             * list's size.
             */
            private int userCount;
            private List<ContractUserListBean> contractUserList;

            public int getContractType() {
                return contractType;
            }

            public String getTitle() {
                return title;
            }

            public int getUserCount() {
                return userCount;
            }

            public List<ContractUserListBean> getContractUserList() {
                return contractUserList;
            }

            public static class ContractUserListBean {

                private int userId;
                private String userName;

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
