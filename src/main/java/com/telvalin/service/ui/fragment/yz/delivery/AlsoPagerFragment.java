package com.telvalin.service.ui.fragment.yz.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.activity.yz.AlsoCustomerCheckActivity;
import com.telvalin.service.ui.activity.yz.AlsoToStorehouseActivity;
import com.telvalin.service.ui.activity.yz.AlsoVehicleCheckActivity;
import com.telvalin.service.ui.activity.yz.AlsoVehicleDamageActivity;
import com.telvalin.service.ui.activity.yz.EditViewVehicleInformationActivity;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.YQJUtils;
import com.telvalin.service.web.WebActivity;

import java.util.List;

import uikit.api.NimUIKit;

/**
 * 待收车合约的一页：车辆和合约信息，"收车"按收车进度打开对应的收车步骤，
 * 另有联系客户、车辆信息、地图和交验/还验报告
 */
public class AlsoPagerFragment extends BaseFragment {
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
    @BindView(R.id.mViewLineBottom)
    View mViewLineBottom;
    @BindView(R.id.mTvUpdateLocation)
    TextView mTvUpdateLocation;
    @BindView(R.id.mTvAlsoVehicle)
    TextView mTvAlsoVehicle;
    @BindView(R.id.mTvChat)
    TextView mTvChat;
    @BindView(R.id.mTvSubmitReport)
    TextView mTvSubmitReport;
    @BindView(R.id.mTvAlsoReport)
    TextView mTvAlsoReport;
    @BindView(R.id.mRelServiceNumber)
    RelativeLayout mRelServiceNumber;
    @BindView(R.id.mTvChatNumber)
    TextView mTvChatNumber;
    Unbinder unbinder;

    private ServiceAdapter mServiceAdapter;
    private GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean vehicle;
    private String imUsername;
    /**
     * 收车任务 id 同时是收车步骤界面的 "returnTaskId" 和还验报告的 taskId
     */
    private int deliveryTaskId, returnTaskId;
    private LatLng latLng;
    private String address;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_also_list_page_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 参数里必须有 "vehicle"（AlsoFragment 按车辆放进去的合约）
        vehicle = (GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean) getArguments().getSerializable("vehicle");
        GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean.RentContractBasicInfoBean rentContractBasicInfo = vehicle.getRentContractBasicInfo();
        GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean.RentContractCarInfoBean rentContractCarInfo = vehicle.getRentContractCarInfo();
        //车辆信息
        if (rentContractCarInfo != null) {
            mTvAssetNo.setText("资产编号:" + rentContractCarInfo.getAssetNo());
            // 状态按位置读取：0 生命周期，1 业务状态，2 运营状态，3 健康状态；列表不够长的隐藏
            List<String> carStatusList = rentContractCarInfo.getCarStatusList();
            mTvLifeCycle.setText(carStatusList.size() > 0 ? carStatusList.get(0) : "");
            mTvLifeCycle.setVisibility(carStatusList.size() > 0 ? View.VISIBLE : View.GONE);
            mTvOperationStatus.setText(carStatusList.size() > 2 ? carStatusList.get(2) : "");
            mTvOperationStatus.setVisibility(carStatusList.size() > 2 ? View.VISIBLE : View.GONE);
            mTvCarBusinessStatus.setText(carStatusList.size() > 1 ? carStatusList.get(1) : "");
            mTvCarBusinessStatus.setVisibility(carStatusList.size() > 1 ? View.VISIBLE : View.GONE);
            mTvHealthStatus.setText(carStatusList.size() > 3 ? carStatusList.get(3) : "");
            mTvHealthStatus.setVisibility(carStatusList.size() > 3 ? View.VISIBLE : View.GONE);
            mTvPlateNumber.setText(rentContractCarInfo.getPlateNumber());
            mTvVehicleBrandName.setText(rentContractCarInfo.getVehicleTypeFullName());
        }

