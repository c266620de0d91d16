/*
 * Shows the settlement bill for one rental contract and, in settlement mode, lets staff edit the
 * manual charges and submit the bill. initView binds each section's views as its ViewStub inflates
 * on a staggered timer. Inflating the last stub starts the bill query, so onSuccess always finds
 * every section's views bound. Edits return through getEditTextToString, which updates the
 * insurance rows and re-runs sumPersonalOther and sumPersonal to refresh the totals. The back-bar
 * button then checks the refund against the deductible amount, shows SettlementDialog with the
 * deposit comparison, and submits the figures read back from the views.
 */
package com.telvalin.service.ui.activity.yz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.telvalin.service.listener.BillItemActionListener;
import com.telvalin.service.adapter.yz.InsuranceBillsAdapter;
import com.telvalin.service.adapter.yz.ServiceAdapter;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.SubmitSettlementBillCallback;
import com.telvalin.service.net.yz.callback.GetBillInfoCallback;
import com.telvalin.service.net.yz.model.GetBillInfoResponse;
import com.telvalin.service.net.yz.model.SubmitSettlementBillResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.SettlementDialog;
import com.telvalin.service.ui.view.WrapContentLinearLayoutManager;
import com.telvalin.service.ui.view.popuwindow.EditTextPopuwindow;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.CommonUtils;
import com.telvalin.service.web.WebActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 结算账单详情
 */

