/*
 * Displays one contract's details and lets the operator audit it, confirm a renewal, start credit
 * queries or open inspection reports, depending on the integer mode passed in EXTRA_TYPE. initView
 * reads the mode and contract id, then inflates up to five ViewStub sections on staggered delays.
 * The last section inflated for that mode sends the contract-info request. The success callback
 * fills every bound section, skipping those whose views were never inflated, and stores the
 * photos, task ids and package values that the click handlers need later. Confirm and refuse
 * actions go through the service client, and their callbacks close the screen on success.
 */
package com.telvalin.service.ui.activity.yz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.telvalin.service.R;
import com.telvalin.service.listener.ConfirmDealListener;
import com.telvalin.service.listener.RefuseDealListener;
import com.telvalin.service.adapter.yz.OrderAdapter;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.GetContractInfoCallback;
import com.telvalin.service.net.yz.model.GetContractInfoResponse;
import com.telvalin.service.net.yz.model.ListDamagesResponse;
import com.telvalin.service.ui.view.AuditContractDialog;
import com.telvalin.service.ui.view.EditDialog;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.utils.KeyboardUtils;
import com.telvalin.service.utils.YQJUtils;
import com.telvalin.service.web.WebActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 合约详情
 */
public class ContractDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views from the first stub; they stay null until mViewStub1 inflates, and the info callback
     * uses them without null checks, so the request must not be sent before that stub exists.
     */
    private TextView mTvNumber;
    private TextView mTvStatus;
    private TextView mTvUserName1;
    private TextView mTvServiceNumber;
    private RecyclerView mRecyclerViewService;
    private TextView mTvDeliveryType;
    private TextView mTvVehicleBrandName;
    private TextView mTvStartEndTime;
    private LinearLayout mLinSubmitAlsoParent;
    private TextView mTvDays;
    private TextView mTvSubmitTime;
    private TextView mTvAlsoTime;
    private TextView mTvSubmitReport;
    private TextView mTvAlsoReport;
    private RecyclerView mRecyclerViewOrder;
    private TextView mTvVehicleDepositAmount;
    private TextView mTvViolationDepositAmount;
    private ImageView mIvMap;


    /**
     * Views from the second stub; they are looked up on the activity after inflation, when the
     * inflated layout has already replaced the stub in the hierarchy.
     */
    private ImageView mIvPhotoLeft;
    private ImageView mIvPhotoRight;
    private TextView mTvUserName2;
    private TextView mTvIdentityCard;
    private RelativeLayout mRelZoomInToSeeLeft;
    private RelativeLayout mRelZoomInToSeeRight;

    /**
     * Vehicle section views from the third stub; they remain null in mode 0 because that stub is
     * never inflated then, which the callback detects through mTvEnergyType.
     */
    private RelativeLayout mRelTuckUpFirstParent;
    private RelativeLayout mRelTuckUpFirst;
    private ImageView mIvArrowVehicleBasicInformation;
    private LinearLayout mLinBasicInformation;
    private LinearLayout mLinVehicleBasicMessage;
    private TextView mTvTuckUpFirst;
    private TextView mTvVIN;
    private TextView mTvPlateNumber;
    private TextView mTvVehicleTypeFullName;
    private TextView mTvEnergyType;
    private ImageView mIvPlateType;

    /**
     * Credit-query section views, bound only in mode 0; the callback treats a null
     * mEtCustomerPhone as "no credit section".
     */
    private TextView mTvSurplusNumberOfTimes;
    private TextView mTvCreditReportingTotalQueries;
    private TextView mTvQueryMultidimensionalBorrowing;
    private TextView mTvQueryLitigationRelated;
    private TextView mTvQueryTheCourtBrokeFaith;

    private EditText mEtCustomerName;
    private EditText mEtCustomerIdCard;
    private EditText mEtCustomerPhone;


    /**
     * Bill section views, bound only in mode 3; in other modes mLinBillParent stays null and the
     * callback checks for that.
     */
    private TextView mTvBeyondMileageAmount;
    private TextView mTvRentalLateFee;
    private TextView mTvOverdueReturnAmount;
    private TextView mTvInsuranceAmount;
    private TextView mTvRepairAmount;
    private TextView mTvOtherCompensationAmount;
    private TextView mTvViolationAmount;
    private TextView mTvRefundCompensateAmount;
    private TextView mTvTotalAmount;
    LinearLayout mLinBillParent;
    LinearLayout mLinCompensateAbandonsStatusParent;
    View mLinCompensateAbandonsStatusParentLine;

    /**
     * 经纬度
     */
    private LatLng latLng;
    /**
     * 合约详细地址
     */
    private String address;
    /**
     * Kept from the last response so the report clicks can read the delivery and return task ids;
     * null until the first response arrives.
     */
    private GetContractInfoResponse.DataBean.ContractBasicInfoBean contractBasicInfo;
    /**
     * Both adapters are built over serviceList and orderDetailList, so the callback appends to
     * those same lists in place and then notifies the adapters.
     */
    private OrderAdapter mOrderAdapter;
    private List<String> serviceList = new ArrayList<>();
    private ServiceAdapter mServiceAdapter;
    /**
     * Screen mode from EXTRA_TYPE, 0 when absent; it picks which stubs inflate, which one sends
     * the request, and what the left tab does.
     */
    private int type;
    /**
     * Contract id from EXTRA_CONTRACT_ID, 0 when absent; it is sent with the info, confirm and
     * refuse requests.
     */
    private int contractId;
    private List<GetContractInfoResponse.DataBean.ContractInfoBean.OrderDetailListBean> orderDetailList = new ArrayList<>();

    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvLeftTab)
    TextView mTvLeftTab;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;


    /**
     * Each section sits in a ViewStub and is inflated later in initView; mViewStub6 gets a
     * listener but no inflate call is scheduled for it.
     */
    @BindView(R.id.mViewStub1)
    ViewStub mViewStub1;
    @BindView(R.id.mViewStub2)
    ViewStub mViewStub2;
    @BindView(R.id.mViewStub3)
    ViewStub mViewStub3;
    @BindView(R.id.mViewStub4)
    ViewStub mViewStub4;
    @BindView(R.id.mViewStub5)
    ViewStub mViewStub5;
    @BindView(R.id.mViewStub6)
    ViewStub mViewStub6;


    /**
     * Bottom bar, made visible in place of mTvProgress at the moment the data request is sent.
     */
    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;

    /**
     * 套餐类型
     */
    private int packageType;
    /**
     * 套餐金额
     */
    private String packageAmount = "";

    /**
     * 用户名字
     */
    private String userName = "";
    /**
     * 手机号码
     */
    private String phoneNumber = "";

    /**
     * 身份证号
     */
    private String identityCard = "";
    /**
     * 征信剩余查询次数
     */
    private int creditReportingRemainingQueries;
    /**
     * 身份证正面照
     */
    private String identityMainCardPhoto;

    /**
     * 驾驶证正面照
     */
    private String driverLicensePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_details);
        ButterKnife.bind(this);
    }

    /**
     * Sets up the mode-dependent UI and schedules stub inflation; no data arrives until one of the
     * stub listeners calls loadData.
     */
    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("合约详情");
        YQJUtils.enableScrollViewOverscroll(mScrollView);

        Intent intent = getIntent();
        type = intent.getIntExtra("EXTRA_TYPE", 0);
        contractId = intent.getIntExtra("EXTRA_CONTRACT_ID", 0);

        // The left tab is the action entry for modes 0 (audit) and 2 (renewal confirmation); modes
        // 1 and 3 hide it and give it an empty label.
        mTvLeftTab.setVisibility(type == 0 || type == 2 ? View.VISIBLE : View.GONE);
        mTvLeftTab.setText(type == 0 ? "审核合约" : type == 2 ? "续约确认" : "");

        //合约基本信息（上）
        mViewStub1.setOnInflateListener((stub, inflated) -> {
            // Wires the first section: map click, the horizontal service strip and the order list,
            // each adapter bound to a shared list field.
            mRecyclerViewService = inflated.findViewById(R.id.mRecyclerViewService);
            mRecyclerViewOrder = inflated.findViewById(R.id.mRecyclerViewOrder);
            mIvMap = inflated.findViewById(R.id.mIvMap);
            mIvMap.setOnClickListener(this);

            mTvNumber = inflated.findViewById(R.id.mTvNumber);
            mTvStatus = inflated.findViewById(R.id.mTvStatus);
            mTvUserName1 = inflated.findViewById(R.id.mTvUserName1);
            mTvServiceNumber = inflated.findViewById(R.id.mTvServiceNumber);
            mTvDeliveryType = inflated.findViewById(R.id.mTvDeliveryType);
            mTvVehicleBrandName = inflated.findViewById(R.id.mTvVehicleBrandName);
            mTvStartEndTime = inflated.findViewById(R.id.mTvStartEndTime);
            mLinSubmitAlsoParent = inflated.findViewById(R.id.mLinSubmitAlsoParent);
            mTvDays = inflated.findViewById(R.id.mTvDays);
            mTvSubmitTime = inflated.findViewById(R.id.mTvSubmitTime);
            mTvAlsoTime = inflated.findViewById(R.id.mTvAlsoTime);
            mTvSubmitReport = inflated.findViewById(R.id.mTvSubmitReport);
            mTvAlsoReport = inflated.findViewById(R.id.mTvAlsoReport);
            mTvVehicleDepositAmount = inflated.findViewById(R.id.mTvVehicleDepositAmount);
            mTvViolationDepositAmount = inflated.findViewById(R.id.mTvViolationDepositAmount);

            mOrderAdapter = new OrderAdapter(R.layout.adapter_contract_order_list_item, orderDetailList);
            mRecyclerViewOrder.setLayoutManager(new WrapContentLinearLayoutManager(this));
            mOrderAdapter.bindToRecyclerView(mRecyclerViewOrder);
            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceList);
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);
            // Audit mode (0) hides the delivery/return time row; every other mode shows it.
            mLinSubmitAlsoParent.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        });

        //合约基本信息（下）
        mViewStub2.setOnInflateListener((stub, inflated) -> {
            // Second section: ID-card and licence photo previews with zoom taps, handled in
            // onClick.
            mIvPhotoLeft = findViewById(R.id.mIvPhotoLeft);
            mIvPhotoRight = findViewById(R.id.mIvPhotoRight);
            mTvUserName2 = findViewById(R.id.mTvUserName2);
            mTvIdentityCard = findViewById(R.id.mTvIdentityCard);
            mRelZoomInToSeeLeft = findViewById(R.id.mRelZoomInToSeeLeft);
            mRelZoomInToSeeRight = findViewById(R.id.mRelZoomInToSeeRight);
            mRelZoomInToSeeLeft.setOnClickListener(this);
            mRelZoomInToSeeRight.setOnClickListener(this);
        });


        //车辆基本信息
        mViewStub3.setOnInflateListener((stub, inflated) -> {
            mRelTuckUpFirstParent = inflated.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = inflated.findViewById(R.id.mRelTuckUpFirst);
            mRelTuckUpFirst.setOnClickListener(this);
            mLinBasicInformation = inflated.findViewById(R.id.mLinBasicInformation);
            mIvArrowVehicleBasicInformation = inflated.findViewById(R.id.mIvArrowVehicleBasicInformation);
            mIvPlateType = inflated.findViewById(R.id.mIvPlateType);
            mTvTuckUpFirst = inflated.findViewById(R.id.mTvTuckUpFirst);
            mTvVIN = inflated.findViewById(R.id.mTvVIN);
            mTvPlateNumber = inflated.findViewById(R.id.mTvPlateNumber);
            mTvVehicleTypeFullName = inflated.findViewById(R.id.mTvVehicleTypeFullName);
            mTvEnergyType = inflated.findViewById(R.id.mTvEnergyType);
            mLinVehicleBasicMessage = inflated.findViewById(R.id.mLinVehicleBasicMessage);

            // Modes 1 and 2 send the request here, when the vehicle section is their last stub,
            // with reason type+1, so mode 1 sends 2 and mode 2 sends 3.
            if (type == 1 || type == 2) {
                mTvProgress.setVisibility(View.GONE);
                mRelTabBottom.setVisibility(View.VISIBLE);
                loadData(type + 1);
            }
        });


        // 合约账单详情
        mViewStub4.setOnInflateListener((stub, inflated) -> {
            mLinBillParent = inflated.findViewById(R.id.mLinBillParent);
            mTvBeyondMileageAmount = inflated.findViewById(R.id.mTvBeyondMileageAmount);
            mTvRentalLateFee = inflated.findViewById(R.id.mTvRentalLateFee);
            mTvOverdueReturnAmount = inflated.findViewById(R.id.mTvOverdueReturnAmount);
            mTvInsuranceAmount = inflated.findViewById(R.id.mTvInsuranceAmount);
            mTvRepairAmount = inflated.findViewById(R.id.mTvRepairAmount);
            mTvOtherCompensationAmount = inflated.findViewById(R.id.mTvOtherCompensationAmount);
            mTvViolationAmount = inflated.findViewById(R.id.mTvViolationAmount);
            mTvRefundCompensateAmount = inflated.findViewById(R.id.mTvRefundCompensateAmount);
            mTvTotalAmount = inflated.findViewById(R.id.mTvTotalAmount);
            mLinCompensateAbandonsStatusParent = inflated.findViewById(R.id.mLinCompensateAbandonsStatusParent);
            mLinCompensateAbandonsStatusParentLine = inflated.findViewById(R.id.mLinCompensateAbandonsStatusParentLine);
            // Mode 3 inflates the bill stub last, so it loads here with reason 4; mode 3 skips the
            // load in the vehicle listener, so only one request is sent.
            if (type == 3) {
                mTvProgress.setVisibility(View.GONE);
                mRelTabBottom.setVisibility(View.VISIBLE);
                loadData(type + 1);
            }
        });


        //征信查询
        mViewStub5.setOnInflateListener((stub, inflated) -> {
            // Only mode 0 inflates this stub, so the check always holds when it runs; fields are
            // bound and the load is sent with reason 1.
            if (type == 0) {
                mTvSurplusNumberOfTimes = inflated.findViewById(R.id.mTvSurplusNumberOfTimes);
                mTvCreditReportingTotalQueries = inflated.findViewById(R.id.mTvCreditReportingTotalQueries);
                mTvQueryMultidimensionalBorrowing = inflated.findViewById(R.id.mTvQueryMultidimensionalBorrowing);
                mTvQueryLitigationRelated = inflated.findViewById(R.id.mTvQueryLitigationRelated);
                mTvQueryTheCourtBrokeFaith = inflated.findViewById(R.id.mTvQueryTheCourtBrokeFaith);
                mEtCustomerName = inflated.findViewById(R.id.mEtCustomerName);
                mEtCustomerIdCard = inflated.findViewById(R.id.mEtCustomerIdCard);
                mEtCustomerPhone = inflated.findViewById(R.id.mEtCustomerPhone);
                mTvQueryMultidimensionalBorrowing.setOnClickListener(this);
                mTvQueryLitigationRelated.setOnClickListener(this);
                mTvQueryTheCourtBrokeFaith.setOnClickListener(this);
                mTvProgress.setVisibility(View.GONE);
                mRelTabBottom.setVisibility(View.VISIBLE);
                loadData(type + 1);
            }
        });


        mViewStub6.setOnInflateListener((stub, inflated) -> {
        });


        // The delays are 100, 200, 300, 400 and 500 ms on main-thread handlers, so the stubs
        // inflate in that order; for example, in mode 3 stubs 1, 2, 3 and 4 inflate, and the
        // request starts only at the fourth, after the earlier sections exist.
        new Handler().postDelayed(() -> {
            mViewStub1.inflate();
        }, 100);
        new Handler().postDelayed(() -> {
            mViewStub2.inflate();
        }, 200);
        // Mode 0 skips the vehicle section, so its fields stay null and the callback's null check
        // leaves them alone.
        if (type != 0) {
            new Handler().postDelayed(() -> {
                mViewStub3.inflate();
            }, 300);
        }
        if (type == 3) {
            new Handler().postDelayed(() -> {
                mViewStub4.inflate();
            }, 400);
        }
        if (type == 0) {
            new Handler().postDelayed(() -> {
                mViewStub5.inflate();
            }, 500);
        }
    }

    /**
     * 加载数据
     */
    private void loadData(int reason) {
        // Shows the waiting dialog, which each branch of getContractInfoListener dismisses on the
        // UI thread.
        showWaitingDialog();
        // reason is type+1 from the calling stub listener; the result is delivered to
        // getContractInfoListener.
        ServiceApiClient.getInstance().queryContractInfo(reason, contractId, getContractInfoListener);
    }

    @Override
    public void onClick(View v) {
        // Handles clicks registered by the stub listeners and the callback; the targets are only
        // clickable once their section has inflated.
        switch (v.getId()) {
            case R.id.mIvMap: //地图
                // latLng and address come from the last info response and are unset before it
                // arrives.
                goMap(latLng, address);
                break;
            case R.id.mRelTuckUpFirst: //车辆基本信息
                // Expands or collapses the vehicle details block together with its label, arrow
                // and parent.
                YQJUtils.toggleExpandWithStyle(mLinBasicInformation, mTvTuckUpFirst, mIvArrowVehicleBasicInformation, mRelTuckUpFirstParent, 1);
                break;
            case R.id.mRelZoomInToSeeLeft://点击查看大图 身份证
                // The photo URL is empty until the info response stores it, so an early tap only
                // shows the retry toast.
                if (TextUtils.isEmpty(identityMainCardPhoto)) {
                    showErrorToast("请稍后重试");
                } else {
                    showBigImage(identityMainCardPhoto, mIvPhotoLeft);
                }
                break;
            case R.id.mRelZoomInToSeeRight://点击查看大图 驾驶证
                if (TextUtils.isEmpty(driverLicensePhoto)) {
                    showErrorToast("请稍后重试");
                } else {
                    showBigImage(driverLicensePhoto, mIvPhotoRight);
                }
                break;
            case R.id.mTvAlsoReport://还验检查报告
                // The return-report button is hidden when the return date is "-"; otherwise its
                // task id from contractBasicInfo is added as a taskId query parameter to a fixed
                // page address.
                WebActivity.launch(this, YQJUtils.appendQueryParam("taskId", "" + contractBasicInfo.getReturnTaskId(), "https://nfs.carservice.example/html/app/return/report.html"), "还验检查报告详情");
                break;
            case R.id.mTvQueryLitigationRelated://诉讼征信
                // The remaining count is 0 until a mode-0 response sets it, so queries are blocked
                // before data loads or when none are left.
                if (creditReportingRemainingQueries == 0) {
                    showErrorToast("剩余查询次数不足");
                } else {
                    // The last argument picks the query kind: 0 for multi-lending, 1 for
                    // litigation, 2 for the blacklist, matching the three cases here.
                    CreditReportingActivity.startActivity(this, userName, identityCard, phoneNumber, 1);
                }
                break;
            case R.id.mTvQueryMultidimensionalBorrowing://多头借贷征信
                if (creditReportingRemainingQueries == 0) {
                    showErrorToast("剩余查询次数不足");
                } else {
                    CreditReportingActivity.startActivity(this, userName, identityCard, phoneNumber, 0);
                }
                break;
            case R.id.mTvQueryTheCourtBrokeFaith://黑名单
                if (creditReportingRemainingQueries == 0) {
                    showErrorToast("剩余查询次数不足");
                } else {
                    CreditReportingActivity.startActivity(this, userName, identityCard, phoneNumber, 2);
                }
                break;
            // The delivery-report button is hidden when the delivery date is "-"; its delivery
            // task id is passed the same way.
            case R.id.mTvSubmitReport://交验检查报告
                WebActivity.launch(this, YQJUtils.appendQueryParam("taskId", "" + contractBasicInfo.getDeliveryTaskId(), "https://nfs.carservice.example/html/app/delivery/inspection.html"), "交验检查报告详情");
                break;
        }
    }

    /**
     * Back controls close the screen; the left tab opens the decision dialog for the current mode.
     */
    @OnClick({R.id.mLinBack, R.id.mTvBack, R.id.mTvLeftTab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
            case R.id.mTvBack:
                finish();
                break;
            case R.id.mTvLeftTab://审核合约（0）、续约确认（2）
                // Type 2 builds the same dialog with renewal labels. Both modes confirm through
                // confirmDeal and refuse through refuseDeal, with the same
                // contractId.
                if (type == 0) {
                    // The audit dialog is prefilled with packageType and packageAmount from the
                    // response, which are 0 and "" if the tab is tapped before data loads.
                    AuditContractDialog.Builder mBuilder = new AuditContractDialog.Builder(this,
                            "您可以修改最终客户成交的价格，此价格仅本订单有效，不影响客户以外的任何人展示与成交", "审核合约确认", packageType, packageAmount);
                    mBuilder.setPositiveButton("确认成交", (dialog, which) -> {
                        String price = mBuilder.getPrice();
                        if (TextUtils.isEmpty(price)) {
                            showErrorToast("请输入成交价格");
                        } else {
                            // compareTo ignores scale, so "0", "0.00" and "0.0" are all rejected,
                            // while "0.01" compares as 1 and is sent.
                            if (new BigDecimal(price).compareTo(new BigDecimal(0)) == 0) { //成交价格等于0时,拒绝提交
                                showErrorToast("成交价格不能为0");
                            } else {
                                // The keyboard is hidden before the dialog is dismissed, because
                                // the price edit text belongs to that dialog.
                                KeyboardUtils.hideKeyboard(mBuilder.getPriceEditText(), this);
                                dialog.dismiss();
                                ServiceApiClient.getInstance().confirmDeal(contractId, price, confirmDealListener);
                            }
                        }
                    });
                    // Refusing opens a second dialog for the reason; the audit dialog stays open
                    // until a reason is submitted.
                    mBuilder.setNegativeButton("拒绝签约", (dialog, which) -> {
                        EditDialog.Builder editBuilder = new EditDialog.Builder(this, "提示");
                        editBuilder.setNegativeButton("取消", (dialog1, which1) -> {
                            // Cancel closes only the reason dialog, so the operator returns to the
                            // price dialog.
                            KeyboardUtils.hideKeyboard(mBuilder.getPriceEditText(), this);
                            dialog1.dismiss();
                        });
                        editBuilder.setPositiveButton("提交", (dialog1, which1) -> {
                            String text = editBuilder.getText();
                            if (TextUtils.isEmpty(text)) {
                                showErrorToast("请输入拒绝签约的原因");
                            } else {
                                KeyboardUtils.hideKeyboard(editBuilder.getEditText(), this);
                                dialog1.dismiss();
                                // A submitted reason closes both dialogs before the refuse request
                                // is sent.
                                dialog.dismiss();
                                ServiceApiClient.getInstance().refuseDeal(contractId, text, refuseDealListener);
                            }
                        });
                        editBuilder.create().show();
                    });
                    mBuilder.create().show();
                } else if (type == 2) {
                    // Renewal mode sends the same confirmDeal and refuseDeal requests as audit
                    // mode; only the button labels and the empty-price message differ.
                    AuditContractDialog.Builder mBuilder = new AuditContractDialog.Builder(this,
                            "您可以修改最终客户成交的价格，此价格仅本订单有效，不影响客户以外的任何人展示与成交", "审核合约确认", packageType, packageAmount);
                    mBuilder.setPositiveButton("确认续约", (dialog, which) -> {
                        String price = mBuilder.getPrice();
                        if (TextUtils.isEmpty(price)) {
                            showErrorToast("请输入确认续约成交价格");
                        } else {
                            if (new BigDecimal(price).compareTo(new BigDecimal(0)) == 0) { //成交价格等于0时,拒绝提交
                                showErrorToast("成交价格不能为0");
                            } else {
                                KeyboardUtils.hideKeyboard(mBuilder.getPriceEditText(), this);
                                dialog.dismiss();
                                ServiceApiClient.getInstance().confirmDeal(contractId, price, confirmDealListener);
                            }
                        }
                    });
                    // Same two-level refusal flow as audit mode, using refuseDeal with the typed
                    // reason.
                    mBuilder.setNegativeButton("拒绝续约", (dialog, which) -> {
                        EditDialog.Builder editBuilder = new EditDialog.Builder(this, "提示");
                        editBuilder.setNegativeButton("取消", (dialog1, which1) -> {
                            KeyboardUtils.hideKeyboard(mBuilder.getPriceEditText(), this);
                            dialog1.dismiss();
                        });
                        editBuilder.setPositiveButton("提交", (dialog1, which1) -> {
                            String text = editBuilder.getText();
                            if (TextUtils.isEmpty(text)) {
                                showErrorToast("请输入拒绝签约的原因");
                            } else {
                                KeyboardUtils.hideKeyboard(editBuilder.getEditText(), this);
                                dialog1.dismiss();
                                dialog.dismiss();
                                ServiceApiClient.getInstance().refuseDeal(contractId, text, refuseDealListener);
                            }
                        });
                        editBuilder.create().show();
                    });
                    mBuilder.create().show();
                }
                break;
        }
    }

    /**
     * 拒绝成交回调
     */
    RefuseDealListener refuseDealListener = new RefuseDealListener() {
        // Result handlers run through runOnUiThread because they dismiss dialogs, show toasts and
        // finish the activity.
        @Override
        public void onFailure(int code, String msg) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(msg);
            });
        }

        // A successful refusal closes the screen after the toast.
        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showSuccessToast("已拒绝");
                finish();
            });
        }
    };

    /**
     * 确认成交回调
     */
    ConfirmDealListener confirmDealListener = new ConfirmDealListener() {
        // Same pattern for confirming a price: failure keeps the screen open with the server
        // message.
        @Override
        public void onFailure(int code, String msg) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(msg);
            });
        }

        // A confirmed deal or renewal closes the screen.
        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showSuccessToast("已成交");
                finish();
            });
        }
    };
    /**
     * Binds a contract-info response to every section that has been inflated; fields from sections
     * that were never inflated stay null and are skipped.
     */
    GetContractInfoCallback getContractInfoListener = new GetContractInfoCallback() {
        @Override
        public void onSuccess(GetContractInfoResponse response) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                // Views from stubs 1 and 2 are used without checks, because in every loading mode
                // those stubs are inflated before the stub that sends the request.
                GetContractInfoResponse.DataBean data = response.getData();
                GetContractInfoResponse.DataBean.ContractBasicInfoBean contractBasicInfo = data.getContractBasicInfo();
                // The shadowing local is copied into the field so later report clicks can read its
                // task ids.
                ContractDetailsActivity.this.contractBasicInfo = contractBasicInfo;
                //合约编号
                mTvNumber.setText("合约编号：" + contractBasicInfo.getNumber() + "   " + contractBasicInfo.getAddress());
                //交付方式
                mTvDeliveryType.setText(contractBasicInfo.getDeliveryType() + "：" + contractBasicInfo.getAddress());
                //经纬度
                latLng = new LatLng(contractBasicInfo.getLat(), contractBasicInfo.getLng());
                //详细地址
                address = contractBasicInfo.getAddress();
                //用户名
                mTvUserName1.setText(contractBasicInfo.getUserName());
                // A count of 0 hides the badge; any other value shows it as text.
                int serviceNumber = contractBasicInfo.getServiceNumber();
                mTvServiceNumber.setText("" + serviceNumber);
                mTvServiceNumber.setVisibility(serviceNumber == 0 ? View.GONE : View.VISIBLE);
                //状态
                mTvStatus.setText(contractBasicInfo.getStatus());
                //服务列表
                serviceList.addAll(contractBasicInfo.getServiceList());
                // The service list is appended to, not replaced, and the adapter shares this list.
                mServiceAdapter.notifyDataSetChanged();
                //车品牌
                mTvVehicleBrandName.setText(contractBasicInfo.getVehicleBrandName());
                //租期时段
                mTvStartEndTime.setText(contractBasicInfo.getBeginTimeEndTime());
                //天数
                mTvDays.setText(contractBasicInfo.getDays());
                //交验时间
                mTvSubmitTime.setText(contractBasicInfo.getDeliveryDate());
                //还验时间
                mTvAlsoTime.setText(contractBasicInfo.getReturnDate());
                // A date of "-" hides the matching report link; otherwise it is shown and wired to
                // onClick below.
                mTvSubmitReport.setVisibility(contractBasicInfo.getDeliveryDate().equals("-") ? View.GONE : View.VISIBLE);
                mTvAlsoReport.setVisibility(contractBasicInfo.getReturnDate().equals("-") ? View.GONE : View.VISIBLE);
                mTvSubmitReport.setOnClickListener(ContractDetailsActivity.this);
                mTvAlsoReport.setOnClickListener(ContractDetailsActivity.this);
                //车辆押金
                GetContractInfoResponse.DataBean.ContractInfoBean contractInfo = data.getContractInfo();
                // The "0.00" pattern always prints two decimals, so a deposit of 1500 shows as
                // "1500.00元".
                mTvVehicleDepositAmount.setText(new DecimalFormat("0.00").format(contractInfo.getVehicleDepositAmount()) + "元");
                //违章押金
                mTvViolationDepositAmount.setText(new DecimalFormat("0.00").format(contractInfo.getViolationDepositAmount()) + "元");
                // Orders are appended to the list the order adapter was built with, then the
                // adapter is notified.
                orderDetailList.addAll(contractInfo.getOrderDetailList());
                mOrderAdapter.notifyDataSetChanged();
                //套餐类型
                packageType = contractInfo.getPackageType();
                //套餐价格
                packageAmount = contractInfo.getPackageAmount();

                //身份证用户昵称
                GetContractInfoResponse.DataBean.CustomerInfoBean customerInfo = data.getCustomerInfo();
                // Customer info is read here without a null check; the later getCustomerInfo()
                // test only guards the credit form.
                mTvUserName2.setText(customerInfo.getUserName());
                mTvIdentityCard.setText(YQJUtils.maskMiddleDigits(customerInfo.getIdentityCard()).toString());

                // The two photo URLs are kept for the zoom-tap handlers in onClick.
                identityMainCardPhoto = customerInfo.getIdentityMainCardPhoto();
                driverLicensePhoto = customerInfo.getDriverLicensePhoto();
                YQJUtils.loadVideoCover(identityMainCardPhoto, mRelZoomInToSeeLeft, mIvPhotoLeft, ContractDetailsActivity.this);
                YQJUtils.loadVideoCover(driverLicensePhoto, mRelZoomInToSeeRight, mIvPhotoRight, ContractDetailsActivity.this);


                //车辆基本信息
                GetContractInfoResponse.DataBean.contractCarInfoBean contractCarInfo = data.getContractCarInfo();
                // Fills the vehicle block only when the response has car info and the vehicle stub
                // was inflated, which is every mode except 0.
                if (!(contractCarInfo == null || mTvEnergyType == null)) {
                    mTvVIN.setText(contractCarInfo.getVin());
                    mTvPlateNumber.setText(contractCarInfo.getPlateNumber());
                    // The plate icon is blue only when the plate type equals the literal "蓝牌"; any
                    // other value gets the green icon.
                    mIvPlateType.setImageResource(contractCarInfo.getPlateType().equals("蓝牌") ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                    mTvEnergyType.setText(contractCarInfo.getEnergyType());
                    mTvVehicleTypeFullName.setText(contractCarInfo.getVehicleTypeFullName());
                }


                //账单详情
                if (data.getBillBaseInfo() == null || type != 3) {
                    // Outside mode 3 the bill stub is never inflated, so mLinBillParent may be
                    // null; when the bill info is missing it is hidden instead.
                    if (mLinBillParent != null) mLinBillParent.setVisibility(View.GONE);
                } else {
                    // Only mode 3 with bill info reaches here, and in that mode the bill stub was
                    // inflated before the request was sent.
                    mLinBillParent.setVisibility(View.VISIBLE);
                    ListDamagesResponse.DataBean.ContractListBean.BillBaseInfoBean billBaseInfo = data.getBillBaseInfo();
                    mTvBeyondMileageAmount.setText(YQJUtils.formatAmount(billBaseInfo.getBeyondMileageAmount()));
                    mTvRentalLateFee.setText(YQJUtils.formatAmount(billBaseInfo.getRentalLateFee()));
                    mTvOverdueReturnAmount.setText(YQJUtils.formatAmount(billBaseInfo.getOverdueReturnAmount()));
                    mTvInsuranceAmount.setText(YQJUtils.formatAmount(billBaseInfo.getInsuranceAmount()));
                    mTvRepairAmount.setText(YQJUtils.formatAmount(billBaseInfo.getRepairAmount()));
                    mTvOtherCompensationAmount.setText(YQJUtils.formatAmount(billBaseInfo.getOtherCompensationAmount()));
                    mTvViolationAmount.setText(YQJUtils.formatAmount(billBaseInfo.getViolationAmount()));
                    mTvRefundCompensateAmount.setText(YQJUtils.formatAmount(billBaseInfo.getRefundCompensateAmount()));
                    mTvTotalAmount.setText(YQJUtils.formatAmount(billBaseInfo.getTotalAmount()));
                }

                //征信信息
                if (mEtCustomerPhone != null) {
                    // The credit views exist only in mode 0; the same remaining count fills both
                    // the total label and the remaining label.
                    mTvCreditReportingTotalQueries.setText("免费版：总共可查询" + data.getCreditReportingRemainingQueries() + "次/");
                    // Stored so the three query buttons in onClick can refuse when the count is 0.
                    creditReportingRemainingQueries = data.getCreditReportingRemainingQueries();
                    mTvSurplusNumberOfTimes.setText("剩余" + data.getCreditReportingRemainingQueries() + "次");
                }
                // The name, phone and ID number kept here are passed unmasked to
                // CreditReportingActivity, while the form fields show masked copies.
                if (data.getCustomerInfo() != null) {
                    if (mEtCustomerPhone != null) {
                        userName = customerInfo.getUserName();
                        phoneNumber = customerInfo.getPhoneNumber();
                        identityCard = customerInfo.getIdentityCard();
                        mEtCustomerName.setText(userName);
                        // 手机号第5到第8位以*代替
                        StringBuilder sb = new StringBuilder();
                        // Builds a masked copy of the phone number one character at a time.
                        for (int i = 0, n = phoneNumber.toCharArray().length; i < n; i++) {
                            char chars = phoneNumber.toCharArray()[i];
                            // Indexes 4 to 7 become '*', so "12345678901" turns into
                            // "1234****901", and a six-digit value has only indexes 4 and 5
                            // masked.
                            if (i > 3 && i < 8) {
                                chars = '*';
                            }
                            sb.append(chars);
                        }
                        // The phone field shows the masked string, while phoneNumber keeps the
                        // full value.
                        mEtCustomerPhone.setText(sb.toString());
                        mEtCustomerIdCard.setText(YQJUtils.maskMiddleDigits(identityCard).toString());
                    }
                }

            });
        }

        // On failure the waiting dialog closes and the server message is shown; the stubs stay
        // inflated but their contents are left empty.
        @Override
        public void onFailure(int code, String msg) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(msg);
            });
        }
    };

}
