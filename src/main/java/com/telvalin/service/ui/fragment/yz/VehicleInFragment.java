/*
 * Shows the screen for bringing vehicles in: on every start it asks the server for the user's
 * business point, then either inflates a prompt to set one up or shows the point's name and
 * address. When a point exists, three requests run in a chain: business point, then vehicle
 * overview, then vehicle list, each started from the previous success callback. One waiting dialog
 * covers the whole chain until a failure, a detached view or the list result closes it. The list
 * is split by operation status into renting and waiting-to-rent vehicles, and the selected tab
 * decides which ones become pages in a ViewPager with a round indicator. Delete, shelf,
 * expiry-date, edit and add actions arrive from the child pages and the overview view through the
 * listener interfaces, and each successful change reloads the data.
 */
package com.telvalin.service.ui.fragment.yz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telvalin.service.R;
import com.telvalin.service.listener.DeleteVehicleCallback;
import com.telvalin.service.listener.ExpireDateCallback;
import com.telvalin.service.listener.ShelfStatusCallback;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.listener.VehicleInListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetVehicleListCallback;
import com.telvalin.service.net.yz.callback.GetVehicleOverviewCallback;
import com.telvalin.service.net.yz.callback.QueryBusinessPointCallback;
import com.telvalin.service.net.yz.model.GetVehicleListResponse;
import com.telvalin.service.net.yz.model.GetVehicleOverviewResponse;
import com.telvalin.service.net.yz.model.QueryBusinessPointResponse;
import com.telvalin.service.ui.activity.yz.EditParkingSpotsActivity;
import com.telvalin.service.ui.activity.yz.EditViewVehicleInformationActivity;
import com.telvalin.service.ui.activity.yz.EntryVehicleInformationActivity;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.RedBlueLineView;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 车辆进场
 * 待出租，出租中
 */

