/*
 * Binds one row of an order's time list, showing its payable time and payment time as given.
 */
package com.telvalin.service.adapter.yz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.yz.model.GetContractInfoResponse;

import java.util.List;

public class OrderChildAdapter extends BaseQuickAdapter<GetContractInfoResponse.DataBean.ContractInfoBean.OrderDetailListBean.timeListListBean, BaseViewHolder> {
    public OrderChildAdapter(int layoutResId, List<GetContractInfoResponse.DataBean.ContractInfoBean.OrderDetailListBean.timeListListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetContractInfoResponse.DataBean.ContractInfoBean.OrderDetailListBean.timeListListBean item) {
        // Both times are shown as raw strings with no formatting or empty-value handling.
        helper.setText(R.id.mTvPayableTime, item.getPayableTime());
        helper.setText(R.id.mTvPaymentTime, item.getPaymentTime());
    }
}
