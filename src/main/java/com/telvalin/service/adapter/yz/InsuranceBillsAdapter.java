/*
 * Binds insurance bill entries for a compensation bill in one of three modes chosen by an
 * adapter-wide type. Mode 1 wires the input fields and delete to a BillItemActionListener without
 * writing item values, mode 2 shows formatted values read-only with delete hidden, and any other
 * mode both wires the inputs and shows the values. The three-argument setType must supply the
 * listener before modes other than 2 are bound, since their click handlers call it.
 */
package com.telvalin.service.adapter.yz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.listener.BillItemActionListener;
import com.telvalin.service.net.yz.model.GetBillInfoResponse;
import com.telvalin.service.utils.YQJUtils;

import java.util.List;

public class InsuranceBillsAdapter extends BaseQuickAdapter<GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean, BaseViewHolder> {

    /**
     * Defaults to the editable mode 1; neither setter notifies the adapter, so a change shows only
     * on later binds.
     */
    private int type = 1;

    /**
     * Changes only the mode; the plate number and listener stay as they were, so they must already
     * be set for modes that use them.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shared by every row; each card shows this plate number rather than a value from its item.
     */
    private String plateNumber;
    private BillItemActionListener insuranceBillsListener;

    public void setType(int type, String plateNumber, BillItemActionListener insuranceBillsListener) {
        this.type = type;
        this.plateNumber = plateNumber;
        this.insuranceBillsListener = insuranceBillsListener;
    }

    public InsuranceBillsAdapter(int layoutResId, List<GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean item) {
        helper.setText(R.id.mTvPlateNumber, plateNumber);

        ImageView mIvDelete = helper.getView(R.id.mIvDelete);
        // In this mode the field texts are not set from the item, so the views keep whatever the
        // caller or a recycled row last put there.
        if (type == 1) { // 可编辑
            mIvDelete.setVisibility(View.VISIBLE);

            TextView mTvInsuranceFilingNumber = helper.getView(R.id.mTvInsuranceFilingNumber);
            TextView mTvOwnVehicleReimbursementAmount = helper.getView(R.id.mTvOwnVehicleReimbursementAmount);
            TextView mTvOtherVehicleReimbursementAmount = helper.getView(R.id.mTvOtherVehicleReimbursementAmount);

            // The second argument identifies the field: 0 is the filing number, 1 is the
            // own-vehicle amount and 2 is the other-vehicle amount, and the field's current text
            // is passed along.
            mTvInsuranceFilingNumber.setOnClickListener(v -> insuranceBillsListener.inputOnClick(helper.getAdapterPosition(), 0, mTvInsuranceFilingNumber.getText().toString()));
            mTvOwnVehicleReimbursementAmount.setOnClickListener(v -> insuranceBillsListener.inputOnClick(helper.getAdapterPosition(), 1, mTvOwnVehicleReimbursementAmount.getText().toString()));
            mTvOtherVehicleReimbursementAmount.setOnClickListener(v -> insuranceBillsListener.inputOnClick(helper.getAdapterPosition(), 2, mTvOtherVehicleReimbursementAmount.getText().toString()));
            helper.setOnClickListener(R.id.mIvDelete, v -> insuranceBillsListener.delete(helper.getAdapterPosition()));
        } else if (type == 2) {
            mIvDelete.setVisibility(View.GONE);
            // 不可编辑
            helper.setText(R.id.mTvInsuranceFilingNumber, item.getInsuranceFilingNumber());
            helper.setText(R.id.mTvOwnVehicleReimbursementAmount, YQJUtils.formatAmount(item.getOwnVehicleReimbursementAmount()));
            helper.setText(R.id.mTvOtherVehicleReimbursementAmount, YQJUtils.formatAmount(item.getOtherVehicleReimbursementAmount()));

            helper.setText(R.id.mTvInsuranceRiseAmount, YQJUtils.formatAmount(item.getInsuranceRiseAmount()));
            helper.setText(R.id.mTvDepreciationAmount, YQJUtils.formatAmount(item.getDepreciationAmount()));
        } else {
            TextView mTvInsuranceFilingNumber = helper.getView(R.id.mTvInsuranceFilingNumber);
            TextView mTvOwnVehicleReimbursementAmount = helper.getView(R.id.mTvOwnVehicleReimbursementAmount);
            TextView mTvOtherVehicleReimbursementAmount = helper.getView(R.id.mTvOtherVehicleReimbursementAmount);

            mTvInsuranceFilingNumber.setOnClickListener(v -> insuranceBillsListener.inputOnClick(helper.getAdapterPosition(), 0, mTvInsuranceFilingNumber.getText().toString()));
            mTvOwnVehicleReimbursementAmount.setOnClickListener(v -> insuranceBillsListener.inputOnClick(helper.getAdapterPosition(), 1, mTvOwnVehicleReimbursementAmount.getText().toString()));
            mTvOtherVehicleReimbursementAmount.setOnClickListener(v -> insuranceBillsListener.inputOnClick(helper.getAdapterPosition(), 2, mTvOtherVehicleReimbursementAmount.getText().toString()));
            helper.setOnClickListener(R.id.mIvDelete, v -> insuranceBillsListener.delete(helper.getAdapterPosition()));

            mIvDelete.setVisibility(View.VISIBLE);

            mTvInsuranceFilingNumber.setText(item.getInsuranceFilingNumber());
            mTvOwnVehicleReimbursementAmount.setText(YQJUtils.formatAmount(item.getOwnVehicleReimbursementAmount()));
            mTvOtherVehicleReimbursementAmount.setText(YQJUtils.formatAmount(item.getOtherVehicleReimbursementAmount()));

            helper.setText(R.id.mTvInsuranceRiseAmount, YQJUtils.formatAmount(item.getInsuranceRiseAmount()));
            helper.setText(R.id.mTvDepreciationAmount, YQJUtils.formatAmount(item.getDepreciationAmount()));
        }
    }
}
