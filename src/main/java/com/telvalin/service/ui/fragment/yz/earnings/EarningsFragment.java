/*
 * Shows one of three money views, chosen by the tabPosition argument: 0 for withdrawable contract
 * income, 1 for withdrawable damages and 2 for a monthly capital-flow history. lazyLoad inflates
 * the content stub, and its inflate listener binds the views and calls loadData. loadData fetches
 * an overview, fills the car wheel from vehicleModelList and calls loadContract for the first car,
 * which builds one EarningsPagerFragment per contract inside the ViewPager. The car wheel, the
 * left list (history view only) and the date picker re-enter this chain through the listener
 * callbacks. Each page gets this fragment as its EarningsDrawListener, and draw submits a
 * withdrawal or an abandonment, then reruns loadData so counts and pages refresh.
 */
package com.telvalin.service.ui.fragment.yz.earnings;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.telvalin.service.listener.EarningsDrawListener;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.TabSelectorListener;
import com.telvalin.service.adapter.yz.FragmentStatePageAdapter;
import com.telvalin.service.adapter.yz.RoundTabAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.bean.VehicleModel;
import com.telvalin.service.net.YZServiceApiClient;
import com.telvalin.service.net.yz.callback.AbandonCompensateCallback;
import com.telvalin.service.net.yz.callback.ApplyDrawCompensateCallback;
import com.telvalin.service.net.yz.callback.ApplyDrawOrderInstallmentCallback;
import com.telvalin.service.net.yz.callback.ApplyDrawReductionCallback;
import com.telvalin.service.net.yz.callback.GetCapitalFlowHistoryOverviewCallback;
import com.telvalin.service.net.yz.callback.GetWithdrawableDamagesOverviewCallback;
import com.telvalin.service.net.yz.callback.GetWithdrawableIncomeOverviewCallback;
import com.telvalin.service.net.yz.callback.ListDamagesCallback;
import com.telvalin.service.net.yz.callback.ListIncomesCallback;
import com.telvalin.service.net.yz.model.AbandonCompensateResponse;
import com.telvalin.service.net.yz.model.ApplyDrawCompensateResponse;
import com.telvalin.service.net.yz.model.ApplyDrawOrderInstallmentResponse;
import com.telvalin.service.net.yz.model.ApplyDrawReductionResponse;
import com.telvalin.service.net.yz.model.GetCapitalFlowHistoryOverviewResponse;
import com.telvalin.service.net.yz.model.GetWithdrawableDamagesOverviewResponse;
import com.telvalin.service.net.yz.model.GetWithdrawableIncomeOverviewResponse;
import com.telvalin.service.net.yz.model.ListDamagesResponse;
import com.telvalin.service.net.yz.model.ListIncomesResponse;
import com.telvalin.service.ui.view.CustomVehicleManagerView;
import com.telvalin.service.ui.view.DrawDialog;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.utils.PageChangeUtils;
import com.telvalin.service.utils.CommonUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收益提现
 * 收益、赔偿
 */
public class EarningsFragment extends BaseFragment implements PickerCallback, TabSelectorListener, CustomVehicleManagerViewListener, EarningsDrawListener {

    /**
     * Pages for the current car, rebuilt on every successful loadContract. The same list instance
     * goes to both the page adapter and the round tab adapter, so it is cleared and refilled
     * rather than replaced.
     */
    private List<Fragment> contractFragmentList = new ArrayList<>();//合约Fragment列表
    /**
     * Which of the three views this fragment shows, read from the arguments in lazyLoad: 0 income,
     * 1 damages, 2 capital-flow history. loadData and loadContract both switch on it, and the
     * headings choose their text from it.
     */
    private int tabPosition;
    /**
     * Replaced with a new adapter on every contract load; it is never reused between cars.
     */
    private FragmentStatePageAdapter mContractPageAdapter;
    /**
     * Created on the first successful contract load and kept afterwards. Later loads only reset
     * its highlighted position to 0 and refresh it, and onPageSelected moves the highlight as
     * pages change.
     */
    private RoundTabAdapter mContractRoundTabAdapter;

