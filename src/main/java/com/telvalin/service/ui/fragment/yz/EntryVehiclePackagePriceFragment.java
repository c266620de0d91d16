/*
 * Collects a car's rental price package and sends it to the server with
 * ServiceApiClient.addLiteVehiclePriceInfo. The package covers period prices with on/off switches,
 * deposits, insurance compensation, mileage limits, return penalties, add-on services and
 * maintenance items. The form is split into six ViewStubs: lazyLoad inflates the first at once and
 * the others on delays from 200 to 600 ms, and each inflate listener caches its section's views
 * and wires them up. Ratio and price TextViews open option pickers tagged 0 to 10, and
 * getPickViewBackBody writes the picked text back by tag. On submit, every field is read and
 * validated in a fixed order, and the request is sent only if all checks pass; the callback then
 * switches the host's tab or shows the server error.
 */
package com.telvalin.service.ui.fragment.yz;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.EntryVehicleMessageListener;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.AddLiteVehiclePriceInfoCallback;
import com.telvalin.service.net.yz.model.AddLiteVehiclePriceInfoResponse;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Serves both as the click listener for the picker-backed TextViews and as the PickerCallback that
 * gets the picker results, so both ends of the tag scheme live in this class and must be changed
 * together.
 */
public class EntryVehiclePackagePriceFragment extends BaseFragment implements View.OnClickListener, PickerCallback {

    /**
     * Bound by ButterKnife in onCreateView; these are the only views usable before lazyLoad, since
     * every other field is looked up inside a stub once it inflates.
     */
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    /**
     * A ViewStub can be inflated only once: inflating replaces it in the hierarchy, and a second
     * inflate call fails, so each stub is inflated exactly once in lazyLoad.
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
     * Made visible by the sixth stub's inflate listener, so the save area appears only once the
     * last section exists.
     */
    @BindView(R.id.mLinSave)
    LinearLayout mLinSave;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    /**
     * Hidden by the sixth stub's inflate listener at the same moment mLinSave is shown.
     */
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    //一天
    private SwitchButton mSwitchButtonOneDay;
    /**
     * Each period price field is tied to the switch above it through bindEditTextToSwitch; on
     * submit its price is range-checked only when that switch reads 1.
     */
    private EditText mEtGuidingSalesPriceForSingleDay;
    //三天
    private SwitchButton mSwitchButtonThreeDay;
    private EditText mEtGuidingSalesPriceForThreeDays;
    //七天
    private SwitchButton mSwitchButtonSevenDay;
    private EditText mEtGuidingSalesPriceForSevenDays;
    //一个月
    private SwitchButton mSwitchButtonMonth;
    private EditText mEtGuidingSalesPriceForMonth;
    //季度
    private SwitchButton mSwitchButtonQuarter;
    private EditText mEtGuidingSalesPriceForQuarter;
    //半年
    private SwitchButton mSwitchButtonHalfAYear;
    private EditText mEtGuidingSalesPriceForHalfYear;
    //合约保证金
    private EditText mEtVehicleDepositAmount;
    //违章保证金
    private EditText mEtViolationDepositAmount;
    //次年保费上浮最低赔偿金额
    private EditText mEtMinimumFloatOfInsurancePremium;
    //车辆损失赔偿最低赔偿金额
    private EditText mEtMinimumCompensationOfVehicleDamage;
    //上浮赔偿比例
    private TextView mTvExcessFloatRatioOfInsurancePremium;
    //车损赔偿比例
    private TextView mTvExcessCompensationRatioOfVehicleDamage;
    //日均里程限制
    private SwitchButton mSwitchButtonDailyMileageLimitation;
    /**
     * Daily mileage and per-kilometre price are texts chosen from pickers with tags 2 and 3; both
     * are bound to the one mileage switch and checked only when it reads 1.
     */
    private TextView mTvDailyMileages;
    //超程计费部分
    private TextView mTvPricePerKilometre;
    //提前还车辆违约金比例
    private TextView mTvAdvanceReturnRatio;
    //租金滞纳金比例
    private TextView mTvOverduePaymentOfRentRatio;
    //超期还车赔偿标准
    private EditText mEtOverdueReturnPrice;
    //上门取送
    private SwitchButton mSwitchButtonDeliveryStatus;
    /**
     * Add-on price texts are filled by pickers with tags 6 to 10; each is bound to its own status
     * switch through bindViewToSwitch.
     */
    private TextView mTvDeliveryPrice;
    //清洁服务
    private SwitchButton mSwitchButtonCleaningServiceStatus;
    private TextView mTvCleaningServicePrice;
    //儿童座椅
    private SwitchButton mSwitchButtonChildSeatStatus;
    private TextView mTvChildSeatPrice;
    //舒适包
    private SwitchButton mSwitchButtonComfortPackageStatus;
    private TextView mTvComfortPackagePrice;
    //应急包
    private SwitchButton mSwitchButtonEmergencyPackageStatus;
    private TextView mTvEmergencyPackagePrice;
    //保养
    private SwitchButton mSwitchButtonServiceStatus;
    /**
     * Maintenance items are read with getSwitchValue and sent as ints, and no validation applies
     * to them.
     */
    private CheckBox mCheckBoxEngineOil;
    private CheckBox mCheckBoxEnginesOilFilter;
    private CheckBox mCheckBoxAirConditioningFilter;
    private CheckBox mCheckBoxWiper;
    private CheckBox mCheckBoxEngineAirFilter;
    private CheckBox mCheckBoxVehicleBattery;
    private CheckBox mCheckBoxBrakeFluid;
    private CheckBox mCheckBoxEngineCoolant;
    private CheckBox mCheckBoxBrakeLining;
    private CheckBox mCheckBoxWire;
    private CheckBox mCheckBoxTyre;

