/*
 * Runs a two-sided settlement screen whose requests are chained: each onStart fetches a delivery
 * overview, its success fetches the contract list for the first titled type, and that success
 * fetches the bills. Contract pages (left side) and bill pages (right side) share one ViewPager,
 * one round-tab strip and the contractFragmentList that feeds them, so each rebuild clears and
 * replaces whatever the other side built. The bills callback only takes over the pager when the
 * contract list produced no pages. Clicks on the manager view's lists arrive in
 * onRecyclerViewItemClick and either re-query contracts or rebuild pages from the cached bills.
 * Every callback posts to the UI thread and returns early once the bound views have been cleared.
 */
package com.telvalin.service.ui.fragment.yz.delivery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.CustomVehicleManagerListener;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetVehicleDeliveryContractListCallback;
import com.telvalin.service.net.yz.callback.ListBillsCallback;
import com.telvalin.service.net.yz.callback.GetContractVehicleDeliveryOverviewCallback;
import com.telvalin.service.net.yz.model.GetContractVehicleDeliveryOverviewResponse;
import com.telvalin.service.net.yz.model.GetVehicleDeliveryContractListResponse;
import com.telvalin.service.net.yz.model.ListBillsResponse;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.SettlementManagerView;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives list item clicks from the manager view through onRecyclerViewItemClick and page
 * selections through onPageSelected.
 */
public class SettlementFragment extends BaseFragment implements CustomVehicleManagerListener, TabSelectorListener {

    Unbinder unbinder;
    @BindView(R.id.mCustomVehicleManagerView)
    SettlementManagerView mCustomVehicleManagerView;
    @BindView(R.id.mViewPagerSettlement)
    ViewPager mViewPagerSettlement;
    @BindView(R.id.mRecyclerViewRoundSettlement)
    RecyclerView mRecyclerViewRoundSettlement;
    @BindView(R.id.mTvTabTitleSettlement)
    TextView mTvTabTitleSettlement;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;

    private List<Fragment> fragmentList = new ArrayList<>();
    private int carId;
    /**
     * Starts at -1, which matches no list position, so a left click is never taken as a repeat of
     * the current selection on that check.
     */
    private int packagePosition = -1;

    private FragmentStatePageAdapter mPageAdapter;
    private RoundTabAdapter mContractRoundTabAdapter;
    private FragmentStatePageAdapter mContractPageAdapter;
    /**
     * Holds the pages currently shown in mViewPagerSettlement, either contract pages or bill
     * pages; its size controls tab visibility and whether the bills callback switches to bill
     * pages.
     */
    private List<Fragment> contractFragmentList = new ArrayList<>();
    private int contractCount;
    /**
     * Cached bills from the last response; initRightContract builds pages from this list, so a
     * right-side click needs no new request.
     */
    private List<ListBillsResponse.DataBean.BillListBean> billList = new ArrayList<>();

