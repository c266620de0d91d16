/*
 * Binds contract order rows showing number, package type and amount, each with a nested list of
 * payable and payment times. Every bind builds a fresh OrderChildAdapter over the item's time list
 * and attaches it to the row's inner RecyclerView.
 */
package com.telvalin.service.adapter.yz;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.yz.model.GetContractInfoResponse;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<GetContractInfoResponse.DataBean.ContractInfoBean.OrderDetailListBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List<GetContractInfoResponse.DataBean.ContractInfoBean.OrderDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetContractInfoResponse.DataBean.ContractInfoBean.OrderDetailListBean item) {
        helper.setText(R.id.mTvNumber, item.getNumber());
        helper.setText(R.id.mTvPackageType, item.getPackageType());
        helper.setText(R.id.mTvPackageAmount, item.getPackageAmount());

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        List<GetContractInfoResponse.DataBean.ContractInfoBean.OrderDetailListBean.timeListListBean> timeListList = item.getTimeListList();
        // A new child adapter is created on every bind, so a recycled row's inner list is replaced
        // rather than updated.
        OrderChildAdapter orderChildAdapter = new OrderChildAdapter(R.layout.adapter_contract_order_child_list_item, timeListList);
        // The layout manager is set before bindToRecyclerView so the inner list can be laid out
        // once the adapter is attached.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        orderChildAdapter.bindToRecyclerView(mRecyclerView);
    }
}
