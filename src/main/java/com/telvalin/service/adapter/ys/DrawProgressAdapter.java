/*
 * Renders draw-rate progress entries as a vertical timeline, with each row showing a formatted
 * time and a note. Connector lines above and below each row are hidden at the two ends of the
 * list. The caller must pass the list size through setTotalCount, since that decides which row
 * counts as last.
 */
package com.telvalin.service.adapter.ys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.ys.model.QueryDrawRateResponse;
import com.telvalin.service.utils.FormatUtils;

import java.util.List;

public class DrawProgressAdapter extends BaseQuickAdapter<QueryDrawRateResponse.DataBean.LiftDrawRateDtosBean, BaseViewHolder> {

	/**
	 * Must equal the number of items. If it is left at 0, the last-row check compares against -1
	 * and every row keeps its bottom line.
	 */
	private int totalCount;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public DrawProgressAdapter(int layoutResId, List<QueryDrawRateResponse.DataBean.LiftDrawRateDtosBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, QueryDrawRateResponse.DataBean.LiftDrawRateDtosBean item) {
		// With totalCount 3, row 0 hides the top line, row 2 hides the bottom line, and row 1
		// shows both.
		helper.setVisible(R.id.mViewLineTop, helper.getAdapterPosition() != 0);
		helper.setVisible(R.id.mViewLineBottom, helper.getAdapterPosition() != (totalCount - 1));
		helper.setText(R.id.mTvBody, FormatUtils.formatSecondMillis(item.getTime()) + "  " + item.getNote());
	}
}