    private List<GetVehicleDeliveryContractListResponse.DataBean.RentContractManagementListBean> rentContractManagementList = new ArrayList<>();
    /**
     * Keeps every type entry, including those with an empty title, so integerList indexes can
     * point back into it.
     */
    private List<GetContractVehicleDeliveryOverviewResponse.DataBean.ContractTypeInfoListBean> contractTypeInfoList = new ArrayList<>();
    /**
     * Compared in onRecyclerViewItemClick as 1 for the left list and 2 for the right list.
     */
    private int leftOrRight = 1;
    /**
     * Maps a position in the shown title list to an index in contractTypeInfoList; with titles
     * "A", "", "B" the shown list is "A", "B" and this list is 0, 2.
     */
    private List<Integer> integerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view returned by the base class, so the bound fields exist only from
        // here on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restarts the whole overview, contracts, bills chain each time the fragment starts, so
        // counts and pages are refreshed.
        queryContractVehicleDeliveryOverview();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        YQJUtils.enableScrollViewOverscroll(mScrollView);
        // The page change listener gets this fragment, so page selections reach onPageSelected and
        // move the round-tab highlight.
        mViewPagerSettlement.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(this, 0));
        mCustomVehicleManagerView.setTitle("待出单车辆", "待客户确认");
        mCustomVehicleManagerView.setCustomVehicleManagerViewListener(this);
    }

    public void setScrollViewStatus(boolean status) {
        // The listener returns !status, so with status false every touch is consumed and the
        // scroll view cannot scroll; with true touches pass through.
        mScrollView.setOnTouchListener((v, event) -> !status);

        // With no pages, the scroll position is reset to the top.
        if (contractFragmentList.size() == 0) {
            mScrollView.scrollTo(0, 0);
        }
    }

    // 车辆信息统计
    private void queryContractVehicleDeliveryOverview() {
        // Result is handled by getContractVehicleDeliveryOverviewListener, which then starts the
        // contract query.
        ServiceApiClient.getInstance().queryContractVehicleDeliveryOverview(6, getContractVehicleDeliveryOverviewListener);
    }

    GetContractVehicleDeliveryOverviewCallback getContractVehicleDeliveryOverviewListener = new GetContractVehicleDeliveryOverviewCallback() {
        @Override
        public void onSuccess(GetContractVehicleDeliveryOverviewResponse response) {
            // Work is posted to the UI thread because it touches views and the shared lists.
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();

                // The bound view is null after onDestroyView, so a response arriving after the
                // view is gone is dropped here.
                if (mCustomVehicleManagerView == null) {
                    return;
                }
                GetContractVehicleDeliveryOverviewResponse.DataBean data = response.getData();
                // Both lists are cleared first so a repeated onStart does not append duplicates.
                contractTypeInfoList.clear();
                integerList.clear();
                contractTypeInfoList.addAll(data.getContractTypeInfoList());
                contractCount = data.getContractCount();
                mCustomVehicleManagerView.setLeftBody(contractCount + "台");
                List<String> titles = new ArrayList<>();
                // Entries with an empty title are skipped, and integerList records the original
                // index of each kept one.
                for (int i = 0; i < data.getContractTypeInfoList().size(); i++) {
                    if (!data.getContractTypeInfoList().get(i).getTitle().equals("")) {
                        titles.add(data.getContractTypeInfoList().get(i).getTitle());
                        integerList.add(i);
                    }
                }
                mCustomVehicleManagerView.setRecyclerViewAdapterLeft(titles, "暂无待出单合约");

                // Highlights the first left item only when at least one title exists.
                if (titles.size() > 0) {
                    mCustomVehicleManagerView.selectedRecyclerView(1, 0);
                }

                // Falls back to 1 when no titled type exists; otherwise uses the set-meal type of
                // the first titled entry.
                int contractType = 1;
                if (integerList.size() > 0) {
                    contractType = contractTypeInfoList.get(integerList.get(0)).getSetMealType();
                }
                ServiceApiClient.getInstance().queryVehicleDeliveryContracts(contractType, 0, 6, getVehicleDeliveryContractListListener);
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

    GetVehicleDeliveryContractListCallback getVehicleDeliveryContractListListener = new GetVehicleDeliveryContractListCallback() {
        @Override
        public void onSuccess(GetVehicleDeliveryContractListResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();

                if (mCustomVehicleManagerView == null) {
                    return;
                }
                GetVehicleDeliveryContractListResponse.DataBean data = response.getData();
                rentContractManagementList.clear();
                rentContractManagementList.addAll(data.getRentContractManagementList());

                // Drops the previous pages, whichever side built them, before one page is made per
                // contract.
                contractFragmentList.clear();
                mContractPageAdapter = null;
                mRecyclerViewRoundSettlement.removeAllViews();
                for (int i = 0; i < rentContractManagementList.size(); i++) {
                    SettlementPagerFragment fragment = new SettlementPagerFragment();
                    Bundle bundle = new Bundle();
                    // Each contract is passed to its page as a Serializable under the key
                    // "vehicle".
                    bundle.putSerializable("vehicle", rentContractManagementList.get(i));
                    fragment.setArguments(bundle);

                    contractFragmentList.add(fragment);
                }

                YQJUtils.setupPagerAdapter(mViewPagerSettlement, contractFragmentList, mContractPageAdapter,
                        getChildFragmentManager());
                mContractRoundTabAdapter = YQJUtils.setupRoundTabs(mRecyclerViewRoundSettlement,
                        mContractRoundTabAdapter, contractFragmentList, getActivity());
                // The tab title and the round-tab strip are shown only when there is more than one
                // page.
                mTvTabTitleSettlement.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
                mRecyclerViewRoundSettlement.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
                // Contract pages get a fixed pager height of 545 dp, while bill pages get 1116 dp.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.
                        LayoutParams.MATCH_PARENT, YQJUtils.dpToPx(545.0F));
                mViewPagerSettlement.setLayoutParams(linearParams);

                // Chained after contracts so the right-side count refreshes; the bills callback
                // switches to bill pages only if this step built zero pages.
                ServiceApiClient.getInstance().queryBills(2, 0, "", listBillsListener);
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

    // 待客户确认合约管理
    private void initRightContract() {
        // Replaces the current pages with one BillQueryPagerFragment per cached bill, each passed
        // under the key "data".
        contractFragmentList.clear();
        mContractPageAdapter = null;
        mRecyclerViewRoundSettlement.removeAllViews();
        for (ListBillsResponse.DataBean.BillListBean billListBean : billList) {
            BillQueryPagerFragment vehicleDefaultPagerFragment = new BillQueryPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", billListBean);
            vehicleDefaultPagerFragment.setArguments(bundle);
            contractFragmentList.add(vehicleDefaultPagerFragment);
        }

        YQJUtils.setupPagerAdapter(mViewPagerSettlement, contractFragmentList, mContractPageAdapter,
                getChildFragmentManager());
        mContractRoundTabAdapter = YQJUtils.setupRoundTabs(mRecyclerViewRoundSettlement,
                mContractRoundTabAdapter, contractFragmentList, getActivity());
        mTvTabTitleSettlement.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
        mRecyclerViewRoundSettlement.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.
                LayoutParams.MATCH_PARENT, YQJUtils.dpToPx(1116.0F));
        mViewPagerSettlement.setLayoutParams(linearParams);

        // Touches pass through when bill pages exist; with none they are blocked and the view
        // scrolls to the top.
        setScrollViewStatus(contractFragmentList.size() > 0 ? true : false);
    }

    ListBillsCallback listBillsListener = new ListBillsCallback() {
        @Override
        public void onSuccess(ListBillsResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();

                if (mCustomVehicleManagerView == null) {
                    return;
                }
                billList.clear();
                billList.addAll(response.getData().getBillList());
                // With zero bills, the count changes and the right-hand list is emptied.
                mCustomVehicleManagerView.setRightBody(billList.size() + "台");
                List<String> stringList = new ArrayList<>();
                // A single summary item carries the count, e.g. 3 bills give one entry ending in
                // "3台".
                if (billList.size() > 0) {
                    stringList.add("合约账单待确认  " + billList.size() + "台");
                    mCustomVehicleManagerView.setRecyclerViewAdapterRight(stringList, "暂无待确认合约");

                    // Contract pages take precedence: bill pages replace the pager only when the
                    // contract query built none, and then the first right item is highlighted.
                    if (contractFragmentList.size() == 0) {
                        mCustomVehicleManagerView.selectedRecyclerView(2, 0);
                        initRightContract();
                    }
                } else {
                    mCustomVehicleManagerView.setRecyclerViewAdapterRight(stringList, "暂无待确认合约");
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

    @Override
    public void onPageSelected(int position, int pageType) {
        // Keeps the round-tab highlight in step with the pager's current page.
        mContractRoundTabAdapter.setPosition(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields is what the callbacks' null checks rely on.
        unbinder.unbind();
    }

    @Override
    public void onRecyclerViewItemClick(int position, int type) {

        // Type 1 re-queries contracts for the clicked type unless the left side and the same
        // position are already current.
        if (type == 1) {
            if ((leftOrRight != 1) || (packagePosition != position)) {
                int contractType = 1;
                if (integerList.size() > 0) {
                    // position indexes the shown titles, so integerList converts it to the
                    // matching contractTypeInfoList entry.
                    contractType = contractTypeInfoList.get(integerList.get(position)).getSetMealType();
                }
                mCustomVehicleManagerView.selectedRecyclerView(1, position);
                ServiceApiClient.getInstance().queryVehicleDeliveryContracts(contractType, 0, 6, getVehicleDeliveryContractListListener);
            }
        } else if (type == 2) {
            // Type 2 rebuilds bill pages from the cached billList without a new request.
            if (leftOrRight != 2) {
                mCustomVehicleManagerView.selectedRecyclerView(2, position);
                initRightContract();
            }
        }
    }
}
