/*
 * Renders series names in the left column, highlighting the row at selectedPosition. On tap it
 * moves the highlight and passes the row's position to the LeftItemListener.
 */
package com.telvalin.service.ui.view.popuwindow.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.ys.model.QuerySeriesListResponse;
import com.telvalin.service.ui.view.popuwindow.listener.LeftItemListener;

import java.util.List;

/**
 * description： 车系列表
 */

public class VehicleSeriesListLeftAdapter extends BaseQuickAdapter<QuerySeriesListResponse.DataBean, BaseViewHolder> {
    private LeftItemListener leftListener;

    public VehicleSeriesListLeftAdapter(int layoutResId, List<QuerySeriesListResponse.DataBean> data, LeftItemListener leftListener) {
        super(layoutResId, data);
        this.leftListener = leftListener;
    }

    /**
     * Starts at 0 to match the group the popup loads first; setSelectedPosition redraws every row
     * so that the old highlight is cleared.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, QuerySeriesListResponse.DataBean item) {
        helper.setText(R.id.mTvName, item.getName());
        TextView textView = helper.getView(R.id.mTvName);

        // Rows are recycled, so each bind must set the background in both branches, or a reused
        // row could keep a stale highlight.
        if (helper.getAdapterPosition() == selectedPosition) {
            textView.setBackgroundResource(R.drawable.vehicle_list_left_name_bg);
        } else {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color._F5F7FB));
        }
        // The position is read when the click happens, not captured at bind time. The highlight
        // moves before the listener hears of the tap.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleSeriesListLeftAdapter.this.setSelectedPosition(helper.getPosition());
                leftListener.onItemClick(helper.getPosition());
            }
        });

    }
}
