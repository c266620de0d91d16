package com.telvalin.service.adapter.ys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.ys.model.GetDeliveryPopularDestinationResponse;

import java.util.List;

/**
 * Same-city popular destinations: each cell shows the place and how many passengers wait to go
 * there, e.g. "万达广场 3人".
 */
public class WideCityGridAdapter extends BaseQuickAdapter<GetDeliveryPopularDestinationResponse.DataBean.intracityBean, BaseViewHolder> {

	public WideCityGridAdapter(int layoutResId, List<GetDeliveryPopularDestinationResponse.DataBean.intracityBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, GetDeliveryPopularDestinationResponse.DataBean.intracityBean item) {
		helper.setText(R.id.mTvCity, item.getName() + " " + item.getUserNumber() + "人");
	}
}
