/*
 * Loads one delivery task by the "deliveryTaskId" intent extra from ServiceApiClient. It shows the
 * customer name, plate number, services, expected use time and address, and lets the user open a
 * map, chat with the customer, or slide to submit. Every network callback switches to
 * runOnUiThread before it touches views or the waiting dialog. A successful load sets the shared
 * state (imUsername, latLng, address) that the click handler and message observer read later, and
 * it is the only place the message observer gets registered. A completed slide sets the task
 * status to 1, passes the same task id to SubmitVehicleCheckActivity and closes this screen.
 */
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
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.ChangeDeliveryTaskStatusCallback;
import com.telvalin.service.net.yz.callback.GetDeliveryTaskBasicInfoCallback;
import com.telvalin.service.net.yz.model.ChangeDeliveryTaskStatusResponse;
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

public class SubmitToStorehouseActivity extends BaseActivity {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mProgressTitleView)
    ProgressTitleView mProgressTitleView;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.mRelAddressParent)
    RelativeLayout mRelAddressParent;
    @BindView(R.id.mLinChat)
    LinearLayout mLinChat;
    @BindView(R.id.mSlideView)
    CustomSlideView mSlideView;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvPlateNumber)
    TextView mTvPlateNumber;
    @BindView(R.id.mTvServiceNumber)
    TextView mTvServiceNumber;
    @BindView(R.id.mTvAddress)
    TextView mTvAddress;
    @BindView(R.id.mRecyclerViewService)
    MaxRecyclerView mRecyclerViewService;
    @BindView(R.id.mTvExpectedUseCarTime)
    TextView mTvExpectedUseCarTime;

    @BindView(R.id.mViewServiceLine)
    View mViewServiceLine;
    @BindView(R.id.mRelServiceParent)
    RelativeLayout mRelServiceParent;
    @BindView(R.id.mTvAddressTitle)
    TextView mTvAddressTitle;
    @BindView(R.id.mIvMap)
    ImageView mIvMap;
    @BindView(R.id.mTvChatNumber)
    TextView mTvChatNumber;

    //顾客IM账号
    private String imUsername = "";

    //服务列表
    private List<String> serviceList = new ArrayList<>();

    /**
     * Holds serviceList by reference, so adding to that list and calling notifyDataSetChanged is
     * how loaded services reach the screen.
     */
    private ServiceAdapter mServiceAdapter;

    /**
     * Becomes 0 when the intent has no extra. It is used for both the info query and the status
     * change, and forwarded to the next screen.
     */
    private int deliveryTaskId;

    /**
     * latLng and address stay null until the task info loads, and goMap receives them as they are
     * at click time.
     */
    private LatLng latLng;
    private String address;


    /**
     * Gets batches of incoming IM messages and refreshes the chat badge once for each message
     * whose session id equals the customer account. A batch with two matching messages triggers
     * two refreshes.
     */
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> list) {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSessionId().equals(imUsername)) {
                        LogUtils.log("收到这货的新消息了");
                        getUnReadCount(mTvChatNumber, imUsername);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_to_storehouse);
        // Binding comes after setContentView because the lookups search the layout that was just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText(getString(R.string.submit_vehicle_task));
        CommonUtils.setupScrollView(mScrollView);
        // The load callback dismisses this dialog on both success and failure.
        showWaitingDialog();
        mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
        // The service list scrolls horizontally; the adapter is attached after the layout manager
        // is set.
        mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

        deliveryTaskId = getIntent().getIntExtra("deliveryTaskId", 0);
        // getDeliveryTaskBasicInfoListener is a field initializer, so it already exists when this
        // call runs.
        ServiceApiClient.getInstance().queryDeliveryTaskBasicInfo(deliveryTaskId, getDeliveryTaskBasicInfoListener);
        // Only a completed unlock does anything here; start, distance and release events are
        // ignored.
        mSlideView.setmCallBack(new CustomSlideView.SlideCallback() {
            @Override
            public void onSlideStart() {

            }

            @Override
            public void onSlideDistanceChanged(int position) {

            }

            @Override
            public void onUnlocked() {
                showWaitingDialog();
                // Status value 1 is sent for this task. changeDeliveryTaskStatusListener dismisses
                // the dialog in both outcomes.
                ServiceApiClient.getInstance().changeDeliveryTaskStatus(deliveryTaskId, 1, changeDeliveryTaskStatusListener);
            }

            @Override
            public void onSlideReleased(int position) {

            }
        });
    }


    /**
     * true adds and false removes the observer. Both calls pass the same messageReceiverObserver
     * instance, so the removal matches the earlier registration.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
    }

    @OnClick({R.id.mIvMap, R.id.mLinBack, R.id.mRelAddressParent, R.id.mLinChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The map icon and the address row lead to the same goMap call with the same stored
            // position.
            case R.id.mIvMap:
                goMap(latLng, address);
                break;
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mRelAddressParent:
                goMap(latLng, address);
                break;
            case R.id.mLinChat:
                // imUsername stays empty until the task info has loaded, so before then the chat
                // entry only shows a toast.
                if (TextUtils.isEmpty(imUsername)) {
                    showErrorToast("网络丢失了，请稍后再试~~");
                } else {
                    showWaitingDialog();
                    // Chat status is fetched before opening the session. The session opens only
                    // when the response carries data; otherwise the dialog just closes.
                    ServiceApiClient.getInstance().queryChatStatus(imUsername, new ChatStatusCallback() {
                        @Override
                        public void getChatStatusSuccess(final GetChatStatusResponse getChatStatusResponse) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissWaitingDialog();
                                    if (getChatStatusResponse.getData() != null) {
                                        GetChatStatusResponse.DataBean dataBean = getChatStatusResponse.getData();
                                        NimUIKit.startP2PSession(SubmitToStorehouseActivity.this, imUsername, dataBean);
                                    }
                                }
                            });
                        }

                        @Override
                        public void getChatStatusFailed(int errorCode, final String errorMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissWaitingDialog();
                                    showErrorToast(errorMsg);
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    /**
     * Fills the screen from the task's basic info and sets the fields later used for chat and map.
     */
    GetDeliveryTaskBasicInfoCallback getDeliveryTaskBasicInfoListener = new GetDeliveryTaskBasicInfoCallback() {

        @Override
        public void onSuccess(final GetDeliveryTaskBasicInfoResponse getDeliveryTaskBasicInfoResponse) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    GetDeliveryTaskBasicInfoResponse.DataBean.RentBasicTaskBean rentBasicTaskBean = getDeliveryTaskBasicInfoResponse.getData().getRentBasicTask();
                    mTvName.setText(rentBasicTaskBean.getUserName());
                    mTvPlateNumber.setText(rentBasicTaskBean.getPlateNumber());
                    // addAll appends to the list the adapter already holds. With 3 services the
                    // count shows "3" and the service row and line are visible; with 0 the count,
                    // row and line are all GONE.
                    serviceList.addAll(rentBasicTaskBean.getService());
                    mTvServiceNumber.setText(String.valueOf(serviceList.size()));
                    mTvServiceNumber.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                    mRelServiceParent.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                    mViewServiceLine.setVisibility(serviceList.size() == 0 ? View.GONE : View.VISIBLE);
                    mServiceAdapter.notifyDataSetChanged();

                    //聊天入口
                    imUsername = rentBasicTaskBean.getImUserName();
                    //注册监听
                    registerObservers(true);
                    // Badge refresh for the account that was just set; later refreshes come from
                    // messageReceiverObserver.
                    getUnReadCount(mTvChatNumber, imUsername);

                    mTvExpectedUseCarTime.setText(CommonUtils.formatDateTime(rentBasicTaskBean.getExpectedUseCarTime()));
                    mTvAddress.setText(rentBasicTaskBean.getAddress());
                    // The position is built from the task's lat and lng and kept with the address
                    // for goMap.
                    latLng = new LatLng(rentBasicTaskBean.getLat(), rentBasicTaskBean.getLng());
                    address = rentBasicTaskBean.getAddress();
                }
            });
        }

        @Override
        public void onFailure(int errorCode, final String errorMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    showErrorToast(errorMsg);
                }
            });
        }
    };

    //拖动交单
    ChangeDeliveryTaskStatusCallback changeDeliveryTaskStatusListener = new ChangeDeliveryTaskStatusCallback() {

        // Handles the result of the slide-to-submit status change.
        @Override
        public void onSuccess(ChangeDeliveryTaskStatusResponse changeDeliveryTaskStatusResponse) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissWaitingDialog();
                    // The next screen receives the same task id under the same extra key.
                    startActivity(new Intent(SubmitToStorehouseActivity.this, SubmitVehicleCheckActivity.class)
                            .putExtra("deliveryTaskId", deliveryTaskId));
                    // finish removes this screen from the back stack, so back from the check
                    // screen skips it.
                    finish();
                }
            });
        }

        @Override
        public void onFailure(int errorCode, final String errorMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On failure the activity stays open; only the error toast is shown and the
                    // dialog is closed.
                    showErrorToast(errorMsg);
                    dismissWaitingDialog();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the IM observer when the activity is destroyed.
        registerObservers(false);
    }
}
