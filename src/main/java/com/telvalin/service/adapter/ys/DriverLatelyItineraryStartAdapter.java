/*
 * Lists recent departure entries for a driver, each with an icon, an alias and an address, and
 * hands a tapped entry to the StartAddressListener from the constructor. It mirrors the
 * destination adapter, but its items are departure entries.
 */
package com.telvalin.service.adapter.ys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.ys.model.GetDriverLatelyItineraryResponse;
import com.telvalin.service.ui.view.popuwindow.listener.StartAddressListener;

import java.util.List;

public class DriverLatelyItineraryStartAdapter extends BaseQuickAdapter<GetDriverLatelyItineraryResponse.DataBean.DepartureListBean, BaseViewHolder> {

	private StartAddressListener startAddressListener;

	public DriverLatelyItineraryStartAdapter(int layoutResId, StartAddressListener startAddressListener, List<GetDriverLatelyItineraryResponse.DataBean.DepartureListBean> data) {
		super(layoutResId, data);
		this.startAddressListener = startAddressListener;
	}

	@Override
	protected void convert(BaseViewHolder helper, GetDriverLatelyItineraryResponse.DataBean.DepartureListBean item) {
		// Type 1 gets the location icon; every other type gets the time icon.
		helper.setImageResource(R.id.mIvLocation, item.getType() == 1 ? R.mipmap.address_earch_location_icon : R.mipmap.address_earch_time_icon);
		helper.setText(R.id.mTvTitle, item.getAlias());
		helper.setText(R.id.mTvAddress, item.getAddress());

		// Set again on every bind, so a reused row reports its current item.
		helper.getView(R.id.mLinParent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startAddressListener.startAddressListener(item);
			}
		});
	}
}