public class SettlementActivity extends BaseActivity implements View.OnClickListener, BillItemActionListener, EditTextPopuwindow.EditTextListener {
    /**
     * Screen mode read from the "type" intent extra, which defaults to this value. Settlement mode
     * makes the back-bar button submit the bill and shows the add-insurance-row button; the other
     * mode only views the stored bill.
     */
    public static final int SETTLEMENT = 1;
    /**
     * Query mode: onSuccess fills the manual and final bill sections from the server, and the
     * back-bar button simply closes the screen.
     */
    public static final int QUERY_SETTLEMENT = 2;
    @BindView(R.id.mLinBack)
    LinearLayout mLinBack;
    @BindView(R.id.mTvBack)
    TextView mTvBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRelTitle)
    RelativeLayout mRelTitle;
    /**
     * The eight numbered stubs hold the page sections in display order. They are inflated one by
     * one by the timers at the end of initView; their fields stay null until their stub's inflate
     * listener runs.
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
    @BindView(R.id.mViewStub7)
    ViewStub mViewStub7;
    @BindView(R.id.mViewStub8)
    ViewStub mViewStub8;
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mRelTabBottom)
    RelativeLayout mRelTabBottom;
    /**
     * Header stub, inflated at the same time as the first section. It has no inflate listener, so
     * no fields are bound from it.
     */
    @BindView(R.id.mViewSettlementHead)
    ViewStub mViewSettlementHead;

    /**
     * ViewStub inflate
     */
    // 合约信息
    private TextView mTvContractNumber;//合约编号
    /**
     * The fields from here on are found inside the inflated stub layouts, not by ButterKnife. Any
     * use before the matching stub inflates sees null.
     */
    private TextView mTvStatusDesc;//状态描述
    private TextView mTvUserName;//客户名称
    private TextView mTvServiceBody;//服务主体
    private ImageView mIvMap;//地图
    private RecyclerView mRecyclerViewService;//专属服务
    private TextView mTvBrandName;
    private TextView mTvStartEndTime;//服务时间
    private TextView mTvRentDays;//租期
    private TextView mTvSubmitReport;
    private TextView mTvSubmitTime;//交验时间
    private TextView mTvAlsoReport;
    private TextView mTvAlsoTime;//还验时间

    // 车牌
    private RelativeLayout mRelTuckUpFirstParent;
    private RelativeLayout mRelTuckUpFirst;
    private TextView mTvTuckUpFirst;
    private TextView mTvVIN;//车架号
    private TextView mTvPlateNumber;//车牌号
    private TextView mTvVehicleTypeName;//车型
    private TextView mTvEnergyType;//能源类型
    private ImageView mIvArrowTuckUpFirst;
    private ImageView mIvPlateType;//车牌图标
    private LinearLayout mLinTuckUpFirstBody;

    // 赔偿标准
    private EditText mEtMinimumFloatOfInsurancePremium;//保险费用最低浮动金额
    private TextView mTvExcessCompensationRatioOfVehicleDamage;//车损部分超出部分的赔偿比例
    private TextView mTvExcessFloatRatioOfInsurancePremium;//保险费用超出部分的浮动比例
    private EditText mEtMinimumCompensationOfVehicleDamage;//车损部分最低赔偿金额
    private RelativeLayout mRelTuckUpSecondParent;
    private RelativeLayout mRelTuckUpSecond;//箭头
    private TextView mTvTuckUpSecond;//赔偿标准
    private ImageView mIvArrowTuckUpSecond;
    private LinearLayout mLinTuckUpSecondBody;

    // 违约金
    private SwitchButton mSwitchButtonDailyMileageLimitation;//是否限制每天里程数
    private TextView mTvDailyMileages;//每天限制里程数
    private TextView mTvPricePerKilometre;//每公里单价
    private TextView mTvAdvanceReturnRatio;//提前还车违约金比例
    private TextView mTvOverduePaymentOfRentRatio;//租金逾期比例
    private EditText mEtOverdueReturnPrice;//逾期还车违约金价格
    private RelativeLayout mRelTuckUpThirdParent;
    private RelativeLayout mRelTuckUpThird;//箭头
    private TextView mTvTuckUpThird;//违约金标准
    private ImageView mIvArrowTuckUpThird;
    private LinearLayout mLinTuckUpThirdBody;

    // 交验记录
    private TextView mTvDrivingMileage;//发车里程
    private TextView mTvDrivingMileage2;//收车里程
    private TextView mTvHandoverTime1;//发车交验时间
    private TextView mTvHandoverTime2;//收车交验时间
    private TextView mTvRemainingMileage;//发车剩余油量/电量
    private TextView mTvRemainingMileage2;//收车剩余油量/电量
    private TextView mTvRemainingMileageTitle;//发车剩余油量/电量 title
    private TextView mTvRemainingMileageTitle2;//收车剩余油量/电量 title
    private CustomTakePhotoView mCustomTakePhotoViewDashboardPhoto;//发车仪表盘
    private CustomTakePhotoView mCustomTakePhotoViewDashboardPhoto2;//收车仪表盘
    private RelativeLayout mRelTuckUpFourParent;//交车总的
    private RelativeLayout mRelTuckUpFourParent2;//收车总的
    private RelativeLayout mRelTuckUpFour;//发车箭头
    private RelativeLayout mRelTuckUpFour2;//收车箭头
    private TextView mTvTuckUpFour;//发车仪表盘
    private TextView mTvTuckUpFour2;//收车仪表盘
    private LinearLayout mLinTuckUpFourBody;//发车照片背景
    private LinearLayout mLinTuckUpFourBody2;//收车照片背景
    private ImageView mIvArrowTuckUpFour;//箭头1
    private ImageView mIvArrowTuckUpFour2;//箭头2

    // 自动结算账单
    private TextView mTvAutoSettlementAmount;//自动结算金额
    private TextView mTvBeyondMileageAmount;//超公里收费
    private TextView mTvAppointmentMileages;//约定里程数
    private TextView mTvActualMileages;//实际行驶里程
    private TextView mTvOverdueReturnAmountOrEarlyReturnAmountTitle;//超时/提前还车违约金 title
    private TextView mTvOverdueReturnAmountOrEarlyReturnAmountTitle2;//超时/提前还车违约金 title
    private TextView mTvOverdueReturnAmountOrEarlyReturnAmount;//超时/提前还车违约金
    private TextView mTvOverdueReturnDays;//超时时长
    private TextView mTvOverdueReturnDaysTitle1;//超时时长
    private TextView mTvOverdueReturnDaysTitle2;//天
    private TextView mTvRentalLateFee;//租金逾期滞纳金
    private TextView mTvRentalLateDays;//滞纳具体天数
    private View mLineViewOverdueReturnAmountOrEarlyReturnAmountTitle;//分隔线
    private LinearLayout mLinOverdueReturnAmountOrEarlyReturnAmount;//超时还车违约赔偿
    private RelativeLayout mRelOverdueReturnDays;//超时时长
    private LinearLayout mLinRentalLateFee;//租金逾期滞纳金

    // 人为结算账单
    private TextView mTvManualSettlementAmount;//人为结算账单
    private TextView mTvRecordAmount;//保险报案费用
    private TextView mTvOtherAmount;//其它费用
    private TextView mTvRepairAmount;//维修（拖车）费用
    private TextView mTvOtherCompensationAmount;//其它赔偿
    private TextView mTvViolationAmount;//违章费用
    private RelativeLayout mRelAddRecord;//插入一条保险报案记录

    private RecyclerView mRecyclerViewInsurance;//保险报案费用

    // 最终结算账单
    private TextView mTvTotalBill;//总账单金额
    private TextView mTvReductionAmount;//可抵扣费用
    private TextView mTvRefundCompensateAmount;//退赔用户金额

    private List<EditText> editTextList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();

    /**
     * Created in the first stub's listener over serviceNames. onSuccess appends the contract's
     * service names to that same list and then notifies the adapter.
     */
    private ServiceAdapter mServiceAdapter;
    private List<String> serviceNames = new ArrayList<>();
    private InsuranceBillsAdapter mInsuranceBillsAdapter;
    /**
     * Shared with InsuranceBillsAdapter as its backing list, so it is only edited here, followed
     * by a notify call. Query mode fills it from the server; settlement mode starts empty and
     * grows through the add-row button.
     */
    private List<GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean> insuranceBills = new ArrayList<>();
    /**
     * Read from the "contractId" extra with 0 as the default. Used for both the bill query and the
     * bill submission.
     */
    private int contractId;
    private LatLng latLng;
    private String address;
    private GetBillInfoResponse.DataBean.ContractBaseInfoBean contractBaseInfo;
    private GetBillInfoResponse.DataBean.CompensationStandardBean compensationStandard;
    /**
     * Set once in initView and never changed afterwards. The local variable named type in
     * onViewClicked shadows it without touching it.
     */
    private int type;

    /**
     * Shared starting value for the four compensation-standard fields and the deposit. BigDecimal
     * is immutable, so sharing one instance is harmless. onSuccess replaces each value with the
     * server's figure.
     */
    private BigDecimal zero = new BigDecimal(0);
    /**
     * This minimum and the other three standards below are the inputs to the per-row insurance
     * formula in getEditTextToString. Until the query succeeds they stay zero, so every computed
     * amount is zero.
     */
    private BigDecimal minimumFloatOfInsurancePremium = zero;//保险费用最低浮动金额
    private BigDecimal excessFloatRatioOfInsurancePremium = zero;//保险费用超出部分的浮动比例
    private BigDecimal minimumCompensationOfVehicleDamage = zero;//车损部分最低赔偿金额
    private BigDecimal excessCompensationRatioOfVehicleDamage = zero;//车损部分超出部分的赔偿比例

    /**
     * Deposit from the bill query. onViewClicked compares the deductible amount minus the refund
     * against it to pick the dialog variant and the compensate amount.
     */
    private BigDecimal depositAmount = zero;//合约押金金额
    /**
     * Receives the bill query issued by the last stub's inflate listener. Each UI write is posted
     * to the main thread with runOnUiThread, and the waiting dialog is closed first on both
     * success and failure.
     */
    GetBillInfoCallback getBillInfoListener = new GetBillInfoCallback() {
        @Override
        public void onSuccess(final GetBillInfoResponse response) {
            // Reads the response without null checks. A missing data block, special service,
            // deliver address or section throws here on the UI thread.
            runOnUiThread(() -> {
                dismissWaitingDialog();
                final GetBillInfoResponse.DataBean data = response.getData();
                contractBaseInfo = data.getContractBaseInfo();
                depositAmount = data.getDepositAmount();
                // The map position and address are kept for the map-image click, which hands them
                // to goMap.
                latLng = new LatLng(contractBaseInfo.getSpecialService().getDeliverAddress().getLat(),
                        contractBaseInfo.getSpecialService().getDeliverAddress().getLng());
                address = contractBaseInfo.getSpecialService().getDeliverAddress().getAddress();

                final GetBillInfoResponse.DataBean.CarBaseInfoBean carBaseInfoBean = data.getCarBaseInfoBean();

                mTvContractNumber.setText("合约编号：" + contractBaseInfo.getNumber());//合约编号
                mTvStatusDesc.setText(contractBaseInfo.getStatusDesc());//状态描述
                mTvUserName.setText(contractBaseInfo.getUserName());//客户名称
                final GetBillInfoResponse.DataBean.ContractBaseInfoBean.SpecialServiceBean specialService = contractBaseInfo.getSpecialService();
                // A delivery status of 1 labels the address as door-to-door pickup and return. Any
                // other value labels it as in-store pickup and return.
                mTvServiceBody.setText(specialService.getDeliveryStatus() == 1 ?
                        "上门取送：" + specialService.getDeliverAddress().getAddress() :
                        "到店取还：" + specialService.getDeliverAddress().getAddress());//服务主体
                // Appends rather than replaces, so a second successful response would duplicate
                // the names in the service list.
                serviceNames.addAll(contractBaseInfo.getSpecialService().getServiceNames());
                mTvStartEndTime.setText(contractBaseInfo.getBeginTime() + "-" + contractBaseInfo.getEndTime());//服务时间
                mTvRentDays.setText(contractBaseInfo.getRentDays() + "天");//租期
                mServiceAdapter.notifyDataSetChanged();

                mTvBrandName.setText(carBaseInfoBean.getVehicleTypeFullName());
                mTvSubmitTime.setText(contractBaseInfo.getDeliveryDate());//交验时间
                mTvAlsoTime.setText(contractBaseInfo.getReturnDate());//还验时间

                // A date of exactly "-" hides the matching report link. Any other string shows it,
                // and a click opens the report page for that task id.
                mTvSubmitReport.setVisibility(contractBaseInfo.getDeliveryDate().equals("-") ? View.GONE : View.VISIBLE);
                mTvAlsoReport.setVisibility(contractBaseInfo.getReturnDate().equals("-") ? View.GONE : View.VISIBLE);
                mTvSubmitReport.setOnClickListener(SettlementActivity.this);
                mTvAlsoReport.setOnClickListener(SettlementActivity.this);

                //车牌
                mTvVIN.setText(carBaseInfoBean.getVin());
                mTvPlateNumber.setText(carBaseInfoBean.getPlateNumber());//车牌号
                mTvVehicleTypeName.setText(carBaseInfoBean.getVehicleTypeFullName());
                // Plate type 1 picks the blue plate icon and every other value the green one.
                // Likewise, energy type 1 is shown as new energy and anything else as fuel.
                mIvPlateType.setImageResource(carBaseInfoBean.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                mTvEnergyType.setText(carBaseInfoBean.getEnergyType() == 1 ? "新能源" : "燃油");//能源类型

                //赔偿标准
                compensationStandard = data.getCompensationStandard();
                // These four values are kept in fields as well as displayed, because every later
                // insurance-row edit recomputes with them.
                minimumFloatOfInsurancePremium = compensationStandard.getMinimumFloatOfInsurancePremium();
                excessFloatRatioOfInsurancePremium = compensationStandard.getExcessFloatRatioOfInsurancePremium();
                minimumCompensationOfVehicleDamage = compensationStandard.getMinimumCompensationOfVehicleDamage();
                excessCompensationRatioOfVehicleDamage = compensationStandard.getExcessCompensationRatioOfVehicleDamage();
                mEtMinimumFloatOfInsurancePremium.setText(CommonUtils.formatAmount(minimumFloatOfInsurancePremium));//保险费用最低浮动金额
                mTvExcessFloatRatioOfInsurancePremium.setText(CommonUtils.formatAmount(excessFloatRatioOfInsurancePremium));//保险费用超出部分的浮动比例
                mEtMinimumCompensationOfVehicleDamage.setText(CommonUtils.formatAmount(minimumCompensationOfVehicleDamage));//车损部分最低赔偿金额
                mTvExcessCompensationRatioOfVehicleDamage.setText(CommonUtils.formatAmount(excessCompensationRatioOfVehicleDamage));//车损部分超出部分的赔偿比例

                //违约金标准
                final GetBillInfoResponse.DataBean.LiquidatedDamagesStandardDtoBean liquidatedDamagesStandardDto = data.getLiquidatedDamagesStandardDto();
                // The switch is checked only when the flag equals 1. It was disabled in initView,
                // so it only shows the contract's setting and cannot be toggled.
                final int dailyMileageLimitation = liquidatedDamagesStandardDto.getDailyMileageLimitation();
                mSwitchButtonDailyMileageLimitation.setChecked(dailyMileageLimitation == 1);//是否限制每天里程数
                mTvDailyMileages.setText(liquidatedDamagesStandardDto.getDailyMileages() + "");//每天限制里程数
                mTvPricePerKilometre.setText(liquidatedDamagesStandardDto.getPricePerKilometre() + "");//每公里单价
                mEtOverdueReturnPrice.setText(liquidatedDamagesStandardDto.getOverdueReturnPrice() + "");//逾期还车违约金价格
                mTvAdvanceReturnRatio.setText(liquidatedDamagesStandardDto.getAdvanceReturnRatio() + "");//提前还车违约金比例
                mTvOverduePaymentOfRentRatio.setText(liquidatedDamagesStandardDto.getOverduePaymentOfRentRatio() + "");//租金逾期比例

                //交验记录类
                final GetBillInfoResponse.DataBean.DeliveryHandoverRecordBean deliveryHandoverRecord = data.getDeliveryHandoverRecord();//交车时
                final GetBillInfoResponse.DataBean.ReturnHandoverRecordBean returnHandoverRecord = data.getReturnHandoverRecord();//收车时
                mTvDrivingMileage.setText(deliveryHandoverRecord.getDrivingMileage() + "公里");//交车时公里数
                mTvDrivingMileage2.setText(returnHandoverRecord.getDrivingMileage() + "公里");//收车时公里数
                mTvRemainingMileageTitle.setText(carBaseInfoBean.getEnergyType() == 1 ? "交接时剩余电量" : "交接时剩余油量");//剩余油量/电量 title
                mTvRemainingMileageTitle2.setText(carBaseInfoBean.getEnergyType() == 1 ? "交接时剩余电量" : "交接时剩余油量");//剩余油量/电量 title
                // For electric cars, the handover's remaining value is used as an index into a
                // string-array resource. A value outside that array's range throws
                // ArrayIndexOutOfBoundsException.
                if (carBaseInfoBean.getEnergyType() == 1) {
                    final String[] remainingMileageArray = getResources().getStringArray(R.array.remainingMileageArray);
                    mTvRemainingMileage.setText(remainingMileageArray[deliveryHandoverRecord.getRemainingMileage()]);//剩余电量
                    mTvRemainingMileage2.setText(remainingMileageArray[returnHandoverRecord.getRemainingMileage()]);//剩余电量
                } else {
                    // Fuel cars show the raw gauge reading with a unit suffix instead of an array
                    // lookup.
                    mTvRemainingMileage.setText(deliveryHandoverRecord.getRemainingOilTableNumber() + "格");//剩余油量
                    mTvRemainingMileage2.setText(returnHandoverRecord.getRemainingOilTableNumber() + "格");//剩余油量
                }
                // Trailing spaces are appended to both handover times as they are set.
                mTvHandoverTime1.setText(CommonUtils.parseDateTimeMillis(deliveryHandoverRecord.getCreateTime()) + "   ");//交车交验时间
                mTvHandoverTime2.setText(CommonUtils.parseDateTimeMillis(returnHandoverRecord.getCreateTime()) + "   ");//收车交验时间
                mCustomTakePhotoViewDashboardPhoto.setImage(SettlementActivity.this, deliveryHandoverRecord.getDashboardPhoto());
                mCustomTakePhotoViewDashboardPhoto2.setImage(SettlementActivity.this, returnHandoverRecord.getDashboardPhoto());

                //自动结算账单类
                final GetBillInfoResponse.DataBean.LiquidatedDamagesAutoSettlementBillBean liquidatedDamagesAutoSettlementBill = data.getLiquidatedDamagesAutoSettlementBill();

                mTvAutoSettlementAmount.setText(CommonUtils.formatAmount(liquidatedDamagesAutoSettlementBill.getAutoSettlementAmount()));//自动结算金额
                mTvBeyondMileageAmount.setText(CommonUtils.formatAmount(liquidatedDamagesAutoSettlementBill.getBeyondMileageAmount()));//超公里收费

                // An agreed mileage of 0 is shown as the unlimited label rather than "0". The
                // actual mileage goes through formatAmount like a money value.
                mTvAppointmentMileages.setText(liquidatedDamagesAutoSettlementBill.getAppointmentMileages() == 0 ? "不限" : liquidatedDamagesAutoSettlementBill.getAppointmentMileages() + "");//约定里程数
                mTvActualMileages.setText(CommonUtils.formatAmount(liquidatedDamagesAutoSettlementBill.getActualMileages()));//实际行驶里程

                final BigDecimal overdueReturnAmount = liquidatedDamagesAutoSettlementBill.getOverdueReturnAmount();
                final BigDecimal earlyReturnAmount = liquidatedDamagesAutoSettlementBill.getEarlyReturnAmount();

                // When both the overdue and the early-return penalties compare equal to zero, the
                // whole penalty block is hidden. That includes the rental late-fee row, even
                // though that row is only filled in query mode.
                if (overdueReturnAmount.compareTo(new BigDecimal(0)) == 0 && earlyReturnAmount.compareTo(new BigDecimal(0)) == 0) {
                    //没有逾期或者提前还车不显示超时/提前还车违约赔偿
                    mLinOverdueReturnAmountOrEarlyReturnAmount.setVisibility(View.GONE);
                    mRelOverdueReturnDays.setVisibility(View.GONE);
                    mLinRentalLateFee.setVisibility(View.GONE);
                    mLineViewOverdueReturnAmountOrEarlyReturnAmountTitle.setVisibility(View.GONE);
                } else {
                    mLinOverdueReturnAmountOrEarlyReturnAmount.setVisibility(View.VISIBLE);
                    mRelOverdueReturnDays.setVisibility(View.VISIBLE);
                    mLinRentalLateFee.setVisibility(View.VISIBLE);
                    mLineViewOverdueReturnAmountOrEarlyReturnAmountTitle.setVisibility(View.VISIBLE);
                    // Because overdue and early are not both zero here, a zero overdue amount
                    // means the penalty is for an early return. Example: overdue 0 and early 300
                    // gives early = true and shows 300 under the early-return titles. Overdue 150
                    // shows 150 with the overdue titles.
                    final boolean early = overdueReturnAmount.compareTo(new BigDecimal(0)) == 0;
                    // The overdue-days row was made visible just above and is hidden again for an
                    // early return, since a day count only applies to overdue returns.
                    mRelOverdueReturnDays.setVisibility(early ? View.GONE : View.VISIBLE);
                    mTvOverdueReturnAmountOrEarlyReturnAmount.setText(CommonUtils.formatAmount(early ? earlyReturnAmount : overdueReturnAmount));//超时/提前还车违约金
                    mTvOverdueReturnAmountOrEarlyReturnAmountTitle.setText(early ? "提前还车违约赔偿" : "超时还车违约赔偿");//超时/提前还车违约金
                    mTvOverdueReturnAmountOrEarlyReturnAmountTitle2.setText(early ? "说明：提前还车造成的损失" : "说明：超时还车造成的损失");//超时/提前还车违约金
                    mTvOverdueReturnDaysTitle1.setText("超期时长");
                    mTvOverdueReturnDaysTitle2.setText("天");
                    mTvOverdueReturnDays.setText(liquidatedDamagesAutoSettlementBill.getOverdueReturnDays() + "");//超时/提前还车天数
                }

                // Passes the screen mode, the plate number and this activity as listener to the
                // insurance adapter. Row edit and delete events come back through inputOnClick and
                // delete.
                mInsuranceBillsAdapter.setType(type, carBaseInfoBean.getPlateNumber(), SettlementActivity.this);

                //type 等于2 即结算账单查询
                if (type == QUERY_SETTLEMENT) {
                    // Only query mode loads the stored manual and final bill. In settlement mode
                    // these views keep whatever text the layout provides until the user's edits
                    // trigger the sum methods.
                    final GetBillInfoResponse.DataBean.CompensationBillBean compensationBill = data.getCompensationBill();
                    //人为结算账单类
                    mTvManualSettlementAmount.setText(CommonUtils.formatAmount(compensationBill.getManualSettlementAmount()));//人为结算账单
                    mTvRecordAmount.setText(CommonUtils.formatAmount(compensationBill.getInsuranceAmount()));//保险报案费用

                    // The adapter already holds this list, so adding to it and notifying is enough
                    // to show the stored rows.
                    insuranceBills.addAll(compensationBill.getInsuranceBills());
                    mInsuranceBillsAdapter.notifyDataSetChanged();

                    mTvOtherAmount.setText(CommonUtils.formatAmount(compensationBill.getOtherAmount()));//其它费用

                    mTvRepairAmount.setText(CommonUtils.formatAmount(compensationBill.getRepairAmount()));//维修（拖车）费用
                    mTvOtherCompensationAmount.setText(CommonUtils.formatAmount(compensationBill.getOtherCompensationAmount()));//其它赔偿
                    mTvViolationAmount.setText(CommonUtils.formatAmount(compensationBill.getViolationAmount()));//违章费用

                    // The late fee and late days are written only in query mode, although their
                    // row's visibility is set above for both modes.
                    mTvRentalLateFee.setText(CommonUtils.formatAmount(liquidatedDamagesAutoSettlementBill.getRentalLateFee()));//租金逾期滞纳金
                    mTvRentalLateDays.setText(liquidatedDamagesAutoSettlementBill.getRentalLateDays() + "");//滞纳具体天数

                    //最终结算账单
                    final GetBillInfoResponse.DataBean.TotalBillBean totalBill = data.getTotalBill();

                    // These three values are shown as stored by the server, not recomputed with
                    // sumPersonal.
                    mTvTotalBill.setText(CommonUtils.formatAmount(totalBill.getTotalAmount()));//总账单金额
                    mTvReductionAmount.setText(CommonUtils.formatAmount(totalBill.getReductionAmount()));//可抵扣费用
                    mTvRefundCompensateAmount.setText(CommonUtils.formatAmount(totalBill.getRefundCompensateAmount()));//退赔用户金额
                }
            });
        }

        @Override
        public void onFailure(int code, final String msg) {
            // On failure the sections stay empty. Nothing retries the query, so the user must
            // reopen the screen.
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(msg);
            });
        }
    };
    /**
     * Receives the result of the submission started from the confirm button in onViewClicked.
     * Success closes the screen; failure keeps it open with the entered values so the user can try
     * again.
     */
    SubmitSettlementBillCallback submitSettlementBillListener = new SubmitSettlementBillCallback() {
        @Override
        public void onSuccess(SubmitSettlementBillResponse response) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showSuccessToast("出单成功");
                // Closing the activity ends the flow, so nothing here refreshes the bill after
                // submission.
                finish();
            });
        }

        @Override
        public void onFailure(int code, final String msg) {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                showErrorToast(msg);
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        ButterKnife.bind(this);
    }

    /**
     * Sets the mode from the intent, registers one inflate listener per stub, and then schedules
     * the inflations. The listeners must be registered before the timers fire, because a listener
     * set after inflation never runs.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        super.initView();
        CommonUtils.enableScrollViewOverscroll(mScrollView);
        mTvTitle.setText("结算账单详情");
        // Missing extras fall back to settlement mode and contract id 0.
        type = getIntent().getIntExtra("type", 1);
        mTvBack.setText(type == SETTLEMENT ? "保存账单并出单" : "返回");
        contractId = getIntent().getIntExtra("contractId", 0);
        // A ViewStub holds only one inflate listener, so the later listener for this stub replaces
        // this one. That later listener performs the same progress and tab toggling itself.
        mViewStub8.setOnInflateListener((viewStub, inflated) -> {
            mTvProgress.setVisibility(View.GONE);
            mRelTabBottom.setVisibility(View.VISIBLE);
        });
        // Binds the contract information section: it creates the service adapter over serviceNames
        // and makes the map image clickable.
        mViewStub1.setOnInflateListener((viewStub, inflated) -> {
            //合约信息
            mTvContractNumber = inflated.findViewById(R.id.mTvContractNumber);//合约编号
            mTvStatusDesc = inflated.findViewById(R.id.mTvStatusDesc);//状态描述
            mTvUserName = inflated.findViewById(R.id.mTvUserName);//客户名称
            mTvServiceBody = inflated.findViewById(R.id.mTvServiceBody);//服务主体
            mIvMap = inflated.findViewById(R.id.mIvMap);//地图
            mTvBrandName = inflated.findViewById(R.id.mTvBrandName);
            mTvStartEndTime = inflated.findViewById(R.id.mTvStartEndTime);//服务时间
            mTvRentDays = inflated.findViewById(R.id.mTvRentDays);//租期
            mTvSubmitTime = inflated.findViewById(R.id.mTvSubmitTime);//交验时间
            mTvAlsoTime = inflated.findViewById(R.id.mTvAlsoTime);//还验时间
            mTvSubmitReport = inflated.findViewById(R.id.mTvSubmitReport);//交验报告
            mTvAlsoReport = inflated.findViewById(R.id.mTvAlsoReport);//还验报告
            mRecyclerViewService = inflated.findViewById(R.id.mRecyclerViewService);//专属服务
            mServiceAdapter = new ServiceAdapter(R.layout.adapter_contract_details_service_list_item, serviceNames);
            // Lays the services out as a horizontal, non-reversed list.
            mRecyclerViewService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mServiceAdapter.bindToRecyclerView(mRecyclerViewService);

            mIvMap.setOnClickListener(SettlementActivity.this);
        });
        mViewStub2.setOnInflateListener((viewStub, inflated) -> {
            //车牌
            mRelTuckUpFirstParent = inflated.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = inflated.findViewById(R.id.mRelTuckUpFirst);//箭头
            mTvTuckUpFirst = inflated.findViewById(R.id.mTvTuckUpFirst);
            mTvVIN = inflated.findViewById(R.id.mTvVIN);//车架号
            mTvPlateNumber = inflated.findViewById(R.id.mTvPlateNumber);//车牌号
            mTvVehicleTypeName = inflated.findViewById(R.id.mTvVehicleTypeName);//车型
            mTvEnergyType = inflated.findViewById(R.id.mTvEnergyType);//能源类型
            mIvArrowTuckUpFirst = inflated.findViewById(R.id.mIvArrowTuckUpFirst);
            mIvPlateType = inflated.findViewById(R.id.mIvPlateType);
            mLinTuckUpFirstBody = inflated.findViewById(R.id.mLinTuckUpFirstBody);

            mRelTuckUpFirst.setOnClickListener(SettlementActivity.this);
        });
        mViewStub3.setOnInflateListener((viewStub, inflated) -> {
            //赔偿标准
            mEtMinimumFloatOfInsurancePremium = inflated.findViewById(R.id.mEtMinimumFloatOfInsurancePremium);//保险费用最低浮动金额
            mTvExcessCompensationRatioOfVehicleDamage = inflated.findViewById(R.id.mTvExcessCompensationRatioOfVehicleDamage);//车损部分超出部分的赔偿比例
            mTvExcessFloatRatioOfInsurancePremium = inflated.findViewById(R.id.mTvExcessFloatRatioOfInsurancePremium);//保险费用超出部分的浮动比例
            mEtMinimumCompensationOfVehicleDamage = inflated.findViewById(R.id.mEtMinimumCompensationOfVehicleDamage);//车损部分最低赔偿金额
            mRelTuckUpSecondParent = inflated.findViewById(R.id.mRelTuckUpSecondParent);
            mRelTuckUpSecond = inflated.findViewById(R.id.mRelTuckUpSecond);//箭头
            mTvTuckUpSecond = inflated.findViewById(R.id.mTvTuckUpSecond);//赔偿标准
            mIvArrowTuckUpSecond = inflated.findViewById(R.id.mIvArrowTuckUpSecond);
            mLinTuckUpSecondBody = inflated.findViewById(R.id.mLinTuckUpSecondBody);

            // Registers this activity as the click handler for the section's header and two value
            // views. onClick routes only the header id among them.
            mRelTuckUpSecond.setOnClickListener(SettlementActivity.this);
            mTvExcessFloatRatioOfInsurancePremium.setOnClickListener(SettlementActivity.this);
            mEtMinimumCompensationOfVehicleDamage.setOnClickListener(SettlementActivity.this);

            // Collects this section's editable and read-only value views into the two lists; the
            // penalty section below adds its own.
            editTextList.add(mEtMinimumFloatOfInsurancePremium);
            editTextList.add(mEtMinimumCompensationOfVehicleDamage);
            textViewList.add(mTvExcessFloatRatioOfInsurancePremium);
            textViewList.add(mTvExcessCompensationRatioOfVehicleDamage);
        });
        mViewStub4.setOnInflateListener((viewStub, inflated) -> {
            //违约金标准
            mSwitchButtonDailyMileageLimitation = inflated.findViewById(R.id.mSwitchButtonDailyMileageLimitation);//是否限制每天里程数
            mTvDailyMileages = inflated.findViewById(R.id.mTvDailyMileages);//每天里程数
            mTvPricePerKilometre = inflated.findViewById(R.id.mTvPricePerKilometre);//超出里程价格
            mTvAdvanceReturnRatio = inflated.findViewById(R.id.mTvAdvanceReturnRatio);//提前还车违约赔偿
            mTvOverduePaymentOfRentRatio = inflated.findViewById(R.id.mTvOverduePaymentOfRentRatio);//租金逾期比例
            mEtOverdueReturnPrice = inflated.findViewById(R.id.mEtOverdueReturnPrice);//逾期还车违约金
            mRelTuckUpThirdParent = inflated.findViewById(R.id.mRelTuckUpThirdParent);
            mRelTuckUpThird = inflated.findViewById(R.id.mRelTuckUpThird);//箭头
            mTvTuckUpThird = inflated.findViewById(R.id.mTvTuckUpThird);//违约金标准
            mIvArrowTuckUpThird = inflated.findViewById(R.id.mIvArrowTuckUpThird);
            mLinTuckUpThirdBody = inflated.findViewById(R.id.mLinTuckUpThirdBody);

            mRelTuckUpThird.setOnClickListener(SettlementActivity.this);
            mTvPricePerKilometre.setOnClickListener(SettlementActivity.this);
            mTvAdvanceReturnRatio.setOnClickListener(SettlementActivity.this);
            mTvOverduePaymentOfRentRatio.setOnClickListener(SettlementActivity.this);

            // Disabling the switch keeps the daily-mileage limit fixed to what onSuccess loads.
            mSwitchButtonDailyMileageLimitation.setEnabled(false);

            textViewList.add(mTvDailyMileages);
            textViewList.add(mTvPricePerKilometre);
            textViewList.add(mTvAdvanceReturnRatio);
            textViewList.add(mTvOverduePaymentOfRentRatio);
            editTextList.add(mEtOverdueReturnPrice);

            // Links the daily-mileage and per-kilometre views to the switch state through the
            // helper, which the helper applies while the switch reflects the loaded flag.
            CommonUtils.bindViewsToSwitch(mTvDailyMileages, mTvPricePerKilometre, mSwitchButtonDailyMileageLimitation);
        });
        // Binds the handover records for pickup and return. Each has its own header that onClick
        // toggles independently.
        mViewStub5.setOnInflateListener((viewStub, inflated) -> {
            //交验记录
            mTvDrivingMileage = inflated.findViewById(R.id.mTvDrivingMileage);//交车时公里数
            mTvDrivingMileage2 = inflated.findViewById(R.id.mTvDrivingMileage2);//收车时公里数
            mTvHandoverTime1 = inflated.findViewById(R.id.mTvHandoverTime1);
            mTvHandoverTime2 = inflated.findViewById(R.id.mTvHandoverTime2);
            mTvRemainingMileage = inflated.findViewById(R.id.mTvRemainingMileage);//剩余里程
            mTvRemainingMileage2 = inflated.findViewById(R.id.mTvRemainingMileage2);//剩余里程
            mTvRemainingMileageTitle = inflated.findViewById(R.id.mTvRemainingMileageTitle);//剩余里程
            mTvRemainingMileageTitle2 = inflated.findViewById(R.id.mTvRemainingMileageTitle2);//剩余里程
            mCustomTakePhotoViewDashboardPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewDashboardPhoto);//发车仪表盘
            mCustomTakePhotoViewDashboardPhoto2 = inflated.findViewById(R.id.mCustomTakePhotoViewDashboardPhoto2);//收车仪表盘
            mRelTuckUpFourParent = inflated.findViewById(R.id.mRelTuckUpFourParent);//交车总的
            mRelTuckUpFourParent2 = inflated.findViewById(R.id.mRelTuckUpFourParent2);//收车总的
            mRelTuckUpFour = inflated.findViewById(R.id.mRelTuckUpFour);//发车箭头
            mRelTuckUpFour2 = inflated.findViewById(R.id.mRelTuckUpFour2);//收车箭头
            mTvTuckUpFour = inflated.findViewById(R.id.mTvTuckUpFour);//发车仪表盘
            mTvTuckUpFour2 = inflated.findViewById(R.id.mTvTuckUpFour2);//收车仪表盘
            mLinTuckUpFourBody = inflated.findViewById(R.id.mLinTuckUpFourBody);//发车照片背景
            mLinTuckUpFourBody2 = inflated.findViewById(R.id.mLinTuckUpFourBody2);//收车照片背景
            mIvArrowTuckUpFour = inflated.findViewById(R.id.mIvArrowTuckUpFour);
            mIvArrowTuckUpFour2 = inflated.findViewById(R.id.mIvArrowTuckUpFour2);

            mRelTuckUpFour.setOnClickListener(SettlementActivity.this);
            mRelTuckUpFour2.setOnClickListener(SettlementActivity.this);
        });
        // Binds the automatic settlement section, including the penalty rows whose visibility
        // onSuccess decides from the overdue and early amounts.
        mViewStub6.setOnInflateListener((viewStub, inflated) -> {
            //自动结算账单
            mTvAutoSettlementAmount = inflated.findViewById(R.id.mTvAutoSettlementAmount);//自动结算金额
            mTvBeyondMileageAmount = inflated.findViewById(R.id.mTvBeyondMileageAmount);//超公里收费
            mTvAppointmentMileages = inflated.findViewById(R.id.mTvAppointmentMileages);//约定里程数
            mTvActualMileages = inflated.findViewById(R.id.mTvActualMileages);//实际行驶里程
            mTvOverdueReturnAmountOrEarlyReturnAmountTitle = inflated.findViewById(R.id.mTvOverdueReturnAmountOrEarlyReturnAmountTitle);// 超时/提前还车违约赔偿 title
            mTvOverdueReturnAmountOrEarlyReturnAmountTitle2 = inflated.findViewById(R.id.mTvOverdueReturnAmountOrEarlyReturnAmountTitle2);// 超时/提前还车违约赔偿 title
            mTvOverdueReturnAmountOrEarlyReturnAmount = inflated.findViewById(R.id.mTvOverdueReturnAmountOrEarlyReturnAmount);//超时/提前还车违约赔偿
            mTvOverdueReturnDays = inflated.findViewById(R.id.mTvOverdueReturnDays);//超时时长
            mTvOverdueReturnDaysTitle1 = inflated.findViewById(R.id.mTvOverdueReturnDaysTitle1);
            mTvOverdueReturnDaysTitle2 = inflated.findViewById(R.id.mTvOverdueReturnDaysTitle2);
            mTvRentalLateFee = inflated.findViewById(R.id.mTvRentalLateFee);//租金逾期滞纳金
            mTvRentalLateDays = inflated.findViewById(R.id.mTvRentalLateDays);//滞纳具体天数
            mLineViewOverdueReturnAmountOrEarlyReturnAmountTitle = inflated.findViewById(R.id.mLineViewOverdueReturnAmountOrEarlyReturnAmountTitle);
            mLinOverdueReturnAmountOrEarlyReturnAmount = inflated.findViewById(R.id.mLinOverdueReturnAmountOrEarlyReturnAmount);
            mRelOverdueReturnDays = inflated.findViewById(R.id.mRelOverdueReturnDays);
            mLinRentalLateFee = inflated.findViewById(R.id.mLinRentalLateFee);
        });
        mViewStub7.setOnInflateListener((viewStub, inflated) -> {
            //人为结算账单
            mTvManualSettlementAmount = inflated.findViewById(R.id.mTvManualSettlementAmount);//人为结算账单
            mTvRecordAmount = inflated.findViewById(R.id.mTvRecordAmount);//保险报案费用
            mTvOtherAmount = inflated.findViewById(R.id.mTvOtherAmount);//其它费用
            mTvRepairAmount = inflated.findViewById(R.id.mTvRepairAmount);//维修（拖车）费用
            mTvOtherCompensationAmount = inflated.findViewById(R.id.mTvOtherCompensationAmount);//其它赔偿
            mTvViolationAmount = inflated.findViewById(R.id.mTvViolationAmount);//违章费用
            mRelAddRecord = inflated.findViewById(R.id.mRelAddRecord);//插入一条保险报案记录
            mRecyclerViewInsurance = inflated.findViewById(R.id.mRecyclerViewInsurance);//保险报案费用

            mTvRepairAmount.setOnClickListener(SettlementActivity.this);
            mTvOtherCompensationAmount.setOnClickListener(SettlementActivity.this);
            mTvViolationAmount.setOnClickListener(SettlementActivity.this);
            // Only settlement mode (1) shows the add-row button, so rows can be added only while a
            // bill is being prepared.
            mRelAddRecord.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            mRelAddRecord.setOnClickListener(SettlementActivity.this);
            // Uses the wrap-content layout manager for the insurance list and binds the adapter to
            // insuranceBills, the list that getEditTextToString and delete modify.
            mRecyclerViewInsurance.setLayoutManager(new WrapContentLinearLayoutManager(this));
            mInsuranceBillsAdapter = new InsuranceBillsAdapter(R.layout.adapter_insurance_bills_list_item, insuranceBills);
            mInsuranceBillsAdapter.bindToRecyclerView(mRecyclerViewInsurance);
        });
        // Final section and last stub to inflate. Once its views exist, every field onSuccess
        // writes is bound, so this is where the bill query starts.
        mViewStub8.setOnInflateListener((viewStub, inflated) -> {
            //最终结算账单
            mTvTotalBill = inflated.findViewById(R.id.mTvTotalBill);//总账单金额
            mTvReductionAmount = inflated.findViewById(R.id.mTvReductionAmount);//可抵扣费用
            mTvRefundCompensateAmount = inflated.findViewById(R.id.mTvRefundCompensateAmount);//退赔用户金额

            mTvRefundCompensateAmount.setOnClickListener(SettlementActivity.this);

            mTvProgress.setVisibility(View.GONE);
            mRelTabBottom.setVisibility(View.VISIBLE);
            // The waiting dialog shown here is dismissed by getBillInfoListener on both success
            // and failure.
            showWaitingDialog();
            //查询结算单
            ServiceApiClient.getInstance().queryBillInfo(contractId, getBillInfoListener);
        });
        // All stubs inflate on the main thread in increasing delays: the header and the first
        // section at 100 ms, then one section every 100 ms up to 800 ms. The last stub's listener
        // therefore runs after every other section is bound.
        new Handler().postDelayed(() -> mViewSettlementHead.inflate(), 100);
        new Handler().postDelayed(() -> mViewStub1.inflate(), 100);
        new Handler().postDelayed(() -> mViewStub2.inflate(), 200);
        new Handler().postDelayed(() -> mViewStub3.inflate(), 300);
        new Handler().postDelayed(() -> mViewStub4.inflate(), 400);
        new Handler().postDelayed(() -> mViewStub5.inflate(), 500);
        new Handler().postDelayed(() -> mViewStub6.inflate(), 600);
        new Handler().postDelayed(() -> mViewStub7.inflate(), 700);
        new Handler().postDelayed(() -> mViewStub8.inflate(), 800);
    }

    /**
     * The back arrow always closes the screen. The back-bar text button submits in settlement mode
     * and closes in query mode.
     */
    @OnClick(value = {R.id.mLinBack, R.id.mTvBack})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.mLinBack:
                finish();
                break;
            case R.id.mTvBack:
                // Reads the refund and deductible amounts back from their text views, so the
                // validation and the dialog use exactly the figures currently shown.
                if (type == SETTLEMENT) {
                    //结算单
                    //确定出单/重新计算
                    final BigDecimal refundCompensateAmount = CommonUtils.parseDecimalFromView(mTvRefundCompensateAmount);//退赔用户金额
                    final BigDecimal reductionAmount = CommonUtils.parseDecimalFromView(mTvReductionAmount);//可抵扣费用
                    // Refuses to continue when the refund exceeds the deductible amount. Example:
                    // a deductible of 1000 with a refund of 1200 stops here with an error toast.
                    if (refundCompensateAmount.compareTo(reductionAmount) > 0) {
                        showErrorToast("退赔金额超出了出单金额，出单失败");
                        return;
                    }
                    // The net amount owed is the deductible minus the refund; the check above
                    // guarantees it is not negative.
                    final BigDecimal subtract = reductionAmount.subtract(refundCompensateAmount);
                    // A local variable that shadows the screen-mode field. Value 1 means the net
                    // amount is above the deposit; 2 means the deposit covers it.
                    int type = 1;
                    // Example: a deductible of 5000 and a refund of 1000 give a net of 4000. With
                    // a deposit of 3000 the variant stays 1; with a deposit of 4000 or more it
                    // becomes 2.
                    if (subtract.compareTo(depositAmount) <= 0) {
                        type = 2;
                    }
                    // The gap between the net amount and the deposit, always positive. With a net
                    // of 4000 and a deposit of 3000 it is 1000; with a deposit of 5000 it is also
                    // 1000.
                    final BigDecimal differenceAmount = subtract.subtract(depositAmount).abs();
                    final String difference = CommonUtils.formatAmount(differenceAmount);
                    final String total = CommonUtils.formatAmount(reductionAmount);
                    final String left = CommonUtils.formatAmount(refundCompensateAmount);
                    final String deposit = CommonUtils.formatAmount(depositAmount);
                    final int finalType = type;
                    // The dialog shows the variant, the gap, the deductible total, the refund and
                    // the deposit, all formatted as amounts.
                    final SettlementDialog.SettlementDialogBuilder settlementDialogBuilder = new SettlementDialog.SettlementDialogBuilder(this, type, difference, total, left, deposit);
                    settlementDialogBuilder.setNegativeButton("重新计算", (dialog, which) -> dialog.dismiss());
                    // The confirm button gathers the manual bill figures from the views and
                    // submits them. The cancel button only closes the dialog so the user can keep
                    // editing.
                    settlementDialogBuilder.setPositiveButton("确定出单", (dialog, which) -> {
                        dialog.dismiss();
                        /******
                         * 开始出单
                         */
                        final BigDecimal manualSettlementAmount = CommonUtils.parseDecimalFromView(mTvManualSettlementAmount); //人为结算金额
                        final BigDecimal recordAmount = CommonUtils.parseDecimalFromView(mTvRecordAmount); //保险报案费用
                        final BigDecimal repairAmount = CommonUtils.parseDecimalFromView(mTvRepairAmount); //维修（拖车）费用
                        final BigDecimal otherCompensationAmount = CommonUtils.parseDecimalFromView(mTvOtherCompensationAmount); //其它赔偿
                        final BigDecimal violationAmount = CommonUtils.parseDecimalFromView(mTvViolationAmount); //违章费用

                        // Builds a fresh total-bill object from the displayed total, deductible
                        // and refund amounts, not from the response object.
                        final GetBillInfoResponse.DataBean.TotalBillBean totalBillBean = new GetBillInfoResponse.DataBean.TotalBillBean();
                        totalBillBean.setTotalAmount(CommonUtils.parseDecimalFromView(mTvTotalBill));
                        totalBillBean.setReductionAmount(CommonUtils.parseDecimalFromView(mTvReductionAmount));
                        totalBillBean.setRefundCompensateAmount(CommonUtils.parseDecimalFromView(mTvRefundCompensateAmount));
                        // The compensate amount is zero when the deposit covers the net amount
                        // (variant 2). Otherwise it is the gap, for example 4000 - 3000 = 1000.
                        totalBillBean.setCompensateAmount(finalType == 2 ? new BigDecimal(0) : subtract.subtract(depositAmount).abs());

                        showWaitingDialog();
                        // Sends the live insuranceBills list together with the parsed amounts. The
                        // result arrives in submitSettlementBillListener.
                        ServiceApiClient.getInstance().submitSettlementBill(contractId, manualSettlementAmount, recordAmount,
                                insuranceBills, repairAmount,otherCompensationAmount,violationAmount,totalBillBean, submitSettlementBillListener);
                    });
                    settlementDialogBuilder.create().show();
                } else if (type == QUERY_SETTLEMENT) {
                    /******
                     * 返回
                     */
                    finish();
                }
                break;
        }
    }

    /**
     * Handles clicks on the views registered in the stub listeners and in onSuccess. Views without
     * a case here do nothing when clicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvMap:
                goMap(latLng, address);
                break;
            case R.id.mRelAddRecord:
                //插入一条 保险报案费用 数据
                final GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean insuranceBillsBean = new GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean("", new BigDecimal(0), new BigDecimal(0), new BigDecimal(0), new BigDecimal(0));
                insuranceBills.add(insuranceBillsBean);
                mInsuranceBillsAdapter.notifyDataSetChanged();
                break;
            case R.id.mRelTuckUpFirst:
                //车牌 折叠
                CommonUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
            case R.id.mRelTuckUpFour:
                //发车仪表盘 折叠
                CommonUtils.toggleExpand(mLinTuckUpFourBody, mTvTuckUpFour, mIvArrowTuckUpFour, mRelTuckUpFourParent);
                break;
            case R.id.mRelTuckUpFour2:
                //收车仪表盘 折叠
                CommonUtils.toggleExpand(mLinTuckUpFourBody2, mTvTuckUpFour2, mIvArrowTuckUpFour2, mRelTuckUpFourParent2);
                break;
            case R.id.mRelTuckUpSecond:
                //赔偿标准 折叠
                CommonUtils.toggleExpand(mLinTuckUpSecondBody, mTvTuckUpSecond, mIvArrowTuckUpSecond, mRelTuckUpSecondParent);
                break;
            case R.id.mRelTuckUpThird:
                //违约金 折叠
                CommonUtils.toggleExpand(mLinTuckUpThirdBody, mTvTuckUpThird, mIvArrowTuckUpThird, mRelTuckUpThirdParent);
                break;
            case R.id.mTvAlsoReport:
                //还验检查报告 详情
                WebActivity.launch(this, CommonUtils.appendQueryParam("taskId", contractBaseInfo.getReturnTaskId() + "", "https://nfs.rental.example/html/app/return/report.html"), "还验检查报告详情");
                break;
            case R.id.mTvOtherCompensationAmount:
                // Each amount popup is anchored under the title. It is given the view's current
                // text and a code matching a branch of getEditTextToString: 4 is other
                // compensation, 6 the refund, 3 repair and 5 violation.
                final EditTextPopuwindow popuwindow3 = new EditTextPopuwindow(this, 9, 0, mTvOtherCompensationAmount.getText().toString(), this, 4, 3);
                popuwindow3.setAnimationStyle(R.style.picker_view_scale_anim);
                popuwindow3.showAsDropDown(mTvTitle);
                break;
            case R.id.mTvRefundCompensateAmount:
                final EditTextPopuwindow popuwindow4 = new EditTextPopuwindow(this, 9, 0, mTvRefundCompensateAmount.getText().toString(), this, 6, 3);
                popuwindow4.setAnimationStyle(R.style.picker_view_scale_anim);
                popuwindow4.showAsDropDown(mTvTitle);
                break;
            case R.id.mTvRepairAmount:
                final EditTextPopuwindow popuwindow2 = new EditTextPopuwindow(this, 9, 0, mTvRepairAmount.getText().toString(), this, 3, 3);
                popuwindow2.setAnimationStyle(R.style.picker_view_scale_anim);
                popuwindow2.showAsDropDown(mTvTitle);
                break;
            case R.id.mTvSubmitReport:
                //交验检查报告 详情
                WebActivity.launch(this, CommonUtils.appendQueryParam("taskId", contractBaseInfo.getDeliveryTaskId() + "", "https://nfs.rental.example/html/app/delivery/inspection.html"), "交验检查报告详情");
                break;
            case R.id.mTvViolationAmount:
                final EditTextPopuwindow popuwindow5 = new EditTextPopuwindow(this, 9, 0, mTvViolationAmount.getText().toString(), this, 5, 3);
                popuwindow5.setAnimationStyle(R.style.picker_view_scale_anim);
                popuwindow5.showAsDropDown(mTvTitle);
                break;
        }
    }

    /**
     * Called for edits on an insurance row. Code 0 (the filing-number branch of
     * getEditTextToString) gets the values 20 and 2, and every other code gets 9 and 3, as the
     * fixed amount popups in onClick do.
     */
    @Override
    public void inputOnClick(int position, int type, String text) {
        int input = type == 0 ? 20 : 9;
        int decimals = type == 0 ? 2 : 3;
        final EditTextPopuwindow popuwindow = new EditTextPopuwindow(this, input, position, text, this, type, decimals);
        popuwindow.setAnimationStyle(R.style.picker_view_scale_anim);
        popuwindow.showAsDropDown(mTvTitle);
    }

    /**
     * Removes the row at the given position from the shared list and refreshes the adapter.
     */
    @Override
    public void delete(int position) {
        insuranceBills.remove(position);
        mInsuranceBillsAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the text entered in any popup and dispatches on its code. Codes 3 to 5 change a
     * component of "other" and re-run sumPersonalOther; code 6 changes the refund and re-runs
     * sumPersonal; code 0 sets a row's filing number; and any other code is treated as a row
     * amount.
     */
    @Override
    public void getEditTextToString(final String str, final int position, int type) {
        BigDecimal totalReimbursementAmount = null;
        // The refund is not part of the manual amounts, so only the final totals are recomputed.
        if (type == 6) {
            //退赔用户金额
            mTvRefundCompensateAmount.setText(str);
            sumPersonal();
        } else if (type == 3) {
            //维修（拖车）费用
            mTvRepairAmount.setText(str);
            sumPersonalOther();
        } else if (type == 4) {
            //其它赔偿
            mTvOtherCompensationAmount.setText(str);
            sumPersonalOther();
        } else if (type == 5) {
            //违章费用
            mTvViolationAmount.setText(str);
            sumPersonalOther();
        } else if (type == 0) {
            //保险备案号
            insuranceBills.get(position).setInsuranceFilingNumber(str);
            mInsuranceBillsAdapter.setType(-1);
            mInsuranceBillsAdapter.notifyDataSetChanged();
        } else {
            //保险报案费用
            BigDecimal otherVehicleReimbursementAmount = null;//对方车辆赔款
            BigDecimal ownVehicleReimbursementAmount = null;//本车辆赔款

            // Code 1 replaces the row's own-vehicle amount and code 2 its other-vehicle amount;
            // each keeps the row's stored value for the other side. Any other code leaves both
            // null, and the addition below then throws. The entered text must also parse as a
            // BigDecimal, or the constructor throws NumberFormatException.
            if (type == 1) {
                //本车辆赔款
                otherVehicleReimbursementAmount = insuranceBills.get(position).getOtherVehicleReimbursementAmount();
                ownVehicleReimbursementAmount = new BigDecimal(str);
            } else if (type == 2) {
                //对方车辆赔款
                otherVehicleReimbursementAmount = new BigDecimal(str);
                ownVehicleReimbursementAmount = insuranceBills.get(position).getOwnVehicleReimbursementAmount();
            }
            final BigDecimal finalOtherVehicleReimbursementAmount = otherVehicleReimbursementAmount;
            final BigDecimal finalOwnVehicleReimbursementAmount = ownVehicleReimbursementAmount;

            // Both payouts are summed to give the base that the two standards are applied to.
            totalReimbursementAmount = finalOtherVehicleReimbursementAmount.add(finalOwnVehicleReimbursementAmount);//总赔款

            // The premium rise is the total times the ratio, divided by 100. Example: own 1000
            // plus other 500 is 1500, and at a ratio of 10 the rise is 150. If the minimum is 200,
            // 150 is not greater, so the row stores 200.
            final BigDecimal insuranceRiseAmount = totalReimbursementAmount.multiply(excessFloatRatioOfInsurancePremium).divide(new BigDecimal(100));
            final int compare1 = insuranceRiseAmount.compareTo(minimumFloatOfInsurancePremium);//判断该报案费用的保险上浮金额是否比最低保险金额大


            // Depreciation uses the same base. At a ratio of 20, 1500 gives 300, and against a
            // minimum of 100 the row stores 300. Ties go to the minimum, because only a strictly
            // greater value wins.
            final BigDecimal depreciationAmount = totalReimbursementAmount.multiply(excessCompensationRatioOfVehicleDamage).divide(new BigDecimal(100));
            final int compare2 = depreciationAmount.compareTo(minimumCompensationOfVehicleDamage);//判断该报案费用的残值减损金额是否比最低残值减损金额大


            // The row object is changed in place, so the set call below writes the same instance
            // back into the list.
            final GetBillInfoResponse.DataBean.CompensationBillBean.InsuranceBillsBean insuranceBillsBean = insuranceBills.get(position);
            insuranceBillsBean.setInsuranceRiseAmount(compare1 > 0 ? insuranceRiseAmount : minimumFloatOfInsurancePremium);//保险上浮金额
            insuranceBillsBean.setDepreciationAmount(compare2 > 0 ? depreciationAmount : minimumCompensationOfVehicleDamage);//残值减损金额
            insuranceBillsBean.setOwnVehicleReimbursementAmount(finalOwnVehicleReimbursementAmount);//本车辆赔款
            insuranceBillsBean.setOtherVehicleReimbursementAmount(finalOtherVehicleReimbursementAmount);//对方车辆赔款
            LogUtils.log((compare1 > 0 ? insuranceRiseAmount : minimumFloatOfInsurancePremium).toString() + "---insuranceRiseAmount1");
            insuranceBills.set(position, insuranceBillsBean);//set更新list
            LogUtils.log(insuranceBills.get(position).getInsuranceRiseAmount() + "-----" + position + "---insuranceRiseAmount2");
            // Before refreshing, the adapter's type is set to -1, as in the filing-number branch.
            mInsuranceBillsAdapter.setType(-1);
            mInsuranceBillsAdapter.notifyDataSetChanged();

            //保险报案总费用
            BigDecimal totalInsuranceFee = new BigDecimal(0);
            for (int i = 0; i < insuranceBills.size(); i++) {
                final BigDecimal riseAmount = insuranceBills.get(i).getInsuranceRiseAmount();//保险上浮金额
                final BigDecimal lossAmount = insuranceBills.get(i).getDepreciationAmount();//残值减损
                totalInsuranceFee = totalInsuranceFee.add(riseAmount).add(lossAmount);
            }

            mTvRecordAmount.setText(CommonUtils.formatAmount(totalInsuranceFee));
            sumPersonal();
        }
    }

    /**
     * Recomputes the totals from the displayed insurance and "other" amounts plus the automatic
     * settlement amount. Because it reads text views, it depends on each view holding text that
     * parseDecimalFromView accepts.
     */
    private void sumPersonal() {
        final BigDecimal total1 = CommonUtils.parseDecimalFromView(mTvRecordAmount);//保险费用
        final BigDecimal total2 = CommonUtils.parseDecimalFromView(mTvOtherAmount);//人工其它
        // The manual total is the insurance amount plus "other". Example: 750 + 200 = 950.
        final BigDecimal manual = total1.add(total2);

        mTvManualSettlementAmount.setText(CommonUtils.formatAmount(manual));//人为结算总合计

        final BigDecimal total3 = CommonUtils.parseDecimalFromView(mTvAutoSettlementAmount);//自动结算
        // The deductible amount is the manual total plus the automatic amount. Example: 950 + 1200
        // = 2150.
        final BigDecimal reamount = manual.add(total3);
        mTvReductionAmount.setText(CommonUtils.formatAmount(reamount));//可抵扣费用

        //可抵扣费用 - 退赔用户金额，不低于0
        final BigDecimal total4 = CommonUtils.parseDecimalFromView(mTvRefundCompensateAmount);
        // The total bill is the deductible minus the refund, clamped at zero. Example: 2150 - 500
        // = 1650; with a refund of 3000 the total shows 0 instead of -850.
        final BigDecimal totalBill = reamount.subtract(total4).compareTo(new BigDecimal(0)) >= 0 ? reamount.subtract(total4) : new BigDecimal(0);
        mTvTotalBill.setText(CommonUtils.formatAmount(totalBill));//总账单金额
    }

    /**
     * Sums repair, other compensation and violation into the "other" amount, then refreshes the
     * manual, deductible and total figures through sumPersonal.
     */
    private void sumPersonalOther() {
        final BigDecimal total1 = CommonUtils.parseDecimalFromView(mTvRepairAmount);//维修（拖车）费用
        final BigDecimal total2 = CommonUtils.parseDecimalFromView(mTvOtherCompensationAmount);//其他赔偿
        final BigDecimal total3 = CommonUtils.parseDecimalFromView(mTvViolationAmount);//违章费用
        // Example: repair 300, compensation 50 and violation 200 give an "other" amount of 550.
        final BigDecimal totalOther = total1.add(total2).add(total3);
        mTvOtherAmount.setText(CommonUtils.formatAmount(totalOther));//人工其它
        sumPersonal();
    }
}
