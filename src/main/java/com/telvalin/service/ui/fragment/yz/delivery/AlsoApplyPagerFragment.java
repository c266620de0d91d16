/*
 * Shows one rental contract and its vehicle as a single page. initView reads a serialized contract
 * entry from the fragment arguments and fills the bound views. onViewClicked then routes taps to
 * the map, a return-application popup, an IM chat session, the vehicle details screen or one of
 * two web inspection reports. Views are bound in onCreateView and released in onDestroyView
 * through the stored Unbinder, so view fields are only usable between those calls. The popup is
 * handed this fragment as its AlsoApplyListener: selectedAddress opens a POI search whose result
 * is written back into that popup, and approveReturnApplication is passed on to the listener set
 * by the owner.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.amap.api.maps.model.Poi;
import com.telvalin.service.R;
import com.telvalin.service.listener.AlsoApplyListener;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.im.callback.ChatStatusCallback;
import com.telvalin.service.im.model.GetChatStatusResponse;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.activity.yz.EditViewVehicleInformationActivity;
import com.telvalin.service.ui.activity.yz.SearchPoiActivity;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.popuwindow.AlsoApplyPopuwindow;
import com.telvalin.service.utils.YQJUtils;
import com.telvalin.service.web.WebActivity;

import java.util.List;

import uikit.api.NimUIKit;

/**
 * Acts as the AlsoApplyListener for its own popup and relays approvals outward, so the owner must
 * call setAlsoApplyListener before an approval can arrive.
 */
public class AlsoApplyPagerFragment extends BaseFragment implements AlsoApplyListener {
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
    @BindView(R.id.mTvDays)
    TextView mTvDays;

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
    @BindView(R.id.mTvAlsoApplyVehicle)
    TextView mTvAlsoApplyVehicle;
    @BindView(R.id.mTvChat)
    TextView mTvChat;
    @BindView(R.id.mTvSubmitReport)
    TextView mTvSubmitReport;
    @BindView(R.id.mTvAlsoReport)
    TextView mTvAlsoReport;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is null until
     * the view is created.
     */
    Unbinder unbinder;
    private ServiceAdapter mServiceAdapter;
    /**
     * IM account of the contract's counterpart; when it is null or empty, a chat tap shows an
     * error toast and sends no status query.
     */
    private String imUserName;
    /**
     * Contract entry read from the "vehicle" argument; it is also handed to the popup and supplies
     * the car id for the details tap.
     */
    private GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean vehicle;

    /**
     * A new popup is created on each apply tap; onActivityResult writes the picked address into
     * the most recent one and does nothing if none exists yet.
     */
    private AlsoApplyPopuwindow alsoApplyPopuwindow;
    /**
     * Receives the approvals relayed by approveReturnApplication; it is set by the owner through
     * setAlsoApplyListener.
     */
    private AlsoApplyListener alsoApplyListener;
    /**
     * Task ids sent as the taskId query parameter of the delivery and return report pages.
     */
    private int returnTaskId, deliveryTaskId;

    public AlsoApplyPagerFragment() {
    }

    public void setAlsoApplyListener(AlsoApplyListener alsoApplyListener) {
        this.alsoApplyListener = alsoApplyListener;
    }

    /**
     * Contract location and address, captured in initView for the map tap.
     */
    private LatLng latLng;
    private String address2;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_also_apply_list_page_item;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The arguments must carry a serialized entry under "vehicle"; the entry and its basic and
        // car info are dereferenced directly.
        vehicle = (GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean) getArguments().getSerializable("vehicle");
        GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean.RentContractBasicInfoBean rentContractBasicInfo = vehicle.getRentContractBasicInfo();
        GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean.RentContractCarInfoBean rentContractCarInfo = vehicle.getRentContractCarInfo();
        mTvAssetNo.setText("资产编号:" + rentContractCarInfo.getAssetNo());
        // Status tags are positional: index 0 is life cycle, 1 business, 2 operation, 3 health.
        // Each view is hidden unless the list reaches its index, so a list of two entries shows
        // life cycle and business status and hides the other two.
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

