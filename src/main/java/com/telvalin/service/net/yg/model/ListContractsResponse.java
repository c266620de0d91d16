/*
 * Models the contract list reply: resultCode and message plus a DataBean wrapping one list of
 * contracts, each with a number, a signing address and a status already rendered as text, all read
 * through getters only.
 */
package com.telvalin.service.net.yg.model;

import java.util.List;

/**
 * Reply to /lease/listContracts.
 */
public class ListContractsResponse {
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
        private List<ContractListBean> contractList;

        public List<ContractListBean> getContractList() {
            return contractList;
        }

        public static class ContractListBean {
            private String contractNumber;
            private String signAddress;
            /**
             * The status arrives as display text, not a code, so this model offers no value to
             * branch on.
             */
            private String statusDescription;

            public String getContractNumber() {
                return contractNumber;
            }

            public String getSignAddress() {
                return signAddress;
            }

            public String getStatusDescription() {
                return statusDescription;
            }
        }
    }
}