    /**
     * The host activity, cast in onAttach; after a successful save it is told which tab to select
     * next.
     */
    private EntryVehicleMessageListener entryVehicleMessageListener;

    /**
     * Car the prices belong to, sent as the request's last data argument; it keeps Java's default
     * of 0 if setCarId is never called before submit.
     */
    private int carId;

    /**
     * Created in lazyLoad to post the delayed stub inflations; onDestroyView clears its queue so
     * that no pending inflation runs after the view is gone.
     */
    private Handler mHandler;

    @Override
    public void onAttach(Context mContext) {

        super.onAttach(mContext);

        // The host activity must implement EntryVehicleMessageListener, or this cast throws
        // ClassCastException as soon as the fragment attaches.
        entryVehicleMessageListener = (EntryVehicleMessageListener) getActivity();

    }

    @Override
    protected int getLayoutId() {

        // Layout resource handed to BaseFragment; it must contain every id bound with @BindView,
        // or ButterKnife.bind fails in onCreateView.
        return R.layout.fragment_entry_vehicle_package_price;

    }

    /**
     * Only scroll behaviour is set up here; the stub sections are not inflated yet, so all their
     * fields are still null at this point.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        //View 越到边界的弹性动画
        YQJUtils.enableScrollViewOverscroll(mScrollView);

    }

    /**
     * Must be called before the user submits, because carId is read only when the request is built
     * in onViewClicked.
     */
    public void setCarId(int carId) {

        this.carId = carId;

    }