public class VehicleInFragment extends BaseFragment implements View.OnClickListener, VehicleInListener, TabSelectorListener {
    /**
     * ButterKnife fills these stub fields in onCreateView and clears them in onDestroyView; the
     * request callbacks inflate each stub lazily, guarded by a null check on the view it produced.
     */
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mViewStub3)
    ViewStub mViewStub3;
    @BindView(R.id.mViewStub4)
    ViewStub mViewStub4;
    Unbinder unbinder;
    /**
     * Views found inside inflated stubs; they stay null until the matching stub is inflated, which
     * is why onClick checks the name and address views before reading them.
     */
    private RelativeLayout mRelAddVehicle;
    private TextView mTvBusinessPointName;
    private TextView mTvBusinessPointAddress;
    private TextView mTvUpdateMessage;
    private View mViewStubNotBusinessPoint;
    private View mViewStubHaveBusinessPoint;
    private View mViewStubMyVehicleManager;

    /**
     * Coordinates of the business point, stored when it is shown and passed to the parking-spot
     * editor; they stay 0.0 until a business point has been loaded.
     */
    double latitude;
    double longitude;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Vehicles of the currently selected tab, rebuilt from one of the two split lists on every
     * refresh; page i of the pager shows entry i.
     */
    private List<GetVehicleListResponse.DataBean.VehicleListBean> vehicleList = new ArrayList<>();
    private List<GetVehicleListResponse.DataBean.VehicleListBean> vehicleListRent = new ArrayList<>(); //出租中
    private List<GetVehicleListResponse.DataBean.VehicleListBean> vehicleListNotRent = new ArrayList<>(); //未出租

    private RoundTabAdapter mRoundTabAdapter;

    private FragmentStatePageAdapter mPageAdapter;

    /**
     * Starts at 0, so the renting tab is shown until selectedRentStatus changes it; any value
     * other than 0 or 1 leaves the pager empty.
     */
    private int rentStatus;//0出租中  1 待出租

    /*用于当前页面*/
    private RedBlueLineView mRedBlueLineView;
    private ViewPager mViewPagerVehicle;
    private RecyclerView mRecyclerViewRound;
    private TextView mTvTabTitle;
    /**
     * Kept in a field because the picker's own finish button, wired while the picker is being
     * built, must reach the finished picker to return its data and close it.
     */
    private TimePickerView pvCustomTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vehicle_in;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding here fills the stub fields before
        // onStart starts any request whose callback uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the editor or entry screens reloads the
        // business point, the overview and the list.
        queryBusinessPoint();
    }

    private void queryBusinessPoint() {
        // Opens the waiting dialog that the rest of the request chain closes at its end or on its
        // first failure.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().queryBusinessPoints(queryBusinessPointListener);
    }

    private QueryBusinessPointCallback queryBusinessPointListener = new QueryBusinessPointCallback() {
        @Override
        public void onSuccess(QueryBusinessPointResponse mBusinessPointResponse) {

            // Results are handled through runOnUiThread so that views are only touched on the main
            // thread.
            mContext.runOnUiThread(() -> {
                // A null view means the fragment's view was destroyed while the request ran; the
                // dialog is closed and nothing else is done.
                if (getView() == null) {
                    mContext.dismissWaitingDialog();
                    return;
                }
                QueryBusinessPointResponse.DataBean mResponseData = mBusinessPointResponse.getData();

                String mBusinessPointAddress = mResponseData.getBusinessPointAddress();

                int mBusinessPointId = mResponseData.getBusinessPointId();

                // An empty address or an id of 0 counts as no business point, so id 5 with an
                // empty address still shows the set-up prompt.
                if (TextUtils.isEmpty(mBusinessPointAddress) || mBusinessPointId == 0) {
                    mContext.dismissWaitingDialog();

                    /** 没有停车位 **/
                    if (mViewStubNotBusinessPoint == null) {
                        // Inflating replaces the stub in the hierarchy, so it happens only once;
                        // later results just make the kept view visible again.
                        mViewStubNotBusinessPoint = mViewStub1.inflate();
                        mRelAddVehicle = mViewStubNotBusinessPoint.findViewById(R.id.mRelAddVehicle);
                    } else {
                        mViewStubNotBusinessPoint.setVisibility(View.VISIBLE);

                    }

                    if (mViewStubHaveBusinessPoint != null) {
                        mViewStubHaveBusinessPoint.setVisibility(View.GONE);
                    }

                    // Tapping the add area opens the parking-spot editor through onClick.
                    mRelAddVehicle.setOnClickListener(VehicleInFragment.this);

                } else {
                    /** 已经有停车位 **/
                    if (mViewStubHaveBusinessPoint == null) {
                        mViewStubHaveBusinessPoint = mViewStub2.inflate();
                        mTvBusinessPointName = mViewStubHaveBusinessPoint.findViewById(R.id.mTvBusinessPointName);
                        mTvBusinessPointAddress = mViewStubHaveBusinessPoint.findViewById(R.id.mTvBusinessPointAddress);
                        mTvUpdateMessage = mViewStubHaveBusinessPoint.findViewById(R.id.mTvUpdateMessage);
                        // Tapping the update text opens the same parking-spot editor, prefilled
                        // with the name and address shown here.
                        mTvUpdateMessage.setOnClickListener(VehicleInFragment.this);
                    } else {

                        mViewStubHaveBusinessPoint.setVisibility(View.VISIBLE);
                    }

                    if (mViewStubNotBusinessPoint != null) {
                        mViewStubNotBusinessPoint.setVisibility(View.GONE);
                    }

                    mTvBusinessPointName.setText(mResponseData.getBusinessPointName());
                    mTvBusinessPointAddress.setText(mResponseData.getBusinessPointAddress());
                    /* 纬度 */
                    latitude = mResponseData.getLatitude();
                    /* 经度 */
                    longitude = mResponseData.getLongitude();

                    // The waiting dialog is left open here because the overview and list requests
                    // continue the chain.
                    getVehicleOverview();
                }
            });


        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            mContext.runOnUiThread(() -> {
                // Ends the chain: no overview or list is requested, and the screen keeps its
                // previous state.
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(errorMessage);
            });
        }
    };


    private GetVehicleOverviewCallback getVehicleOverviewListener = new GetVehicleOverviewCallback() {
        @Override
        public void onSuccess(GetVehicleOverviewResponse getVehicleOverviewResponse) {

            mContext.runOnUiThread(() -> {
                if (getView() == null) {
                    mContext.dismissWaitingDialog();
                    return;
                }
                if (mViewStubMyVehicleManager == null) {
                    // Both management stubs are inflated together on the first overview; the
                    // inflate listener must be set before inflate so that the pager, indicator and
                    // title fields are taken from the inflated view.
                    mViewStubMyVehicleManager = ((ViewStub) (mViewStub3)).inflate();
                    mRedBlueLineView = mViewStubMyVehicleManager.findViewById(R.id.mRedBlueLineView);
                    // The line view reports add requests and tab taps back to this fragment
                    // through its listener interfaces.
                    mRedBlueLineView.setAddVehicleCallBack(VehicleInFragment.this);

                    mViewStub4.setOnInflateListener((viewStub, view) -> {
                        mViewPagerVehicle = view.findViewById(R.id.mViewPagerVehicle);
                        mRecyclerViewRound = view.findViewById(R.id.mRecyclerViewRound);
                        mTvTabTitle = view.findViewById(R.id.mTvTabTitle);
                    });

                    mViewStub4.inflate();
                }
                GetVehicleOverviewResponse.DataBean dataBean = getVehicleOverviewResponse.getData();
                int hasVehicleNumber = dataBean.getHasVehicleNumber();
                int canAddNumber = dataBean.getCanAddNumber(); //可添加数量
                int parkingVehicleNumber = dataBean.getParkingVehicleNumber(); //待出租数量
                int rentVehicleNumber = dataBean.getRentVehicleNumber(); //出租中数量

                // The view's third count sits on the renting tab (selectedRentStatus 0), the fourth on
                // the waiting-to-rent tab.
                mRedBlueLineView.setHaveToAddCanAdd(hasVehicleNumber, canAddNumber, rentVehicleNumber, parkingVehicleNumber);

                // A new page-change listener is set on each overview, built by the utility with
                // this fragment as its TabSelectorListener and 0 as its index.
                mViewPagerVehicle.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(VehicleInFragment.this, 0));
                // The list request continues the chain, and its callback closes the waiting
                // dialog.
                getVehicleList();
            });

        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            mContext.runOnUiThread(() -> {
                mContext.showErrorToast(errorMessage);
                mContext.dismissWaitingDialog();
            });
        }
    };


    private void getVehicleOverview() {
        ServiceApiClient.getInstance().queryVehicleOverview(getVehicleOverviewListener);
    }

    private GetVehicleListCallback getVehicleListListener = new GetVehicleListCallback() {
        @Override
        public void onSuccess(GetVehicleListResponse getVehicleListResponse) {

            mContext.runOnUiThread(() -> {
                // Closed before the view check, so the dialog goes away even when the view no
                // longer exists.
                mContext.dismissWaitingDialog();
                if (getView() == null) {
                    return;
                }
                GetVehicleListResponse.DataBean dataBean = getVehicleListResponse.getData();

                // Both lists are cleared first so that a reload does not duplicate vehicles.
                vehicleListNotRent.clear();
                vehicleListRent.clear();

                // Status 1 goes to waiting-to-rent and status 2 to renting; any other status is
                // left out of both tabs, so the statuses 1, 2, 2 and 0 give the tabs one and two
                // vehicles.
                for (int i = 0; i < dataBean.getVehicleList().size(); i++) {
                    if (dataBean.getVehicleList().get(i).getOperationStatus() == 1) { //待出租
                        vehicleListNotRent.add(dataBean.getVehicleList().get(i));
                    } else if (dataBean.getVehicleList().get(i).getOperationStatus() == 2) { //出租中
                        vehicleListRent.add(dataBean.getVehicleList().get(i));
                    }
                }

                // Rebuilds the pages for whichever tab rentStatus currently selects.
                changeVehicleRentStatus();
            });
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(errorMessage);
            });
        }
    };

    /*车辆管理*/

    private void getVehicleList() {
        ServiceApiClient.getInstance().queryVehicleList(getVehicleListListener);
    }

    //删除车辆
    @Override
    public void delete(int vehicleId) {
        // Asks for confirmation first; the delete request runs only from the positive button.
        PublicDialog.Builder mPublicDialog = new PublicDialog.Builder(getActivity(), "是否删除当前车辆", "提示");
        mPublicDialog.setPositiveButton(getString(R.string.common_make_sure), (dialog, which) -> {
            dialog.dismiss();
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().deleteVehicle(vehicleId,
                    new DeleteVehicleCallback() {

                        @Override
                        public void onSuccess() {
                            mContext.runOnUiThread(() -> {
                                mContext.dismissWaitingDialog();
                                mContext.showSuccessToast("删除成功");

                                // Reloads the overview, not just the list, so after a removal both
                                // the counts on the line view and the pages refresh.
                                getVehicleOverview();
                            });
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMessage) {
                            mContext.runOnUiThread(() -> {
                                mContext.dismissWaitingDialog();
                                mContext.showErrorToast(errorMessage);
                            });
                        }
                    });

        });
        mPublicDialog.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());
        mPublicDialog.create().show();
    }

    //车辆上下架
    @Override
    public void theShelves(int vehicleId, boolean isShelf) {
        // isShelf picks both the message and the status sent: true sends operation status 0, false
        // sends 1.
        String content = isShelf ? "请确认是否申请下架" : "您的车辆即将向客户展示出租，请您再次确保车辆信息准确无误！";
        PublicDialog.Builder mPublicDialog = new PublicDialog.Builder(getActivity(), content, "提示");
        mPublicDialog.setPositiveButton(getString(R.string.common_make_sure), (dialog, which) -> {
            dialog.dismiss();
            mContext.showWaitingDialog();
            int operationStatus = 0;
            if (isShelf) {
                operationStatus = 0;
            } else {
                operationStatus = 1;
            }
            // On success only the list is reloaded, so the overview counts stay as they were until
            // the next overview request.
            ServiceApiClient.getInstance().updateVehicleBusinessStatus(vehicleId, operationStatus, 3, new ShelfStatusCallback() {
                @Override
                public void onSuccess() {
                    mContext.runOnUiThread(() -> {
                        mContext.dismissWaitingDialog();
                        getVehicleList();
                    });
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    mContext.runOnUiThread(() -> {
                        mContext.dismissWaitingDialog();
                        mContext.showErrorToast(errorMessage);
                    });
                }
            });
        });
        mPublicDialog.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());
        mPublicDialog.create().show();
    }

    public void updateCompulsoryTime(String date, int carId) {
    }

    //更新到期退产日
    public void updateLiteVehicleTime(String date, int carId) {

        // Builds a dialog that shows the current expiry date and a row for choosing a new one; the
        // choice is written into mTvUpdateDate by showDate.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View expireDateView = LayoutInflater.from(getActivity()).inflate(R.layout.estimateexittime_layout, null);
        TextView mTvEstimateDate = expireDateView.findViewById(R.id.mTvEstimateDate); //预估到期退产日
        mTvEstimateDate.setText(date);

        LinearLayout mLinUpdateDate = expireDateView.findViewById(R.id.mLinUpdateDate); //点击修改到期退产日
        TextView mTvUpdateDate = expireDateView.findViewById(R.id.mTvUpdateDate); //显示选中的到期退产日

        builder.setView(expireDateView);
        // The positive button gets a null listener here and its real one in the show listener, so
        // a click without a chosen date keeps the dialog open instead of closing it by default.
        builder.setPositiveButton(getString(R.string.save), null);
        builder.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(shownDialog -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {

            // The chosen-date view still holding the 未选择 text means no date was picked, so a toast
            // asks for one.
            if (mTvUpdateDate.getText().toString().equals("未选择")) {
                mContext.showErrorToast("请选择到期退产日");
            } else {
                dialog.dismiss();
                mContext.showWaitingDialog();
                //更新到期退产日
                ServiceApiClient.getInstance().updateLiteVehicleTime(carId, mTvUpdateDate.getText().toString(), new ExpireDateCallback() {

                    @Override
                    public void onSuccess() {
                        mContext.runOnUiThread(() -> {

                            mContext.dismissWaitingDialog();
                            // Only the list is reloaded after a new date is saved.
                            getVehicleList();


                        });
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMessage);
                        });
                    }
                });
            }

        }));

        //显示选择的日期
        mLinUpdateDate.setOnClickListener(v -> showDate("更新到期退产日", mTvUpdateDate));

        dialog.show();
    }

    //跳转编辑车辆信息
    @Override
    public void edit(int carId, int admissionProgress) {
        // Progress 1 to 3 reopens the entry flow at that step, and 4 opens the view and edit
        // screen; any other value opens nothing. Both screens receive the car id and the progress
        // as extras.
        switch (admissionProgress) {
            case 1:
            case 2:
            case 3:
                startActivity(new Intent(getActivity(), EntryVehicleInformationActivity.class).putExtra("EXTRA_KEY_ENTRY_STATUS", admissionProgress).putExtra("EXTRA_KEY_CARID", carId));
                break;
            case 4:
                startActivity(new Intent(getActivity(), EditViewVehicleInformationActivity.class).putExtra("EXTRA_KEY_ENTRY_STATUS", admissionProgress).putExtra("EXTRA_KEY_CARID", carId));
                break;
        }
    }

    //添加车辆
    @Override
    public void addVehicle() {
        // Opens the entry screen with no car id or status extras.
        startActivity(new Intent(getActivity(), EntryVehicleInformationActivity.class));
    }

    //点击tab选择待出租或出租中
    @Override
    public void selectedRentStatus(int rentStatus) {
        // Stores the tab and rebuilds the pages from the lists already split, with no new request.
        // It needs the pager views, which exist only after the first overview has inflated them.
        this.rentStatus = rentStatus;
        changeVehicleRentStatus();
    }

    //跳转车辆进场
    @Override
    public void toViewVehicleInformation(int carId, int admissionProgress) {
        // Routes exactly like edit: 1 to 3 go to the entry screen, 4 to the view and edit screen,
        // and other values are ignored.
        switch (admissionProgress) {
            case 1:
            case 2:
            case 3:
                startActivity(new Intent(getActivity(), EntryVehicleInformationActivity.class).putExtra("EXTRA_KEY_ENTRY_STATUS", admissionProgress).putExtra("EXTRA_KEY_CARID", carId));
                break;
            case 4:
                startActivity(new Intent(getActivity(), EditViewVehicleInformationActivity.class).putExtra("EXTRA_KEY_ENTRY_STATUS", admissionProgress).putExtra("EXTRA_KEY_CARID", carId));
                break;
        }
    }

    private void showDate(String title, TextView mTvUpdateDate) {
        // The picker's range runs from now to the same moment ten years later, and it opens on
        // today.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 10);
        //当前时间
        startCalendar.setTimeInMillis(System.currentTimeMillis());
        //时间选择器
        pvCustomTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            // The selection callback writes the date, formatted by DateFormatUtils, into the view
            // passed in, and the expiry request later sends that text.
            mTvUpdateDate.setText(DateFormatUtils.formatDate(date));
        }).setDate(startCalendar).setRangDate(startCalendar, endCalendar).setLayoutRes(R.layout.pickerview_custom_time, v -> {

            // The custom layout's title shows the title passed in; the type array further down
            // turns on only the year, month and day wheels.
            TextView tvTime = (TextView) v.findViewById(R.id.tv_time_title);
            tvTime.setText(title);
            TextView ivCancel = (TextView) v.findViewById(R.id.tv_time_finish);
            // The finish text hands the current wheel values to the selection callback through
            // returnData and then closes the picker.
            ivCancel.setOnClickListener(v1 -> {
                pvCustomTime.returnData();
                pvCustomTime.dismiss();
            });

        }).setContentTextSize(20).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f).setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).isCyclic(false).setTextColorCenter(getResources().getColor(R.color.main_blue))
                .setDividerColor(getResources().getColor(R.color.main_blue)).build();
        pvCustomTime.show();
    }

    /*刷新页面*/
    private void changeVehicleRentStatus() {
        // Everything from the previous tab is dropped before rebuilding: the pages, the vehicle
        // list, the adapter and the pager's child views.
        fragmentList.clear();
        vehicleList.clear();
        mPageAdapter = null;
        mViewPagerVehicle.removeAllViews();

        // rentStatus 0 shows the renting vehicles, and 1 shows the vehicles waiting to be rented.
        if (rentStatus == 0) {
            vehicleList.addAll(vehicleListRent);

        } else if (rentStatus == 1) {
            vehicleList.addAll(vehicleListNotRent);
        }

        for (int i = 0; i < vehicleList.size(); i++) {
            // Each page receives its vehicle as a serializable argument and this fragment as the
            // listener for its actions.
            VehicleInPagerFragment mMyVehicleFragment1 = new VehicleInPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("vehicle", vehicleList.get(i));
            mMyVehicleFragment1.setArguments(bundle);
            mMyVehicleFragment1.setVehicleInListener(this);
            fragmentList.add(mMyVehicleFragment1);
        }
        // A new adapter is set on every refresh, built from the freshly filled page list.
        mPageAdapter = new FragmentStatePageAdapter(getChildFragmentManager(), fragmentList);
        mViewPagerVehicle.setAdapter(mPageAdapter);
        // The indicator adapter is created and bound only once; later refreshes move its selection
        // back to the first item and redraw it.
        if (mRoundTabAdapter == null) {
            mRoundTabAdapter = new RoundTabAdapter(R.layout.adapter_round_tab_item, fragmentList);
            mRecyclerViewRound.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            mRoundTabAdapter.bindToRecyclerView(mRecyclerViewRound);
        } else {
            mRoundTabAdapter.setPosition(0);
            mRoundTabAdapter.notifyDataSetChanged();
        }

        // The indicator and its title appear only with two or more pages, and the pager only with
        // at least one: 3 vehicles show all three, 1 hides the indicator, and 0 hides everything.
        int recyclerViewRoundVisible=fragmentList.size()>1?View.VISIBLE:View.GONE;
        mRecyclerViewRound.setVisibility(recyclerViewRoundVisible);
        mTvTabTitle.setVisibility(recyclerViewRoundVisible);
        mViewPagerVehicle.setVisibility(fragmentList.size()==0?View.GONE:View.VISIBLE);
    }

    @Override
    public void onPageSelected(int position, int fragmentIndex) {
        // Keeps the indicator's highlighted item in step with the pager's current page.
        mRoundTabAdapter.setPosition(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // The update text and the add area both open the parking-spot editor.
        switch (v.getId()) {
            case R.id.mTvUpdateMessage:
            case R.id.mRelAddVehicle:
                String businessPointName = "";
                String businessPointAddress = "";
                // The name and address views exist only after the business-point stub has been
                // inflated; without them empty strings are sent. The latitude and longitude are
                // sent as stored.
                if (mTvBusinessPointName != null) {
                    businessPointName = mTvBusinessPointName.getText().toString();
                }
                if (mTvBusinessPointAddress != null) {
                    businessPointAddress = mTvBusinessPointAddress.getText().toString();
                }
                startActivity(new Intent(getActivity(), EditParkingSpotsActivity.class)
                        .putExtra("EXTRA_KEY_NAME", businessPointName)
                        .putExtra("EXTRA_KEY_ADDRESS", businessPointAddress)
                        .putExtra("latitude", latitude).putExtra("longitude", longitude));
                break;
        }
    }
}
