/*
 * contracts holds only one page's entries, so hasMore alone tells whether another page should be
 * requested.
 */
package com.telvalin.service.callback;

import com.telvalin.service.bean.ContractListSettlementInfo;

import java.util.ArrayList;

/**
 * 结算合约列表（分页）：成功时给出 resultCode、是否还有下一页和这一页的合约，失败时给出 resultCode（网络失败为 -1）和提示
 */
public interface ContractListCallback {

    void onSuccess(int code, boolean hasMore, ArrayList<ContractListSettlementInfo> contracts);

    void onFailure(int code, String message);
}
