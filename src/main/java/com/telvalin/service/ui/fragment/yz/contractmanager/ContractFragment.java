/*
 * Drives one contract-management tab: it inflates its main content from a ViewStub after a short
 * delay, loads an overview of counts and contract groups with their users, then loads the contract
 * list and turns the matching contracts into ViewPager pages with round tab indicators. The
 * overview request is keyed by tabPosition + 1, year and month. Its success handler starts the
 * list request when the overview has groups, and the list handler calls initContract. Wheel picks
 * rebuild pages from the cached list, while group clicks and date picks re-run the overview chain.
 * contractPosition and personalPosition choose which group and which user the pages come from.
 */
package com.telvalin.service.ui.fragment.yz.contractmanager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.CustomVehicleManagerViewListener;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetContractManagementListCallback;
import com.telvalin.service.net.yz.callback.GetContractManagementOverviewCallback;
import com.telvalin.service.net.yz.model.GetContractManagementListResponse;
import com.telvalin.service.net.yz.model.GetContractManagementOverviewResponse;
import com.telvalin.service.ui.view.CustomVehicleManagerView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.YQJUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContractFragment extends BaseFragment implements PickerCallback, TabSelectorListener, CustomVehicleManagerViewListener {
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mViewStub)
    ViewStub mViewStub;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    Unbinder unbinder;
    private CustomVehicleManagerView mCustomVehicleManagerView;
    private ViewPager mViewPagerContract;
    private TextView mTvTabTitleContract;
    private TextView mTvContractTypeTitle;
    private TextView mTvContractTypeBody;
    private RecyclerView mRecyclerViewRoundContract;
    private FragmentStatePageAdapter mContractPageAdapter;
    private RoundTabAdapter mContractRoundTabAdapter;
    /**
     * Replaced, not refilled, by the list that filterContractFragments returns; its size decides
     * whether the pager, title, round tabs and scrolling are enabled.
     */
    private List<Fragment> contractFragmentList = new ArrayList<>();
    private List<GetContractManagementOverviewResponse.DataBean.ContractOverviewInfoListBean> contractOverviewInfoList = new ArrayList<>();
    /**
     * Filter sent with the list query: the inflate listener maps tabs 0, 1, 2, 3 to 1, 2, 3, 5,
     * and a group click can change it to 5 or 4.
     */
    private int contractType;
    private int year;
    private int month;
    private int tabPosition;
    /**
     * Index of the selected overview group and of the selected user within it; -1 means nothing is
     * selected, and initContract then builds no pages.
     */
    private int contractPosition = -1;
    private int personalPosition = -1;
    private LinearLayout mLinSelectedDate;
    private TextView mTvDate;
    private String leftTitle;
    private String rightTitle;
    private List<GetContractManagementListResponse.DataBean.RentContractManagementListBean> rentContractManagementList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mTvTabTitleContract is only assigned in the inflate listener, so the overview is
        // refreshed on start only after the stub has been inflated.
        if (mTvTabTitleContract != null) {
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().queryContractManagementOverview(tabPosition + 1, year, month, getContractManagementOverviewListener);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // The listener is set before the delayed inflate below, so the inflated views are wired
        // and the first overview load starts as soon as the stub inflates.
        mViewStub.setOnInflateListener((stub, inflated) -> {
            mCustomVehicleManagerView = inflated.findViewById(R.id.mCustomVehicleManagerView);
            mViewPagerContract = inflated.findViewById(R.id.mViewPagerContract);
            mRecyclerViewRoundContract = inflated.findViewById(R.id.mRecyclerViewRoundContract);
            mTvTabTitleContract = inflated.findViewById(R.id.mTvTabTitleContract);
            mTvContractTypeTitle = inflated.findViewById(R.id.mTvContractTypeTitle);
            mTvContractTypeBody = inflated.findViewById(R.id.mTvContractTypeBody);
            mLinSelectedDate = inflated.findViewById(R.id.mLinSelectedDate);
            mLinSelectedDate.setOnClickListener(v -> YQJUtils.showDatePickerAtNow("选择日期", getActivity(), 3, this));
            mTvDate = inflated.findViewById(R.id.mTvDate);
            mTvProgress.setVisibility(View.GONE);

            Bundle bundle = getArguments();
            // Tabs 0 to 3 are pending review, active, pending renewal and history; any other value
            // gets the history texts, and contractType keeps its previous value.
            tabPosition = bundle.getInt("tabPosition");
            Date date = new Date();
            // Date.getYear counts from 1900 and getMonth from 0, so both are shifted to a calendar
            // year and a 1-based month.
            year = date.getYear() + 1900;
            month = date.getMonth() + 1;
            mTvDate.setText(year + "年" + month + "月");

            // Only the history tab shows the date picker, and only that tab sends year and month
            // with the list query.
            mLinSelectedDate.setVisibility(tabPosition == 3 ? View.VISIBLE : View.GONE);
            mTvContractTypeBody.setText(tabPosition == 0 ? "     新的合约需要审核" : tabPosition == 1 ? "     管理所有在执行中的合约" : tabPosition == 2 ? "     续订的合约订单需要确认" : "     所有合约记录");
            mTvContractTypeTitle.setText(tabPosition == 0 ? "待审核合约" : tabPosition == 1 ? "执行中的合约" : tabPosition == 2 ? "待确认续约" : "历史合约记录");
            leftTitle = tabPosition == 0 ? "待审核合约" : tabPosition == 1 ? "执行中合约" : tabPosition == 2 ? "待续约合约" : "本合约";
            rightTitle = tabPosition == 0 ? "客户待审核" : tabPosition == 1 ? "在租客户" : tabPosition == 2 ? "续约客户" : "客户";
            mCustomVehicleManagerView.setWheelViewAdapter(YQJUtils.emptyStringList());

            switch (tabPosition) {
                case 0:
                    contractType = 1;
                    break;
                case 1:
                    contractType = 2;
                    break;
                case 2:
                    contractType = 3;
                    break;
                case 3:
                    contractType = 5;
                    break;
            }
            // The first group is selected by default; the overview handler reads the group at this
            // index.
            contractPosition = 0;
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().queryContractManagementOverview(tabPosition + 1, year, month, getContractManagementOverviewListener);
        });

        // Inflation waits 100 ms; the null check skips it if the views were unbound in the
        // meantime.
        new Handler().postDelayed(() -> {
            if (mViewStub != null) {
                mViewStub.inflate();
            }
        }, 100);
    }

    // Touches are swallowed (no scrolling) while status is false
    @SuppressLint("ClickableViewAccessibility")
    public void setScrollViewStatus(boolean status) {
        // Returning true consumes the touch event, which is what blocks scrolling.
        mScrollView.setOnTouchListener((v, event) -> !status);
        // With no pages the locked view is also reset to the top, so it is not left part-way down.
        if (contractFragmentList.size() == 0) {
            mScrollView.scrollTo(0, 0);
        }
    }

    /**
     * Overview response: refreshes the counts and wheel, then either clears the pages or chains
     * the list request.
     */
    GetContractManagementOverviewCallback getContractManagementOverviewListener = new GetContractManagementOverviewCallback() {

        @Override
        public void onSuccess(GetContractManagementOverviewResponse response) {
            // The work is posted to the UI thread because it touches views; a null mScrollView
            // means the views were already unbound.
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                if (mScrollView == null) {
                    return;
                }
                GetContractManagementOverviewResponse.DataBean dataBean = response.getData();
                int contractCount = dataBean.getContractCount();

                contractOverviewInfoList.clear();
                contractOverviewInfoList.addAll(dataBean.getContractOverviewInfoList());
                List<String> personalList = YQJUtils.extractTitles(contractOverviewInfoList);
                // The user count comes from the group at contractPosition and is 0 when the
                // overview has no groups.
                int userCount = contractOverviewInfoList.size() == 0 ? 0 : dataBean.getContractOverviewInfoList().get(contractPosition).getUserCount();

                mCustomVehicleManagerView.setContent(ContractFragment.this, leftTitle, rightTitle, contractCount + "", userCount + "", personalList, "暂无需要审核的合约");
                personalPosition = 0;
                mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);

                // With no groups, pages and pager are cleared and no list request is made; the
                // empty page list also locks scrolling.
                if (contractOverviewInfoList.size() == 0) {
                    mCustomVehicleManagerView.setWheelViewAdapter(new ArrayList<>());
                    contractFragmentList.clear();
                    mContractPageAdapter = null;
                    mViewPagerContract.removeAllViews();
                    YQJUtils.setupPagerAdapter(mViewPagerContract, contractFragmentList, mContractPageAdapter, getChildFragmentManager());
                    setScrollViewStatus(contractFragmentList.size() > 0 ? true : false);
                } else {
                    // personalPosition becomes -1 when the selected group has no users, which
                    // makes initContract skip page building.
                    personalPosition = dataBean.getContractOverviewInfoList().get(contractPosition).getContractUserList().size() > 0 ? 0 : -1;
                    mCustomVehicleManagerView.setWheelViewAdapter(dataBean.getContractOverviewInfoList().get(contractPosition).getContractUserList(), 0);
                    mViewPagerContract.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(ContractFragment.this, 1));
                    // The history tab filters by the chosen year and month; the other tabs pass 0
                    // for both.
                    if (tabPosition == 3) {
                        ServiceApiClient.getInstance().queryContractManagementList(contractType, year, month, getContractManagementListListener);
                    } else {
                        ServiceApiClient.getInstance().queryContractManagementList(contractType, 0, 0, getContractManagementListListener);
                    }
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
     * List response: replaces the cached contract list and rebuilds the pages from it.
     */
    GetContractManagementListCallback getContractManagementListListener = new GetContractManagementListCallback() {
        @Override
        public void onSuccess(GetContractManagementListResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                if (mScrollView == null) {
                    return;
                }
                rentContractManagementList.clear();
                rentContractManagementList.addAll(response.getData().getRentContractManagementList());
                initContract();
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
     * Rebuilds pages from the cached rentContractManagementList for the selected group and user,
     * without a network call; used after each list load and after a wheel pick.
     */
    private void initContract() {
        // The old adapter, pages and pager views are dropped before building new ones.
        mContractPageAdapter = null;
        contractFragmentList.clear();
        mViewPagerContract.removeAllViews();
        if (contractPosition > -1 && personalPosition > -1) {
            contractFragmentList = YQJUtils.filterContractFragments(rentContractManagementList, contractFragmentList, contractOverviewInfoList, contractPosition, personalPosition, tabPosition);
            YQJUtils.setupPagerAdapter(mViewPagerContract, contractFragmentList, mContractPageAdapter, getChildFragmentManager());
            mContractRoundTabAdapter = YQJUtils.setupRoundTabs(mRecyclerViewRoundContract, mContractRoundTabAdapter, contractFragmentList, getActivity());
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPagerContract.getLayoutParams();
        // Pager height depends on the tab: 379 dp for tab 0, 544 dp for tab 3, 624 dp for the
        // other tabs.
        params.height = tabPosition == 0 ? YQJUtils.dpToPx(379) : tabPosition == 3 ? YQJUtils.dpToPx(544) : YQJUtils.dpToPx(624);
        mViewPagerContract.setLayoutParams(params);
        mViewPagerContract.setVisibility(contractFragmentList.size() == 0 ? View.GONE : View.VISIBLE);
        // The title and round indicators only appear with two or more pages, e.g. a single
        // contract page hides both.
        mTvTabTitleContract.setVisibility(contractFragmentList.size() < 2 ? View.GONE : View.VISIBLE);
        mRecyclerViewRoundContract.setVisibility(contractFragmentList.size() < 2 ? View.GONE : View.VISIBLE);

        setScrollViewStatus(contractFragmentList.size() > 0 ? true : false);
    }

    @Override
    public void onPageSelected(int position, int screenType) {
        // Keeps the round indicator in step with the page the user swiped to.
        mContractRoundTabAdapter.setPosition(position);
    }

    @Override
    public void onWheelItemSelected(int position) {
        // Picking the same user again does nothing; a new user only re-filters the cached list.
        if (personalPosition != position) {
            personalPosition = position;
            initContract();
        }
    }

    @Override
    public void onRecyclerViewItemClick(int position) {
        // A new group resets the wheel and user to the first entry, sets contractType (0 gives 5,
        // 1 gives 4, other positions keep the current value) and reloads the overview, which then
        // reloads the list.
        if (contractPosition != position) {
            contractPosition = position;
            mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
            personalPosition = 0;
            if (position == 0) contractType = 5;
            else if (position == 1) contractType = 4;
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().queryContractManagementOverview(tabPosition + 1, year, month, getContractManagementOverviewListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the response handlers check mScrollView for this and
        // stop early.
        unbinder.unbind();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getDate(Date date, int type) {
        // Date picker result: shifted to a calendar year and 1-based month like in lazyLoad,
        // shown, and the overview is reloaded for that month with the current group kept.
        year = date.getYear() + 1900;
        month = date.getMonth() + 1;
        mTvDate.setText(year + "年" + month + "月");
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().queryContractManagementOverview(tabPosition + 1, year, month, getContractManagementOverviewListener);
    }

    @Override
    public void getPickViewBackBody(String body, int reason) {

    }
}