    /**
     * Holds the ButterKnife binding so onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding happens after the base class returns the view, so the @BindView fields point
        // into that view; the stubs and scroll view are usable from here on.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void lazyLoad() {

        // Every inflate listener is registered before any inflate call, because a ViewStub hands
        // its inflated view only to the listener set at the moment it inflates.
        super.lazyLoad();

        // Section one: six rental period switches and their price fields, with each field tied to
        // its switch as soon as the views exist.
        mViewStub1.setOnInflateListener((viewStub, view) -> {

            mSwitchButtonOneDay = view.findViewById(R.id.mSwitchButtonOneDay);
            mSwitchButtonThreeDay = view.findViewById(R.id.mSwitchButtonThreeDay);
            mSwitchButtonSevenDay = view.findViewById(R.id.mSwitchButtonSevenDay);
            mSwitchButtonMonth = view.findViewById(R.id.mSwitchButtonMonth);
            mSwitchButtonQuarter = view.findViewById(R.id.mSwitchButtonQuarter);
            mSwitchButtonHalfAYear = view.findViewById(R.id.mSwitchButtonHalfAYear);

            mEtGuidingSalesPriceForSingleDay = view.findViewById(R.id.mEtGuidingSalesPriceForSingleDay);
            mEtGuidingSalesPriceForThreeDays = view.findViewById(R.id.mEtGuidingSalesPriceForThreeDays);
            mEtGuidingSalesPriceForSevenDays = view.findViewById(R.id.mEtGuidingSalesPriceForSevenDays);
            mEtGuidingSalesPriceForMonth = view.findViewById(R.id.mEtGuidingSalesPriceForMonth);
            mEtGuidingSalesPriceForQuarter = view.findViewById(R.id.mEtGuidingSalesPriceForQuarter);
            mEtGuidingSalesPriceForHalfYear = view.findViewById(R.id.mEtGuidingSalesPriceForHalfYear);

            YQJUtils.bindEditTextToSwitch(mEtGuidingSalesPriceForSingleDay, mSwitchButtonOneDay);
            YQJUtils.bindEditTextToSwitch(mEtGuidingSalesPriceForThreeDays, mSwitchButtonThreeDay);
            YQJUtils.bindEditTextToSwitch(mEtGuidingSalesPriceForSevenDays, mSwitchButtonSevenDay);
            YQJUtils.bindEditTextToSwitch(mEtGuidingSalesPriceForMonth, mSwitchButtonMonth);
            YQJUtils.bindEditTextToSwitch(mEtGuidingSalesPriceForQuarter, mSwitchButtonQuarter);
            YQJUtils.bindEditTextToSwitch(mEtGuidingSalesPriceForHalfYear, mSwitchButtonHalfAYear);

        });

        // Section two: the contract and violation deposit fields, plain inputs with no extra
        // wiring.
        mViewStub2.setOnInflateListener((viewStub, view) -> {

            mEtVehicleDepositAmount = view.findViewById(R.id.mEtVehicleDepositAmount);
            mEtViolationDepositAmount = view.findViewById(R.id.mEtViolationDepositAmount);

        });

        // Section three: the two insurance minimum amounts are typed in, while the two ratios are
        // TextViews that open pickers with tags 0 and 1.
        mViewStub3.setOnInflateListener((viewStub, view) -> {

            mEtMinimumFloatOfInsurancePremium = view.findViewById(R.id.mEtMinimumFloatOfInsurancePremium);
            mEtMinimumCompensationOfVehicleDamage = view.findViewById(R.id.mEtMinimumCompensationOfVehicleDamage);
            mTvExcessFloatRatioOfInsurancePremium = view.findViewById(R.id.mTvExcessFloatRatioOfInsurancePremium);
            mTvExcessCompensationRatioOfVehicleDamage = view.findViewById(R.id.mTvExcessCompensationRatioOfVehicleDamage);

            mTvExcessFloatRatioOfInsurancePremium.setOnClickListener(this);
            mTvExcessCompensationRatioOfVehicleDamage.setOnClickListener(this);

        });

        // Section four: the mileage limit and per-kilometre price share one switch, the two
        // return-penalty ratios open pickers with tags 4 and 5, and the overdue return price is
        // typed in.
        mViewStub4.setOnInflateListener((viewStub, view) -> {

            mSwitchButtonDailyMileageLimitation = view.findViewById(R.id.mSwitchButtonDailyMileageLimitation);
            mTvDailyMileages = view.findViewById(R.id.mTvDailyMileages);
            mTvPricePerKilometre = view.findViewById(R.id.mTvPricePerKilometre);
            mTvAdvanceReturnRatio = view.findViewById(R.id.mTvAdvanceReturnRatio);
            mTvOverduePaymentOfRentRatio = view.findViewById(R.id.mTvOverduePaymentOfRentRatio);
            mEtOverdueReturnPrice = view.findViewById(R.id.mEtOverdueReturnPrice);

            YQJUtils.bindViewsToSwitch(mTvDailyMileages, mTvPricePerKilometre, mSwitchButtonDailyMileageLimitation);

            mTvDailyMileages.setOnClickListener(this);
            mTvPricePerKilometre.setOnClickListener(this);
            mTvAdvanceReturnRatio.setOnClickListener(this);
            mTvOverduePaymentOfRentRatio.setOnClickListener(this);

        });

        // Section five: each of the five add-ons has a status switch and a price TextView that
        // opens a picker with tags 6 to 10.
        mViewStub5.setOnInflateListener((viewStub, view) -> {

            mSwitchButtonDeliveryStatus = view.findViewById(R.id.mSwitchButtonDeliveryStatus);
            mSwitchButtonCleaningServiceStatus = view.findViewById(R.id.mSwitchButtonCleaningServiceStatus);
            mSwitchButtonChildSeatStatus = view.findViewById(R.id.mSwitchButtonChildSeatStatus);
            mSwitchButtonComfortPackageStatus = view.findViewById(R.id.mSwitchButtonComfortPackageStatus);
            mSwitchButtonEmergencyPackageStatus = view.findViewById(R.id.mSwitchButtonEmergencyPackageStatus);

            mTvDeliveryPrice = view.findViewById(R.id.mTvDeliveryPrice);
            mTvCleaningServicePrice = view.findViewById(R.id.mTvCleaningServicePrice);
            mTvChildSeatPrice = view.findViewById(R.id.mTvChildSeatPrice);
            mTvComfortPackagePrice = view.findViewById(R.id.mTvComfortPackagePrice);
            mTvEmergencyPackagePrice = view.findViewById(R.id.mTvEmergencyPackagePrice);

            mTvDeliveryPrice.setOnClickListener(this);
            mTvCleaningServicePrice.setOnClickListener(this);
            mTvChildSeatPrice.setOnClickListener(this);
            mTvComfortPackagePrice.setOnClickListener(this);
            mTvEmergencyPackagePrice.setOnClickListener(this);

            YQJUtils.bindViewToSwitch(mTvDeliveryPrice, mSwitchButtonDeliveryStatus);
            YQJUtils.bindViewToSwitch(mTvCleaningServicePrice, mSwitchButtonCleaningServiceStatus);
            YQJUtils.bindViewToSwitch(mTvChildSeatPrice, mSwitchButtonChildSeatStatus);
            YQJUtils.bindViewToSwitch(mTvComfortPackagePrice, mSwitchButtonComfortPackageStatus);
            YQJUtils.bindViewToSwitch(mTvEmergencyPackagePrice, mSwitchButtonEmergencyPackageStatus);

        });

        // Section six: the maintenance switch and its eleven checkboxes. As the last stub to be
        // posted, its listener also swaps the progress text for the save area.
        mViewStub6.setOnInflateListener((viewStub, view) -> {

            mSwitchButtonServiceStatus = view.findViewById(R.id.mSwitchButtonServiceStatus);
            mCheckBoxBrakeLining = view.findViewById(R.id.mCheckBoxBrakeLining);
            mCheckBoxBrakeFluid = view.findViewById(R.id.mCheckBoxBrakeFluid);
            mCheckBoxEngineAirFilter = view.findViewById(R.id.mCheckBoxEngineAirFilter);
            mCheckBoxEngineOil = view.findViewById(R.id.mCheckBoxEngineOil);
            mCheckBoxEnginesOilFilter = view.findViewById(R.id.mCheckBoxEnginesOilFilter);
            mCheckBoxEngineCoolant = view.findViewById(R.id.mCheckBoxEngineCoolant);
            mCheckBoxAirConditioningFilter = view.findViewById(R.id.mCheckBoxAirConditioningFilter);
            mCheckBoxVehicleBattery = view.findViewById(R.id.mCheckBoxVehicleBattery);
            mCheckBoxWiper = view.findViewById(R.id.mCheckBoxWiper);
            mCheckBoxWire = view.findViewById(R.id.mCheckBoxWire);
            mCheckBoxTyre = view.findViewById(R.id.mCheckBoxTyre);

            // Posts with shorter delays fire first, so when this 600 ms inflation runs, sections
            // one to five have already set their fields.
            mTvProgress.setVisibility(View.GONE);
            mLinSave.setVisibility(View.VISIBLE);

        });

        // The first section inflates at once so the top of the form shows immediately; the rest
        // follow in 100 ms steps from 200 to 600 ms, each as its own posted message.
        mViewStub1.inflate();

        // A Handler made with no arguments uses the looper of the thread running lazyLoad, so the
        // delayed inflations run on that same thread.
        mHandler = new Handler();

        mHandler.postDelayed(() -> mViewStub2.inflate(), 200);

        mHandler.postDelayed(() -> mViewStub3.inflate(), 300);

        mHandler.postDelayed(() -> mViewStub4.inflate(), 400);

        mHandler.postDelayed(() -> mViewStub5.inflate(), 500);

        mHandler.postDelayed(() -> mViewStub6.inflate(), 600);

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Removing every callback drops any inflation still pending: if the view is destroyed 300
        // ms after lazyLoad, the posts due at 400, 500 and 600 ms never run. The null check covers
        // a view destroyed before lazyLoad created the handler.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        // Unbinding releases the ButterKnife-bound view references held by this fragment.
        unbinder.unbind();

    }

    /**
     * Callback for the save request. Both paths go through mContext.runOnUiThread, so the dialog
     * and toast calls run on the UI thread whichever thread the network layer answers on.
     */
    AddLiteVehiclePriceInfoCallback addLiteVehiclePriceInfoListener = new AddLiteVehiclePriceInfoCallback() {

        @Override
        public void onSuccess(AddLiteVehiclePriceInfoResponse addLiteVehicleInfoResponse) {

            mContext.runOnUiThread(() -> {

                mContext.dismissWaitingDialog();

                // Tab index 2 goes to the host together with the car id from the server's response
                // data, not the carId field.
                entryVehicleMessageListener.tabSelected(2, addLiteVehicleInfoResponse.getData().getCarId());

            });

        }

        @Override
        public void onFailure(int statusCode, String msg) {

            mContext.runOnUiThread(() -> {

                mContext.dismissWaitingDialog();

                // The server's message is shown as it is, and the form keeps its contents so the
                // user can correct it and submit again.
                mContext.showErrorToast(msg);

            });

        }
    };

