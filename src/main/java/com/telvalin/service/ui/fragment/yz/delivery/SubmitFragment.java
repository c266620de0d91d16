package com.telvalin.service.ui.fragment.yz.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.CustomVehicleManagerViewListener;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.bean.ListModel;
import com.telvalin.service.bean.VehicleModel;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetContractVehicleDeliveryOverviewCallback;
import com.telvalin.service.net.yz.callback.GetVehicleDeliveryContractListCallback;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.view.CustomVehicleManagerView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云租-交车-待交车：已排车待交付的合约，左边按套餐分类，右边滚轮选车辆，
 * 下方每辆车一页 SubmitPagerFragment
 */
public class SubmitFragment extends BaseFragment implements TabSelectorListener, CustomVehicleManagerViewListener {

    /**
     * 交车类型：待交车
     */
    private static final int VEHICLE_DELIVERY_TYPE = 2;

    @BindView(R.id.mCustomVehicleManagerView)
    CustomVehicleManagerView mCustomVehicleManagerView;
    @BindView(R.id.mViewPagerSubmit)
    ViewPager mViewPagerSubmit;
    @BindView(R.id.mRecyclerViewRoundSubmit)
    RecyclerView mRecyclerViewRoundSubmit;
    @BindView(R.id.mTvTabTitleSubmit)
    TextView mTvTabTitleSubmit;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    Unbinder unbinder;