    /**
     * This field and the view fields below it, up to mTvBodyTitle, are looked up in the inflate
     * listener of mViewStub2. They stay null until that stub inflates, about 200 ms after
     * lazyLoad.
     */
    private TextView mTvDate;
    private LinearLayout mLinSelectedDate;
    private ViewPager mViewPagerContract;
    private RecyclerView mRecyclerViewRoundContract;
    private TextView mTvTabTitleContract;
    private TextView mTvTitle2;
    private CustomVehicleManagerView mCustomVehicleManagerView;
    private TextView mTvBodyTitle;
    /**
     * Selected month written as the year, a dash and the month with no zero padding, so the third
     * month gives a string ending in "-3" rather than "-03". It is set when the stub inflates and
     * again by getDate, and only the history view sends it to its queries.
     */
    private String months;
    /**
     * Cars shown in the wheel, index-aligned with wheel positions. Each overview load and each
     * left-list click clears and refills it.
     */
    private List<VehicleModel> vehicleModelList = new ArrayList<>();
    /**
     * Index of the car whose contracts are showing. onWheelItemSelected skips the reload when the
     * wheel reports the same index, and every refill of the wheel resets it to 0.
     */
    private int wheelPosition;
    /**
     * Labels of the left list, assigned only by the history-view overview. While it is null,
     * onRecyclerViewItemClick ignores clicks, so the income and damages views never react to them.
     */
    private List<String> leftRecyclerView;
    private List<ListIncomesResponse.DataBean.ContractListBean> contractList;
    /**
     * Summary row shown only in the history view; its visibility is set once when the content stub
     * inflates.
     */
    private LinearLayout mLinRecordTitleParent;
    /**
     * Paid and withdrawn totals; only the history-view overview writes them, through
     * CommonUtils.formatAmount.
     */
    private TextView mTvPaidAmount;
    private TextView mTvWithdrawnAmount;
    /**
     * Cars with damages bills and cars with rent-instalment bills, taken from the last
     * history-view overview. They are kept so a left-list click can refill the wheel without
     * another request; the other views never write them.
     */
    private List<GetCapitalFlowHistoryOverviewResponse.DataBean.DamagesBillCarListBean> damagesBillCarList = new ArrayList<>();
    private List<GetCapitalFlowHistoryOverviewResponse.DataBean.OrderInstallmentBillCarListBean> orderInstallmentBillCarList = new ArrayList<>();

    /**
     * Inflated only when tabPosition is not 2; nothing in this class reads its inflated view.
     */
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;