        //合约信息
        deliveryTaskId = vehicle.getDeliveryTaskId();
        returnTaskId = vehicle.getReturnTaskId();
        imUsername = rentContractBasicInfo.getImUsername();
        mTvContractNumber.setText("合约编号：" + rentContractBasicInfo.getNumber());
        mTvStatus.setText(rentContractBasicInfo.getStatus());
        mTvName.setText(rentContractBasicInfo.getUserName());
        mTvServiceNumber.setText(String.valueOf(rentContractBasicInfo.getServiceNumber()));
        // 没有增值服务时不显示数量
        mRelServiceNumber.setVisibility(rentContractBasicInfo.getServiceNumber() == 0 ? View.GONE : View.VISIBLE);
        mTvServiceBody.setText(rentContractBasicInfo.getDeliveryType() + "：" + rentContractBasicInfo.getAddress());
        mTvBrandName.setText(rentContractBasicInfo.getVehicleBrandName());
        mTvStartEndTime.setText(rentContractBasicInfo.getBeginTimeEndTime());
        mTvSubmitTime.setText(TextUtils.isEmpty(rentContractBasicInfo.getDeliveryDate()) ? "-" : rentContractBasicInfo.getDeliveryDate());
        mTvAlsoTime.setText(TextUtils.isEmpty(rentContractBasicInfo.getReturnDate()) ? "-" : rentContractBasicInfo.getReturnDate());
        mTvDays.setText(rentContractBasicInfo.getDays());
        mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, rentContractBasicInfo.getServiceList());
        mRecyclerViewService.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mServiceAdapter.bindToRecyclerView(mRecyclerViewService);
        // 报告只在对应的验车日期有了之后显示
        String deliveryDate = rentContractBasicInfo.getDeliveryDate();
        String returnDate = rentContractBasicInfo.getReturnDate();
        mTvSubmitReport.setVisibility(TextUtils.isEmpty(deliveryDate) || deliveryDate.equals("-") ? View.GONE : View.VISIBLE);
        mTvAlsoReport.setVisibility(TextUtils.isEmpty(returnDate) || returnDate.equals("-") ? View.GONE : View.VISIBLE);

        latLng = new LatLng(rentContractBasicInfo.getLat(), rentContractBasicInfo.getLng());
        address = rentContractBasicInfo.getAddress();

        // 未读消息数，收到这位客户的新消息时刷新
        registerObservers(true);
        getUnReadCount(mTvChatNumber, imUsername);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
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

    @OnClick({R.id.mTvToViewVehicleInformation, R.id.mIvMap, R.id.mTvUpdateLocation, R.id.mTvAlsoVehicle, R.id.mTvChat, R.id.mTvSubmitReport, R.id.mTvAlsoReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvUpdateLocation:
                break;
            case R.id.mTvAlsoVehicle:
                // 收车进度 0 待回店、1 待车验、2 待定损、3 待客户确认，各开对应的步骤
                if (returnTaskId == 0) {
                    mContext.showErrorToast("获取收车任务失败");
                    return;
                }
                Class<?> step;
                switch (vehicle.getReturnStatus()) {
                    case 1:
                        step = AlsoVehicleCheckActivity.class;
                        break;
                    case 2:
                        step = AlsoVehicleDamageActivity.class;
                        break;
                    case 3:
                        step = AlsoCustomerCheckActivity.class;
                        break;
                    default:
                        step = AlsoToStorehouseActivity.class;
                        break;
                }
                startActivity(new Intent(getActivity(), step).putExtra("returnTaskId", returnTaskId));
                break;
            case R.id.mTvToViewVehicleInformation:
                if (vehicle.getRentContractCarInfo() != null) {
                    startActivity(new Intent(getActivity(), EditViewVehicleInformationActivity.class)
                            .putExtra("EXTRA_KEY_CARID", vehicle.getRentContractCarInfo().getCarId()));
                }
                break;
            case R.id.mIvMap:
                goMap(latLng, address);
                break;
            case R.id.mTvChat:
                if (TextUtils.isEmpty(imUsername)) {
                    mContext.showErrorToast("对方不在线");
                    return;
                }
                mContext.showWaitingDialog();
                ServiceApiClient.getInstance().queryChatStatus(imUsername, new ChatStatusCallback() {
                    @Override
                    public void getChatStatusSuccess(final GetChatStatusResponse response) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            if (response.getData() != null && getActivity() != null) {
                                GetChatStatusResponse.DataBean data = response.getData();
                                NimUIKit.startP2PSession(getActivity(), imUsername, data);
                            }
                        });
                    }

                    @Override
                    public void getChatStatusFailed(final int code, final String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });
                break;
            case R.id.mTvSubmitReport:
                WebActivity.launch(getActivity(),
                        YQJUtils.appendQueryParam("taskId", "" + deliveryTaskId, "https://nfs.example/html/yqj/delivery/inspection.html"),
                        "交验检查报告详情");
                break;
            case R.id.mTvAlsoReport:
                WebActivity.launch(getActivity(),
                        YQJUtils.appendQueryParam("taskId", "" + returnTaskId, "https://nfs.example/html/yqj/return/report.html"),
                        "还验检查报告详情");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        registerObservers(false);
    }
}
