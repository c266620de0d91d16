/*
 * Binds each string in its list to the mTvFlowLayoutDesc text of a row built from the layout it is
 * given.
 */
package com.telvalin.service.adapter.ys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;

import java.util.List;

public class FlowLayoutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


	public FlowLayoutAdapter(int layoutResId, List<String> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		helper.setText(R.id.mTvFlowLayoutDesc, item);
	}
}
