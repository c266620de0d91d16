package com.telvalin.service.adapter.ys;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;
import com.telvalin.service.listener.SeekFellowListener;
import com.telvalin.service.net.ys.model.ListFellowOrdersResponse;
import com.telvalin.service.utils.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Orders along the driver's route, one per row, in the same form as the order hall: passenger,
 * follow-route probability, time, seats, both ends with distances, note and estimated amount.
 * Tapping a row hands its order id to the listener.
 */
public class SeekFellowTravellerAdapter extends BaseQuickAdapter<ListFellowOrdersResponse.DataBean.RoutesListBean, BaseViewHolder> {

	private SeekFellowListener seekFellowListener;

	/**
	 * Set before any row can be tapped.
	 */
	public void setSeekFellowListener(SeekFellowListener seekFellowListener) {
		this.seekFellowListener = seekFellowListener;
	}

	public SeekFellowTravellerAdapter(int layoutResId, List<ListFellowOrdersResponse.DataBean.RoutesListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ListFellowOrdersResponse.DataBean.RoutesListBean item) {
		ListFellowOrdersResponse.DataBean.RoutesListBean.UserInfoBean userInfo = item.getUserInfo();
		ListFellowOrdersResponse.DataBean.RoutesListBean.LiftOrderDtoBean order = item.getLiftOrderDto();

		SimpleDraweeView simpleDraweeView = helper.getView(R.id.mIvAvatar);
		simpleDraweeView.setImageURI(userInfo.getHeadPortrait());
		// The avatar text is the first char of the user name, or a fixed label without a name.
		helper.setText(R.id.mTvAvatar, !TextUtils.isEmpty(userInfo.getUserName()) ? userInfo.getUserName().substring(0, 1) : "未知");
		helper.setText(R.id.mTvName, userInfo.getUserName());
		helper.setText(R.id.mTvScore, String.valueOf(userInfo.getLiftStar()));

		//顺路概率：取整数部分，为负时隐藏
		TextView mTvFollowRouteprobability = helper.getView(R.id.mTvFollowRouteprobability);
		BigDecimal probability = new BigDecimal(order.getFollowRouteProbability());
		mTvFollowRouteprobability.setText(probability.intValue() + "%顺路");
		mTvFollowRouteprobability.setVisibility(probability.compareTo(BigDecimal.ZERO) >= 0 ? View.VISIBLE : View.GONE);

		helper.setText(R.id.mTvDepartureTime, FormatUtils.parseDateTimeSecondsMillis(order.getDepartureTime()));
		// A seat number of 99 means the passenger books the whole car.
		helper.setText(R.id.mTvSeatNumber, order.getSeatNumber() == 99 ? "独享" : "出行" + order.getSeatNumber() + "人");

		//是否拼车
		helper.getView(R.id.mTvIsCarpool).setVisibility(order.getIsCarpool() == 1 ? View.VISIBLE : View.GONE);

		//地址名称和距离：距离为负时不显示
		String departureDistance = order.getDepartureDistance() >= 0 ? "    " + order.getDepartureDistance() + "km" : "";
		String destinationDistance = order.getDestinationDistance() >= 0 ? "    " + order.getDestinationDistance() + "km" : "";
		helper.setText(R.id.mTvDepartureAlias, FormatUtils.buildTwoToneText(order.getDepartureAlias(), departureDistance));
		helper.setText(R.id.mTvDestinationAlias, FormatUtils.buildTwoToneText(order.getDestinationAlias(), destinationDistance));

		// The note row hides when there is no message.
		helper.getView(R.id.mLinNote).setVisibility(TextUtils.isEmpty(order.getMessage()) ? View.GONE : View.VISIBLE);
		helper.setText(R.id.mTvNote, order.getMessage());

		helper.setText(R.id.mTvEstimatedAmount, order.getEstimatedAmount() + "元");

		// A new listener on each bind, so a recycled row reports the order it now shows.
		final int orderId = order.getId();
		helper.getView(R.id.mLinParent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (seekFellowListener != null) {
					seekFellowListener.itemClick(orderId);
				}
			}
		});
	}
}