        deliveryTaskId = vehicle.getDeliveryTaskId();
        returnTaskId = vehicle.getReturnTaskId();
        imUserName = vehicle.getRentContractBasicInfo().getImUsername();
        mTvContractNumber.setText("合约编号：" + rentContractBasicInfo.getNumber());
        mTvStatus.setText(rentContractBasicInfo.getStatus());
        mTvName.setText(rentContractBasicInfo.getUserName());
        // A service number of 0 hides the count view, though its text is still set to "0".
        mTvServiceNumber.setText(String.valueOf(rentContractBasicInfo.getServiceNumber()));
        mTvServiceNumber.setVisibility(rentContractBasicInfo.getServiceNumber() == 0 ? View.GONE : View.VISIBLE);
        mTvServiceBody.setText(rentContractBasicInfo.getDeliveryType() + "：" + rentContractBasicInfo.getAddress());
        mTvBrandName.setText(rentContractBasicInfo.getVehicleBrandName());
        mTvStartEndTime.setText(rentContractBasicInfo.getBeginTimeEndTime());
        // Empty delivery or return dates are shown as a dash.
        mTvSubmitTime.setText(TextUtils.isEmpty(rentContractBasicInfo.getDeliveryDate()) ? "-" : rentContractBasicInfo.getDeliveryDate());
        mTvAlsoTime.setText(TextUtils.isEmpty(rentContractBasicInfo.getReturnDate()) ? "-" : rentContractBasicInfo.getReturnDate());
        mTvDays.setText(rentContractBasicInfo.getDays());
        // Services are listed horizontally; bindToRecyclerView attaches the adapter to that list.
        mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, rentContractBasicInfo.getServiceList());
        mRecyclerViewService.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mServiceAdapter.bindToRecyclerView(mRecyclerViewService);
        String deliveryDate = vehicle.getRentContractBasicInfo().getDeliveryDate();
        String returnDate = vehicle.getRentContractBasicInfo().getReturnDate();
        // Report links are only shown once the corresponding inspection date exists
        mTvSubmitReport.setVisibility(TextUtils.isEmpty(deliveryDate) || deliveryDate.equals("-") ? View.GONE : View.VISIBLE);
        mTvAlsoReport.setVisibility(TextUtils.isEmpty(returnDate) || returnDate.equals("-") ? View.GONE : View.VISIBLE);
        // Latitude comes first and longitude second, the order LatLng takes.
        latLng = new LatLng(rentContractBasicInfo.getLat(), rentContractBasicInfo.getLng());
        address2 = rentContractBasicInfo.getAddress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout from getLayoutId; ButterKnife then finds the matching
        // _ViewBinding class and fills the @BindView fields and the click handler.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.mIvMap, R.id.mTvUpdateLocation, R.id.mTvAlsoApplyVehicle, R.id.mTvChat, R.id.mTvSubmitReport, R.id.mTvToViewVehicleInformation, R.id.mTvAlsoReport})
    public void onViewClicked(View view) {
        // Each case is keyed on the id of a view listed in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.mIvMap:
                goMap(latLng, address2);
                break;
            case R.id.mTvUpdateLocation:
                break;
            // The popup opens centered over the button, with this fragment as its listener and the
            // current contract entry.
            case R.id.mTvAlsoApplyVehicle:
                alsoApplyPopuwindow = new AlsoApplyPopuwindow(getActivity(), this, vehicle);
                alsoApplyPopuwindow.showAtLocation(mTvAlsoApplyVehicle, Gravity.CENTER, 0, 0);
                alsoApplyPopuwindow.setFocusable(true);
                break;
            case R.id.mTvChat:
                if (TextUtils.isEmpty(imUserName)) {
                    mContext.showErrorToast("对方不在线");
                    return;
                }
                // The wait dialog is closed in both callbacks, and both switch to the UI thread
                // through runOnUiThread before touching dialogs or starting the session.
                mContext.showWaitingDialog();
                ServiceApiClient.getInstance().queryChatStatus(imUserName, new ChatStatusCallback() {
                    @Override
                    public void getChatStatusSuccess(final GetChatStatusResponse response) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            // The chat session opens only when status data arrived and the
                            // fragment is still attached to an activity; otherwise only the dialog
                            // closes.
                            if (response.getData() != null && getActivity() != null) {
                                GetChatStatusResponse.DataBean data = response.getData();
                                NimUIKit.startP2PSession(getActivity(), imUserName, data);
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
            case R.id.mTvToViewVehicleInformation:
                // The details screen identifies the car by its id under EXTRA_KEY_CARID.
                startActivity(new Intent(getActivity(), EditViewVehicleInformationActivity.class)
                        .putExtra("EXTRA_KEY_CARID", vehicle.getRentContractCarInfo().getCarId()));
                break;
            case R.id.mTvSubmitReport:
                // YQJUtils.appendQueryParam adds the task id as a taskId parameter to the page
                // address, and the second argument titles the web screen.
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
    public void selectedAddress() {
        // Starts the POI search with pointType 0 under request code 100; the answer comes back in
        // onActivityResult.
        Intent intent = new Intent(getActivity(), SearchPoiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pointType", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries a Poi under EXTRA_KEY_POI and has both request and result
        // code 100 is used. Its name and coordinates are copied into the open popup, and any other
        // result is ignored.
        if (data != null && data.getParcelableExtra("EXTRA_KEY_POI") != null) {
            final Poi poi = data.getParcelableExtra("EXTRA_KEY_POI");
            if (requestCode == 100 && resultCode == 100) {
                if (alsoApplyPopuwindow != null) {
                    alsoApplyPopuwindow.setAlsoAddress(poi.getName(), poi.getCoordinate().latitude, poi.getCoordinate().longitude);
                }
            }
        }

    }


    @Override
    public void approveReturnApplication(int siteContractId, int beveledCarId, int returnTaskId, String appointmentDate, double lat, double lng, String locationText) {
        // Passes the popup's approval arguments unchanged to the outer listener.
        alsoApplyListener.approveReturnApplication(siteContractId, beveledCarId, returnTaskId, appointmentDate, lat, lng, locationText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which must not be used after this call; a second unbind throws.
        unbinder.unbind();
    }
}
