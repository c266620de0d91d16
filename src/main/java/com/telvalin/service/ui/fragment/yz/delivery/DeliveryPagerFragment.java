/*
 * Shows one delivery contract as a single pager page and hands its identifiers to a host when the
 * line view is tapped. The contract arrives serialized in the arguments under "contract". initView
 * copies its basic info into the bound views, fills a horizontal service list, and keeps
 * contractId, number and orderId for the click handler. onCreateView binds the views and
 * onDestroyView releases them. setLineListener has to be called before the line view is tapped,
 * because the click goes straight to that listener.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.LineListener;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.view.MaxRecyclerView;

public class DeliveryPagerFragment extends BaseFragment {


    /**
     * Handle returned by ButterKnife.bind in onCreateView. Unbinding it in onDestroyView clears
     * every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.mTvContractNumber)
    TextView mTvContractNumber;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.mTvServiceNumber)
    TextView mTvServiceNumber;
    @BindView(R.id.mTvServiceBody)
    TextView mTvServiceBody;
    @BindView(R.id.mIvMap)
    ImageView mIvMap;
    @BindView(R.id.mRecyclerViewService)
    MaxRecyclerView mRecyclerViewService;
    @BindView(R.id.mTvBrandName)
    TextView mTvBrandName;
    @BindView(R.id.startEndTime)
    TextView startEndTime;
    @BindView(R.id.mTvStartEndTime)
    TextView mTvStartEndTime;
    @BindView(R.id.submitTime)
    TextView submitTime;
    @BindView(R.id.mTvSubmitTime)
    TextView mTvSubmitTime;
    @BindView(R.id.alsoTime)
    TextView alsoTime;
    @BindView(R.id.mTvAlsoTime)
    TextView mTvAlsoTime;
    @BindView(R.id.mTvLine)
    TextView mTvLine;
    @BindView(R.id.mTvStatus)
    TextView mTvStatus;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvDays)
    TextView mTvDays;

    private ServiceAdapter mServiceAdapter;

    /**
     * Copied from the contract in initView. contractId and number gate the click handler, and all
     * three values are passed unchanged to lineListener.
     */
    private int contractId;
    private LineListener lineListener;
    private String number;
    private int orderId;

    /**
     * Receives line(contractId, number, orderId) from the click handler. LineFragment implements
     * this interface.
     */
    public void setLineListener(LineListener lineListener) {
        this.lineListener = lineListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delivery;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Precondition: the arguments bundle holds the contract under the key "contract". A
        // missing entry makes bean null, and the next line then fails.
        GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean bean = (GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean) getArguments().getSerializable("contract");
        GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean.RentContractBasicInfoBean rentContractBasicInfo = bean.getRentContractBasicInfo();
        mTvContractNumber.setText("合约编号：" + rentContractBasicInfo.getNumber());
        mTvStatus.setText(rentContractBasicInfo.getStatus());
        mTvName.setText(rentContractBasicInfo.getUserName());
        mTvServiceNumber.setText(String.valueOf(rentContractBasicInfo.getServiceNumber()));
        // The service count is shown only when it is non-zero: a count of 3 shows "3", while 0
        // hides the view. The following line sets the same visibility again.
        mTvServiceNumber.setVisibility(rentContractBasicInfo.getServiceNumber() == 0 ? View.GONE : View.VISIBLE);
        mTvServiceNumber.setVisibility(rentContractBasicInfo.getServiceNumber() != 0 ? View.VISIBLE : View.GONE);
        mTvServiceBody.setText(rentContractBasicInfo.getDeliveryType() + "：" + rentContractBasicInfo.getAddress());
        mTvBrandName.setText(rentContractBasicInfo.getVehicleBrandName());
        mTvStartEndTime.setText(rentContractBasicInfo.getBeginTimeEndTime());
        // Empty or null delivery and return dates are shown as "-" instead of blank text.
        mTvSubmitTime.setText(TextUtils.isEmpty(rentContractBasicInfo.getDeliveryDate()) ? "-" : rentContractBasicInfo.getDeliveryDate());
        mTvAlsoTime.setText(TextUtils.isEmpty(rentContractBasicInfo.getReturnDate()) ? "-" : rentContractBasicInfo.getReturnDate());
        mTvDays.setText(rentContractBasicInfo.getDays());

        // Services are laid out in one horizontal row, and the adapter attaches itself to the
        // recycler view through bindToRecyclerView.
        mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, rentContractBasicInfo.getServiceList());
        mRecyclerViewService.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

        // These three values are kept for onViewClicked, which runs after the local arguments bean
        // is gone.
        contractId = bean.getContractId();
        number = rentContractBasicInfo.getNumber();
        orderId = bean.getOrderId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the view hierarchy is destroyed, so the fragment no longer
        // holds them.
        unbinder.unbind();
    }

    @OnClick(R.id.mTvLine)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvLine:
                // The listener is called only when the contract id is non-zero and the contract
                // number is non-empty. With contractId 0 or a blank number, the user sees an error
                // toast instead. orderId is passed on without a check.
                if (contractId != 0 && !TextUtils.isEmpty(number)) {
                    lineListener.line(contractId, number, orderId);
                } else {
                    mContext.showErrorToast("获取车辆信息失败");
                }
                break;
        }
    }
}