    /**
     * Builds the save request from every section. Checks run in a fixed order, and the first one
     * that fails shows its toast and returns before any network call.
     */
    @OnClick(R.id.mTvSubmit)
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.mTvSubmit:

                // The token is read from the shared session at click time, not cached by the
                // fragment.
                String token = UserSession.getInstance().getToken();

                BigDecimal mGuidingSalesPriceForSingleDay = YQJUtils.getDecimalFromEditText(mEtGuidingSalesPriceForSingleDay);

                // Across all checks below, a status of 1 counts as switched on; any other value
                // skips the price check for that item.
                int mSingleDayStatus = YQJUtils.getSwitchValue(mSwitchButtonOneDay);

                BigDecimal mGuidingSalesPriceForThreeDays = YQJUtils.getDecimalFromEditText(mEtGuidingSalesPriceForThreeDays);

                int mThreeDayStatus = YQJUtils.getSwitchValue(mSwitchButtonThreeDay);

                BigDecimal mGuidingSalesPriceForSevenDays = YQJUtils.getDecimalFromEditText(mEtGuidingSalesPriceForSevenDays);

                int mSevenDayStatus = YQJUtils.getSwitchValue(mSwitchButtonSevenDay);

                BigDecimal mGuidingSalesPriceForMonth = YQJUtils.getDecimalFromEditText(mEtGuidingSalesPriceForMonth);

