/*
 * Binds vehicle rental record entries, showing a note, a formatted time and an annual-inspection
 * marker.
 */
package com.telvalin.service.adapter.yz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.yz.model.GetLiteBasicVehicleInfoResponse;
import com.telvalin.service.utils.YQJUtils;

import java.util.List;

public class ToSeeVehicleBasicInformationAdapter extends BaseQuickAdapter<GetLiteBasicVehicleInfoResponse.DataBean.RentCarRecordBean.CarRecordListBean, BaseViewHolder> {
    public ToSeeVehicleBasicInformationAdapter(int layoutResId, List<GetLiteBasicVehicleInfoResponse.DataBean.RentCarRecordBean.CarRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLiteBasicVehicleInfoResponse.DataBean.RentCarRecordBean.CarRecordListBean item) {
        helper.setText(R.id.mTvNote, item.getNote());
        // The raw time value is passed through YQJUtils.formatSecondMillis before display.
        helper.setText(R.id.mTvTime, YQJUtils.formatSecondMillis(item.getTime()));

        // 年检状态为 0 时不显示
        helper.setVisible(R.id.mTvFunction, item.getAnnualInspectStatus() != 0);
    }
}
