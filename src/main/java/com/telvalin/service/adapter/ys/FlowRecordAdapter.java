/*
 * Renders capital-flow records: a type label, the flow number, a signed and colored amount, and a
 * creation time. Every field that depends on the type tests the same value, where flow type 2
 * means withdrawal and any other value means order income.
 */
package com.telvalin.service.adapter.ys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.ys.model.QueryCapitalFlowResponse;
import com.telvalin.service.utils.FormatUtils;

import java.text.DecimalFormat;
import java.util.List;

public class FlowRecordAdapter extends BaseQuickAdapter<QueryCapitalFlowResponse.DataBean.LiftVossUserIncomeFlowDtosBean, BaseViewHolder> {

	/**
	 * Created the first time convert runs and reused after that, instead of being built once per
	 * row.
	 */
	private DecimalFormat decimalFormat;

	public FlowRecordAdapter(int layoutResId, List<QueryCapitalFlowResponse.DataBean.LiftVossUserIncomeFlowDtosBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, QueryCapitalFlowResponse.DataBean.LiftVossUserIncomeFlowDtosBean item) {

		if (decimalFormat == null) {
			decimalFormat = new DecimalFormat("0.00");
		}

		// flow type 2 is a cash withdrawal
		helper.setText(R.id.mTvFlowType, item.getFlowType() == 2 ? "提现余额" : "订单收入");
		helper.setText(R.id.mTvFlowNumber, "交易流水号 " + item.getFlowNumber());
		// For example, an amount of 12.5 shows as "-12.50" for type 2 and "+12.50" for any other
		// type; the "0.00" pattern always gives two decimals.
		helper.setText(R.id.mTvAmount, item.getFlowType() == 2 ? "-" + decimalFormat.format(item.getAmount()) : "+" + decimalFormat.format(item.getAmount()));
		// Withdrawals get main_red and income gets main_blue, matching the sign set just above.
		helper.setTextColor(R.id.mTvAmount, item.getFlowType() == 2 ? mContext.getResources().getColor(R.color.main_red) : mContext.getResources().getColor(R.color.main_blue));
		helper.setText(R.id.mTvCreateTime, "发生日期：" + FormatUtils.formatMinuteMillis(item.getCreateTime()));
	}
}
