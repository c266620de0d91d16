/*
 * Fills each task row with its contract number, title and description, and sends a tap on the
 * details view to a screen picked by the row's task type. For types 3 and 5 a second switch on the
 * delivery or return status chooses the screen. The adapter keeps no state of its own: each tap
 * reads the bound item and opens screens through the base adapter's mContext. Screens get the
 * contract id or the task id as an extra, and type 8 only shows a toast.
 */
package com.telvalin.service.adapter.yz;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.net.yz.model.QueryRentLiteTaskListResponse;
import com.telvalin.service.ui.activity.yz.AlsoCustomerCheckActivity;
import com.telvalin.service.ui.activity.yz.AlsoToStorehouseActivity;
import com.telvalin.service.ui.activity.yz.AlsoVehicleCheckActivity;
import com.telvalin.service.ui.activity.yz.AlsoVehicleDamageActivity;
import com.telvalin.service.ui.activity.yz.ContractDetailsActivity;
import com.telvalin.service.ui.activity.yz.SettlementActivity;
import com.telvalin.service.ui.activity.yz.SubmitCustomerCheckActivity;
import com.telvalin.service.ui.activity.yz.SubmitInsuranceConfirmationActivity;
import com.telvalin.service.ui.activity.yz.SubmitToStorehouseActivity;
import com.telvalin.service.ui.activity.yz.SubmitVehicleCheckActivity;
import com.telvalin.service.ui.activity.yz.SubmitVehicleDamageActivity;
import com.telvalin.service.ui.activity.yz.VehicleManagerActivity;
import com.telvalin.service.utils.YQJUtils;

import java.util.List;

public class YZShopsAdapter extends BaseQuickAdapter<QueryRentLiteTaskListResponse.DataBean, BaseViewHolder> {
    /**
     * The layout must hold the views mTvContractNumber, mTvContractTitle, mTvContractType and
     * mTvDetails, since convert looks them up by id.
     */
    public YZShopsAdapter(int layoutResId, List<QueryRentLiteTaskListResponse.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * The base adapter calls this for each bound row, and the listener is set again on every bind
     * so that a recycled row opens the task it now shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, QueryRentLiteTaskListResponse.DataBean item) {
        helper.setText(R.id.mTvContractNumber, "合约编号：" + item.getContractNumber());
        helper.setText(R.id.mTvContractTitle, item.getTitle());
        helper.setText(R.id.mTvContractType, item.getDescription());
        helper.setOnClickListener(R.id.mTvDetails, v -> {
            // Task type codes without a case, such as 0 or 9, match nothing, so the tap does
            // nothing.
            switch (item.getTaskType()) {
                case 1:
                    // Types 1 and 7 both open the contract details screen for the same contract id
                    // and differ only in EXTRA_TYPE, 0 here and 2 for type 7.
                    mContext.startActivity(new Intent(mContext, ContractDetailsActivity.class)
                            .putExtra("EXTRA_TYPE", 0)
                            .putExtra("EXTRA_CONTRACT_ID", item.getContractId()));
                    break;
                case 2:
                    // Types 2 and 4 open VehicleManagerActivity through its factory with 0 and 3,
                    // and pass no data from the item.
                    VehicleManagerActivity.newInstance(mContext, 0);
                    break;
                //待交付
                case 3:
                    // Delivery statuses 0 to 4 each open one Submit screen, keyed by the task id
                    // under "deliveryTaskId". Any other status opens nothing.
                    switch (item.getDeliveryStatus()) {
                        case 0:
                            mContext.startActivity(new Intent(mContext, SubmitToStorehouseActivity.class).putExtra("deliveryTaskId", item.getTaskId()));
                            //待到店
                            break;
                        case 1:
                            //待车验
                            mContext.startActivity(new Intent(mContext, SubmitVehicleCheckActivity.class).putExtra("deliveryTaskId", item.getTaskId()));
                            break;
                        case 2:
                            //待定损
                            mContext.startActivity(new Intent(mContext, SubmitVehicleDamageActivity.class).putExtra("deliveryTaskId", item.getTaskId()));
                            break;
                        case 3:
                            //待保险确认
                            mContext.startActivity(new Intent(mContext, SubmitInsuranceConfirmationActivity.class).putExtra("deliveryTaskId", item.getTaskId()));
                            break;
                        case 4:
                            //待客户确认
                            mContext.startActivity(new Intent(mContext, SubmitCustomerCheckActivity.class).putExtra("deliveryTaskId", item.getTaskId()));
                            break;
                    }
                    // Without this break, a type 3 task would fall through into case 4 and also
                    // open VehicleManagerActivity.
                    break;
                case 4:
                    VehicleManagerActivity.newInstance(mContext, 3);
                    break;
                //待归还
                case 5:
                    // Return statuses 0 to 3 each open one Also screen. The task id is passed
                    // under "returnTaskId", not "deliveryTaskId", so the two flows use different
                    // key names.
                    switch (item.getReturnStatus()) {
                        case 0:
                            //待回店
                            mContext.startActivity(new Intent(mContext, AlsoToStorehouseActivity.class).putExtra("returnTaskId", item.getTaskId()));
                            break;
                        case 1:
                            //待车验
                            mContext.startActivity(new Intent(mContext, AlsoVehicleCheckActivity.class).putExtra("returnTaskId", item.getTaskId()));
                            break;
                        case 2:
                            //待定损
                            mContext.startActivity(new Intent(mContext, AlsoVehicleDamageActivity.class).putExtra("returnTaskId", item.getTaskId()));
                            break;
                        case 3:
                            //待客户确认
                            mContext.startActivity(new Intent(mContext, AlsoCustomerCheckActivity.class).putExtra("returnTaskId", item.getTaskId()));
                            break;
                    }
                    break;
                //待结算
                case 6:
                    // Settlement takes the contract id under "contractId", while the details
                    // screen takes it under "EXTRA_CONTRACT_ID", so the same id travels under two
                    // keys.
                    mContext.startActivity(new Intent(mContext, SettlementActivity.class)
                            .putExtra("contractId",item.getContractId()));
                    break;
                case 7:
                    mContext.startActivity(new Intent(mContext, ContractDetailsActivity.class)
                            .putExtra("EXTRA_TYPE", 2)
                            .putExtra("EXTRA_CONTRACT_ID", item.getContractId()));
                    break;
                case 8:
                    // Type 8 opens no screen and only shows an error toast.
                    YQJUtils.showToast(mContext, R.mipmap.error_toast_icon, "暂无详情", 2);
                    break;

            }
        });
    }
}
