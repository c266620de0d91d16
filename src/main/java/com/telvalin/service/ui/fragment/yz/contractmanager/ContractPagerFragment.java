package com.telvalin.service.ui.fragment.yz.contractmanager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.telvalin.service.net.yz.model.GetContractManagementListResponse;
import com.telvalin.service.ui.activity.yz.ContractDetailsActivity;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.YQJUtils;
import com.telvalin.service.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import uikit.api.NimUIKit;

/**
 * 合约管理分页，按 tabPosition 展示合约信息
 */
public class ContractPagerFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mTvTimeRemaining)
    TextView mTvTimeRemaining;
    @BindView(R.id.mRelTimeRemaining)
    RelativeLayout mRelTimeRemaining;

    @BindView(R.id.mTvTimeRemainingTitle)
    TextView mTvTimeRemainingTitle;
    Unbinder unbinder;
    private final Handler mStubHandler = new Handler(Looper.getMainLooper());
    // 交车头部
    TextView mTvContractNumber;
    TextView mTvServiceCount;
    TextView mTvServiceBody;
    TextView mTvBrandName;
    TextView startEndTime;
    ImageView mIvMap;
    TextView mTvStartEndTime;

    // 交车
    TextView mTvSubmitTime;
    TextView mTvSubmitReport;

    // 还车
    TextView mTvAlsoTime;
    TextView mTvAlsoReport;

    TextView mTvTabLeft;
    TextView mTvTabCenter;
    TextView mTvTabRight;

    TextView mTvPlateNumber;
    LinearLayout mLinVehicleMessage;
    TextView mTvVehicleBrandName;
    TextView mTvHealthStatus;
    TextView mTvOperationStatus;
    TextView mTvCarBusinessStatus;
    TextView mTvLifeCycle;
    TextView mTvAssetNo;
    private TextView mTvChatNumber;
    private TextView mTvStatus;
    private TextView mTvName;
    MaxRecyclerView mRecyclerViewService;
    private List<String> serviceList = new ArrayList<>();
    private ServiceAdapter mServiceAdapter;

    private GetContractManagementListResponse.DataBean.RentContractManagementListBean.RentContractCarInfoBean rentContractCarInfo;
    private GetContractManagementListResponse.DataBean.RentContractManagementListBean rentContractBasicInfoBean;
    private String imUsername;
    private int tabPosition;
    private LatLng latLng;
    private String address;
    private int submitTaskId;
    private int alsoTaskId;
    private RelativeLayout mTvSubmitRelParent;
    private RelativeLayout mTvAlsoRelParent;
    private TextView mTvDays;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_pager;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        rentContractBasicInfoBean = (GetContractManagementListResponse.DataBean.RentContractManagementListBean) arguments.getSerializable("contract");
        mTvTimeRemaining.setText(YQJUtils.formatDuration(rentContractBasicInfoBean.getTimeRemaining()));
        submitTaskId = rentContractBasicInfoBean.getRentContractBasicInfo().getDeliveryTaskId();
        alsoTaskId = rentContractBasicInfoBean.getRentContractBasicInfo().getReturnTaskId();


        rentContractCarInfo = rentContractBasicInfoBean.getRentContractCarInfo();
    }

    /**
     * 监听新消息
     *
     * @param register true 注册，false 注销
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
    }

    private Observer<List<IMMessage>> messageReceiverObserver = imMessages -> {
        if (imMessages != null) {
            for (int i = 0; i < imMessages.size(); i++) {
                if (imMessages.get(i).getSessionId().equals(imUsername)) {
                    LogUtils.log("收到这货的新消息了");
                    getUnReadCount(mTvChatNumber, imUsername);
                }
            }
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    protected void lazyLoad() {
        super.lazyLoad();


        tabPosition = getArguments().getInt("tabPosition", 0);

        mViewStub1.setOnInflateListener((viewStub, inflated) -> {
            // 地图
            mIvMap = (ImageView) inflated.findViewById(R.id.mIvMap);
            mIvMap.setOnClickListener(this);
            mTvContractNumber = (TextView) inflated.findViewById(R.id.mTvContractNumber);
            mTvServiceCount = (TextView) inflated.findViewById(R.id.mTvServiceCount);
            mTvServiceBody = (TextView) inflated.findViewById(R.id.mTvServiceBody);
            mTvBrandName = (TextView) inflated.findViewById(R.id.mTvBrandName);
            startEndTime = (TextView) inflated.findViewById(R.id.startEndTime);
            mTvStartEndTime = (TextView) inflated.findViewById(R.id.mTvStartEndTime);
            mTvSubmitTime = (TextView) inflated.findViewById(R.id.mTvSubmitTime);
            mTvSubmitReport = (TextView) inflated.findViewById(R.id.mTvSubmitReport);
            mTvAlsoTime = (TextView) inflated.findViewById(R.id.mTvAlsoTime);
            mTvAlsoReport = (TextView) inflated.findViewById(R.id.mTvAlsoReport);
            mTvStatus = (TextView) inflated.findViewById(R.id.mTvStatus);
            mTvName = (TextView) inflated.findViewById(R.id.mTvName);
            mTvSubmitRelParent = (RelativeLayout) inflated.findViewById(R.id.mTvSubmitRelParent);
            mTvAlsoRelParent = (RelativeLayout) inflated.findViewById(R.id.mTvAlsoRelParent);
            mTvDays = (TextView) inflated.findViewById(R.id.mTvDays);
            mRecyclerViewService = (MaxRecyclerView) inflated.findViewById(R.id.mRecyclerViewService);
            serviceList.addAll(rentContractBasicInfoBean.getRentContractBasicInfo().getServiceList());
            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

            mTvSubmitReport.setOnClickListener(this);
            mTvAlsoReport.setOnClickListener(this);
            // 头部的赋值
            mTvContractNumber.setText("合约编号:" + rentContractBasicInfoBean.getRentContractBasicInfo().getNumber());
            mTvStatus.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getStatus());
            mTvName.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getUserName());
            mTvServiceCount.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getServiceNumber() + "");
            mTvServiceCount.setVisibility(rentContractBasicInfoBean.getRentContractBasicInfo().getServiceNumber() == 0 ? View.GONE : View.VISIBLE);
            mTvServiceBody.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getDeliveryType() + "：" + rentContractBasicInfoBean.getRentContractBasicInfo().getAddress());
            mTvSubmitTime.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getDeliveryDate());
            mTvAlsoTime.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getReturnDate());
            mTvSubmitReport.setVisibility("-".equals(rentContractBasicInfoBean.getRentContractBasicInfo().getDeliveryDate()) ? View.GONE : View.VISIBLE);
            mTvAlsoReport.setVisibility("-".equals(rentContractBasicInfoBean.getRentContractBasicInfo().getReturnDate()) ? View.GONE : View.VISIBLE);

            mTvBrandName.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getVehicleBrandName());

            mTvStartEndTime.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getBeginTimeEndTime());
            mTvDays.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getDays());

            imUsername = rentContractBasicInfoBean.getRentContractBasicInfo().getImUsername();
            latLng = new LatLng(rentContractBasicInfoBean.getRentContractBasicInfo().getLat(), rentContractBasicInfoBean.getRentContractBasicInfo().getLng());
            address = rentContractBasicInfoBean.getRentContractBasicInfo().getAddress();
            mTvSubmitRelParent.setVisibility(tabPosition == 0 ? View.GONE : View.VISIBLE);
            mTvAlsoRelParent.setVisibility(tabPosition == 0 ? View.GONE : View.VISIBLE);
        });
        mViewStub2.setOnInflateListener(((viewStub, inflated) -> {
            mTvTabLeft = (TextView) inflated.findViewById(R.id.mTvTabLeft);
            mTvTabCenter = (TextView) inflated.findViewById(R.id.mTvTabCenter);
            mTvTabRight = (TextView) inflated.findViewById(R.id.mTvTabRight);
            mTvPlateNumber = (TextView) inflated.findViewById(R.id.mTvPlateNumber);
            mLinVehicleMessage = (LinearLayout) inflated.findViewById(R.id.mLinVehicleMessage);
            mTvVehicleBrandName = (TextView) inflated.findViewById(R.id.mTvVehicleBrandName);
            mTvHealthStatus = (TextView) inflated.findViewById(R.id.mTvHealthStatus);
            mTvOperationStatus = (TextView) inflated.findViewById(R.id.mTvOperationStatus);
            mTvCarBusinessStatus = (TextView) inflated.findViewById(R.id.mTvCarBusinessStatus);
            mTvLifeCycle = (TextView) inflated.findViewById(R.id.mTvLifeCycle);
            mTvAssetNo = (TextView) inflated.findViewById(R.id.mTvAssetNo);

            mTvChatNumber = (TextView) inflated.findViewById(R.id.mTvChatNumber);

            // 点击按钮
            mTvTabLeft.setOnClickListener(this);
            mTvTabCenter.setOnClickListener(this);
            mTvTabRight.setOnClickListener(this);

            mTvProgress.setVisibility(View.GONE);

            mLinVehicleMessage.setVisibility(tabPosition == 0 ? View.GONE : View.VISIBLE);
            mTvVehicleBrandName.setVisibility(tabPosition == 0 ? View.GONE : View.VISIBLE);
            mTvVehicleBrandName.setText(rentContractBasicInfoBean.getRentContractBasicInfo().getVehicleBrandName());
            mTvTabCenter.setVisibility(
                    tabPosition == 0 ? View.INVISIBLE : tabPosition == 1 ? View.VISIBLE : tabPosition == 2 ? View.VISIBLE : View.INVISIBLE
            );
            mTvTabCenter.setText(
                    tabPosition == 0 ? "" : tabPosition == 1 ? "联系客户" : tabPosition == 2 ? "联系客户" : ""
            );
            mTvTabRight.setText(tabPosition == 0 ? "审核合约" : tabPosition == 1 ? "查看合约" : tabPosition == 2 ? "续约确认" : "查看合约");
            registerObservers(true);
            getUnReadCount(mTvChatNumber, imUsername);

            mRelTimeRemaining.setVisibility(tabPosition > 1 ? View.GONE : View.VISIBLE);
            mTvTimeRemainingTitle.setText(tabPosition == 0 ? "距离自动取消还剩" : "距离结束还剩");
            //车辆信息
            if (rentContractCarInfo !=null){
                mTvPlateNumber.setText(rentContractCarInfo.getPlateNumber());
                mTvAssetNo.setText("资产编号："+rentContractCarInfo.getAssetNo());
                mTvVehicleBrandName.setText(rentContractCarInfo.getVehicleTypeFullName());
                List<String> carStatusList = rentContractCarInfo.getCarStatusList();
                mTvLifeCycle.setText(carStatusList.size() > 0 ? carStatusList.get(0) : "");
                mTvLifeCycle.setVisibility(carStatusList.size()>0?View.VISIBLE:View.GONE);
                mTvOperationStatus.setText(carStatusList.size() > 2 ? carStatusList.get(2) : "");
                mTvOperationStatus.setVisibility(carStatusList.size()>2?View.VISIBLE:View.GONE);
                mTvCarBusinessStatus.setText(carStatusList.size() > 1 ? carStatusList.get(1) : "");
                mTvCarBusinessStatus.setVisibility(carStatusList.size()>1?View.VISIBLE:View.GONE);
                mTvHealthStatus.setText(carStatusList.size() > 3 ? carStatusList.get(3) : "");
                mTvHealthStatus.setVisibility(carStatusList.size()>3?View.VISIBLE:View.GONE);
            }
        }));
        // 延迟加载两个 ViewStub
        mStubHandler.postDelayed(() -> mViewStub1.inflate(), 100);
        mStubHandler.postDelayed(() -> mViewStub2.inflate(), 200);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvMap:
                goMap(latLng, address);
                break;


            case R.id.mTvAlsoReport:
                WebActivity.launch(getActivity(), YQJUtils.appendQueryParam("taskId", alsoTaskId + "", "https://nfs.app.example/html/yqj/return/report.html"), "还验检查报告详情");
                break;
            case R.id.mTvSubmitReport:
                WebActivity.launch(getActivity(), YQJUtils.appendQueryParam("taskId", submitTaskId + "", "https://nfs.app.example/html/yqj/delivery/inspection.html"), "交验检查报告详情");
                break;
            case R.id.mTvTabCenter:
                switch (tabPosition) {
                    case 1:
                    case 2:
                        if (TextUtils.isEmpty(imUsername)) {
                            mContext.showErrorToast("网络丢失了，请稍后再试~~");
                            return;
                        }
                        mContext.showWaitingDialog();
                        ServiceApiClient.getInstance().queryChatStatus(imUsername, new ChatStatusCallback() {
                            @Override
                            public void getChatStatusSuccess(GetChatStatusResponse response) {
                                mContext.runOnUiThread(() -> {
                                    mContext.dismissWaitingDialog();
                                    if (response.getData() != null && getActivity() != null) {
                                        GetChatStatusResponse.DataBean data = response.getData();
                                        NimUIKit.startP2PSession(getActivity(), imUsername, data);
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
                }
                break;
            case R.id.mTvTabRight:
                startActivity(new Intent(getActivity(), ContractDetailsActivity.class).putExtra("EXTRA_TYPE", tabPosition).putExtra("EXTRA_CONTRACT_ID", rentContractBasicInfoBean.getContractId()));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mStubHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        registerObservers(false);
    }
}
