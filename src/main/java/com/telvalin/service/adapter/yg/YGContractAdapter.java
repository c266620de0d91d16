/*
 * Binds contract entries from a contract list response to rows, filling three text views from each
 * entry's status description, contract number and sign address. The last two get a fixed Chinese
 * label prefix; the status text is shown as is.
 */
package com.telvalin.service.adapter.yg;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.yg.model.ListContractsResponse;

import java.util.List;

public class YGContractAdapter extends BaseQuickAdapter<ListContractsResponse.DataBean.ContractListBean, BaseViewHolder> {

    public YGContractAdapter(int layoutResId, List<ListContractsResponse.DataBean.ContractListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListContractsResponse.DataBean.ContractListBean item) {
        helper.setText(R.id.mTvStatusDescription, item.getStatusDescription());
        helper.setText(R.id.mTvContractNumber, "合约编号：" + item.getContractNumber());
        // The view id names an alias, but the text put in it comes from getSignAddress.
        helper.setText(R.id.mTvSignAddressAlias, "签约地点：" + item.getSignAddress());
    }
}
