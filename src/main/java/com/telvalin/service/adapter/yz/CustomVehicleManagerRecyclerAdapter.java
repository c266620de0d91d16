package com.telvalin.service.adapter.yz;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;

import java.util.List;

/**
 * Selectable rows of CustomVehicleManagerView's list: the selected row gets a blue background and
 * white text, the rest plain white. Clicks come through the base item click listener.
 */
public class CustomVehicleManagerRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected, since no adapter position equals it.
     */
    private int position = -1;

    /**
     * Rebinds all rows so the previously selected one loses its highlight.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public CustomVehicleManagerRecyclerAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper.getAdapterPosition() == position) {
            helper.setBackgroundRes(R.id.mTvTitle, R.drawable.radius_blues_4dp);
            helper.setTextColor(R.id.mTvTitle, Color.WHITE);
        } else {
            // Both background and text colour are reset, so a recycled selected row does not stay
            // highlighted.
            helper.setBackgroundColor(R.id.mTvTitle, Color.WHITE);
            helper.setTextColor(R.id.mTvTitle, mContext.getResources().getColor(R.color.main_text_color));
        }
        helper.setText(R.id.mTvTitle, item);
    }
}
