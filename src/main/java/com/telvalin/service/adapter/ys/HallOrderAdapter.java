/*
 * Renders open hall orders, each combining the passenger's user info (avatar, initial, name, star
 * score) with order details. The order details are route probability, departure time, seat count,
 * departure and destination aliases with distances, note, and estimated amount. Tapping a row
 * passes the order id from the nested order object to the HallOrderCallback given in the
 * constructor. Each bind reads item.getUserInfo() and item.getLiftOrderDto() many times, so both
 * must be present on every item.
 */
package com.telvalin.service.adapter.ys;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;
import com.telvalin.service.listener.HallOrderCallback;
import com.telvalin.service.net.ys.model.ListUnreceivedOrdersResponse;
import com.telvalin.service.utils.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class HallOrderAdapter extends BaseQuickAdapter<ListUnreceivedOrdersResponse.DataBean.LiftOrderListBean, BaseViewHolder> {


	private HallOrderCallback hallOrderistener;

	public HallOrderAdapter(int layoutResId, List<ListUnreceivedOrdersResponse.DataBean.LiftOrderListBean> data, HallOrderCallback hallOrderistener) {
		super(layoutResId, data);
		this.hallOrderistener = hallOrderistener;
	}

	@Override
	protected void convert(BaseViewHolder helper, ListUnreceivedOrdersResponse.DataBean.LiftOrderListBean item) {
		SimpleDraweeView simpleDraweeView = helper.getView(R.id.mIvAvatar);
		simpleDraweeView.setImageURI(item.getUserInfo().getHeadPortrait());
		// Shows the first character of the user name as a text avatar, or the fixed fallback text
		// when the name is empty or null.
		helper.setText(R.id.mTvAvatar, !TextUtils.isEmpty(item.getUserInfo().getUserName()) ? item.getUserInfo().getUserName().substring(0,1) : "未知");

		helper.setText(R.id.mTvName, item.getUserInfo().getUserName());
		helper.setText(R.id.mTvScore, String.valueOf(item.getUserInfo().getLiftStar()));

		//顺路概率
		TextView mTvFollowRouteprobability = helper.getView(R.id.mTvFollowRouteprobability);
		// The probability is parsed into a BigDecimal and truncated by intValue, so 87.6 shows as
		// "87%顺路".
		mTvFollowRouteprobability.setText(new BigDecimal(item.getLiftOrderDto().getFollowRouteProbability()).intValue() + "%顺路");
		// Zero or any positive value shows the label, and a negative value hides it.
		mTvFollowRouteprobability.setVisibility(new BigDecimal(item.getLiftOrderDto().getFollowRouteProbability()).compareTo(new BigDecimal(0)) >= 0 ? View.VISIBLE : View.GONE);

		helper.setText(R.id.mTvDepartureTime, FormatUtils.parseDateTimeSecondsMillis(item.getLiftOrderDto().getDepartureTime()));
		// A seat number of 99 gets the exclusive label; any other value n gives "出行n人".
		helper.setText(R.id.mTvSeatNumber, item.getLiftOrderDto().getSeatNumber() == 99 ? "独享" : "出行" + item.getLiftOrderDto().getSeatNumber() + "人");

		//是否是拼车
		View mTvIsCarpool = helper.getView(R.id.mTvIsCarpool);
		// This view is hidden on every row whatever the order data says.
		mTvIsCarpool.setVisibility(View.GONE);


		//地址名称和距离
		String departureAlias = item.getLiftOrderDto().getDepartureAlias();
		// A distance of 3.2 gives the suffix "    3.2km", and a negative distance gives an empty
		// suffix, so only the alias is shown.
		String departureDistance = item.getLiftOrderDto().getDepartureDistance() >= 0 ? "    " + String.valueOf(item.getLiftOrderDto().getDepartureDistance()) + "km" : "";

		String destinationAlias = item.getLiftOrderDto().getDestinationAlias();
		String destinationDistance = item.getLiftOrderDto().getDestinationDistance() >= 0 ? "    " + String.valueOf(item.getLiftOrderDto().getDestinationDistance()) + "km" : "";


		// FormatUtils.buildTwoToneText receives the alias and the distance suffix as separate
		// parts.
		helper.setText(R.id.mTvDepartureAlias, FormatUtils.buildTwoToneText(departureAlias, departureDistance));
		helper.setText(R.id.mTvDestinationAlias, FormatUtils.buildTwoToneText(destinationAlias, destinationDistance));

		// The note row is hidden when the message is empty, and mTvNote is still set either way.
		helper.getView(R.id.mLinNote).setVisibility(TextUtils.isEmpty(item.getLiftOrderDto().getMessage()) ? View.GONE : View.VISIBLE);
		helper.setText(R.id.mTvNote, item.getLiftOrderDto().getMessage());

		helper.setText(R.id.mTvEstimatedAmount, item.getLiftOrderDto().getEstimatedAmount() + "元");

		helper.getView(R.id.mLinParent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hallOrderistener.hallOrderListener(item.getLiftOrderDto().getId());
			}
		});
	}
}
