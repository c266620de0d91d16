/*
 * Binds order detail rows, showing the number, a Chinese status label, estimated and actual begin
 * and end dates, and the term in days.
 */
package com.telvalin.service.adapter.yz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.bean.OrderDetailInfo;

import java.util.List;

public class EarningsTotalBasicAdapter extends BaseQuickAdapter<OrderDetailInfo, BaseViewHolder> {

    public EarningsTotalBasicAdapter(int layoutResId, List<OrderDetailInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  OrderDetailInfo item) {
        helper.setText(R.id.mTvNumber, item.getNumber());

        String statusText = "";
        // Status codes 0 to 3 map to labelled text; any other code leaves statusText empty, so the
        // status view is blank.
        switch (item.getStatus()) {
            case 0:
                statusText = "状态：已取消";
                break;
            case 1:
                statusText = "状态：已创建";
                break;
            case 2:
                statusText = "状态：已生效";
                break;
            case 3:
                statusText = "状态：已结束";
                break;
        }

        helper.setText(R.id.mTvStatus, statusText);
        helper.setText(R.id.mTvEstimateBeginDate, item.getEstimateBeginDate());
        helper.setText(R.id.mTvEstimateEndDate, item.getEstimateEndDate());
        helper.setText(R.id.mTvBeginDate, item.getBeginDate());
        helper.setText(R.id.mTvEndDate, item.getEndDate());
        helper.setText(R.id.mTvExpectedUseCarDuration, item.getTermDays() + "天");
    }
}