    /**
     * Holds the main content; its inflate listener wires the views and starts the first load.
     */
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view; this override only adds the ButterKnife binding on
        // top of it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields (the two stubs, the scroll view and the progress text) to the
        // root view. The Unbinder is kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        // Layout that contains both view stubs and the fields bound with @BindView.
        return R.layout.fragment_contract_earnings_draw;
    }

    /**
     * Left empty: all views are wired later, in the stub inflate listener that lazyLoad sets up.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Bundle.getInt returns 0 when the key is absent, so a missing value selects the income
        // view. getArguments itself must not return null here.
        tabPosition = getArguments().getInt("tabPosition");

        // The listener runs once, when mViewStub2.inflate() is called below, and receives the
        // inflated layout. Every view field that loadData and loadContract write is found in it,
        // so loading starts only at its end.
        mViewStub2.setOnInflateListener((viewStub, view) -> {
            // 合约收益
            mLinSelectedDate = view.findViewById(R.id.mLinSelectedDate);
            mTvDate = view.findViewById(R.id.mTvDate);
            // java.util.Date counts years from 1900 and months from 0, so both are shifted to get
            // the calendar year and a 1-based month.
            Date date = new Date();
            int year = date.getYear() + 1900;
            int month = date.getMonth() + 1;

            months = year + "-" + month;
            // Display form of the same month; months keeps the dashed form used by the queries.
            mTvDate.setText(year + "年" + month + "月");

            mCustomVehicleManagerView = view.findViewById(R.id.mCustomVehicleManagerView);
            mTvTitle2 = view.findViewById(R.id.mTvTitle2);
            mTvBodyTitle = view.findViewById(R.id.mTvBodyTitle);
            // 0 picks the withdrawable-income heading, 1 the damages heading, and any other value
            // the history heading.
            mTvBodyTitle.setText(tabPosition == 0 ? "可提现收益" : tabPosition == 1 ? "可提结算赔偿" : "资金流水历史记录");

            mViewPagerContract = view.findViewById(R.id.mViewPagerContract);
            mRecyclerViewRoundContract = view.findViewById(R.id.mRecyclerViewRoundContract);
            mTvTabTitleContract = view.findViewById(R.id.mTvTabTitleContract);

            mTvPaidAmount = view.findViewById(R.id.mTvPaidAmount);
            mTvWithdrawnAmount = view.findViewById(R.id.mTvWithdrawnAmount);

            mLinRecordTitleParent = view.findViewById(R.id.mLinRecordTitleParent);
            mLinRecordTitleParent.setVisibility(tabPosition == 2 ? View.VISIBLE : View.GONE);

            // The picker reports back through getDate on this fragment, which stores the new month
            // and reloads. The 3 is passed to the picker unchanged by this class.
            mLinSelectedDate.setOnClickListener(v -> CommonUtils.showDatePickerAtNow("选择日期", getActivity(), 3, this));
            // Progress text is hidden once the real content exists.
            mTvProgress.setVisibility(View.GONE);

            // A one-item list holding an empty string fills the wheel before any car data arrives;
            // loadData later replaces it through setWheelViewAdapter2.
            List<String> strings = new ArrayList<>();
            strings.add("");

            // CustomVehicleManagerViewListener
            mCustomVehicleManagerView.setCustomVehicleManagerViewListener(this);
            // Wheel and list events from the custom view come back through onWheelItemSelected and
            // onRecyclerViewItemClick on this fragment.
            mCustomVehicleManagerView.setWheelViewAdapter(strings);
            // 合约收益合约模块Fragment中的ViewPager的页面滚动监听事件
            mViewPagerContract.setOnPageChangeListener(PageChangeUtils.createPageChangeListener(this, 1));

            // First load. It runs after every view above has been found, so the network callbacks
            // can write to them.
            loadData();

            // Subtitle text, with leading spaces, picked by the same three-way test as the body
            // title.
            mTvTitle2.setText(tabPosition == 0 ? "     管理合约租金收益提现" : tabPosition == 1 ? "     账单无争议赔偿可提现" : "     合约租金收益提现");
        });

        // The history view skips the extra stub. The delays make the first stub inflate before the
        // content stub, and onDestroyView removes both posts if the view goes away first.
        if (tabPosition != 2)
            mStubHandler.postDelayed(() -> mViewStub1.inflate(), 100);

        mStubHandler.postDelayed(() -> mViewStub2.inflate(), 200);
    }

    /**
     * 切换ViewPager中的Fragment时回调
     * 即：页面滑动
     *
     */
    @Override
    public void onPageSelected(int position, int tabPosition) {
        // Moves the round tab highlight to the page now showing. The second argument is not read
        // here.
        mContractRoundTabAdapter.setPosition(position);
    }

    /**
     * 轮换滚轮
     *
     * @param wheelPosition
     */
    @Override
    public void onWheelItemSelected(int wheelPosition) {
        // Acts only when the index changes, so a repeated report for the same car sends no
        // request. The size check keeps the lookup inside the current wheel list after it has been
        // refilled.
        if (this.wheelPosition != wheelPosition) {
            this.wheelPosition = wheelPosition;
            if (vehicleModelList.size() > wheelPosition)
                loadContract(vehicleModelList.get(wheelPosition).getCarId(), tabPosition == 2 ? months : "");
        }
    }

    /**
     * RecyclerView中的item点击事件
     *
     * @param position
     */
    @Override
    public void onRecyclerViewItemClick(int position) {
        // leftRecyclerView is set only by the history-view overview, so this handler acts only in
        // that view.
        if (leftRecyclerView != null) {
            // Row 0 is the rent-flow row, and the wheel is refilled from the cached
            // rent-instalment car list.
            if (position == 0) {
                vehicleModelList.clear();
                for (GetCapitalFlowHistoryOverviewResponse.DataBean.OrderInstallmentBillCarListBean bean : orderInstallmentBillCarList) {
                    vehicleModelList.add(new VehicleModel(bean.getCarId(), bean.getPlateNumber()));
                }

                mCustomVehicleManagerView.setWheelViewAdapter2(vehicleModelList);
                // Right body shows the car count, e.g. 3 cars show "3台".
                mCustomVehicleManagerView.setRightBody(vehicleModelList.size() + "台");

                if (vehicleModelList.size() > 0) {

                    // A refilled wheel always restarts at the first car, and the index is reset so
                    // onWheelItemSelected compares against it.
                    wheelPosition = 0;
                    mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
                    // As in the initial overview load, a click passes the selected month to the
                    // contract query.
                    loadContract(vehicleModelList.get(0).getCarId(), months);
                } else {
                    // With no cars there is nothing to query, so the waiting dialog is closed here
                    // instead of by loadContract.
                    mContext.dismissWaitingDialog();
                }
            } else if (position == 1) {

                vehicleModelList.clear();
                for (GetCapitalFlowHistoryOverviewResponse.DataBean.DamagesBillCarListBean bean : damagesBillCarList) {
                    vehicleModelList.add(new VehicleModel(bean.getCarId(), bean.getPlateNumber()));
                }

                mCustomVehicleManagerView.setRightBody(vehicleModelList.size() + "台");
                mCustomVehicleManagerView.setWheelViewAdapter2(vehicleModelList);

                if (vehicleModelList.size() > 0) {
                    wheelPosition = 0;
                    mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
                    loadContract(vehicleModelList.get(0).getCarId(), months);
                } else {
                    mContext.dismissWaitingDialog();
                }

            }
        }
    }


    // 获取相应的列表
    private void loadData() {

        // Once the chain ends, the dialog is closed by one of three paths: the failure branch, the
        // empty-car branch, or loadContract when its own request finishes.
        this.mContext.showWaitingDialog();
        // Cases 0 to 2 follow the same steps: fetch an overview, fill the header and left list,
        // rebuild the car wheel, then load contracts for the first car.
        switch (tabPosition) {
            case 0:
                YZServiceApiClient.getInstance().queryWithdrawableIncomeOverview(new GetWithdrawableIncomeOverviewCallback() {
                    @Override
                    public void onSuccess(GetWithdrawableIncomeOverviewResponse getWithdrawableIncomeOverviewResponse) {
                        // The network callback hands its work to the UI thread because every step
                        // below changes views.
                        mContext.runOnUiThread(() -> {
                            GetWithdrawableIncomeOverviewResponse.DataBean data = getWithdrawableIncomeOverviewResponse.getData();
                            int orderInstallmentBillNumber = data.getOrderInstallmentBillNumber();
                            int orderInstallmentBillCarNumber = data.getOrderInstallmentBillCarNumber();
                            // This local list shadows the field of the same name; the field caches
                            // are filled only by the history view.
                            List<GetWithdrawableIncomeOverviewResponse.DataBean.OrderInstallmentBillCarListBean> orderInstallmentBillCarList = data.getOrderInstallmentBillCarList();

                            mCustomVehicleManagerView.setTitle("合约收益已到账", "车可提收益");
                            // Header body shows the bill count and the car count, e.g. 4 bills
                            // over 2 cars show "4" and "2台".
                            mCustomVehicleManagerView.setBody(String.valueOf(orderInstallmentBillNumber), orderInstallmentBillCarNumber + "台");

                            List<String> recyclerViewList = new ArrayList<>();
                            // The income view has a single left-list row; leftRecyclerView stays
                            // unset, so clicking it does nothing.
                            recyclerViewList.add("合约租金流水   " + orderInstallmentBillNumber + "笔");
                            mCustomVehicleManagerView.setRecyclerViewAdapter(recyclerViewList, "暂无合约租金流水");

                            // Wheel rebuilt from the overview's car list, in the order the
                            // response gives.
                            vehicleModelList.clear();
                            for (GetWithdrawableIncomeOverviewResponse.DataBean.OrderInstallmentBillCarListBean orderInstallmentBillCarListBean : orderInstallmentBillCarList) {
                                vehicleModelList.add(new VehicleModel(orderInstallmentBillCarListBean.getCarId(), orderInstallmentBillCarListBean.getPlateNumber()));
                            }

                            mCustomVehicleManagerView.setWheelViewAdapter2(vehicleModelList);

                            if (vehicleModelList.size() > 0) {
                                wheelPosition = 0;
                                mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
                                // An empty date asks for every contract of the first car,
                                // regardless of the month.
                                loadContract(vehicleModelList.get(0).getCarId(), "");
                            } else {
                                // No cars, so loadContract will not run and cannot close the
                                // dialog.
                                mContext.dismissWaitingDialog();
                            }
                        });

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            // Failure closes the dialog and leaves the header and wheel as they
                            // were.
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });
                break;
            case 1:
                YZServiceApiClient.getInstance().queryWithdrawableDamagesOverview(new GetWithdrawableDamagesOverviewCallback() {
                    @Override
                    public void onSuccess(final GetWithdrawableDamagesOverviewResponse getWithdrawableDamagesOverviewResponse) {
                        mContext.runOnUiThread(() -> {

                            GetWithdrawableDamagesOverviewResponse.DataBean data = getWithdrawableDamagesOverviewResponse.getData();
                            int damagesBillNumber = data.getDamagesBillNumber();
                            int damagesBillCarNumber = data.getDamagesBillCarNumber();
                            // Local list shadowing the field; the damages cache used by the
                            // left-list click stays untouched in this view.
                            List<GetWithdrawableDamagesOverviewResponse.DataBean.DamagesBillCarListBean> damagesBillCarList = data.getDamagesBillCarList();

                            mCustomVehicleManagerView.setTitle("赔偿可提现", "车辆有损失");
                            mCustomVehicleManagerView.setBody(String.valueOf(damagesBillNumber), damagesBillCarNumber + "台");

                            List<String> recyclerViewList = new ArrayList<>();
                            // Single left-list row with the damages bill count, e.g. 2 bills show
                            // "2笔".
                            recyclerViewList.add("合约赔偿金流水   " + damagesBillNumber + "笔");
                            mCustomVehicleManagerView.setRecyclerViewAdapter(recyclerViewList, "暂无合约赔偿金流水");

                            vehicleModelList.clear();
                            for (GetWithdrawableDamagesOverviewResponse.DataBean.DamagesBillCarListBean damagesBillCarListBean : damagesBillCarList) {
                                vehicleModelList.add(new VehicleModel(damagesBillCarListBean.getCarId(), damagesBillCarListBean.getPlateNumber()));
                            }
                            mCustomVehicleManagerView.setWheelViewAdapter2(vehicleModelList);


                            if (vehicleModelList.size() > 0) {
                                wheelPosition = 0;
                                mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
                                // Same first-car load as the income view, also with an empty date.
                                loadContract(vehicleModelList.get(0).getCarId(), "");
                            } else {
                                mContext.dismissWaitingDialog();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });
                break;
            case 2:
                // Only this overview takes the selected month, so changing the date changes what
                // it returns.
                YZServiceApiClient.getInstance().queryCapitalFlowHistoryOverview(months, new GetCapitalFlowHistoryOverviewCallback() {
                    @Override
                    public void onSuccess(final GetCapitalFlowHistoryOverviewResponse getCapitalFlowHistoryOverviewResponse) {
                        mContext.runOnUiThread(() -> {

                            GetCapitalFlowHistoryOverviewResponse.DataBean data = getCapitalFlowHistoryOverviewResponse.getData();
                            int orderInstallmentBillNumber = data.getOrderInstallmentBillNumber();
                            int damagesBillNumber = data.getDamagesBillNumber();
                            int orderInstallmentBillCarNumber = data.getOrderInstallmentBillCarNumber();
                            data.getDamagesBillCarNumber();

                            // Totals are formatted by CommonUtils.formatAmount before display.
                            mTvPaidAmount.setText(CommonUtils.formatAmount(data.getPaidAmount()));
                            mTvWithdrawnAmount.setText(CommonUtils.formatAmount(data.getWithdrawnAmount()));


                            // Caches are replaced, not appended, so a later left-list click sees
                            // only this month's cars.
                            damagesBillCarList.clear();
                            damagesBillCarList.addAll(data.getDamagesBillCarList());
                            orderInstallmentBillCarList.clear();
                            orderInstallmentBillCarList.addAll(data.getOrderInstallmentBillCarList());

                            mCustomVehicleManagerView.setTitle("合约资金记录", "车辆资金记录");
                            // The bill total adds both kinds, e.g. 3 rent bills and 2 damages
                            // bills show "5", while the car count is the rent-instalment car count
                            // only.
                            mCustomVehicleManagerView.setBody(String.valueOf(orderInstallmentBillNumber + damagesBillNumber), orderInstallmentBillCarNumber + "台");


                            // Assigning this list is what enables onRecyclerViewItemClick. Row 0
                            // is rent flow and row 1 damages flow, matching the positions that
                            // handler checks.
                            leftRecyclerView = new ArrayList<>();
                            leftRecyclerView.add("   合约租金流水   " + orderInstallmentBillNumber + "笔");
                            leftRecyclerView.add("合约赔偿金流水   " + damagesBillNumber + "笔");

                            mCustomVehicleManagerView.setRecyclerViewAdapter(leftRecyclerView, "暂无流水");

                            vehicleModelList.clear();
                            // No local variable shadows the field here, so the wheel starts from
                            // the rent-instalment cars just cached, matching row 0 of the left
                            // list.
                            for (GetCapitalFlowHistoryOverviewResponse.DataBean.OrderInstallmentBillCarListBean orderInstallmentBillCarListBean : orderInstallmentBillCarList) {
                                vehicleModelList.add(new VehicleModel(orderInstallmentBillCarListBean.getCarId(), orderInstallmentBillCarListBean.getPlateNumber()));
                            }

                            mCustomVehicleManagerView.setWheelViewAdapter2(vehicleModelList);

                            if (vehicleModelList.size() > 0) {
                                wheelPosition = 0;
                                mCustomVehicleManagerView.getmWheelView().setCurrentItem(0);
                                // The first car's contracts are requested for the same month as
                                // the overview.
                                loadContract(vehicleModelList.get(0).getCarId(), months);
                            } else {
                                mContext.dismissWaitingDialog();
                            }
                        });

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });
                break;
        }

    }


    @Override
    public void changeViewPagerHeight(int height) {
        // The cast requires the ViewPager to sit in a LinearLayout and would throw
        // ClassCastException otherwise. The height given here replaces the one loadContract set
        // for the current view.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPagerContract.getLayoutParams();
        params.height = height;
        mViewPagerContract.setLayoutParams(params);
    }

    /**
     * 加载合约
     *
     * @param carId
     */
    private void loadContract(int carId, String date) {

        // Each case requests one car's contracts and rebuilds the pager from scratch. The cases
        // differ only in the request (incomes with 1, damages with 1, damages with 2) and in the
        // pager height they apply afterwards.
        switch (tabPosition) {
            case 0:
                // date is empty for the income view; only the history view passes a month.
                YZServiceApiClient.getInstance().queryIncomes(1, carId, date, new ListIncomesCallback() {

                    @Override
                    public void onSuccess(ListIncomesResponse listIncomesResponse) {
                        mContext.runOnUiThread(() -> {
                            // Closes the dialog opened by loadData or by the last action, ending
                            // the load chain.
                            mContext.dismissWaitingDialog();
                            List<ListIncomesResponse.DataBean.ContractListBean> contractList = listIncomesResponse.getData().getContractList();

                            // 构造ViewPager适配器Fragment数据
                            contractFragmentList.clear();

                            // The old adapter is dropped and the pager's child views removed
                            // before the new adapter is set, so no view from the previous car's
                            // pages remains in the pager.
                            mContractPageAdapter = null;
                            mViewPagerContract.removeAllViews();

                            // One page per contract. Each page gets the contract as a Serializable
                            // under "contract", plus tabPosition, and this fragment as its
                            // EarningsDrawListener so its actions reach draw.
                            for (ListIncomesResponse.DataBean.ContractListBean contractListBean : contractList) {
                                EarningsPagerFragment earningsPagerFragment = new EarningsPagerFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("contract", contractListBean);
                                bundle.putInt("tabPosition", tabPosition);
                                earningsPagerFragment.setEarningsDrawListener(EarningsFragment.this);
                                earningsPagerFragment.setArguments(bundle);
                                contractFragmentList.add(earningsPagerFragment);
                            }

                            // The child fragment manager makes the pages children of this fragment
                            // rather than of the activity.
                            mContractPageAdapter = new FragmentStatePageAdapter(getChildFragmentManager(), contractFragmentList);
                            mViewPagerContract.setAdapter(mContractPageAdapter);

                            // Built once. Later loads only move the highlight back to the first
                            // tab and refresh it, because it was given the same
                            // contractFragmentList that was just refilled.
                            if (mContractRoundTabAdapter == null) {
                                mContractRoundTabAdapter = new RoundTabAdapter(R.layout.adapter_round_tab_item, contractFragmentList);
                                mRecyclerViewRoundContract.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                mContractRoundTabAdapter.bindToRecyclerView(mRecyclerViewRoundContract);
                            } else {
                                mContractRoundTabAdapter.setPosition(0);
                                mContractRoundTabAdapter.notifyDataSetChanged();
                            }

                            // Keeps up to three pages on each side of the current one alive, so
                            // moving among up to seven contracts does not rebuild pages.
                            mViewPagerContract.setOffscreenPageLimit(3);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPagerContract.getLayoutParams();
                            // The income view sizes the pager to its content; the two damages
                            // cases use fixed heights instead.
                            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            mViewPagerContract.setLayoutParams(params);
                            // Visibility follows the contract count: 0 hides the pager and tabs, 1
                            // shows the pager without tabs, and 2 or more show both; e.g. 3
                            // contracts show the pager, the round tabs and the tab title.
                            mViewPagerContract.setVisibility(contractFragmentList.size() == 0 ? View.GONE : View.VISIBLE);
                            mRecyclerViewRoundContract.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
                            mTvTabTitleContract.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
                        });

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            // On failure the pager keeps the previous car's pages; only the error
                            // toast appears.
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });
                break;
            case 1:
                // Damages view: same rebuild as the income case, with the damages query and 1 as
                // the first argument.
                YZServiceApiClient.getInstance().queryDamages(1, carId, date, new ListDamagesCallback() {
                    @Override
                    public void onSuccess(ListDamagesResponse listDamagesResponse) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            List<ListDamagesResponse.DataBean.ContractListBean> contractList = listDamagesResponse.getData().getContractList();

                            // 构造ViewPager适配器Fragment数据
                            contractFragmentList.clear();

                            mContractPageAdapter = null;
                            mViewPagerContract.removeAllViews();

                            for (int i = 0; i < contractList.size(); i++) {
                                ListDamagesResponse.DataBean.ContractListBean contractListBean = contractList.get(i);
                                EarningsPagerFragment earningsPagerFragment = new EarningsPagerFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("contract", contractListBean);
                                bundle.putInt("tabPosition", tabPosition);
                                earningsPagerFragment.setEarningsDrawListener(EarningsFragment.this);
                                earningsPagerFragment.setArguments(bundle);

                                contractFragmentList.add(earningsPagerFragment);
                            }

                            mContractPageAdapter = new FragmentStatePageAdapter(getChildFragmentManager(), contractFragmentList);
                            mViewPagerContract.setAdapter(mContractPageAdapter);

                            if (mContractRoundTabAdapter == null) {
                                mContractRoundTabAdapter = new RoundTabAdapter(R.layout.adapter_round_tab_item, contractFragmentList);
                                mRecyclerViewRoundContract.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                mContractRoundTabAdapter.bindToRecyclerView(mRecyclerViewRoundContract);
                            } else {
                                mContractRoundTabAdapter.setPosition(0);
                                mContractRoundTabAdapter.notifyDataSetChanged();
                            }

                            mViewPagerContract.setOffscreenPageLimit(3);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPagerContract.getLayoutParams();
                            // Fixed height of 1120 dp converted to pixels, replacing any earlier
                            // height; changeViewPagerHeight can change it again later.
                            params.height = CommonUtils.dpToPx(1120.0F);
                            mViewPagerContract.setLayoutParams(params);
                            mViewPagerContract.setVisibility(contractFragmentList.size() == 0 ? View.GONE : View.VISIBLE);
                            mRecyclerViewRoundContract.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
                            mTvTabTitleContract.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
                        });

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });
                break;
            case 2:

                // The history view also uses the damages query, with 2 as the first argument and
                // the selected month as the date.
                YZServiceApiClient.getInstance().queryDamages(2, carId, date, new ListDamagesCallback() {
                    @Override
                    public void onSuccess(ListDamagesResponse listDamagesResponse) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            List<ListDamagesResponse.DataBean.ContractListBean> contractList = listDamagesResponse.getData().getContractList();

                            // 构造ViewPager适配器Fragment数据
                            contractFragmentList.clear();

                            mContractPageAdapter = null;
                            mViewPagerContract.removeAllViews();

                            for (int i = 0; i < contractList.size(); i++) {
                                ListDamagesResponse.DataBean.ContractListBean contractListBean = contractList.get(i);
                                EarningsPagerFragment earningsPagerFragment = new EarningsPagerFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("contract", contractListBean);
                                bundle.putInt("tabPosition", tabPosition);
                                earningsPagerFragment.setEarningsDrawListener(EarningsFragment.this);
                                earningsPagerFragment.setArguments(bundle);

                                contractFragmentList.add(earningsPagerFragment);
                            }

                            mContractPageAdapter = new FragmentStatePageAdapter(getChildFragmentManager(), contractFragmentList);
                            mViewPagerContract.setAdapter(mContractPageAdapter);

                            if (mContractRoundTabAdapter == null) {
                                mContractRoundTabAdapter = new RoundTabAdapter(R.layout.adapter_round_tab_item, contractFragmentList);
                                mRecyclerViewRoundContract.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                mContractRoundTabAdapter.bindToRecyclerView(mRecyclerViewRoundContract);
                            } else {
                                mContractRoundTabAdapter.setPosition(0);
                                mContractRoundTabAdapter.notifyDataSetChanged();
                            }

                            mViewPagerContract.setOffscreenPageLimit(3);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewPagerContract.getLayoutParams();
                            // History pages get a fixed 1220 dp, 100 dp taller than the damages
                            // view.
                            params.height = CommonUtils.dpToPx(1220.0F);
                            mViewPagerContract.setLayoutParams(params);
                            mViewPagerContract.setVisibility(contractFragmentList.size() == 0 ? View.GONE : View.VISIBLE);
                            mRecyclerViewRoundContract.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
                            mTvTabTitleContract.setVisibility(contractFragmentList.size() > 1 ? View.VISIBLE : View.GONE);
                        });

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });


                break;
        }


    }

    @Override
    public void draw(int contractId, int billNumber, int contractIncomes, BigDecimal drawAmount) {
        // billNumber selects the action: 1 asks for confirmation before drawing rent-instalment
        // income, 2 draws a reduction, 3 abandons compensation and 4 draws compensation. Every
        // action sends contractIncomes as its argument, and any other value does nothing.
        switch (billNumber) {
            case 1:
                // With a null amount no dialog opens and nothing is sent.
                if (drawAmount != null) {
                    BigDecimal bigDecimal = drawAmount;
                    // Two fixed decimals, e.g. an amount of 12.5 appears as 12.50 in the dialog.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");

                    DrawDialog.Builder builder = new DrawDialog.Builder(getActivity(), 1, decimalFormat.format(bigDecimal));
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.setPositiveButton("确认提现", (dialog, which) -> {
                        dialog.dismiss();
                        // The waiting dialog appears only after the user confirms, and the
                        // callbacks below close it.
                        mContext.showWaitingDialog();
                        YZServiceApiClient.getInstance().applyDrawOrderInstallment(contractIncomes, new ApplyDrawOrderInstallmentCallback() {

                            @Override
                            public void onSuccess(ApplyDrawOrderInstallmentResponse applyDrawOrderInstallmentResponse) {
                                mContext.runOnUiThread(() -> {
                                    mContext.dismissWaitingDialog();
                                    mContext.showSuccessToast("提现成功");

                                    // Reloading reruns the whole overview chain, so counts and
                                    // pages refresh and the wheel returns to the first car.
                                    loadData();
                                });
                            }

                            @Override
                            public void onFailure(int code, String errorMsg) {
                                mContext.runOnUiThread(() -> {
                                    mContext.dismissWaitingDialog();
                                    mContext.showErrorToast(errorMsg);
                                });
                            }
                        });

                    });

                    builder.create().show();
                }
                break;
            case 2:
                // Sent at once, with no confirmation dialog, unlike case 1.
                YZServiceApiClient.getInstance().applyDrawReduction(contractIncomes, new ApplyDrawReductionCallback() {
                    @Override
                    public void onSuccess(ApplyDrawReductionResponse applyDrawReductionResponse) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showSuccessToast("提现成功");

                            loadData();
                        });
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });
                break;
            case 3:
                // Abandoning also reloads on success, so the abandoned bill's counts refresh like
                // a withdrawal.
                YZServiceApiClient.getInstance().abandonCompensate(contractIncomes, new AbandonCompensateCallback() {
                    @Override
                    public void onSuccess(AbandonCompensateResponse abandonCompensateResponse) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showSuccessToast("放弃成功");

                            loadData();
                        });
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });

                break;
            case 4:

                // Compensation withdrawal, sent at once; success shows the same toast and reload
                // as the other withdrawals.
                YZServiceApiClient.getInstance().applyDrawCompensate(contractIncomes, new ApplyDrawCompensateCallback() {

                    @Override
                    public void onSuccess(ApplyDrawCompensateResponse applyDrawCompensateResponse) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showSuccessToast("提现成功");
                            loadData();
                        });
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mContext.runOnUiThread(() -> {
                            mContext.dismissWaitingDialog();
                            mContext.showErrorToast(errorMsg);
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending stub inflations so they cannot run against a destroyed view; unbinding
        // then releases the bound fields.
        mStubHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Left empty; selections from this kind of picker change nothing here.
     */
    @Override
    public void getPickViewBackBody(String body, int position) {

    }

    @Override
    public void getDate(Date date, int position) {
        // Same offsets as in the stub listener: years from 1900, months from 0.
        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;

        months = year + "-" + month;
        mTvDate.setText(year + "年" + month + "月");
        mContext.showWaitingDialog();
        // Reloads for the new month. Only the history view sends the month, so the income and
        // damages views just fetch the same data again.
        loadData();
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Runs the delayed stub inflations posted by lazyLoad. It is created with the fragment, so it
     * uses the looper of the thread that constructs it.
     */
    private final Handler mStubHandler = new Handler();

    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;

    /**
     * Hidden once the content stub inflates.
     */
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
}
