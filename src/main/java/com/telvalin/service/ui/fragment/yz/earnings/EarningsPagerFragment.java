/*
 * Shows one rental contract on a pager page, built from four ViewStub blocks that inflate lazily:
 * contract details, vehicle details, and then either an income block with deposits and pay orders
 * or a damages bill with withdrawal buttons. The tabPosition argument picks which last block
 * appears and which response type the serialized contract argument is cast to. lazyLoad posts the
 * inflations one after another on a single Handler. Each inflate listener looks up child views
 * into fields, and the third or fourth listener then calls loadData, which fills all blocks and so
 * needs the first two inflated already. onClick turns the stored task ids, amounts, statuses and
 * coordinates into report pages, confirmation dialogs that forward to the EarningsDrawListener,
 * and a map jump.
 */
package com.telvalin.service.ui.fragment.yz.earnings;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.telvalin.service.R;
import com.telvalin.service.listener.EarningsDrawListener;
import com.telvalin.service.adapter.yz.EarningsOrderAdapter;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.yz.model.ListDamagesResponse;
import com.telvalin.service.net.yz.model.ListIncomesResponse;
import com.telvalin.service.ui.view.DrawDialog;
import com.telvalin.service.ui.view.MaxRecyclerView;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.utils.AppUtils;
import com.telvalin.service.web.WebActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class EarningsPagerFragment extends BaseFragment implements View.OnClickListener {

    TextView mTvContractNumber;
    TextView mTvServiceCount;
    TextView mTvServiceBody;
    TextView mTvBrandName;
    TextView startEndTime;
    TextView mTvStartEndTime;
    TextView submitTime;
    TextView mTvSubmitTime;
    TextView mTvSubmitReport;
    TextView alsoTime;
    TextView mTvAlsoTime;
    TextView mTvAlsoReport;
    TextView mTvStatusDesc;
    TextView mTvUserName;
    TextView mTvRentDays;
    private ImageView mIvMap;
    Unbinder unbinder;
    MaxRecyclerView mRecyclerViewService;
    private ServiceAdapter mServiceAdapter;
    TextView mTvPlateNumber;
    LinearLayout mLinVehicleMessage;
    TextView mTvVehicleBrandName;
    TextView mTvHealthStatus;
    TextView mTvOperationStatus;
    TextView mTvCarBusinessStatus;
    TextView mTvLifeCycle;
    TextView mTvAssetNo;
    /**
     * Bound straight from the fragment layout rather than from a stub; the vehicle stub's listener
     * hides it once that block exists.
     */
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    private RecyclerView mRecyclerViewPayOrder;

    private EarningsOrderAdapter mEarningsOrderAdapter;
    /**
     * Assigned only on tab 0, from the contract detail, and handed as-is to the pay order adapter.
     */
    private List<ListIncomesResponse.DataBean.ContractListBean.ContractDetailBean.OrderListBean> orderList;

    /**
     * Stub 1 holds contract details and stub 2 vehicle details; both always inflate. Stub 3 holds
     * the income block and inflates only on tab 0. Stub 4 holds the damages bill and inflates only
     * on tabs 1 and 2.
     */
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mViewStub3)
    ViewStub mViewStub3;
    @BindView(R.id.mViewStub4)
    ViewStub mViewStub4;

    /**
     * Both are filled by loadData from the delivery address and read only when the map image is
     * clicked.
     */
    private LatLng latLng;
    private String address;

    /**
     * Read from the arguments in lazyLoad and used by the inflate listeners, loadData's switch and
     * the stub selection.
     */
    private int tabPosition;

    /**
     * Created in lazyLoad, so it is still null if the view is destroyed before lazyLoad runs;
     * onDestroyView checks for that.
     */
    private Handler mHandler;

    /**
     * Stays -1 until a damages bill is loaded. -1 matches none of the status branches, so a click
     * on the compensation button in that state falls to the default toast text.
     */
    private int compensateDrawStatus = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the base class returns; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * loadData and the dialog confirmations call this listener without a null check, so set it
     * before stubs 3 or 4 inflate, which happens 300 or 400 ms after lazyLoad.
     */
    public void setEarningsDrawListener(EarningsDrawListener earningsDrawListener) {
        this.earningsDrawListener = earningsDrawListener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earnings_pager;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


    }

    /**
     * A ViewStub can be inflated only once, so this method must run at most once per view. The
     * Handler is bound to the calling thread's looper, so every delayed inflation runs on that
     * thread in order of its delay.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // getArguments() must be non-null here. A missing key falls back to 0, which is the income
        // page.
        tabPosition = getArguments().getInt("tabPosition", 0);
        // The no-argument Handler uses the current thread's looper. On the main thread, that means
        // the posted inflations touch views on the UI thread.
        mHandler = new Handler();

        // Listeners must be attached before inflate() is called, or their lookups would not run.
        mViewStub1.setOnInflateListener((viewStub, view) -> {
            mTvContractNumber = view.findViewById(R.id.mTvContractNumber);
            mTvServiceCount = view.findViewById(R.id.mTvServiceCount);
            mTvServiceBody = view.findViewById(R.id.mTvServiceBody);
            mTvBrandName = view.findViewById(R.id.mTvBrandName);
            startEndTime = view.findViewById(R.id.startEndTime);
            mTvStartEndTime = view.findViewById(R.id.mTvStartEndTime);
            mTvSubmitTime = view.findViewById(R.id.mTvSubmitTime);
            mTvSubmitReport = view.findViewById(R.id.mTvSubmitReport);
            mTvAlsoTime = view.findViewById(R.id.mTvAlsoTime);
            mTvAlsoReport = view.findViewById(R.id.mTvAlsoReport);
            mTvStatusDesc = view.findViewById(R.id.mTvStatusDesc);
            mTvUserName = view.findViewById(R.id.mTvUserName);
            mTvRentDays = view.findViewById(R.id.mTvRentDays);
            mIvMap = view.findViewById(R.id.mIvMap);
            mRecyclerViewService = view.findViewById(R.id.mRecyclerViewService);

            // These are first guesses from the page index alone: submit report for tabs above 1,
            // return report only for tab 4. On tabs 0 to 2, loadData later overrides both from the
            // delivery and return dates.
            mTvSubmitReport.setVisibility(tabPosition > 1 ? View.VISIBLE : View.GONE);
            mTvAlsoReport.setVisibility(tabPosition == 4 ? View.VISIBLE : View.GONE);

            // Inside a lambda, this refers to the enclosing fragment, so both forms register the
            // same OnClickListener.
            mTvSubmitReport.setOnClickListener(EarningsPagerFragment.this);
            mTvAlsoReport.setOnClickListener(this);
            mIvMap.setOnClickListener(this);

        });

        // Fills the vehicle fields that loadData writes plate, asset number and status texts into.
        mViewStub2.setOnInflateListener((viewStub, view) -> {
            mTvPlateNumber = view.findViewById(R.id.mTvPlateNumber);
            mLinVehicleMessage = view.findViewById(R.id.mLinVehicleMessage);
            mTvVehicleBrandName = view.findViewById(R.id.mTvVehicleBrandName);
            mTvHealthStatus = view.findViewById(R.id.mTvHealthStatus);
            mTvOperationStatus = view.findViewById(R.id.mTvOperationStatus);
            mTvCarBusinessStatus = view.findViewById(R.id.mTvCarBusinessStatus);
            mTvLifeCycle = view.findViewById(R.id.mTvLifeCycle);
            mTvAssetNo = view.findViewById(R.id.mTvAssetNo);

            // The progress view is hidden as soon as the vehicle block appears, whatever the tab.
            mTvProgress.setVisibility(View.GONE);

        });


            // The income block's listener calls loadData. It can do so safely because, by 300 ms,
            // stubs 1 and 2 have already inflated on the same Handler.
            mViewStub3.setOnInflateListener((viewStub, view) -> {
                mTvVehicleDepositAmount = view.findViewById(R.id.mTvVehicleDepositAmount);
                mTvViolationDepositAmount = view.findViewById(R.id.mTvViolationDepositAmount);
                mRecyclerViewPayOrder = view.findViewById(R.id.mRecyclerViewPayOrder);

                // Runs after the stub's own views have been found, since loadData writes deposit
                // amounts and binds the pay order list here.
                loadData();

            });

            // The damages bill block; its status views get click listeners inside loadData.
            mViewStub4.setOnInflateListener((viewStub, view) -> {
                mTvBeyondMileageAmount = view.findViewById(R.id.mTvBeyondMileageAmount);
                mTvRentalLateFee = view.findViewById(R.id.mTvRentalLateFee);
                mTvOverdueReturnAmount = view.findViewById(R.id.mTvOverdueReturnAmount);
                mTvInsuranceAmount = view.findViewById(R.id.mTvInsuranceAmount);
                mTvRepairAmount = view.findViewById(R.id.mTvRepairAmount);
                mTvOtherCompensationAmount = view.findViewById(R.id.mTvOtherCompensationAmount);
                mTvViolationAmount = view.findViewById(R.id.mTvViolationAmount);
                mTvRefundCompensateAmount = view.findViewById(R.id.mTvRefundCompensateAmount);
                mTvTotalAmount = view.findViewById(R.id.mTvTotalAmount);
                mTvReductionAmount = view.findViewById(R.id.mTvReductionAmount);
                mTvReductionDrawStatus = view.findViewById(R.id.mTvReductionDrawStatus);
                mTvCompensateAmount = view.findViewById(R.id.mTvCompensateAmount);
                mTvCompensateAbandonStatus = view.findViewById(R.id.mTvCompensateAbandonStatus);
                mLinCompensateAbandonsStatusParent = view.findViewById(R.id.mLinCompensateAbandonsStatusParent);
                mLinCompensateAbandonsStatusParentLine = view.findViewById(R.id.mLinCompensateAbandonsStatusParentLine);
                // Called only after all bill views are found. loadData sets their text and
                // visibility without checking for null.
                loadData();
            });

            // The 100, 200, 300 and 400 ms delays fix the order stub 1, stub 2, then stub 3 or 4.
            // loadData depends on that order, since it needs views from the first two stubs.
            mHandler.postDelayed(() -> {
                mViewStub1.inflate();
            }, 100);

            mHandler.postDelayed(() -> {
                mViewStub2.inflate();
            }, 200);

        // Only tab 0 shows the income block. Without it, loadData is never called, so tabs 3 and 4
        // show only the first two blocks with nothing filled in.
        if (tabPosition == 0) {
            mHandler.postDelayed(() -> {
                mViewStub3.inflate();
            }, 300);
        }

            // Tabs 1 and 2 share the damages bill block and the same loadData branch.
            if (tabPosition == 1 || tabPosition == 2) {
                mHandler.postDelayed(() -> {
                    mViewStub4.inflate();
                }, 400);
            }
    }


    private TextView mTvVehicleDepositAmount;
    private TextView mTvViolationDepositAmount;

    /**
     * Set only in the damages branch of loadData and sent with each draw request.
     */
    private int contractId;
    /**
     * Both task ids are appended as the taskId query parameter when a report link is opened.
     */
    private int deliveryTaskId;
    private int returnTaskId;

    /**
     * Fills the inflated blocks from the serialized contract argument. Tab 0 reads a
     * ListIncomesResponse bean; tabs 1 and 2 read a ListDamagesResponse bean. Any other tab
     * matches no case and changes nothing.
     */
    private void loadData() {

        ListIncomesResponse.DataBean.ContractListBean contractBean;
        ListDamagesResponse.DataBean.ContractListBean damagesContractBean;

        switch (tabPosition) {
            case 0: {
                // The contract argument must hold an income contract bean on tab 0; any other
                // stored type fails this cast.
                contractBean =
                        (ListIncomesResponse.DataBean.ContractListBean) getArguments().getSerializable("contract");
                ListIncomesResponse.DataBean.ContractListBean.ContractBaseInfoBean contractBaseBean =
                        contractBean.getContractBaseInfo();
                ListIncomesResponse.DataBean.ContractListBean.CarInfoBean carInfoBean = contractBean.getCarInfo();
                ListIncomesResponse.DataBean.ContractListBean.ContractDetailBean contractBean1 =
                        contractBean.getContractDetail();

                mTvContractNumber.setText("合约编号：" + contractBaseBean.getNumber());
                mTvStatusDesc.setText(contractBaseBean.getStatusDesc());

                mTvUserName.setText(contractBaseBean.getUserName());// 用户

                // The service count is shown as text and its view is hidden when the count is
                // zero.
                mTvServiceCount.setText(contractBaseBean.getSpecialService().getServiceNumber() + "");// 服务数量
                mTvServiceCount.setVisibility(contractBaseBean.getSpecialService().getServiceNumber() == 0 ? View.GONE :
                        View.VISIBLE);// 服务数量
                ListIncomesResponse.DataBean.ContractListBean.ContractBaseInfoBean.SpecialServiceBean specialService =
                        contractBaseBean.getSpecialService();

                // A delivery status of 1 selects the door-to-door prefix; any other value selects
                // the in-store prefix. Both append the delivery address.
                mTvServiceBody.setText(specialService.getDeliveryStatus() == 1
                        ? "上门取送：" + specialService.getDeliverAddress().getAddress()
                        : "到店取还：" + specialService.getDeliverAddress().getAddress());// 服务主体

                // Saved for the map click along with the plain address text.
                latLng = new LatLng(specialService.getDeliverAddress().getLat(), specialService.getDeliverAddress()
                        .getLng());
                address = specialService.getDeliverAddress().getAddress();

                // The service names appear as a horizontal list bound to the service recycler
                // view.
                mServiceAdapter =
                        new ServiceAdapter(R.layout.adapter_contract_details_service_list_item,
                                specialService.getServiceNames());
                mRecyclerViewService.setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
                mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

                mTvBrandName.setText(contractBaseBean.getVehicleTypeFullName());// 品牌类型
                mTvStartEndTime.setText(contractBaseBean.getBeginTime() + "-" + contractBaseBean.getEndTime());// 起始时间
                mTvRentDays.setText(contractBaseBean.getRentDays() + "天");// 租赁天数
                mTvSubmitTime.setText(contractBaseBean.getDeliveryDate());// 交车时间
                mTvAlsoTime.setText(contractBaseBean.getReturnDate());// 还车时间

                // A date of exactly "-" hides the matching report button; any other date shows it.
                // This replaces the tab-based visibility set when stub 1 inflated.
                mTvSubmitReport.setVisibility(contractBaseBean.getDeliveryDate().equals("-") ? View.GONE
                        : View.VISIBLE);// 交验与还验报告
                mTvAlsoReport.setVisibility(contractBaseBean.getReturnDate().equals("-") ? View.GONE
                        : View.VISIBLE);// 交验与还验报告

                // Kept for onClick, which builds the inspection report links from them.
                deliveryTaskId = contractBaseBean.getDeliveryTaskId();
                returnTaskId = contractBaseBean.getReturnTaskId();

                mTvPlateNumber.setText(carInfoBean.getPlateNumber());// 车牌号

                mTvAssetNo.setText("资产编号：" + carInfoBean.getAssetNo());// 资产编号

                int lifeCycle = carInfoBean.getLifeCycle();
                int operationStatus = carInfoBean.getOperationStatus();
                int businessStatus = carInfoBean.getBusinessStatus();
                int healthStatus = carInfoBean.getHealthStatus();

                // Values 1 to 5 each get their own label; every other value, including 0 or
                // negative ones, falls to the last label.
                mTvLifeCycle.setText(lifeCycle == 1 ? "采购信息录入" : lifeCycle == 2 ? "入库配置审核" : lifeCycle == 3 ?
                        "投产经营" : lifeCycle == 4 ? "拆配出库" : lifeCycle == 5 ? "退产结算" : "退产删除");    // 生命周期

                // Only a value of 1 gets the first label; every other value shows the second.
                mTvOperationStatus.setText(operationStatus == 1 ? "在库待租" : "2车辆已租");

                // Values 1, 2 and 3 get their own labels; any other value shows the last one.
                mTvCarBusinessStatus.setText(businessStatus == 1 ? "系统上架"
                        : businessStatus == 2 ? "商户上架" : businessStatus == 3 ? "商户下架" : "系统下架");
                mTvHealthStatus.setText(healthStatus == 1 ? "事故维修" : healthStatus == 2 ? "故障维修" : healthStatus == 3 ?
                        "保养维修" : "良好可用");
                mTvVehicleBrandName.setText(carInfoBean.getVehicleTypeFullName());

                // Deposits go through AppUtils.formatAmount before display.
                mTvVehicleDepositAmount.setText(AppUtils.formatAmount(contractBean1.getVehicleDepositAmount()));
                mTvViolationDepositAmount.setText(AppUtils.formatAmount(contractBean1.getViolationDepositAmount()));

                // The same list object feeds the adapter and, via the contract detail, the height
                // count below.
                orderList = contractBean1.getOrderList();

                mEarningsOrderAdapter = new EarningsOrderAdapter(R.layout.earnings_order_list_item, orderList);

                // The adapter gets the fragment's listener as it is at this moment. If the
                // listener is set later, the adapter does not see it.
                mEarningsOrderAdapter.setEarningsDrawListener(earningsDrawListener);

                // WrapContentLinearLayoutManager is used for the pay order list, unlike the plain
                // LinearLayoutManager used for the services.
                mRecyclerViewPayOrder.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
                mEarningsOrderAdapter.bindToRecyclerView(mRecyclerViewPayOrder);

                int orderSiz = contractBean.getContractDetail().getOrderList().size();

                int installmentListSize = 0;

                // Adds up the installments across all orders. An empty order list leaves both
                // counts at 0.
                for (int i = 0; i < orderSiz; i++) {
                    installmentListSize += contractBean.getContractDetail().getOrderList().get(i).getInstallmentList()
                            .size();
                }

                // pager height grows with the number of orders and their installments
                int allHeight = AppUtils.dpToPx(610.0F) + AppUtils.dpToPx(80.0F) * orderSiz + AppUtils.dpToPx(50.0F) * installmentListSize;

                // The page reports its own height to the listener. For example, two orders holding
                // three installments in total give dpToPx(610) + 2 × dpToPx(80) + 3 × dpToPx(50).
                earningsDrawListener.changeViewPagerHeight(allHeight);

                break;
            }

            case 1:
            case 2: {
                // Tabs 1 and 2 must pass a damages contract bean under the same key.
                damagesContractBean =
                        (ListDamagesResponse.DataBean.ContractListBean) getArguments().getSerializable("contract");

                ListDamagesResponse.DataBean.ContractListBean.ContractBaseInfoBean damagescontractBaseBean =
                        damagesContractBean.getContractBaseInfo();

                ListDamagesResponse.DataBean.ContractListBean.CarInfoBean damagescarInfoBean =
                        damagesContractBean.getCarInfo();

                mTvContractNumber.setText("合约编号：" + damagescontractBaseBean.getNumber());
                mTvStatusDesc.setText(damagescontractBaseBean.getStatusDesc());

                mTvUserName.setText(damagescontractBaseBean.getUserName());// 用户

                mTvServiceCount.setText(damagescontractBaseBean.getSpecialService().getServiceNumber() + "");// 服务数量
                mTvServiceCount.setVisibility(damagescontractBaseBean.getSpecialService().getServiceNumber() == 0 ? View.GONE :
                        View.VISIBLE);// 服务数量
                ListDamagesResponse.DataBean.ContractListBean.ContractBaseInfoBean.SpecialServiceBean
                        damagesspecialService = damagescontractBaseBean.getSpecialService();

                // Unlike tab 0, this prefix shows the address alias. The saved address below still
                // uses the full address.
                mTvServiceBody.setText(damagesspecialService.getDeliveryStatus() == 1
                        ? "上门取送：" + damagesspecialService.getDeliverAddress().getAlias()
                        : "到店取还：" + damagesspecialService.getDeliverAddress().getAlias());// 服务主体

                latLng = new LatLng(damagesspecialService.getDeliverAddress().getLat(), damagesspecialService.getDeliverAddress().getLng());
                address = damagesspecialService.getDeliverAddress().getAddress();

                mServiceAdapter =
                        new ServiceAdapter(R.layout.adapter_contract_details_service_list_item,
                                damagesspecialService.getServiceNames());
                mRecyclerViewService.setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.HORIZONTAL,
                        false));
                mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

                mTvBrandName.setText(damagescontractBaseBean.getVehicleTypeFullName());// 品牌类型
                mTvStartEndTime.setText(damagescontractBaseBean.getBeginTime() + "-" + damagescontractBaseBean.getEndTime());// 起始时间
                mTvRentDays.setText(damagescontractBaseBean.getRentDays() + "天");// 租赁天数
                mTvSubmitTime.setText(damagescontractBaseBean.getDeliveryDate());// 交车时间
                mTvAlsoTime.setText(damagescontractBaseBean.getReturnDate());// 还车时间

                mTvSubmitReport.setVisibility(damagescontractBaseBean.getDeliveryDate().equals("-") ? View.GONE
                        : View.VISIBLE);// 交验与还验报告
                mTvAlsoReport.setVisibility(damagescontractBaseBean.getReturnDate().equals("-") ? View.GONE
                        : View.VISIBLE);// 交验与还验报告

                deliveryTaskId = damagescontractBaseBean.getDeliveryTaskId();
                returnTaskId = damagescontractBaseBean.getReturnTaskId();

                mTvPlateNumber.setText(damagescarInfoBean.getPlateNumber());// 车牌号

                mTvAssetNo.setText("资产编号：" + damagescarInfoBean.getAssetNo());// 资产编号

                int lifeCycle = damagescarInfoBean.getLifeCycle();
                int operationStatus = damagescarInfoBean.getOperationStatus();
                int businessStatus = damagescarInfoBean.getBusinessStatus();
                int healthStatus = damagescarInfoBean.getHealthStatus();

                mTvLifeCycle.setText(lifeCycle == 1 ? "采购信息录入" : lifeCycle == 2 ? "入库配置审核" : lifeCycle == 3 ?
                        "投产经营" : lifeCycle == 4 ? "拆配出库" : lifeCycle == 5 ? "退产结算" : "退产删除");    // 生命周期

                mTvOperationStatus.setText(operationStatus == 1 ? "在库待租" : "2车辆已租");

                mTvCarBusinessStatus.setText(businessStatus == 1 ? "系统上架"
                        : businessStatus == 2 ? "商户上架" : businessStatus == 3 ? "商户下架" : "系统下架");
                mTvHealthStatus.setText(healthStatus == 1 ? "事故维修" : healthStatus == 2 ? "故障维修" : healthStatus == 3 ?
                        "保养维修" : "良好可用");

                mTvVehicleBrandName.setText(damagescarInfoBean.getVehicleTypeFullName());

                // Every bill amount is formatted the same way. The compensation and reduction
                // amounts are also kept as BigDecimal for the dialogs.
                ListDamagesResponse.DataBean.ContractListBean.BillBaseInfoBean billBaseInfo =
                        damagesContractBean.getBillBaseInfo();

                mTvBeyondMileageAmount.setText(AppUtils.formatAmount(billBaseInfo.getBeyondMileageAmount()));
                mTvRentalLateFee.setText(AppUtils.formatAmount(billBaseInfo.getRentalLateFee()));
                mTvOverdueReturnAmount.setText(AppUtils.formatAmount(billBaseInfo.getOverdueReturnAmount()));
                mTvInsuranceAmount.setText(AppUtils.formatAmount(billBaseInfo.getInsuranceAmount()));
                mTvRepairAmount.setText(AppUtils.formatAmount(billBaseInfo.getRepairAmount()));
                mTvOtherCompensationAmount.setText(AppUtils.formatAmount(billBaseInfo.getOtherCompensationAmount()));
                mTvViolationAmount.setText(AppUtils.formatAmount(billBaseInfo.getViolationAmount()));
                mTvRefundCompensateAmount.setText(AppUtils.formatAmount(billBaseInfo.getRefundCompensateAmount()));
                mTvTotalAmount.setText(AppUtils.formatAmount(billBaseInfo.getTotalAmount()));
                mTvReductionAmount.setText(AppUtils.formatAmount(billBaseInfo.getReductionAmount()));
                mTvCompensateAmount.setText(AppUtils.formatAmount(billBaseInfo.getCompensateAmount()));
                compensateAmount = billBaseInfo.getCompensateAmount();
                reductionAmount = billBaseInfo.getReductionAmount();

                // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero here, whereas
                // BigDecimal.equals would treat them as different.
                if (compensateAmount.compareTo(new BigDecimal(0)) == 0) {
                    //车损金额为0 则隐藏车损放弃
                    mLinCompensateAbandonsStatusParent.setVisibility(View.GONE);
                    mLinCompensateAbandonsStatusParentLine.setVisibility(View.GONE);
                }

                // All three statuses are stored in fields because onClick branches on them again.
                compensatePayStatus = billBaseInfo.getCompensatePayStatus();
                compensateDrawStatus = billBaseInfo.getCompensateDrawStatus();
                reductionDrawStatus = billBaseInfo.getReductionDrawStatus();

                // A pay status of 0 offers the abandon action. A pay status of 1 picks the label
                // from the draw status: 0 gives withdraw, 1 or 2 gives processing, 3 gives already
                // withdrawn. Any other combination keeps the label from the layout.
                if (compensatePayStatus == 0) {
                    mTvCompensateAbandonStatus.setText("放弃");
                    mTvCompensateAbandonStatus.setBackgroundResource(R.drawable.round_yellow_11dp);
                } else if (compensatePayStatus == 1) {
                    if (compensateDrawStatus == 0) {
                        //申请
                        mTvCompensateAbandonStatus.setText("提现");
                        mTvCompensateAbandonStatus.setBackgroundResource(R.drawable.round_red_11dp);
                    } else if (compensateDrawStatus == 1 || compensateDrawStatus == 2) {
                        mTvCompensateAbandonStatus.setText("处理");
                        mTvCompensateAbandonStatus.setBackgroundResource(R.drawable.round_blue_11dp);
                    } else if (compensateDrawStatus == 3) {
                        mTvCompensateAbandonStatus.setText("已提");
                        mTvCompensateAbandonStatus.setBackgroundResource(R.drawable.round_black_11dp);
                    }
                }

                // Same label mapping as the compensation draw status, but with no pay status check
                // first.
                if (reductionDrawStatus == 0) {
                    mTvReductionDrawStatus.setText("提现");
                    mTvReductionDrawStatus.setBackgroundResource(R.drawable.round_red_11dp);
                } else if (reductionDrawStatus == 1 || reductionDrawStatus == 2) {
                    mTvReductionDrawStatus.setText("处理");
                    mTvReductionDrawStatus.setBackgroundResource(R.drawable.round_blue_11dp);
                } else if (reductionDrawStatus == 3) {
                    mTvReductionDrawStatus.setText("已提");
                    mTvReductionDrawStatus.setBackgroundResource(R.drawable.round_black_11dp);
                }

                // Needed by every draw request sent from onClick.
                contractId = damagesContractBean.getContractBaseInfo().getContractId();

                // These two buttons only get click handling on the damages tabs, since they exist
                // only in stub 4.
                mTvReductionDrawStatus.setOnClickListener(this);
                mTvCompensateAbandonStatus.setOnClickListener(this);

                break;
            }
        }
    }

    //车损退租金额
    private BigDecimal compensateAmount;

    //减免退租金额
    private BigDecimal reductionAmount;

    /**
     * Decides the reduction button label in loadData; onClick then reads the label, not this
     * value.
     */
    private int reductionDrawStatus;

    private TextView mTvBeyondMileageAmount;
    private TextView mTvRentalLateFee;
    private TextView mTvOverdueReturnAmount;
    private TextView mTvInsuranceAmount;
    private TextView mTvRepairAmount;
    private TextView mTvOtherCompensationAmount;
    private TextView mTvViolationAmount;
    private TextView mTvRefundCompensateAmount;
    private TextView mTvTotalAmount;
    private TextView mTvReductionAmount;
    private TextView mTvReductionDrawStatus;
    //退租金额
    private TextView mTvCompensateAmount;
    private TextView mTvCompensateAbandonStatus;

    /**
     * Only values 0 and 1 change the compensation label in loadData.
     */
    private int compensatePayStatus = 0;

    /**
     * Set from outside through setEarningsDrawListener and shared with the pay order adapter on
     * tab 0.
     */
    private EarningsDrawListener earningsDrawListener;
    /**
     * The compensation row and its divider line are hidden together when the compensation amount
     * is zero.
     */
    LinearLayout mLinCompensateAbandonsStatusParent;
    View mLinCompensateAbandonsStatusParentLine;

    /**
     * Branches on the clicked view's id. The two withdrawal buttons decide what to do from their
     * current label text, so the labels set in loadData act as state.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        DrawDialog.Builder builder;
        switch (id) {
            // Adds the delivery task id as the taskId parameter to the inspection page address and
            // opens it in WebActivity with a title.
            case R.id.mTvSubmitReport:
                WebActivity.launch(getActivity(), AppUtils.appendQueryParam("taskId",
                        deliveryTaskId + "", "https://nfs.carrental.example/html/app/delivery/inspection.html"), "交验检查报告详情");
                break;
            case R.id.mTvAlsoReport:
                WebActivity.launch(getActivity(),
                        AppUtils.appendQueryParam("taskId", returnTaskId + "", "https://nfs.carrental.example/html/app/return/report.html"),"还验检查报告详情");
                break;
            // The withdraw label leads to a dialog or a status toast, the abandon label leads to
            // an abandon dialog, and the processing or withdrawn labels do nothing.
            case R.id.mTvCompensateAbandonStatus:
                if (mTvCompensateAbandonStatus.getText().toString().equals("提现")) {
                    // Only a draw status of 0 opens the withdrawal dialog; any other status shows
                    // a toast instead.
                    if (compensateDrawStatus == 0) {
                        // Mode 1 is the withdrawal dialog. The pattern 0.00 always shows two
                        // decimals, so 12.5 is displayed as 12.50.
                        builder = new DrawDialog.Builder(getActivity(), 1
                                , new DecimalFormat("0.00").format(compensateAmount));
                        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                        builder.setPositiveButton("确认提现", (dialog, which) -> {
                            dialog.dismiss();
                            // The second argument tells the listener which action was confirmed: 4
                            // for compensation withdrawal, 3 for abandoning compensation, 2 for
                            // reduction withdrawal.
                            earningsDrawListener.draw(0, 4, contractId, null);
                        });

                        builder.create().show();
                    } else {
                        // Draw statuses 1, 2 and 3 each get their own message. Any other value,
                        // including the initial -1, keeps the default text.
                        String responseText = "未知错误，请联系客服";
                        if (compensateDrawStatus == 1) {
                            responseText = "已申请";
                        } else if (compensateDrawStatus == 2) {
                            responseText = "处理中";
                        } else if (compensateDrawStatus == 3) {
                            responseText = "已提现";
                        }

                        mContext.showErrorToast(responseText);
                    }

                } else if (mTvCompensateAbandonStatus.getText().toString().equals("放弃")) {
                    // Mode 2 is the abandon dialog; it shows the compensation amount formatted
                    // like the withdrawal dialog.
                    builder = new DrawDialog.Builder(getActivity(), 2,
                            new DecimalFormat("0.00").format(compensateAmount));
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                    builder.setPositiveButton("确认放弃", (dialog, which) -> {
                        dialog.dismiss();
                        earningsDrawListener.draw(0, 3, contractId, null);
                    });

                    builder.create().show();
                }

                break;
            // Only the withdraw label reacts here; there is no reduction toast or abandon path.
            case R.id.mTvReductionDrawStatus:

                if (mTvReductionDrawStatus.getText().toString().equals("提现")) {
                    builder = new DrawDialog.Builder(getActivity(), 1,
                            new DecimalFormat("0.00").format(reductionAmount));
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                    builder.setPositiveButton("确认提现", (dialog, which) -> {
                        dialog.dismiss();
                        earningsDrawListener.draw(0, 2, contractId, null);
                    });

                    builder.create().show();
                }
                break;
            // Uses the coordinates and address saved by loadData. On tabs where loadData never
            // ran, both are still unset.
            case R.id.mIvMap:
                goMap(latLng, address);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Passing null removes every pending callback, so any stub inflation still waiting in
            // the queue is dropped and never runs against a destroyed view.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }


}
