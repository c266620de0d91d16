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

import com.amap.api.maps.model.LatLng;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvalin.service.R;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.model.ListBillsResponse;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.AppUtils;
import com.telvalin.service.web.WebActivity;

import java.util.List;

import uikit.api.NimUIKit;

public class BillQueryPagerFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.mTvToViewVehicleInformation)
    TextView mTvToViewVehicleInformation;
    @BindView(R.id.mTvAssetNo)
    TextView mTvAssetNo;
    @BindView(R.id.mTvLifeCycle)
    TextView mTvLifeCycle;
    @BindView(R.id.mTvCarBusinessStatus)
    TextView mTvCarBusinessStatus;
    @BindView(R.id.mTvOperationStatus)
    TextView mTvOperationStatus;
    @BindView(R.id.mTvHealthStatus)
    TextView mTvHealthStatus;
    @BindView(R.id.mTvVehicleBrandName)
    TextView mTvVehicleBrandName;
    @BindView(R.id.mTvContractNumber)
    TextView mTvContractNumber;
    @BindView(R.id.mTvStatus)
    TextView mTvStatus;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mTvName)
    TextView mTvName;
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
    @BindView(R.id.mTvDays)
    TextView mTvDays;
    @BindView(R.id.submitTime)
    TextView submitTime;
    @BindView(R.id.mTvSubmitTime)
    TextView mTvSubmitTime;
    @BindView(R.id.alsoTime)
    TextView alsoTime;
    @BindView(R.id.mTvAlsoTime)
    TextView mTvAlsoTime;
    @BindView(R.id.mTvSubmitReport)
    TextView mTvSubmitReport;
    @BindView(R.id.mTvAlsoReport)
    TextView mTvAlsoReport;
    @BindView(R.id.mTvBeyondMileageAmount)
    TextView mTvBeyondMileageAmount;
    @BindView(R.id.mTvRentalLateFee)
    TextView mTvRentalLateFee;
    @BindView(R.id.mTvOverdueReturnAmount)
    TextView mTvOverdueReturnAmount;
    @BindView(R.id.mTvInsuranceAmount)
    TextView mTvInsuranceAmount;
    @BindView(R.id.mTvRepairAmount)
    TextView mTvRepairAmount;
    @BindView(R.id.mTvOtherCompensationAmount)
    TextView mTvOtherCompensationAmount;
    @BindView(R.id.mTvViolationAmount)
    TextView mTvViolationAmount;
    @BindView(R.id.mTvRefundCompensateAmount)
    TextView mTvRefundCompensateAmount;
    @BindView(R.id.mTvTotalAmount)
    TextView mTvTotalAmount;
    @BindView(R.id.mViewLineBottom)
    View mViewLineBottom;

    @BindView(R.id.mTvChat)
    TextView mTvChat;
    @BindView(R.id.mTvChatNumber)
    TextView mTvChatNumber;

    private ServiceAdapter mServiceAdapter;
    private ListBillsResponse.DataBean.BillListBean data;

    private ListBillsResponse.DataBean.BillListBean.CarBaseInfoBean carBaseInfo;
    private ListBillsResponse.DataBean.BillListBean.ContractBaseInfoBean contractBaseInfo; //合同基础信息


    private String imUsername;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_billquery_list_page_item;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        data = (ListBillsResponse.DataBean.BillListBean) arguments.getSerializable("data");
        carBaseInfo = data.getCarBaseInfo();
        contractBaseInfo = data.getContractBaseInfo();
        mTvAssetNo.setText("资产编号:" + carBaseInfo.getAssetNo());
        int lifeCycle = carBaseInfo.getLifeCycle();
        int operationStatus = carBaseInfo.getOperationStatus();
        int businessStatus = carBaseInfo.getBusinessStatus();
        int healthStatus = carBaseInfo.getHealthStatus();
        mTvLifeCycle.setText(lifeCycle == 1 ? "采购信息录入" : lifeCycle == 2 ? "入库配置审核" : lifeCycle == 3 ? "投产经营" : lifeCycle == 4 ? "拆配出库" : lifeCycle == 5 ? "退产结算" : "退产删除");
        mTvOperationStatus.setText(operationStatus == 1 ? "在库待租" : "2车辆已租");
        mTvCarBusinessStatus.setText(businessStatus == 1 ? "系统上架" : businessStatus == 2 ? "商户上架" : businessStatus == 3 ? "商户下架" : "系统下架");
        mTvHealthStatus.setText(healthStatus == 1 ? "事故维修" : healthStatus == 2 ? "故障维修" : healthStatus == 3 ? "保养维修" : "良好可用");
        mTvPlateNumber.setText(carBaseInfo.getPlateNumber());
        mTvVehicleBrandName.setText(carBaseInfo.getVehicleTypeFullName());
        mTvContractNumber.setText("合约编号：" + contractBaseInfo.getNumber());
