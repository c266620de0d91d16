/*
 * Holds one page of contracts awaiting settlement: data carries that page's
 * ContractListSettlementInfo items and a flag saying whether another page follows.
 */
package com.telvalin.service.net.yz.model;

import com.telvalin.service.bean.ContractListSettlementInfo;

import java.util.List;

/**
 * 结算合约列表（分页）
 */
public class GetSettlementListResponse {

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

        /**
         * As a primitive it reads false when unset, the same as on a last page, and its getter
         * takes the is-prefix form isHasMore.
         */
        private boolean hasMore;  // 是否还有下一页
        private List<ContractListSettlementInfo> contractList;

        public boolean isHasMore() {
            return hasMore;
        }

        public List<ContractListSettlementInfo> getContractList() {
            return contractList;
        }
    }
}
