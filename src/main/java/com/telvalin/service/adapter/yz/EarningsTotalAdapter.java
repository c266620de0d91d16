/*
 * Renders one card per settlement record for a contract earnings list, showing contract and order
 * details, sub-bill payment state and the action buttons. A single adapter-wide contractState, set
 * from outside, decides which of the withdrawal and statement buttons look and act enabled for
 * every row. The click handlers open EarningsTotalBasicInformationActivity with the row's contract
 * id and an intentType of 1 or 2. The chat button hands the row's IM username to the ChatStarter
 * given at construction.
 */
package com.telvalin.service.adapter.yz;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.bean.ContractListOrderInfo;
import com.telvalin.service.bean.ContractListSettlementInfo;
import com.telvalin.service.bean.ContractListSubBillInfo;
import com.telvalin.service.im.listener.ChatStarter;
import com.telvalin.service.ui.activity.yz.EarningsTotalBasicInformationActivity;

import java.util.List;

public class EarningsTotalAdapter extends BaseQuickAdapter<ContractListSettlementInfo, BaseViewHolder> {

    /**
     * Applies to all rows at once, not per item; convert only reacts to 0 and 1, so any other
     * value leaves the buttons as the recycled view last had them.
     */
    private int contractState;

    /**
     * Only stores the value; rows already on screen keep their old button styling until the caller
     * triggers a rebind, for example with notifyDataSetChanged.
     */
    public void setContractState(int contractState) {
        this.contractState = contractState;
    }

    // 联系接口
    private ChatStarter imAdapterOnClickListener;

