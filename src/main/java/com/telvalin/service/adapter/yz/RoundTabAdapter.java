/*
 * Draws one dot per fragment as a page indicator, with the dot at the selected position in blue
 * and all others in grey.
 */
package com.telvalin.service.adapter.yz;

import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;

import java.util.List;

public class RoundTabAdapter extends BaseQuickAdapter<Fragment, BaseViewHolder> {

    private int position;

    /**
     * Rebinds every row so the previously selected dot turns grey again and the new one turns
     * blue.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public RoundTabAdapter(int layoutResId, List<Fragment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Fragment item) {
        // Compares the row's adapter position to the selection; the fragment item itself is not
        // used for drawing.
        if (helper.getAdapterPosition() == position) {
            helper.setBackgroundRes(R.id.mView, R.drawable.round_blue_8dp);
        } else {
            helper.setBackgroundRes(R.id.mView, R.drawable.round_gay_8dp);
        }
    }
}
