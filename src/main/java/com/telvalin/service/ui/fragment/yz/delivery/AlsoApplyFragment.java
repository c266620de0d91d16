/*
 * Shows the return-car applications awaiting review. It loads a contract overview, then the
 * contract list, then builds one page per vehicle with matching round tabs and a wheel picker.
 * initView starts the query chain. Each network callback switches to the UI thread and feeds the
 * next step, ending in initContract. Wheel, pager and category list selections stay in step
 * through the listener methods. Child pages report approve or refuse decisions back here; a
 * successful decision reloads everything from the overview query.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.ApproveReturnCallback;
import com.telvalin.service.listener.AlsoApplyListener;
import com.telvalin.service.listener.CustomVehicleManagerViewListener;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.bean.ListModel;
import com.telvalin.service.bean.VehicleModel;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetVehicleDeliveryContractListCallback;
import com.telvalin.service.net.yz.callback.GetContractVehicleDeliveryOverviewCallback;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.view.CustomVehicleManagerView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 还车申请
 * A simple {@link Fragment} subclass.
 */
public class AlsoApplyFragment extends BaseFragment implements TabSelectorListener, AlsoApplyListener, CustomVehicleManagerViewListener {

    @BindView(R.id.mCustomVehicleManagerView)
    CustomVehicleManagerView mCustomVehicleManagerView;
    @BindView(R.id.mViewPagerAlsoApply)
    ViewPager mViewPagerAlsoApply;
    @BindView(R.id.mRecyclerViewRoundAlsoApply)
    RecyclerView mRecyclerViewRoundAlsoApply;
    /**
     * Kept from the bind in onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.mTvTabTitleAlsoApply)
    TextView mTvTabTitleAlsoApply;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentStatePageAdapter mPageAdapter;
    private RoundTabAdapter mContractRoundTabAdapter;
    /**
     * Index of the vehicle last chosen on the wheel, used to skip repeat selections.
     */
    private int vehiclePosition = 0; //车辆列表
    private double lng;
    private double lat;
    /**
     * Index of the contract category chosen in the left list; reset to 0 on a full reload.
     */
    private int packagePosition;
    private AlertDialog refuseContractDialog;
    /**
     * taskId through note hold the pending decision, because the refuse path submits only after
     * the dialog is confirmed.
     */
    private int taskId;
    private int status;
    private int returningWarehouse;
    private String address;
    private String note;
    private FragmentStatePageAdapter mContractPageAdapter;
    /**
     * Zero makes initContract take vehicles from the contract list instead of from the category
     * data.
     */
    private int contractCount;
    private List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> contractTypeInfoList = new ArrayList<>();
    private int carId;
    /**
     * Vehicles shown on the wheel; its size sets how many pages are built.
     */
    private List<VehicleModel> rightVehicleList = new ArrayList<>();
    private List<Fragment> contractFragmentList = new ArrayList<>();
    /**
     * Contracts from the last list response, matched to vehicles by car id.
     */
    private List<GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean> rentContractManagementList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alsoapply;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the base inflate, because the bind needs the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        YQJUtils.enableScrollViewOverscroll(mScrollView);
        mViewPagerAlsoApply.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(this, 0));
        //TODO 默认先填充空车辆
        mCustomVehicleManagerView.setWheelViewAdapter(YQJUtils.emptyStringList());
        // Starts the overview query, then the contract list query, then the UI build.
        queryContractVehicleDeliveryOverview();
    }

    /**
     * 设置是否能滑动
     *
     * @param isScroll
     */
    public void setScrollViewStatus(boolean isScroll) {
        // Returning true from the touch listener consumes the touch, so scrolling is blocked when
        // isScroll is false.
        mScrollView.setOnTouchListener((v, event) -> !isScroll);
        // With no pages the scroll position is reset to the top.
        if (contractFragmentList.size() == 0) {
            mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * 查询合约概要信息
     */
    private void queryContractVehicleDeliveryOverview() {
        // The waiting dialog stays up through the overview success. It is dismissed by the
        // contract list callback or by either failure.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().queryBrandList(4, getContractVehicleDeliveryOverviewListener);
    }

    /**
     * On success it replaces the stored count and category list, then chains into loadContract(0).
     */
    GetContractVehicleDeliveryOverviewCallback getContractVehicleDeliveryOverviewListener = new GetContractVehicleDeliveryOverviewCallback() {
        @Override
        public void onSuccess(GetContractVehicleDeliveryOverviewResponse getContractVehicleDeliveryOverviewResponse) {
            mContext.runOnUiThread(() -> {
                GetContractVehicleDeliveryOverviewResponse.DataBean data = getContractVehicleDeliveryOverviewResponse.getData();
                contractCount = data.getContractCount();
                contractTypeInfoList.clear();
                contractTypeInfoList.addAll(data.getContractTypeInfoList());
                loadContract(0);
            });
        }

        @Override
        public void onFailure(int code, String message) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(message);
            });
        }
    };

    /**
     * 加载合约列表
     */
    private void loadContract(int packagePosition) {
        ServiceApiClient.getInstance().queryVehicleDeliveryContracts(0, packagePosition, 4, getVehicleDeliveryContractListListener);
    }

    GetVehicleDeliveryContractListCallback getVehicleDeliveryContractListListener = new GetVehicleDeliveryContractListCallback() {
        @Override
        public void onSuccess(GetVehicleDeliveryContractListResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // onDestroyView nulls the bound views, so a response that arrives after the view
                // is gone returns here without touching them.
                if (mCustomVehicleManagerView == null) {
                    return;
                }
                GetVehicleDeliveryContractListResponse.DataBean data = response.getData();
                rentContractManagementList.clear();
                rentContractManagementList.addAll(data.getRentContractManagementList());
                // A fresh load resets both the category and vehicle selections to the first entry.
                initContract(0, true);
            });
        }

        @Override
        public void onFailure(int code, String message) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(message);
            });

        }
    };

    //初始化数据
    private void initContract(int packagePosition, boolean isResetPosition) {
        ListModel listModel = YQJUtils.buildContractTypeModel(contractTypeInfoList);
        List<String> mCategoryItems = listModel.getList1();
        List<Integer> mCategoryItemCount = listModel.getList2();
        if (contractCount == 0) { //合约数为0时取合约列表中的车辆
            rightVehicleList.clear();
            rightVehicleList.addAll(YQJUtils.toDeliveryVehicleModels(rentContractManagementList));
            mCustomVehicleManagerView.setWheelViewAdapter2(rightVehicleList);
        } else {
            rightVehicleList.clear();
            rightVehicleList.addAll(YQJUtils.buildVehicleModels(mCategoryItems, mCategoryItemCount, contractTypeInfoList, packagePosition));
            mCustomVehicleManagerView.setWheelViewAdapter2(rightVehicleList);
            if (rightVehicleList.size() > 0) {
                mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
                // Uses the category model's second-list entry at packagePosition as an index into
                // contractTypeInfoList, and takes the first vehicle's car id from that entry.
                carId = contractTypeInfoList.get(mCategoryItemCount.get(packagePosition)).getContractVehicleList().get(0).getCarId();
            }
        }
        mCustomVehicleManagerView.setContent(this, "待还车审核", "等待归还车辆", String.valueOf(contractCount), rightVehicleList.size() + "台",
                mCategoryItems, "暂无还车申请合约");

        //重新加载时重置选中位置
        if (isResetPosition) {
            this.packagePosition = 0;
            vehiclePosition = 0;
            mCustomVehicleManagerView.setLeftSelecton(0);
        }

        contractFragmentList.clear();
        mContractPageAdapter = null;
        mRecyclerViewRoundAlsoApply.removeAllViews();
        // Each page gets the contract whose car id equals the vehicle's. If several match, the
        // last one is stored. If none match, the bundle has no "vehicle" entry.
        for (int i = 0; i < rightVehicleList.size(); i++) {
            AlsoApplyPagerFragment alsoApplyPagerFragment = new AlsoApplyPagerFragment();
            alsoApplyPagerFragment.setAlsoApplyListener(this);
            Bundle bundle = new Bundle();
            for (GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean rentContractManagementListBean : rentContractManagementList) {
                if (rentContractManagementListBean.getRentContractCarInfo().getCarId() == rightVehicleList.get(i).getCarId()) {
                    bundle.putSerializable("vehicle", rentContractManagementListBean);
                }
            }
            alsoApplyPagerFragment.setArguments(bundle);
            contractFragmentList.add(alsoApplyPagerFragment);
        }
        YQJUtils.setupPagerAdapter(mViewPagerAlsoApply, contractFragmentList, mContractPageAdapter, getChildFragmentManager());
        mContractRoundTabAdapter = YQJUtils.setupRoundTabs(mRecyclerViewRoundAlsoApply, mContractRoundTabAdapter, contractFragmentList, getActivity());
        // The tab title and round tabs show only with two or more pages. For example, a single
        // page hides both.
        mTvTabTitleAlsoApply.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
        mRecyclerViewRoundAlsoApply.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
        // Scrolling is allowed only when at least one page exists.
        setScrollViewStatus(contractFragmentList.size() > 0);
    }

    @Override
    public void onPageSelected(int position, int screenWidth) {
        // Keeps the round tab highlight and the wheel on the page the user swiped to.
        mContractRoundTabAdapter.setPosition(position);
        mCustomVehicleManagerView.getmWheelView().setCurrentItem(position);
    }

    @Override
    public void selectedAddress() {

    }

    @Override
    public void onWheelItemSelected(int index) {
        // Moves the pager only when the index differs from the stored one.
        if (vehiclePosition != index) {
            vehiclePosition = index;
            mViewPagerAlsoApply.setCurrentItem(index);
        }
    }

    @Override
    public void onRecyclerViewItemClick(int position) {
        // Re-selecting the current category does nothing. A new one rebuilds the pages for it
        // without resetting selections.
        if (packagePosition != position) {
            packagePosition = position;
            initContract(position, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 同意/拒绝(还车审核)
     *
     * @param taskId         任务ID
     * @param status         1通过，其他拒绝
     * @param warehouseId    车库ID
     * @param warehouseInfo  仓库地址
     * @param longitude      经度
     * @param latitude       纬度
     * @param note           备注
     */
    @Override
    public void approveReturnApplication(int taskId, int status, int warehouseId, String warehouseInfo, double longitude, double latitude, String note) {
        // Fields are stored first because approveReturn reads them, possibly after the refuse
        // dialog closes.
        this.taskId = taskId;
        this.status = status;
        this.returningWarehouse = warehouseId;
        this.address = warehouseInfo;
        this.lng = longitude;
        this.lat = latitude;
        this.note = note;
        // Status 1 submits at once. Any other status asks for a reason first.
        if (status == 1) { //同意
            approveReturn();

        } else { //拒绝
            showRefuseContractDialog();
        }
    }

    private void showRefuseContractDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.refuse_contract_dialog, null);
        EditText editText = (EditText) view.findViewById(R.id.refuse_contract_reason_input);
        TextView surplusInputNumber = (TextView) view.findViewById(R.id.surplus_input_number);
        TextView refuseContractButton = (TextView) view.findViewById(R.id.refuse_contract_button);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().trim().length();
                // Shows 20 minus the trimmed length. For example, "abc " gives 17, and the value
                // goes negative past 20 characters.
                surplusInputNumber.setText(String.valueOf(20 - length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refuseContractButton.setOnClickListener(view1 -> {
            // The typed reason replaces the note passed from the child page.
            note = editText.getText().toString().trim();
            // A blank or whitespace-only reason keeps the dialog open and sends nothing.
            if (TextUtils.isEmpty(note)) {
                mContext.showErrorToast("请输入驳回原因");
            } else {
                if (refuseContractDialog != null)
                    refuseContractDialog.dismiss();
                approveReturn();
            }
        });
        dialog.setView(view);
        // Kept in a field so the button handler can dismiss it.
        refuseContractDialog = dialog.create();
        refuseContractDialog.show();
    }

    private void approveReturn() {
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().approveReturnApplication(taskId, status, returningWarehouse, address, lng, lat,
                note, new ApproveReturnCallback() {
                    @Override
                    public void onSuccess() {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            // Success reloads the whole screen, which resets the category and
                            // vehicle selections.
                            queryContractVehicleDeliveryOverview();
                        });
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(message);
                        });
                    }
                });

    }
}
