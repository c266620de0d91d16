/*
 * Renders vehicle type names in the right column and reports a tapped row's type id and name to
 * the RightItemListener. It keeps no selection state of its own.
 */
package com.telvalin.service.ui.view.popuwindow.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.ys.model.QuerySeriesListResponse;
import com.telvalin.service.ui.view.popuwindow.listener.RightItemListener;

import java.util.List;

/**
 * description： 车系列表
 */

public class VehicleSeriesListRightAdapter extends BaseQuickAdapter<QuerySeriesListResponse.DataBean.VehicleTypeListBean, BaseViewHolder> {
    private RightItemListener rightListener;

    public VehicleSeriesListRightAdapter(int layoutResId, List<QuerySeriesListResponse.DataBean.VehicleTypeListBean> data
            , RightItemListener rightListener) {
        super(layoutResId, data);
        this.rightListener = rightListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuerySeriesListResponse.DataBean.VehicleTypeListBean item) {
        helper.setText(R.id.mTvName, item.getVehicleTypeName());

        // A new listener is attached on every bind and captures that bind's item, so a recycled
        // row reports the type it currently shows.
        helper.setOnClickListener(R.id.mTvName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightListener.onItemClick(item.getVehicleTypeId(), item.getVehicleTypeName());
            }
        });
    }

}
