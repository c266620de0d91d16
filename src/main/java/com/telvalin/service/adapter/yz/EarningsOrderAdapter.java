package com.telvalin.service.adapter.yz;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.listener.EarningsDrawListener;
import com.telvalin.service.net.yz.model.ListIncomesResponse;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The orders of one contract on the earnings page: order number, amount and period, then one line
 * per installment with its amount, payable/paid time and a withdraw action. Only an installment
 * that can be drawn (drawStatus 1) reacts to a tap; it asks the listener for an installment
 * withdrawal (bill type 1) with the installment id and amount.
 */
public class EarningsOrderAdapter extends BaseQuickAdapter<ListIncomesResponse.DataBean.ContractListBean.ContractDetailBean.OrderListBean, BaseViewHolder> {

    /**
     * Height of one installment line; the page height computed by EarningsPagerFragment counts
     * 50dp for each.
     */
    private static final int INSTALLMENT_HEIGHT_DP = 50;

    private EarningsDrawListener earningsDrawListener;
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public void setEarningsDrawListener(EarningsDrawListener earningsDrawListener) {
        this.earningsDrawListener = earningsDrawListener;
    }

    public EarningsOrderAdapter(int layoutResId, List<ListIncomesResponse.DataBean.ContractListBean.ContractDetailBean.OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListIncomesResponse.DataBean.ContractListBean.ContractDetailBean.OrderListBean item) {
        helper.setText(R.id.mTvNumber, "订单编号：" + item.getNumber());
        helper.setText(R.id.mTvAmount, formatAmount(item.getAmount()) + "元");
        helper.setText(R.id.mTvStartEndTime, item.getBeginTime() + " 至 " + item.getEndTime());

        // The installment lines are rebuilt on every bind, so a recycled row never keeps another
        // order's lines.
        LinearLayout mLinContent = helper.getView(R.id.mLinContent);
        mLinContent.removeAllViews();
        List<ListIncomesResponse.DataBean.ContractListBean.ContractDetailBean.OrderListBean.InstallmentListBean> installmentList = item.getInstallmentList();
        if (installmentList == null) {
            return;
        }
        for (ListIncomesResponse.DataBean.ContractListBean.ContractDetailBean.OrderListBean.InstallmentListBean installment : installmentList) {
            mLinContent.addView(buildInstallmentLine(installment));
        }
    }

    /**
     * One installment: "分期编号 金额元" over the paid time (or the payable time while unpaid) on the
     * left, the draw status on the right.
     */
    private LinearLayout buildInstallmentLine(final ListIncomesResponse.DataBean.ContractListBean.ContractDetailBean.OrderListBean.InstallmentListBean installment) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout line = new LinearLayout(mContext);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (INSTALLMENT_HEIGHT_DP * density)));

        TextView body = new TextView(mContext);
        body.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
        String time = TextUtils.isEmpty(installment.getPaymentTime())
                ? "应付时间：" + (installment.getPayableTime() == null ? "" : installment.getPayableTime())
                : "实付时间：" + installment.getPaymentTime();
        body.setText(installment.getNumber() + "  " + formatAmount(installment.getAmount()) + "元\n" + time);
        line.addView(body, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView draw = new TextView(mContext);
        draw.setGravity(Gravity.CENTER);
        int padding = (int) (8 * density);
        draw.setPadding(padding, padding / 2, padding, padding / 2);
        // drawStatus: 0 unpaid (nothing to draw yet), 1 can be drawn, 2 already drawn.
        switch (installment.getDrawStatus()) {
            case 1:
                draw.setText("提现");
                draw.setTextColor(Color.WHITE);
                draw.setBackgroundResource(R.drawable.radius_blues_4dp);
                draw.setOnClickListener(v -> {
                    if (earningsDrawListener != null) {
                        earningsDrawListener.draw(0, 1, installment.getInstallmentId(), installment.getAmount());
                    }
                });
                break;
            case 2:
                draw.setText("已提现");
                draw.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                break;
            default:
                draw.setText("未支付");
                draw.setTextColor(mContext.getResources().getColor(R.color.main_red));
                break;
        }
        line.addView(draw, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }

    private String formatAmount(BigDecimal amount) {
        return amount == null ? "0.00" : decimalFormat.format(amount);
    }
}