                int mMonthStatus = YQJUtils.getSwitchValue(mSwitchButtonMonth);

                BigDecimal mGuidingSalesPriceForQuarter = YQJUtils.getDecimalFromEditText(mEtGuidingSalesPriceForQuarter);

                int mQuarterStatus = YQJUtils.getSwitchValue(mSwitchButtonQuarter);

                BigDecimal mGuidingSalesPriceForHalfYear = YQJUtils.getDecimalFromEditText(mEtGuidingSalesPriceForHalfYear);

                int mHalfAYearStatus = YQJUtils.getSwitchValue(mSwitchButtonHalfAYear);

                // Only periods whose switch is on have their price checked; a period that is off
                // still has its price read and sent, whatever it holds.
                if (mSingleDayStatus == 1)
                    if (YQJUtils.isOutOfRange(mGuidingSalesPriceForSingleDay)) {
                        // Each range toast states the accepted bounds: greater than 0 and less
                        // than 1000000.
                        mContext.showErrorToast("单日合约价格必须大于0小于1000000");
                        return;
                    }

                if (mThreeDayStatus == 1)
                    if (YQJUtils.isOutOfRange(mGuidingSalesPriceForThreeDays)) {
                        mContext.showErrorToast("叁日合约价格必须大于0小于1000000");
                        return;
                    }

                if (mSevenDayStatus == 1)
                    if (YQJUtils.isOutOfRange(mGuidingSalesPriceForSevenDays)) {
                        mContext.showErrorToast("七日合约价格必须大于0小于1000000");
                        return;
                    }

                if (mMonthStatus == 1)
                    if (YQJUtils.isOutOfRange(mGuidingSalesPriceForMonth)) {
                        mContext.showErrorToast("单月合约价格必须大于0小于1000000");
                        return;
                    }

                if (mQuarterStatus == 1)
                    if (YQJUtils.isOutOfRange(mGuidingSalesPriceForQuarter)) {
                        mContext.showErrorToast("季度合约价格必须大于0小于1000000");
                        return;
                    }

                if (mHalfAYearStatus == 1)
                    if (YQJUtils.isOutOfRange(mGuidingSalesPriceForHalfYear)) {
                        mContext.showErrorToast("半年合约价格必须大于0小于1000000");
                        return;
                    }

                // Both deposits are required whatever the switches say, so either one out of range
                // blocks the save.
                BigDecimal vehicleDepositAmount = YQJUtils.getDecimalFromEditText(mEtVehicleDepositAmount);

                BigDecimal violationDepositAmount = YQJUtils.getDecimalFromEditText(mEtViolationDepositAmount);

                if (YQJUtils.isOutOfRange(vehicleDepositAmount)) {
                    mContext.showErrorToast("合约保证金必须大于0小于1000000");
                    return;
                }

                if (YQJUtils.isOutOfRange(violationDepositAmount)) {
                    mContext.showErrorToast("违章保证金必须大于0小于1000000");
                    return;
                }


