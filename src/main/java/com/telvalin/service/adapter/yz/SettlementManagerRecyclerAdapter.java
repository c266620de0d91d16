/*
 * Renders a row of selectable string titles where the selected title gets a filled background and
 * white text. The adapter-wide type picks the highlight style, with 1 using the red background and
 * any other value the blue one.
 */
package com.telvalin.service.adapter.yz;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;

import java.util.List;

public class SettlementManagerRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected, since no adapter position matches it.
     */
    private int position = -1;
    private int type = 1;

    /**
     * Does not notify the adapter; the new highlight colour appears on the next rebind, such as
     * the one setPosition triggers.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public SettlementManagerRecyclerAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Unselected rows are reset to a white background and the main text colour in both
        // branches, which clears any highlight left on a recycled view.
        if (type == 1) {
            if (helper.getAdapterPosition() == position) {
                helper.setBackgroundRes(R.id.mTvTitle, R.drawable.radius_red3_4dp);
                helper.setTextColor(R.id.mTvTitle, Color.WHITE);
            } else {
                helper.setBackgroundColor(R.id.mTvTitle, Color.WHITE);
                helper.setTextColor(R.id.mTvTitle, mContext.getResources().getColor(R.color.main_text_color));
            }
        } else {
            if (helper.getAdapterPosition() == position) {
                helper.setBackgroundRes(R.id.mTvTitle, R.drawable.radius_blues_4dp);
                helper.setTextColor(R.id.mTvTitle, Color.WHITE);
            } else {
                helper.setBackgroundColor(R.id.mTvTitle, Color.WHITE);
                helper.setTextColor(R.id.mTvTitle, mContext.getResources().getColor(R.color.main_text_color));
            }
        }

        helper.setText(R.id.mTvTitle, item);
    }
}
