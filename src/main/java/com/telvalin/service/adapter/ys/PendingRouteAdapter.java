/*
 * Lists pending trip invitations with a route-type label, departure and destination aliases, and a
 * compact departure time. Tapping a row sends that invitation's id to the OrderListenCallback
 * given in the constructor.
 */
package com.telvalin.service.adapter.ys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.listener.OrderListenCallback;
import com.telvalin.service.net.ys.model.ListOrderInvitationsResponse;
import com.telvalin.service.utils.FormatUtils;

import java.util.List;

public class PendingRouteAdapter extends BaseQuickAdapter<ListOrderInvitationsResponse.DataBean, BaseViewHolder> {

	private OrderListenCallback pendingRouteListener;

	public PendingRouteAdapter(int layoutResId, List<ListOrderInvitationsResponse.DataBean> data, OrderListenCallback pendingRouteListener) {
		super(layoutResId, data);
		this.pendingRouteListener = pendingRouteListener;
	}

	@Override
	protected void convert(BaseViewHolder helper, ListOrderInvitationsResponse.DataBean item) {

		String routeType;
		// Route type 1 and route type 2 each get their own label, and every other value falls back
		// to the generic pending label.
		if (item.getRouteType() == 1) {
			routeType = "您的行程订单·";
		} else if (item.getRouteType() == 2) {
			routeType = "友人邀您同行·";
		} else {
			routeType = "待处理行程·";
		}

		helper.setText(R.id.mTvRouteType, routeType);
		helper.setText(R.id.mTvDepartureAlias, item.getDepartureAlias());
		helper.setText(R.id.mTvDestinationAlias, item.getDestinationAlias());
		helper.setText(R.id.mTvDepartureTime, FormatUtils.convertCompactDate(item.getDepartureTime()));

		helper.getView(R.id.mRelParent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the id is passed on, not the whole item.
				pendingRouteListener.pendingRouteListener(item.getId());
			}
		});
	}
}