                BigDecimal minimumFloatOfInsurancePremium = YQJUtils.getDecimalFromEditText(mEtMinimumFloatOfInsurancePremium);
                // The two ratios come from picker-filled TextViews and are sent without a range
                // check.
                BigDecimal excessFloatRatioOfInsurancePremium = YQJUtils.getDecimalFromView(mTvExcessFloatRatioOfInsurancePremium);

                BigDecimal minimumCompensationOfVehicleDamage = YQJUtils.getDecimalFromEditText(mEtMinimumCompensationOfVehicleDamage);
                BigDecimal excessCompensationRatioOfVehicleDamage = YQJUtils.getDecimalFromView(mTvExcessCompensationRatioOfVehicleDamage);

                // Both minimum compensation amounts are always checked; the ratios read just above
                // are not.
                if (YQJUtils.isOutOfRange(minimumFloatOfInsurancePremium)) {
                    mContext.showErrorToast("次年保费上浮最低赔偿金额必须大于0小于1000000");
                    return;
                }

                if (YQJUtils.isOutOfRange(minimumCompensationOfVehicleDamage)) {
                    mContext.showErrorToast("车辆损失赔偿最低赔偿金额大于0小于1000000");
                    return;
                }

                // This one switch governs both the daily mileage check and the per-kilometre price
                // check below.
                int dailyMileageLimitationStatus = YQJUtils.getSwitchValue(mSwitchButtonDailyMileageLimitation);

                BigDecimal dailyMileages = YQJUtils.getDecimalFromView(mTvDailyMileages);

                BigDecimal pricePerKilometre = YQJUtils.getDecimalFromView(mTvPricePerKilometre);

                // The overdue return price is typed in and always range-checked, whatever the
                // mileage switch reads.
                BigDecimal overdueReturnPrice = YQJUtils.getDecimalFromEditText(mEtOverdueReturnPrice);

                BigDecimal advanceReturnRatio = YQJUtils.getDecimalFromView(mTvAdvanceReturnRatio);

                BigDecimal overduePaymentOfRentRatio = YQJUtils.getDecimalFromView(mTvOverduePaymentOfRentRatio);

                if (dailyMileageLimitationStatus == 1)
                    if (YQJUtils.isOutOfRange(dailyMileages)) {
                        mContext.showErrorToast("日均里程限制必须大于0小于1000000");
                        return;
                    }

                if (dailyMileageLimitationStatus == 1)
                    if (YQJUtils.isOutOfRange(pricePerKilometre)) {
                        mContext.showErrorToast("超程计费必须大于0小于1000000");
                        return;
                    }

                if (YQJUtils.isOutOfRange(overdueReturnPrice)) {
                    mContext.showErrorToast("超期还车赔偿标准必须大于0小于1000000");
                    return;
                }

                // compareTo is used instead of equals so that scale does not matter: a value read
                // as 0.00 compares equal to 0 and is rejected with the choose-a-ratio toast,
                // whereas equals would treat 0.00 and 0 as different.
                if (advanceReturnRatio.compareTo(new BigDecimal(0)) == 0) {
                    mContext.showErrorToast("请选择违约提前还车违约金赔偿比例");
                    return;
                }

                if (overduePaymentOfRentRatio.compareTo(new BigDecimal(0)) == 0) {
                    mContext.showErrorToast("请选择租金延迟支付滞纳金赔偿比例");
                    return;
                }

                // All add-on statuses and prices are read before any add-on check runs.
                int deliveryStatus = YQJUtils.getSwitchValue(mSwitchButtonDeliveryStatus);

                BigDecimal deliveryPrice = YQJUtils.getDecimalFromView(mTvDeliveryPrice);

                int cleaningServiceStatus = YQJUtils.getSwitchValue(mSwitchButtonCleaningServiceStatus);

                BigDecimal cleaningServicePrice = YQJUtils.getDecimalFromView(mTvCleaningServicePrice);

                int childSeatStatus = YQJUtils.getSwitchValue(mSwitchButtonChildSeatStatus);

                BigDecimal childSeatPrice = YQJUtils.getDecimalFromView(mTvChildSeatPrice);

                int comfortPackageStatus = YQJUtils.getSwitchValue(mSwitchButtonComfortPackageStatus);

                BigDecimal comfortPackagePrice = YQJUtils.getDecimalFromView(mTvComfortPackagePrice);

                int emergencyPackageStatus = YQJUtils.getSwitchValue(mSwitchButtonEmergencyPackageStatus);

                BigDecimal emergencyPackagePrice = YQJUtils.getDecimalFromView(mTvEmergencyPackagePrice);

