package com.telvalin.service.ui.activity.yz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvalin.service.R;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.callback.ChangeReturnTaskStatusCallback;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskBasicInfoCallback;
import com.telvalin.service.net.yz.model.GetDeliveryTaskBasicInfoResponse;
import com.telvalin.service.ui.view.CustomSlideView;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.ProgressTitleView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.CommonUtils;
import com.telvalin.service.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import uikit.api.NimUIKit;

public class AlsoToStorehouseActivity extends BaseActivity {

    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mIvMap)
    ImageView mIvMap;
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.mTvServiceNumber)
    TextView mTvServiceNumber;
    @BindView(R.id.mTvChatNumber)
    TextView mTvChatNumber;
    @BindView(R.id.mRecyclerViewService)
    MaxRecyclerView mRecyclerViewService;
    @BindView(R.id.mTvExpectedUseCarTime)
    TextView mTvExpectedUseCarTime;
    @BindView(R.id.mTvAddress)
    TextView mTvAddress;
    @BindView(R.id.mRelAddressParent)
    RelativeLayout mRelAddressParent;
    @BindView(R.id.mTvAddressTitle)
    TextView mTvAddressTitle;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    @BindView(R.id.mLinChat)
    LinearLayout mLinChat;
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;
    @BindView(R.id.mSlideView)
    CustomSlideView mSlideView;
    @BindView(R.id.mRelServiceParent)
    RelativeLayout mRelServiceParent;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mViewServiceLine)
    View mViewServiceLine;


    private String imUsername = "";
    private List<String> serviceList = new ArrayList<>();
    private ServiceAdapter mServiceAdapter;
    private LatLng latLng;
    private String address;

    private int returnTaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_also_to_storehouse);
        ButterKnife.bind(this);

    }


    @Override
    protected void initView() {
        super.initView();

        mTvTitle.setText(getString(R.string.also_vehicle_task));
        mTvAddressTitle.setText("还车验收位置");

        CommonUtils.enableScrollViewOverscroll(mScrollView);

        showWaitingDialog();

        mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
        mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

        returnTaskId = getIntent().getIntExtra("returnTaskId", 0);

        ServiceApiClient.getInstance().queryDeliveryTaskBasic(returnTaskId, getReturnTaskBasicInfoListener);

        /**
         * 滑动监听
         *
         */
        mSlideView.setmCallBack(new CustomSlideView.SlideCallback() {
            @Override
            public void onSlideStart() {

            }

            @Override
            public void onSlideDistanceChanged(int value) {

            }

            @Override
            public void onUnlocked() {
                showWaitingDialog();

                ServiceApiClient.getInstance().changeReturnTaskStatus(returnTaskId, 1,
                        changeReturnTaskStatusListener);
            }

            @Override
            public void onSlideReleased(int percent) {

            }
        });

    }


    //获取收车服务基本信息
    GetDeliveryTaskBasicInfoCallback getReturnTaskBasicInfoListener = new GetDeliveryTaskBasicInfoCallback() {
        @Override
        public void onSuccess(GetDeliveryTaskBasicInfoResponse getReturnTaskBasicInfoResponse) {
            AlsoToStorehouseActivity.this.runOnUiThread(() -> {
                dismissWaitingDialog();

                GetDeliveryTaskBasicInfoResponse.DataBean.RentBasicTaskBean returnBasicTask =
                        getReturnTaskBasicInfoResponse.getData().getRentBasicTask();

                mTvName.setText(returnBasicTask.getUserName());
                mTvPlateNumber.setText(returnBasicTask.getPlateNumber());

                serviceList.addAll(returnBasicTask.getService());

                mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);

                mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);

                mServiceAdapter.notifyDataSetChanged();

                imUsername = returnBasicTask.getImUserName();

                registerObservers(true);

                //获取未读条数
                getUnReadCount(mTvChatNumber, imUsername);

                mTvExpectedUseCarTime.setText(CommonUtils.parseCompactDate(returnBasicTask.getExpectedReturnCarTime()));

                mTvAddress.setText(returnBasicTask.getAddress());

                latLng = new LatLng(returnBasicTask.getLat(), returnBasicTask.getLng());
                address = returnBasicTask.getAddress();


            });

        }

        @Override
        public void onFailure(int errorCode, String errorDescription) {
            AlsoToStorehouseActivity.this.runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(errorDescription);
            });

        }
    };

    /**
     * 注册未读消息观察者
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
    }

    /**
     * 聊天消息监听
     */
    private Observer<List<IMMessage>> messageReceiverObserver = imMessages -> {
        if (imMessages != null) {
            for (int i = 0; i < imMessages.size(); i++) {
                if (imMessages.get(i).getSessionId().equals(imUsername)) {
                    LogUtils.log("收到这货的新消息了");
                    //获取未读条数
                    getUnReadCount(mTvChatNumber, imUsername);
                }
            }
        }
    };

    /**
     * 改变收车任务状态
     */

    ChangeReturnTaskStatusCallback changeReturnTaskStatusListener = new ChangeReturnTaskStatusCallback() {
        @Override
        public void onSuccess() {
            AlsoToStorehouseActivity.this.runOnUiThread(() -> {
                dismissWaitingDialog();
                startActivity(new Intent(AlsoToStorehouseActivity.this, AlsoVehicleCheckActivity.class).putExtra("returnTaskId", returnTaskId));
                finish();
            });

        }

        @Override
        public void onError(int errorCode, String errorDescription) {
            AlsoToStorehouseActivity.this.runOnUiThread(() -> {
                showErrorToast(errorDescription);
                dismissWaitingDialog();
            });

        }
    };


    @OnClick(
            {R.id.mLinBack,
                    R.id.mLinChat,
                    R.id.mRelAddressParent,
                    R.id.mIvMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mLinChat:

                if (TextUtils.isEmpty(imUsername)) {
                    showErrorToast("网络丢失了，请稍后再试~~");
                    return;
                }

                showWaitingDialog();
                ServiceApiClient.getInstance().queryChatStatus(imUsername,
                        new ChatStatusCallback() {
                            @Override
                            public void getChatStatusSuccess(
                                    GetChatStatusResponse getChatStatusResponse) {
                                AlsoToStorehouseActivity.this.runOnUiThread(() -> {
                                    dismissWaitingDialog();

                                    if (getChatStatusResponse.getData() != null) {
                                        GetChatStatusResponse.DataBean dataBean = getChatStatusResponse.getData();

                                        NimUIKit.startP2PSession(AlsoToStorehouseActivity.this, imUsername, dataBean);
                                    }

                                });

                            }

                            @Override
                            public void getChatStatusFailed(int errorCode, String errorDescription) {
                                AlsoToStorehouseActivity.this.runOnUiThread(() -> {
                                    dismissWaitingDialog();

                                    showErrorToast(errorDescription);
                                });

                            }
                        });
                break;

            case R.id.mRelAddressParent:
            case R.id.mIvMap:
                goMap(latLng, address);
                break;

            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        registerObservers(false);
    }
}
