/*
 * Lists recent destination entries for a driver, each with an icon, an alias and an address.
 * Tapping a row hands that exact entry to the EndAddressListener supplied in the constructor.
 */
package com.telvalin.service.adapter.ys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;
import com.telvalin.service.ui.view.popuwindow.listener.EndAddressListener;

import java.util.List;

public class DriverLatelyItineraryEndAdapter extends BaseQuickAdapter<GetDriverLatelyItineraryResponse.DataBean.DestinationListBean, BaseViewHolder> {

	private EndAddressListener endAddressListener;

	public DriverLatelyItineraryEndAdapter(int layoutResId, EndAddressListener endAddressListener, List<GetDriverLatelyItineraryResponse.DataBean.DestinationListBean> data) {
		super(layoutResId, data);
		this.endAddressListener = endAddressListener;
	}

	@Override
	protected void convert(BaseViewHolder helper, GetDriverLatelyItineraryResponse.DataBean.DestinationListBean item) {
		// Type 1 gets the location icon; every other type gets the time icon.
		helper.setImageResource(R.id.mIvLocation, item.getType() == 1 ? R.mipmap.address_earch_location_icon : R.mipmap.address_earch_time_icon);
		helper.setText(R.id.mTvTitle, item.getAlias());
		helper.setText(R.id.mTvAddress, item.getAddress());

		// A fresh listener is set on every bind, so a recycled row reports the entry it now shows
		// rather than one it showed before.
		helper.getView(R.id.mLinParent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				endAddressListener.endAddressListener(item);
			}
		});
	}
}
