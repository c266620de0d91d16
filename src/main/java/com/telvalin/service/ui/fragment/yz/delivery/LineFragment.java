/*
 * Drives a vehicle-delivery arrangement screen. It loads pending contract types and arrangeable
 * vehicles, shows vehicles in a wheel and an upper pager, and shows the contracts for the selected
 * vehicle in a lower pager. Loading is a chain started in onStart: the overview request, then the
 * vehicle request, then initVehicle, then, when there are contracts and vehicles, the contract
 * request. A waiting dialog stays up until the last step or any failure. Taps on the type list,
 * the wheel and both pagers update packagePosition, vehiclePosition and carId, which decide what
 * the contract request asks for. A line callback from a contract page confirms with a dialog,
 * arranges the vehicle, then restarts the chain.
 */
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
import com.telvalin.service.listener.ArrangeVehicleListener;
import com.telvalin.service.listener.CustomVehicleManagerViewListener;
import com.telvalin.service.listener.LineListener;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.bean.ListModel;
import com.telvalin.service.bean.VehicleModel;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetContractArrangementVehicleListCallback;
import com.telvalin.service.net.yz.callback.GetContractVehicleDeliveryOverviewCallback;
import com.telvalin.service.net.yz.callback.GetVehicleDeliveryContractListCallback;
import com.telvalin.service.net.yz.model.GetContractArrangementVehicleListResponse;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.ui.view.CustomVehicleManagerView;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.DeliveryUtils;

import java.util.ArrayList;
import java.util.List;

public class LineFragment extends BaseFragment implements TabSelectorListener, CustomVehicleManagerViewListener, LineListener {

    Unbinder unbinder;
    @BindView(R.id.mRecyclerViewRoundVehicle)
    RecyclerView mRecyclerViewRoundVehicle;
    @BindView(R.id.mTvTabTitleVehicle)
    TextView mTvTabTitleVehicle;
    @BindView(R.id.mViewPagerVehicle)
    ViewPager mViewPagerVehicle;
    @BindView(R.id.mCustomVehicleManagerView)
    CustomVehicleManagerView mCustomVehicleManagerView;
    @BindView(R.id.mRecyclerViewRoundContract)
    RecyclerView mRecyclerViewRoundContract;
    @BindView(R.id.mTvTabTitleContract)
    TextView mTvTabTitleContract;
    @BindView(R.id.mViewPagerContract)
    ViewPager mViewPagerContract;

    /**
     * Pages for the upper (vehicle) and lower (contract) pagers. Both lists are cleared and
     * refilled on every rebuild.
     */
    private List<Fragment> vehicleFragmentList = new ArrayList<>();
    private List<Fragment> contractFragmentList = new ArrayList<>();
    private FragmentStatePageAdapter mVehiclePageAdapter;
    private FragmentStatePageAdapter mContractPageAdapter;
    private RoundTabAdapter mVehicleRoundTabAdapter;
    private RoundTabAdapter mContractRoundTabAdapter;
    /**
     * Selected index in the left contract-type list. onRecyclerViewItemClick compares against it
     * to ignore re-taps, and it is reset to 0 only on a fresh load.
     */
    private int packagePosition = 0;
    /**
     * Index into rightVehicleList of the current vehicle, shared by the wheel, the vehicle pager
     * and line().
     */
    private int vehiclePosition = 0;
    /**
     * Car id used by the next contract request. initVehicle sets it from the first contract
     * vehicle of the selected type, and wheel or pager changes set it from the chosen vehicle.
     */
    private int carId;