                // Only delivery and cleaning need a nonzero picked price when switched on; the
                // child seat, comfort package and emergency package prices are sent as read.
                if (deliveryStatus == 1)
                    if (deliveryPrice.compareTo(new BigDecimal(0)) == 0) {
                        mContext.showErrorToast("请选择上门取送费价格");
                        return;
                    }

                if (cleaningServiceStatus == 1)
                    if (cleaningServicePrice.compareTo(new BigDecimal(0)) == 0) {
                        mContext.showErrorToast("请选择尊享清洁服务价格");
                        return;
                    }

                // The maintenance switch and the eleven checkboxes are read with the same helper
                // as the switches and sent as ints; none of them can block the save.
                int equipmentMaintenanceStatus = YQJUtils.getSwitchValue(mSwitchButtonServiceStatus);

                int brakeLining = YQJUtils.getSwitchValue(mCheckBoxBrakeLining);

                int brakeFluid = YQJUtils.getSwitchValue(mCheckBoxBrakeFluid);

                int engineAirFilter = YQJUtils.getSwitchValue(mCheckBoxEngineAirFilter);

                int engineOil = YQJUtils.getSwitchValue(mCheckBoxEngineOil);

                int enginesOilFilter = YQJUtils.getSwitchValue(mCheckBoxEnginesOilFilter);

                int engineCoolant = YQJUtils.getSwitchValue(mCheckBoxEngineCoolant);

                int airConditioningFilter = YQJUtils.getSwitchValue(mCheckBoxAirConditioningFilter);

                int vehicleBattery = YQJUtils.getSwitchValue(mCheckBoxVehicleBattery);

                int wiper = YQJUtils.getSwitchValue(mCheckBoxWiper);

                int wire = YQJUtils.getSwitchValue(mCheckBoxWire);

                int tyre = YQJUtils.getSwitchValue(mCheckBoxTyre);

                // Arguments must follow addLiteVehiclePriceInfo's parameter order exactly. Many
                // neighbours share a type, BigDecimal or int, so swapping two would still compile
                // but send values in the wrong fields. carId and the callback come last.
                ServiceApiClient.getInstance().addLiteVehiclePriceInfo(token,
                        mGuidingSalesPriceForSingleDay,
                        mSingleDayStatus,
                        mGuidingSalesPriceForThreeDays,
                        mThreeDayStatus,
                        mGuidingSalesPriceForSevenDays,
                        mSevenDayStatus,
                        mGuidingSalesPriceForMonth,
                        mMonthStatus,
                        mGuidingSalesPriceForQuarter,
                        mQuarterStatus,
                        mGuidingSalesPriceForHalfYear,
                        mHalfAYearStatus,
                        vehicleDepositAmount,
                        violationDepositAmount,
                        minimumFloatOfInsurancePremium,
                        excessFloatRatioOfInsurancePremium,
                        minimumCompensationOfVehicleDamage,
                        excessCompensationRatioOfVehicleDamage,
                        dailyMileageLimitationStatus,
                        dailyMileages,
                        pricePerKilometre,
                        overdueReturnPrice,
                        advanceReturnRatio,
                        overduePaymentOfRentRatio,
                        deliveryStatus,
                        deliveryPrice,
                        cleaningServiceStatus,
                        cleaningServicePrice,
                        childSeatStatus,
                        childSeatPrice,
                        comfortPackageStatus,
                        comfortPackagePrice,
                        emergencyPackageStatus,
                        emergencyPackagePrice,
                        equipmentMaintenanceStatus,
                        brakeLining,
                        brakeFluid,
                        engineAirFilter,
                        engineOil,
                        enginesOilFilter,
                        engineCoolant,
                        airConditioningFilter,
                        vehicleBattery,
                        wiper,
                        wire,
                        tyre,
                        carId,
                        addLiteVehiclePriceInfoListener);

                // The waiting dialog is shown after the request starts, and both callback paths
                // dismiss it.
                mContext.showWaitingDialog();


                break;