    /**
     * packagePosition 是左边选中的套餐分类，vehiclePosition 是滚轮选中的车辆
     */
    private int packagePosition, vehiclePosition = 0;
    private int contractCount;
    private List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> contractTypeInfoList = new ArrayList<>();
    private List<GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean> rentContractManagementList = new ArrayList<>();
    private List<VehicleModel> rightVehicleList = new ArrayList<>();
    private List<Fragment> contractFragmentList = new ArrayList<>();
    private FragmentStatePageAdapter mContractPageAdapter;
    private RoundTabAdapter mContractRoundTabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 每次回到这里都重新加载，从交车步骤回来时进度已变
        queryContractVehicleDeliveryOverview();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        YQJUtils.enableScrollViewOverscroll(mScrollView);
        mViewPagerSubmit.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(this, 0));
        mCustomVehicleManagerView.setWheelViewAdapter(YQJUtils.emptyStringList());
    }

    /**
     * 设置是否能滑动；没有页时回到顶部
     */
    public void setScrollViewStatus(boolean isScroll) {
        mScrollView.setOnTouchListener((v, event) -> !isScroll);
        if (contractFragmentList.size() == 0) {
            mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * 查询待交车合约概要，成功后再查合约列表；等待框在列表返回或任一失败时关闭
     */
    private void queryContractVehicleDeliveryOverview() {
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().queryContractVehicleDeliveryOverview(VEHICLE_DELIVERY_TYPE, getContractVehicleDeliveryOverviewListener);
    }

    GetContractVehicleDeliveryOverviewCallback getContractVehicleDeliveryOverviewListener = new GetContractVehicleDeliveryOverviewCallback() {
        @Override
        public void onSuccess(GetContractVehicleDeliveryOverviewResponse response) {
            mContext.runOnUiThread(() -> {
                GetContractVehicleDeliveryOverviewResponse.DataBean data = response.getData();
                contractCount = data.getContractCount();
                contractTypeInfoList.clear();
                contractTypeInfoList.addAll(data.getContractTypeInfoList());
                loadContract();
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
     * 加载全部待交车合约
     */
    private void loadContract() {
        ServiceApiClient.getInstance().queryVehicleDeliveryContracts(0, 0, VEHICLE_DELIVERY_TYPE, getVehicleDeliveryContractListListener);
    }

    GetVehicleDeliveryContractListCallback getVehicleDeliveryContractListListener = new GetVehicleDeliveryContractListCallback() {
        @Override
        public void onSuccess(GetVehicleDeliveryContractListResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                GetVehicleDeliveryContractListResponse.DataBean data = response.getData();
                rentContractManagementList.clear();
                rentContractManagementList.addAll(data.getRentContractManagementList());
                if (mViewPagerSubmit != null) {
                    initContract(0, true);
                }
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
     * 按左边第 packagePosition 个分类重建滚轮和分页；isResetPosition 时选中位置回到第一项
     */
    private void initContract(int packagePosition, boolean isResetPosition) {
        ListModel listModel = YQJUtils.buildContractTypeModel(contractTypeInfoList);
        List<String> mCategoryItems = listModel.getList1();
        List<Integer> mCategoryItemCount = listModel.getList2();
        // 合约数为 0 时取合约列表中的车辆
        List<VehicleModel> vehicleModels = contractCount == 0
                ? YQJUtils.toDeliveryVehicleModels(rentContractManagementList)
                : YQJUtils.buildVehicleModels(mCategoryItems, mCategoryItemCount, contractTypeInfoList, packagePosition);

        // 每辆车一页，页里是这辆车的合约；找不到合约的车辆不列出，滚轮和分页一一对应
        rightVehicleList.clear();
        contractFragmentList.clear();
        mContractPageAdapter = null;
        mRecyclerViewRoundSubmit.removeAllViews();
        for (VehicleModel vehicleModel : vehicleModels) {
            GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean contract = findContract(vehicleModel.getCarId());
            if (contract == null) {
                continue;
            }
            rightVehicleList.add(vehicleModel);
            SubmitPagerFragment submitPagerFragment = new SubmitPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("vehicle", contract);
            submitPagerFragment.setArguments(bundle);
            contractFragmentList.add(submitPagerFragment);
        }
        mCustomVehicleManagerView.setWheelViewAdapter2(rightVehicleList);
        if (rightVehicleList.size() > 0) {
            mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
        }
        mCustomVehicleManagerView.setContent(this, "待交车合约", "待交付车辆", String.valueOf(contractCount), rightVehicleList.size() + "台",
                mCategoryItems, "暂无待交车合约");

        if (isResetPosition) {
            this.packagePosition = 0;
            mCustomVehicleManagerView.setLeftSelecton(0);
        }
        vehiclePosition = 0;

        YQJUtils.setupPagerAdapter(mViewPagerSubmit, contractFragmentList, mContractPageAdapter, getChildFragmentManager());
        mContractRoundTabAdapter = YQJUtils.setupRoundTabs(mRecyclerViewRoundSubmit, mContractRoundTabAdapter, contractFragmentList, getActivity());
        // 多于一页才显示"右滑查看更多"和圆点，没有页时隐藏分页
        mTvTabTitleSubmit.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
        mRecyclerViewRoundSubmit.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
        mViewPagerSubmit.setVisibility(contractFragmentList.size() == 0 ? View.GONE : View.VISIBLE);
        setScrollViewStatus(contractFragmentList.size() > 0);
    }

    /**
     * 这辆车的合约（同一辆车有几份时取最后一份），没有时为 null
     */
    private GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean findContract(int carId) {
        GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean found = null;
        for (GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean rentContractManagementListBean : rentContractManagementList) {
            if (rentContractManagementListBean.getRentContractCarInfo() != null
                    && rentContractManagementListBean.getRentContractCarInfo().getCarId() == carId) {
                found = rentContractManagementListBean;
            }
        }
        return found;
    }

    @Override
    public void onPageSelected(int position, int index) {
        // 分页、圆点和滚轮保持同一位置；先记下位置，滚轮回调时不再翻页
        vehiclePosition = position;
        mContractRoundTabAdapter.setPosition(position);
        mCustomVehicleManagerView.getmWheelView().setCurrentItem(position);
    }

    @Override
    public void onWheelItemSelected(int index) {
        if (vehiclePosition != index) {
            vehiclePosition = index;
            mViewPagerSubmit.setCurrentItem(index);
        }
    }

    @Override
    public void onRecyclerViewItemClick(int position) {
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
}
