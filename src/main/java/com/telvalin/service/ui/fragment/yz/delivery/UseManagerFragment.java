/*
 * Shows the in-use vehicle delivery contracts together with the business point they belong to. On
 * every onStart it sends two requests. The business point result inflates one of two ViewStubs,
 * one for the case with no point and one for an existing point, and both lead to
 * EditParkingSpotsActivity. The overview result stores the contract count and type list and then
 * requests the contract list. That result calls initContract, which fills the wheel-style
 * CustomVehicleManagerView, builds one UsePagerFragment per vehicle and wires the ViewPager and
 * the round tab indicator. Pager and wheel selections follow each other, and all shared lists and
 * positions are changed on the UI thread through runOnUiThread.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import com.telvalin.service.R;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.listener.CustomVehicleManagerViewListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.bean.ListModel;
import com.telvalin.service.bean.VehicleModel;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetVehicleDeliveryContractListCallback;
import com.telvalin.service.net.yz.callback.QueryBusinessPointCallback;
import com.telvalin.service.net.yz.callback.GetContractVehicleDeliveryOverviewCallback;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.net.yz.model.QueryBusinessPointResponse;
import com.telvalin.service.ui.activity.yz.EditParkingSpotsActivity;
import com.telvalin.service.ui.view.CustomVehicleManagerView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.List;

public class UseManagerFragment extends BaseFragment implements View.OnClickListener, TabSelectorListener, CustomVehicleManagerViewListener {

    Unbinder unbinder;
    @BindView(R.id.mRecyclerViewRoundUseManager)
    RecyclerView mRecyclerViewRoundUseManager;
    @BindView(R.id.mTvTabTitleUseManager)
    TextView mTvTabTitleUseManager;
    @BindView(R.id.mViewPagerUseManager)
    ViewPager mViewPagerUseManager;
    private FragmentStatePageAdapter mPageAdapter;

    @BindView(R.id.mViewStub_one)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub_two)
    ViewStub mViewStub2;
    /**
     * These stay null until their first inflate. A ViewStub can be inflated only once, so later
     * results toggle the visibility of the view that already exists.
     */
    private View mViewStubHaveBusinessPoint;
    private View mViewStubNotBusinessPoint;
    private View mViewStubMyVehicleManager;

    private TextView mTvBusinessPointName;
    private TextView mTvBusinessPointAddress;
    private TextView mTvUpdateMessage;
    private RelativeLayout mRelAddVehicle;

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * These hold the selected contract type index and vehicle index and are used to ignore
     * repeated selections. Only vehiclePosition has an initializer; packagePosition starts at 0 as
     * the int default.
     */
    private int packagePosition, vehiclePosition = 0;
    private RoundTabAdapter mRoundTabAdapter;

    /**
     * Filled from the overview response and read by initContract to build the type labels and the
     * vehicles shown in the wheel.
     */
    private List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> contractTypeInfoList = new ArrayList<>();
    private List<VehicleModel> rightVehicleList = new ArrayList<>();
    /**
     * Zero selects the initContract path that builds vehicles from rentContractManagementList
     * instead of from contract types.
     */
    private int contractCount;
    private FragmentStatePageAdapter mContractPageAdapter;
    private List<Fragment> contractFragmentList = new ArrayList<>();
    private RoundTabAdapter mContractRoundTabAdapter;
    /**
     * Contract detail records from the list response. Each pager page takes its argument from here
     * by matching car id.
     */
    private List<GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean> rentContractManagementList = new ArrayList<>();
    /**
     * Copied from a business point response that has an address and an id; otherwise the values
     * stay 0.0 or keep their previous values. Both are passed to EditParkingSpotsActivity.
     */
    double latitude, longitude;
    @BindView(R.id.mCustomVehicleManagerView)
    CustomVehicleManagerView mCustomVehicleManagerView;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    /**
     * Car id of the first vehicle in the selected contract type, set only when that type has
     * vehicles.
     */
    private int carId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usemanager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Both requests are sent on every onStart, so coming back to this fragment refreshes the data.
     * The two run independently and their results may arrive in either order.
     */
    @Override
    public void onStart() {
        super.onStart();
        queryBusinessPoint();
        queryContractVehicleDeliveryOverview();
    }

    /**
     * The wheel gets an empty list until contract data arrives.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        YQJUtils.enableScrollViewOverscroll(mScrollView);
        mViewPagerUseManager.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(this, 0));
        mCustomVehicleManagerView.setWheelViewAdapter(YQJUtils.emptyStringList());
    }


    /**
     * Returning true from a touch listener consumes the event, so the scroll view stops scrolling
     * when isTouch is false. Each call replaces the previous listener. When there are no contract
     * pages, the view is scrolled back to the top.
     */
    public void setScrollViewStatus(boolean isTouch) {
        mScrollView.setOnTouchListener((v, event) -> {
            return !isTouch;
        });
        if (contractFragmentList.size() == 0) {
            mScrollView.scrollTo(0, 0);
        }
    }

    private void queryBusinessPoint() {
        ServiceApiClient.getInstance().queryBusinessPoints(queryBusinessPointListener);
    }

    private QueryBusinessPointCallback queryBusinessPointListener = new QueryBusinessPointCallback() {
        @Override
        public void onSuccess(QueryBusinessPointResponse response) {
            mContext.runOnUiThread(() -> {
                // The response can arrive after the view is destroyed, and in that case nothing is
                // updated.
                if (getView() == null) {
                    return;
                }
                QueryBusinessPointResponse.DataBean data = response.getData();
                String businessPointAddress = data.getBusinessPointAddress();
                int businessPointId = data.getBusinessPointId();
                // An empty address or an id of 0 counts as having no business point; for example,
                // id 12 with address "" takes this branch.
                if (TextUtils.isEmpty(businessPointAddress) || businessPointId == 0) {
                    mContext.dismissWaitingDialog();

                    if (mViewStubNotBusinessPoint == null) {
                        mViewStubNotBusinessPoint = mViewStub1.inflate();
                        mRelAddVehicle = mViewStubNotBusinessPoint.findViewById(R.id.mRelAddVehicle);
                    } else {
                        mViewStubNotBusinessPoint.setVisibility(View.VISIBLE);
                    }

                    // The other stub is hidden so that only one state shows when the result
                    // changes between two onStart calls.
                    if (mViewStubHaveBusinessPoint != null) {
                        mViewStubHaveBusinessPoint.setVisibility(View.GONE);
                    }
                    mRelAddVehicle.setOnClickListener(UseManagerFragment.this);

                } else {
                    if (mViewStubHaveBusinessPoint == null) {
                        mViewStubHaveBusinessPoint = mViewStub2.inflate();
                        mTvBusinessPointName = mViewStubHaveBusinessPoint.findViewById(R.id.mTvBusinessPointName);
                        mTvBusinessPointAddress = mViewStubHaveBusinessPoint.findViewById(R.id.mTvBusinessPointAddress);
                        mTvUpdateMessage = mViewStubHaveBusinessPoint.findViewById(R.id.mTvUpdateMessage);
                        mTvUpdateMessage.setOnClickListener(UseManagerFragment.this);
                    } else {
                        mViewStubHaveBusinessPoint.setVisibility(View.VISIBLE);
                    }

                    if (mViewStubNotBusinessPoint != null) {
                        mViewStubNotBusinessPoint.setVisibility(View.GONE);
                    }

                    mTvBusinessPointName.setText(data.getBusinessPointName());
                    mTvBusinessPointAddress.setText(data.getBusinessPointAddress());
                    // Coordinates are stored only in this branch. The no-point branch leaves the
                    // earlier values in place.
                    latitude = data.getLatitude();
                    longitude = data.getLongitude();
                }
            });
        }

        @Override
        public void onFailure(int errorCode, String message) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(message);
            });
        }
    };


    private void queryContractVehicleDeliveryOverview() {
        // The waiting dialog shown here is dismissed by the contract list callback or by either
        // failure callback.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().queryContractVehicleDeliveryOverview(3, getContractVehicleDeliveryOverviewListener);
    }

    GetContractVehicleDeliveryOverviewCallback getContractVehicleDeliveryOverviewListener = new GetContractVehicleDeliveryOverviewCallback() {
        @Override
        public void onSuccess(GetContractVehicleDeliveryOverviewResponse response) {
            mContext.runOnUiThread(() -> {
                GetContractVehicleDeliveryOverviewResponse.DataBean data = response.getData();
                // addAll would throw NullPointerException if the response had no type list.
                contractCount = data.getContractCount();
                contractTypeInfoList.clear();
                contractTypeInfoList.addAll(data.getContractTypeInfoList());
                // The contract list is requested only after the overview is stored, so
                // initContract sees the current contractCount and contractTypeInfoList. The
                // contract type is always 0 here, whatever type is selected.
                loadContract(0);
            });
        }

        @Override
        public void onFailure(int errorCode, String message) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(message);
            });
        }
    };

    private void loadContract(int contractType) {
        ServiceApiClient.getInstance().queryVehicleDeliveryContracts(0, contractType, 3, getVehicleDeliveryContractListListener);
    }

    GetVehicleDeliveryContractListCallback getVehicleDeliveryContractListListener = new GetVehicleDeliveryContractListCallback() {
        @Override
        public void onSuccess(GetVehicleDeliveryContractListResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                GetVehicleDeliveryContractListResponse.DataBean data = response.getData();
                rentContractManagementList.clear();
                rentContractManagementList.addAll(data.getRentContractManagementList());
                // The field is null after unbind, so a response that comes in after onDestroyView
                // does not build the pager.
                if (mViewPagerUseManager != null) {
                    // Type index 0 and a refresh flag of true reset both selections to the first
                    // entry.
                    initContract(0, true);
                }
            });
        }

        @Override
        public void onFailure(int errorCode, String message) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(message);
            });
        }
    };

    /**
     * Rebuilds the wheel, the pager pages and the tab indicator for one contract type index.
     * isRefresh decides whether the stored selection positions go back to 0.
     */
    private void initContract(int typeIndex, boolean isRefresh) {

        // Entries of list2 are used as indexes into contractTypeInfoList, as in the carId lookup
        // below. list1 is passed to the view as the left-hand list.
        ListModel listModel = YQJUtils.buildContractTypeModel(contractTypeInfoList);
        List<String> list1 = listModel.getList1();
        List<Integer> list2 = listModel.getList2();
        if (contractCount == 0) {
            rightVehicleList.clear();
            List<VehicleModel> vehicleModels = YQJUtils.toDeliveryVehicleModels(rentContractManagementList);
            rightVehicleList.addAll(vehicleModels);
            mCustomVehicleManagerView.setWheelViewAdapter2(rightVehicleList);
        } else {
            rightVehicleList.clear();
            List<VehicleModel> vehicleModels = YQJUtils.buildVehicleModels(list1, list2, contractTypeInfoList, typeIndex);
            rightVehicleList.addAll(vehicleModels);
            mCustomVehicleManagerView.setWheelViewAdapter2(rightVehicleList);

            // Example: typeIndex 1 and list2 [0, 2] read contractTypeInfoList.get(2) and take the
            // car id of its first vehicle.
            if (rightVehicleList.size() > 0) {
                mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
                carId = contractTypeInfoList.get(list2.get(typeIndex)).getContractVehicleList().get(0).getCarId();
            }
        }

        // The two counts are turned into strings; for example, 4 contracts and 3 vehicles give "4"
        // and "3" followed by a unit suffix.
        mCustomVehicleManagerView.setContent(this, "使用中合约", "在使用车辆", contractCount + "", rightVehicleList.size() + "台", list1, "暂无使用中合约");
        // Only a full refresh resets the positions. A type click passes false, so the
        // packagePosition it just set is kept.
        if (isRefresh) {
            packagePosition = 0;
            vehiclePosition = 0;
            mCustomVehicleManagerView.setLeftSelecton(0);
        }

        //ViewPager, FragmentStatePageAdapter
        contractFragmentList.clear();
        mContractPageAdapter = null;
        // Clears the existing indicator views before the tab adapter is set up again for the new
        // pages.
        mRecyclerViewRoundUseManager.removeAllViews();
        // Makes one page per vehicle, capped by the number of contract records; for example, 5
        // vehicles and 3 records give 3 pages.
        for (int i = 0; i < rightVehicleList.size(); i++) {
            //越界检查
            if (rentContractManagementList.size() <= i) {
                break;
            }
            Fragment fragment = new UsePagerFragment();
            Bundle args = new Bundle();
            // Matching is by car id. If several records match, the last one wins; if none match,
            // the page gets empty arguments.
            for (GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean rentContractManagementListBean : rentContractManagementList) {
                if (rentContractManagementListBean.getRentContractCarInfo().getCarId() == rightVehicleList.get(i).getCarId()) {
                    args.putSerializable("vehicle", rentContractManagementListBean);
                }
            }
            fragment.setArguments(args);
            contractFragmentList.add(fragment);
        }
        // The child fragment manager is used, so the page fragments belong to this fragment.
        YQJUtils.setupPagerAdapter(mViewPagerUseManager, contractFragmentList, mContractPageAdapter, getChildFragmentManager());
        // The returned adapter is kept because onPageSelected moves its highlighted position.
        mContractRoundTabAdapter = YQJUtils.setupRoundTabs(mRecyclerViewRoundUseManager, mContractRoundTabAdapter, contractFragmentList, getActivity());
        // The tab title and the indicator appear only when there is more than one page to switch
        // between.
        int visibility = contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE;
        mTvTabTitleUseManager.setVisibility(visibility);
        int visibility2 = contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE;
        mRecyclerViewRoundUseManager.setVisibility(visibility2);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPagerUseManager.getLayoutParams();
        // The pager is 540dp tall when it has pages and 0 otherwise, so an empty pager takes up no
        // space.
        int dp = contractFragmentList.size() > 0 ? YQJUtils.dpToPx(540.0F) : YQJUtils.dpToPx(0.0F);
        layoutParams.height = dp;
        mViewPagerUseManager.setLayoutParams(layoutParams);
    }

    /**
     * Moves the tab highlight and the wheel to the page the user swiped to.
     */
    @Override
    public void onPageSelected(int position, int value) {
        mContractRoundTabAdapter.setPosition(position);
        mCustomVehicleManagerView.getmWheelView().setCurrentItem(position);
    }

    @Override
    public void onWheelItemSelected(int vehiclePosition) {
        // This check stops a loop: moving the pager moves the wheel through onPageSelected, and a
        // wheel report of the same position ends here.
        if (this.vehiclePosition != vehiclePosition) {
            this.vehiclePosition = vehiclePosition;
            mViewPagerUseManager.setCurrentItem(vehiclePosition);
        }
    }

    @Override
    public void onRecyclerViewItemClick(int position) {
        // Clicking the type that is already selected does nothing. Any other type rebuilds the
        // lists without a refresh reset.
        if (packagePosition != position) {
            packagePosition = position;
            initContract(position, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the contract list callback checks
        // before building the pager.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRelAddVehicle:
            case R.id.mTvUpdateMessage:
                // Both ids open the same editor. The name and address are empty when the
                // existing-point stub was never inflated, and the coordinates then hold their last
                // values or the 0.0 defaults.
                String name = mTvBusinessPointName != null ? mTvBusinessPointName.getText().toString() : "";
                String address = mTvBusinessPointAddress != null ? mTvBusinessPointAddress.getText().toString() : "";
                startActivity(new Intent(getActivity(), EditParkingSpotsActivity.class)
                        .putExtra("EXTRA_KEY_NAME", name)
                        .putExtra("EXTRA_KEY_ADDRESS", address)
                        .putExtra("latitude", latitude)
                        .putExtra("longitude", longitude));
                break;
        }
    }
}