    /**
     * The ChatStarter is held for the adapter's lifetime and called from every row's chat button.
     */
    public EarningsTotalAdapter(int layoutResId, List<ContractListSettlementInfo> data, ChatStarter imAdapterOnClickListener) {
        super(layoutResId, data);
        this.imAdapterOnClickListener = imAdapterOnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListSettlementInfo item) {
        String contractStateText = "";
        // Maps status codes 0 to 13 to their Chinese labels; any other code falls through with the
        // empty string, so the state view shows nothing.
        switch (item.getContractStatus()) {
            case 0:
                contractStateText = "已取消";
                break;
            case 1:
                contractStateText = "已创建";
                break;
            case 2:
                contractStateText = "已审核";
                break;
            case 3:
                contractStateText = "已签约";
                break;
            case 4:
                contractStateText = "已排车";
                break;
            case 5:
                contractStateText = "已交验";
                break;
            case 6:
                contractStateText = "已取车";
                break;
            case 7:
                contractStateText = "已执行";
                break;
            case 8:
                contractStateText = "已申请还车";
                break;
            case 9:
                contractStateText = "已批准还车";
                break;
            case 10:
                contractStateText = "已还验";
                break;
            case 11:
                contractStateText = "已出单";
                break;
            case 12:
                contractStateText = "已核减";
                break;
            case 13:
                contractStateText = "已补缴";
                break;
        }
        helper.setText(R.id.mTvContractState, contractStateText);
        helper.setText(R.id.mTvContractNo, "合同编号：" + item.getContractNumber());
        helper.setText(R.id.mTvName, item.getCustomerName());
        helper.setText(R.id.mTvVehicleType, "合同车型：" + item.getVehicleName());
        helper.setText(R.id.mTvVehicleNo, "车牌号：" + item.getPlateNumber());

        TextView mTvIncomeWithdrawal = helper.getView(R.id.mTvIncomeWithdrawal);
        TextView mTvCompensateWithdrawal = helper.getView(R.id.mTvCompensateWithdrawal);
        TextView mTvViewStatements = helper.getView(R.id.mTvViewStatements);

        // With state 0 the income button is greyed and disabled, the compensation button is gone
        // and statements are active in blue; state 1 reverses this and shows the compensation
        // button.
        if (contractState == 0) {
            mTvIncomeWithdrawal.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
            mTvIncomeWithdrawal.setEnabled(false);
            mTvCompensateWithdrawal.setVisibility(View.GONE);
            mTvViewStatements.setTextColor(mContext.getResources().getColor(R.color.main_blue));
            mTvViewStatements.setEnabled(true);
        } else if (contractState == 1) {
            mTvIncomeWithdrawal.setTextColor(mContext.getResources().getColor(R.color.main_blue));
            mTvIncomeWithdrawal.setEnabled(true);
            mTvCompensateWithdrawal.setVisibility(View.VISIBLE);
            mTvViewStatements.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
            mTvViewStatements.setEnabled(false);
        }

        // When the record has no order info, none of the order or sub-bill views are written, so a
        // recycled row can still show another record's values.
        ContractListOrderInfo itemContractListOrderInfo = item.getContractListOrderInfo();
        if (null != itemContractListOrderInfo) {

            helper.setText(R.id.mTvOrdertNo, "订单编号：" + itemContractListOrderInfo.getOrderNumber());

            helper.setText(R.id.mTvTime, "订单周期：" + itemContractListOrderInfo.getTermDays() + "天");
            helper.setText(R.id.mTvStartEndTime, "订单起止时间：" + itemContractListOrderInfo.getBeginEndTime());

            ContractListSubBillInfo contractListSubBillInfo = itemContractListOrderInfo.getContractListSubBillInfo();

            helper.setText(R.id.mTvBillNoChild, "子账单编号：" + contractListSubBillInfo.getSubBillNumber());
            TextView mTvPayState = helper.getView(R.id.mTvPayState);
            // payState 1 with overduePaymentStatus 0 shows "正常支付" and with any other value "超期付款",
            // both in green; any other payState shows "未支付" or "超期未付" on a red badge.
            if (contractListSubBillInfo.getPayState() == 1) {
                if (contractListSubBillInfo.getOverduePaymentStatus() == 0) {
                    mTvPayState.setText("正常支付");
                    mTvPayState.setTextColor(mContext.getResources().getColor(R.color._37D76B));
                    mTvPayState.setBackgroundResource(R.drawable.radius_green2_4dp);
                } else {
                    mTvPayState.setText("超期付款");
                    mTvPayState.setTextColor(mContext.getResources().getColor(R.color._37D76B));
                    mTvPayState.setBackgroundResource(R.drawable.radius_green2_4dp);
                }
            } else {
                if (contractListSubBillInfo.getOverduePaymentStatus() == 0) {
                    mTvPayState.setText("未支付");
                } else {
                    mTvPayState.setText("超期未付");
                }
                mTvPayState.setTextColor(mContext.getResources().getColor(R.color.main_red));
                mTvPayState.setBackgroundResource(R.drawable.radius_red2_4dp);
            }
            helper.setText(R.id.mTvWithdrawEarnings, "可提现收益：" + contractListSubBillInfo.getMonthAmount() + "元");
            // Prefers the actual payment time; with it empty it falls back to the payable time,
            // and with both empty the text is blank. For example, paymentTime "" and payableTime
            // "2-10" gives "应付时间：2-10".
            helper.setText(R.id.mTvPayTime, TextUtils.isEmpty(contractListSubBillInfo.getPaymentTime()) ? (TextUtils.isEmpty(contractListSubBillInfo.getPayableTime()) ? ("") : ("应付时间：" + (contractListSubBillInfo.getPayableTime()))) : "实付时间：" + contractListSubBillInfo.getPaymentTime());

            // The round marker is hidden only when both the payment time and the payable time are
            // empty.
            helper.setVisible(R.id.mTvPayTimeRound, TextUtils.isEmpty(contractListSubBillInfo.getPaymentTime()) ? (TextUtils.isEmpty(contractListSubBillInfo.getPayableTime()) ? (false) : (true)) : (true));
            // Red whenever no payment time is present, including when the fallback payable time is
            // shown.
            helper.setTextColor(R.id.mTvPayTime, TextUtils.isEmpty(contractListSubBillInfo.getPaymentTime()) ? (mContext.getResources().getColor(R.color.main_red)) : (mContext.getResources().getColor(R.color.main_text_color)));
        }

        // 收益提现
        helper.setOnClickListener(R.id.mTvIncomeWithdrawal, v -> {
            // Repeats the disabled-state rule in code, so the click does nothing while
            // contractState is 0 even if the view still receives it.
            if (contractState != 0) {
                mContext.startActivity(new Intent(mContext, EarningsTotalBasicInformationActivity.class)
                        .putExtra("contractId", item.getContractId())
                        .putExtra("intentType", 1)
                );
            }
        });
        // 赔偿提现
        helper.setOnClickListener(R.id.mTvCompensateWithdrawal, v -> {
            // No state check here; this button is only hidden, not guarded, and it opens the same
            // screen with the same intentType 1 as income withdrawal.
            mContext.startActivity(new Intent(mContext, EarningsTotalBasicInformationActivity.class)
                    .putExtra("contractId", item.getContractId())
                    .putExtra("intentType", 1)
            );
        });
        // 查看对账
        helper.setOnClickListener(R.id.mTvViewStatements, v -> {
            // Guarded against state 1, matching the disabled styling set above; intentType 2
            // selects the statement view on the target screen.
            if (contractState != 1) {
                mContext.startActivity(new Intent(mContext, EarningsTotalBasicInformationActivity.class)
                        .putExtra("contractId", item.getContractId())
                        .putExtra("intentType", 2)
                );
            }
        });

        // 联系
        helper.setOnClickListener(R.id.mTvChat, view -> imAdapterOnClickListener.imClickStartChat(item.getImUsername()));
    }
}