//合同状态：0=已取消;1=已创建;2=已支付预付金;3=已审核;4=已排车;5=商户已到达交车地点;6=客户已确认车况;7=已支付保证金;8=已交验;9=已执行;10=已申请还车;11=已批准还车;12=已还验;13=系统已结算;14=商户已结算;15=已确认出单;16=已完成
        int status = contractBaseInfo.getStatus();
        mTvStatus.setText(status == 0 ? "已取消" : status == 1 ? "已创建" : status == 2 ? "已支付预付金" : status == 3 ? "已审核" : status == 4 ? "已排车" : status == 5 ? "商户已到达交车地点" :
                status == 6 ? "客户已确认车况" : status == 7 ? "已支付保证金" : status == 8 ? "已交验" : status == 9 ? "已执行" : status == 10 ? "已申请还车" : status == 11 ? "已批准还车" : status == 12 ? "已还验" :
                        status == 13 ? "系统已结算" : status == 14 ? "商户已结算" : status == 15 ? "已确认出单" : "已完成");

        mTvName.setText(contractBaseInfo.getUserName());
        ListBillsResponse.DataBean.BillListBean.ContractBaseInfoBean.SpecialServiceBean specialService = contractBaseInfo.getSpecialService();
        mTvServiceNumber.setText(String.valueOf(specialService.getServiceNames().size()));
        mTvServiceNumber.setVisibility(specialService.getServiceNames().size() == 0 ? View.GONE : View.VISIBLE);
        mTvServiceBody.setText(specialService.getDeliveryStatus() == 1 ? "上门取送：" + specialService.getDeliverAddress().getAlias() : "到店取还：" + specialService.getDeliverAddress().getAlias());
        mTvBrandName.setText(carBaseInfo.getVehicleTypeFullName());
        //租期
        mTvStartEndTime.setText(contractBaseInfo.getBeginTime() + "-" + contractBaseInfo.getEndTime());
        //交车日期
        mTvSubmitTime.setText(TextUtils.isEmpty(contractBaseInfo.getDeliveryDate()) ? "-" : contractBaseInfo.getDeliveryDate());
        //还车日期
        mTvAlsoTime.setText(TextUtils.isEmpty(contractBaseInfo.getReturnDate()) ? "-" : contractBaseInfo.getReturnDate());

        mTvSubmitReport.setVisibility(contractBaseInfo.getDeliveryDate().equals("-") ? View.GONE : View.VISIBLE);
        mTvAlsoReport.setVisibility(contractBaseInfo.getReturnDate().equals("-") ? View.GONE : View.VISIBLE);

        mTvDays.setText("" + contractBaseInfo.getRentDays() + "天");
        mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, specialService.getServiceNames());
        mRecyclerViewService.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

        ListBillsResponse.DataBean.BillListBean.BillBaseInfoBean billBaseInfoBean = data.getBillBaseInfo();
        mTvBeyondMileageAmount.setText(AppUtils.formatAmount(billBaseInfoBean.getBeyondMileageAmount()));
        mTvRentalLateFee.setText(AppUtils.formatAmount(billBaseInfoBean.getRentalLateFee()));
        mTvOverdueReturnAmount.setText(AppUtils.formatAmount(billBaseInfoBean.getOverdueReturnAmount()));
        mTvInsuranceAmount.setText(AppUtils.formatAmount(billBaseInfoBean.getInsuranceAmount()));
        mTvRepairAmount.setText(AppUtils.formatAmount(billBaseInfoBean.getRepairAmount()));
        mTvOtherCompensationAmount.setText(AppUtils.formatAmount(billBaseInfoBean.getOtherCompensationAmount()));
        mTvViolationAmount.setText(AppUtils.formatAmount(billBaseInfoBean.getViolationAmount()));
        mTvRefundCompensateAmount.setText(AppUtils.formatAmount(billBaseInfoBean.getRefundCompensateAmount()));
        mTvTotalAmount.setText(AppUtils.formatAmount(billBaseInfoBean.getTotalAmount()));//应扣费用小计


        imUsername = contractBaseInfo.getImUsername();
        registerObservers(true);
        getUnReadCount(mTvChatNumber, imUsername);

        LatLng latLng = new LatLng(specialService.getDeliverAddress().getLat(), specialService.getDeliverAddress().getLng());

        this.latLng = latLng;
        this.address = specialService.getDeliverAddress().getAddress();
    }

    private com.amap.api.maps.model.LatLng latLng;
    private String address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    private void registerObservers(boolean flag) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, flag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        registerObservers(false);
    }

    private Observer<List<IMMessage>> messageReceiverObserver = (Observer<List<IMMessage>>) messages -> {
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getSessionId().equals(imUsername)) {
                    LogUtils.log("收到这货的新消息了");
                    getUnReadCount(mTvChatNumber, imUsername);
                }
            }
        }
    };


    @OnClick({R.id.mTvToViewVehicleInformation, R.id.mIvMap, R.id.mTvSubmitReport, R.id.mTvAlsoReport, R.id.mTvChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvMap:
                goMap(latLng, address);
                break;
            case R.id.mTvSubmitReport:
                WebActivity.launch(getActivity(), AppUtils.appendQueryParam("taskId", contractBaseInfo.getDeliveryTaskId() + "", "https://files.example/html/app/delivery/inspection.html"), "交验检查报告详情");
                break;
            case R.id.mTvAlsoReport:
                WebActivity.launch(getActivity(), AppUtils.appendQueryParam("taskId", contractBaseInfo.getReturnTaskId() + "", "https://files.example/html/app/return/report.html"), "还验检查报告详情");
                break;
            case R.id.mTvChat:

                if (TextUtils.isEmpty(imUsername)) {
                    mContext.showErrorToast("对方不在线");
                    return;
                }

                mContext.showWaitingDialog();
                ServiceApiClient.getInstance().queryChatStatus(imUsername, new ChatStatusCallback() {
                    @Override
                    public void getChatStatusSuccess(GetChatStatusResponse response) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            if (response.getData() != null && getActivity() != null) {
                                GetChatStatusResponse.DataBean chatStatusData = response.getData();
                                NimUIKit.startP2PSession(getActivity(), imUsername, chatStatusData);
                            }
                        });
                    }

                    @Override
                    public void getChatStatusFailed(int code, String msg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(msg);
                        });
                    }
                });

                break;
            default:
                break;
        }
    }
}