            default:
                break;

        }

    }

    /**
     * Each picker-backed TextView opens an options picker with its own string array and a fixed
     * tag. The tag comes back in getPickViewBackBody and must match the case there: tag 3 set here
     * makes the result land in mTvPricePerKilometre.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.mTvExcessFloatRatioOfInsurancePremium:

                // Tag 0 pairs with case 0 in getPickViewBackBody; the picker's options come from
                // the string array resource named after the field.
                YQJUtils.showOptionsPicker(getActivity(),
                        "上浮赔偿比例",
                        getResources().getStringArray(R.array.excessFloatRatioOfInsurancePremium),
                        0,
                        this);

                break;

            case R.id.mTvExcessCompensationRatioOfVehicleDamage:

                // Tag 1 makes the result land in mTvExcessCompensationRatioOfVehicleDamage.
                YQJUtils.showOptionsPicker(getActivity(),
                        "车损赔偿比例",
                        getResources().getStringArray(R.array.excessCompensationRatioOfVehicleDamage),
                        1,
                        this);

                break;

            case R.id.mTvDailyMileages:

                // Tag 2 makes the result land in mTvDailyMileages, which submit checks only while
                // the mileage switch reads 1.
                YQJUtils.showOptionsPicker(getActivity(),
                        "日均里程限制",
                        getResources().getStringArray(R.array.dailyMileages),
                        2,
                        this);

                break;

            case R.id.mTvPricePerKilometre:

                YQJUtils.showOptionsPicker(getActivity(),
                        "超程计费部分",
                        getResources().getStringArray(R.array.pricePerKilometre),
                        3,
                        this);

                break;

            case R.id.mTvAdvanceReturnRatio:

                // Tag 4 makes the result land in mTvAdvanceReturnRatio, which submit rejects while
                // it still reads as zero.
                YQJUtils.showOptionsPicker(getActivity(),
                        "提前还车辆违约金比例",
                        getResources().getStringArray(R.array.advanceReturnRatio),
                        4,
                        this);

                break;

            case R.id.mTvOverduePaymentOfRentRatio:

                YQJUtils.showOptionsPicker(getActivity(),
                        "租金滞纳金比例",
                        getResources().getStringArray(R.array.overduePaymentOfRentRatio),
                        5,
                        this);

                break;

            case R.id.mTvDeliveryPrice:

                // Tags 6 to 10 cover the five add-on prices in the same order as the cases in
                // getPickViewBackBody.
                YQJUtils.showOptionsPicker(getActivity(),
                        "上门取送",
                        getResources().getStringArray(R.array.deliveryPrice),
                        6,
                        this);

                break;

            case R.id.mTvCleaningServicePrice:

                YQJUtils.showOptionsPicker(getActivity(),
                        "清洁服务",
                        getResources().getStringArray(R.array.cleaningServicePrice),
                        7,
                        this);

                break;

            case R.id.mTvChildSeatPrice:

                YQJUtils.showOptionsPicker(getActivity(),
                        "儿童座椅",
                        getResources().getStringArray(R.array.childSeatPrice),
                        8,
                        this);

                break;

            case R.id.mTvComfortPackagePrice:

                YQJUtils.showOptionsPicker(getActivity(),
                        "舒适包",
                        getResources().getStringArray(R.array.comfortPackagePrice),
                        9,
                        this);

                break;

            case R.id.mTvEmergencyPackagePrice:

                YQJUtils.showOptionsPicker(getActivity(),
                        "应急包",
                        getResources().getStringArray(R.array.emergencyPackagePrice),
                        10,
                        this);

                break;

            default:
                break;

        }

    }

    /**
     * Required by PickerCallback; every picker opened in onClick is an options picker, so nothing
     * is done here.
     */
    @Override
    public void getDate(Date date, int tag) {

    }

    /**
     * Writes the picked option's text into the TextView chosen by tag; submit later reads these
     * views back through getDecimalFromView. A tag outside 0 to 10 falls to default and changes
     * nothing.
     */
    @Override
    public void getPickViewBackBody(String rentPeriodPackageName, int tag) {

        switch (tag) {

            case 0:
                // Tag 0 comes from the insurance premium ratio picker; each case below follows the
                // matching case in onClick.
                mTvExcessFloatRatioOfInsurancePremium.setText(rentPeriodPackageName);
                break;

            case 1:
                mTvExcessCompensationRatioOfVehicleDamage.setText(rentPeriodPackageName);
                break;

            case 2:
                mTvDailyMileages.setText(rentPeriodPackageName);
                break;

            case 3:
                mTvPricePerKilometre.setText(rentPeriodPackageName);
                break;

            case 4:
                mTvAdvanceReturnRatio.setText(rentPeriodPackageName);
                break;

            case 5:
                mTvOverduePaymentOfRentRatio.setText(rentPeriodPackageName);
                break;

            case 6:
                mTvDeliveryPrice.setText(rentPeriodPackageName);
                break;

            case 7:
                mTvCleaningServicePrice.setText(rentPeriodPackageName);
                break;

            case 8:
                mTvChildSeatPrice.setText(rentPeriodPackageName);
                break;

            case 9:
                mTvComfortPackagePrice.setText(rentPeriodPackageName);
                break;

            case 10:
                mTvEmergencyPackagePrice.setText(rentPeriodPackageName);
                break;

            default:
                break;

        }

    }
}