    /**
     * Raw arrangeable vehicles from the vehicle request. contractTypeInfoList holds the pending
     * contract types from the overview request.
     */
    private List<GetContractArrangementVehicleListResponse.DataBean.RentContractArrangementVehicleDtoListBean> vehicleList = new ArrayList<>();
    private List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> contractTypeInfoList = new ArrayList<>();
    /**
     * Vehicles currently shown in the wheel. Its indices match the vehicle pager pages and
     * vehiclePosition.
     */
    private List<VehicleModel> rightVehicleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_line;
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
        // Reloading here refreshes the screen every time the fragment starts again, not only on
        // first creation.
        queryContractVehicleDeliveryOverview();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The second argument tags each pager, and onPageSelected receives it as type: 0 for
        // vehicles and 1 for contracts.
        mViewPagerVehicle.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(this, 0));
        mViewPagerContract.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(this, 1));
        // The wheel starts with an empty list until the data arrives.
        mCustomVehicleManagerView.setWheelViewAdapter(DeliveryUtils.emptyStringList());
    }

    /**
     * Number of pending contracts from the overview. Zero makes initVehicle fill the wheel from
     * all arrangeable vehicles and keeps the contract pager hidden.
     */
    private int contractCount;

    /**
     * 初始化车辆底部viewpager
     */
    private void initVehicle(int packagePosition, boolean isResume) {

        // Builds the left list texts and a parallel index list; indexList.get(packagePosition) is
        // the entry in contractTypeInfoList for the type shown at that position.
        ListModel listModel = DeliveryUtils.buildContractTypeModel(contractTypeInfoList);
        List<String> contractTypeContentList = listModel.getList1();
        List<Integer> indexList = listModel.getList2();

        // With no pending contracts, carId is left unchanged; this is harmless because no contract
        // request follows in that case.
        if (contractCount == 0) {
            rightVehicleList.clear();
            rightVehicleList.addAll(DeliveryUtils.toVehicleModels(vehicleList));
            mCustomVehicleManagerView.setWheelViewAdapter2(rightVehicleList);
        } else {
            rightVehicleList.clear();
            rightVehicleList.addAll(DeliveryUtils.buildVehicleModels(contractTypeContentList, indexList, contractTypeInfoList, packagePosition));
            //设置右边车辆列表wheel
            mCustomVehicleManagerView.setWheelViewAdapter2(rightVehicleList);
            // For an empty type the wheel stays empty and carId keeps its previous value, and the
            // contract request below is skipped. For example, a type whose list yields two
            // vehicles selects the first one and takes that vehicle's carId.
            if (rightVehicleList.size() > 0) {
                mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
                carId = contractTypeInfoList.get(indexList.get(packagePosition)).getContractVehicleList().get(0).getCarId();
            }
        }

        // Header values: contract count and vehicle count. For example, 4 contracts and 2 vehicles
        // show "4份" and "2台". The left list and an empty-state text are passed along with them.
        mCustomVehicleManagerView.setContent(this, "待排合约", "可排库存车辆", contractCount + "份", rightVehicleList.size() + "台", contractTypeContentList, "暂无需要排车的合约");

        // The vehicle selection always resets to 0 so vehiclePosition stays inside the rebuilt
        // list. Only a fresh load resets the type selection.
        vehiclePosition = 0;
        if (isResume) {
            this.packagePosition = 0;
            mCustomVehicleManagerView.setLeftSelecton(0);
        }

        //车辆
        vehicleFragmentList.clear();
        // Old pages are dropped and the adapter reference is cleared before the pager receives the
        // new list.
        mVehiclePageAdapter = null;
        mViewPagerVehicle.removeAllViews();
        vehicleFragmentList.addAll(DeliveryUtils.buildLineFragments(rightVehicleList, vehicleList));//动态添加fragment到vehicleFragmentList
        DeliveryUtils.setupPagerAdapter(mViewPagerVehicle, vehicleFragmentList, mVehiclePageAdapter, getChildFragmentManager());//设置viewpager
        mVehicleRoundTabAdapter = DeliveryUtils.setupRoundTabs(mRecyclerViewRoundVehicle, mVehicleRoundTabAdapter, vehicleFragmentList, getActivity());//radiobutton
        mTvTabTitleVehicle.setVisibility(vehicleFragmentList.size() > 1 ? View.VISIBLE : View.GONE);//有多条显示文字右滑查看更多
        mViewPagerVehicle.setVisibility(vehicleFragmentList.size() == 0 ? View.GONE : View.VISIBLE);//无数据隐藏viewpager
        mRecyclerViewRoundVehicle.setVisibility(vehicleFragmentList.size() <= 1 ? View.GONE : View.VISIBLE);//无数据或一条时隐藏radiobutton

        //合约
        if (contractCount > 0 && rightVehicleList.size() > 0) {//有合约
            loadContract(carId);
        } else {//没有待排合约，隐藏合约列表
            // This branch ends the load chain, so it closes the waiting dialog here; otherwise the
            // contract callback would close it.
            mContext.dismissWaitingDialog();
            mTvTabTitleContract.setVisibility(View.GONE);
            mViewPagerContract.setVisibility(View.GONE);
        }
    }

    /**
     * 左侧合约列表items点击监听
     */
    @Override
    public void onRecyclerViewItemClick(int position) {
        // Re-tapping the selected type does nothing, which avoids a rebuild and a repeated
        // contract request.
        if (this.packagePosition == position) {
            return;
        }
        this.packagePosition = position;
        initVehicle(position, false);
    }

    /**
     * 右侧车辆列表wheel选择监听
     */
    @Override
    public void onWheelItemSelected(int position) {
        // Same re-selection guard for the wheel. vehiclePosition is updated before the pager moves
        // so the two stay at the same index.
        if (vehiclePosition == position) {
            return;
        }
        vehiclePosition = position;
        // rightVehicleList and the wheel share indices, so the position picks the car whose
        // contracts are loaded.
        carId = rightVehicleList.get(position).getCarId();
        mViewPagerVehicle.setCurrentItem(vehiclePosition);
        if (contractCount > 0) {//有合约
            loadContract(carId);
        } else {//没有待排合约，隐藏合约列表
            mTvTabTitleContract.setVisibility(View.GONE);
            mViewPagerContract.setVisibility(View.GONE);
        }
    }

    /**
     * 上/下方viewpager滑动监听
     */
    @Override
    public void onPageSelected(int position, int type) {
        switch (type) {
            case 0:// 车辆
                // Swiping the vehicle pager moves the round tabs and the wheel to the same index
                // and loads that car's contracts, matching onWheelItemSelected.
                mVehicleRoundTabAdapter.setPosition(position);
                vehiclePosition = position;
                mCustomVehicleManagerView.getmWheelView().setCurrentItem(vehiclePosition);
                carId = rightVehicleList.get(position).getCarId();
                if (contractCount > 0) {//有合约
                    loadContract(carId);
                } else {//没有待排合约，隐藏合约列表
                    mTvTabTitleContract.setVisibility(View.GONE);
                    mViewPagerContract.setVisibility(View.GONE);
                }
                break;
            case 1:// 合约
                // Contract pages only move their round tabs; the selected contract is not stored
                // here.
                mContractRoundTabAdapter.setPosition(position);
                break;
        }
    }

    /**
     * 合约列表排车按钮回调
     */
    @Override
    public void line(int contractId, String number, int orderId) {
        // Arranges the vehicle at vehiclePosition rather than the carId field. With an empty
        // wheel, the size check fails and no dialog opens.
        if (rightVehicleList.size() > vehiclePosition) {
            int carId = rightVehicleList.get(vehiclePosition).getCarId();
            String plateNumber = rightVehicleList.get(vehiclePosition).getPlateNumber();

            PublicDialog.Builder builder = new PublicDialog.Builder(getActivity(), "车牌号：" + plateNumber + "\n合约编号：" + number, "是否进行排车");
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            // The request runs only after the user confirms, and arrangeVehicleListener handles
            // its result.
            builder.setPositiveButton("排车", (dialog, which) -> {
                dialog.dismiss();
                ServiceApiClient.getInstance().arrangeVehicle(carId, contractId, orderId, arrangeVehicleListener);
            });
            builder.create().show();
        }
    }

    private void queryContractVehicleDeliveryOverview() {
        // The dialog opened here stays up through the vehicle and contract requests. It is closed
        // by the last step of the chain or by any failure.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().getContractVehicleDeliveryOverview(1, getContractVehicleDeliveryOverviewListener);
    }

    GetContractVehicleDeliveryOverviewCallback getContractVehicleDeliveryOverviewListener = new GetContractVehicleDeliveryOverviewCallback() {
        @Override
        public void onSuccess(GetContractVehicleDeliveryOverviewResponse response) {
            mContext.runOnUiThread(() -> {
                GetContractVehicleDeliveryOverviewResponse.DataBean data = response.getData();
                // The type list is replaced rather than appended, so a reload does not duplicate
                // entries. The vehicle request runs only after this succeeds.
                contractCount = data.getContractCount();
                contractTypeInfoList.clear();
                contractTypeInfoList.addAll(data.getContractTypeInfoList());
                loadDataVehicle();
            });
        }

        @Override
        public void onFailure(int statusCode, String value) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(value);
            });
        }
    };

    private void loadDataVehicle() {
        ServiceApiClient.getInstance().queryContractArrangementVehicles(0, 0, getContractArrangementVehicleListListener);
    }

    GetContractArrangementVehicleListCallback getContractArrangementVehicleListListener = new GetContractArrangementVehicleListCallback() {
        @Override
        public void onSuccess(GetContractArrangementVehicleListResponse response) {
            mContext.runOnUiThread(() -> {
                // The response can arrive after onDestroyView, when the bound fields are null, so
                // only the dialog is closed.
                if (getView() == null) {
                    mContext.dismissWaitingDialog();
                    return;
                }
                GetContractArrangementVehicleListResponse.DataBean data = response.getData();
                vehicleList.clear();
                // A null vehicle list leaves vehicleList empty instead of failing.
                if (data.getRentContractArrangementVehicleDtoList() != null) {
                    vehicleList.addAll(data.getRentContractArrangementVehicleDtoList());
                }
                // Fresh load: start at type 0 and reset the left selection.
                initVehicle(0, true);
            });
        }

        @Override
        public void onFailure(int statusCode, String value) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(value);
            });
        }
    };

    /**
     * 加载合约列表
     */
    private void loadContract(int carId) {
        // Requests the contracts for the given car; its callback ends the load chain.
        ServiceApiClient.getInstance().queryVehicleDeliveryContracts(0, carId, 1, getVehicleDeliveryContractListListener);
    }

    GetVehicleDeliveryContractListCallback getVehicleDeliveryContractListListener = new GetVehicleDeliveryContractListCallback() {
        @Override
        public void onSuccess(GetVehicleDeliveryContractListResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();//最后一步
                if (getView() == null) {
                    return;
                }
                // Same rebuild order as the vehicle pager: clear the pages, drop the adapter
                // reference, then fill.
                contractFragmentList.clear();
                mContractPageAdapter = null;
                mViewPagerContract.removeAllViews();
                GetVehicleDeliveryContractListResponse.DataBean data = response.getData();
                // Each contract becomes a page, and this fragment is passed along as the
                // LineListener for those pages.
                contractFragmentList.addAll(DeliveryUtils.buildDeliveryFragments(data.getRentContractManagementList(), LineFragment.this));
                DeliveryUtils.setupPagerAdapter(mViewPagerContract, contractFragmentList, mContractPageAdapter, getChildFragmentManager());//设置viewpager
                mContractRoundTabAdapter = DeliveryUtils.setupRoundTabs(mRecyclerViewRoundContract, mContractRoundTabAdapter, contractFragmentList, getActivity());//radiobutton
                mTvTabTitleContract.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);//有多条显示文字右滑查看更多
                mViewPagerContract.setVisibility(contractFragmentList.size() == 0 ? View.GONE : View.VISIBLE);//无数据隐藏viewpager
                mRecyclerViewRoundContract.setVisibility(contractFragmentList.size() <= 1 ? View.GONE : View.VISIBLE);//无数据或一条时隐藏radiobutton
            });
        }

        @Override
        public void onFailure(int statusCode, String value) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(value);
            });
        }
    };

    ArrangeVehicleListener arrangeVehicleListener = new ArrangeVehicleListener() {
        @Override
        public void onSuccess() {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showSuccessToast("排车成功");
                // Restarts the whole load chain so the lists reflect the arrangement. That call
                // shows the waiting dialog again.
                queryContractVehicleDeliveryOverview();
            });
        }

        @Override
        public void onFailure(int statusCode, String value) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(value);
            });
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The response callbacks check getView() before touching them.
        unbinder.unbind();
    }

}
