package com.telvalin.service.adapter.ys;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.callback.OrderActionListener;
import com.telvalin.service.net.ys.model.ListMyOrdersResponse;
import com.telvalin.service.utils.FormatUtils;

import java.util.List;

/**
 * The driver's own ride orders: both ends, departure time, amount and the order status. Tapping a
 * row hands the order id to the listener, with whether the order is still under way.
 */
public class YSOrderAdapter extends BaseQuickAdapter<ListMyOrdersResponse.DataBean, BaseViewHolder> {

	private OrderActionListener orderActionListener;

	public YSOrderAdapter(int layoutResId, List<ListMyOrdersResponse.DataBean> data, OrderActionListener orderActionListener) {
		super(layoutResId, data);
		this.orderActionListener = orderActionListener;
	}

	/**
	 * Status codes as /lift/queryOrderStatus gives them. Codes outside 0–9 show an empty text.
	 */
	private static String getStatusText(int status) {
		switch (status) {
			case 0:
				return "已取消";
			case 1:
			case 2:
				return "待确认";
			case 3:
				return "待支付";
			case 4:
			case 5:
				return "待接驾";
			case 6:
				return "待上车";
			case 7:
				return "行程中";
			case 8:
				return "已到达";
			case 9:
				return "已完成";
			default:
				return "";
		}
	}

	/**
	 * Cancelled (0) and finished (9) orders are over; every other status is still under way.
	 */
	private static boolean isOngoing(int status) {
		return status != 0 && status != 9;
	}

	@Override
	protected void convert(BaseViewHolder helper, ListMyOrdersResponse.DataBean item) {
		helper.setText(R.id.mTvDepartureAlias, item.getDepartureAlias());
		helper.setText(R.id.mTvDestinationAlias, item.getDestinationAlias());
		helper.setText(R.id.mTvDepartureTime, FormatUtils.parseDateTimeSecondsMillis(item.getDepartureTime()));
		helper.setText(R.id.mTvAmount, item.getAmount() + "元");

		final boolean ongoing = isOngoing(item.getStatus());
		helper.setText(R.id.mTvStatus, getStatusText(item.getStatus()));
		// Orders under way stand out in blue; cancelled and finished ones use the plain text colour.
		helper.setTextColor(R.id.mTvStatus, mContext.getResources().getColor(ongoing ? R.color.main_blue : R.color.main_text_color));

		final int orderId = item.getId();
		helper.getView(R.id.mRelParent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderActionListener.ysOrderListener(orderId, ongoing);
			}
		});
	}
}
