/*
 * Shows and edits one vehicle's rental pricing package: guiding prices for six rental periods,
 * deposits, insurance compensation, mileage and late-return terms, paid add-ons and a maintenance
 * checklist. lazyLoad inflates six view stubs one after another through a main-thread Handler.
 * Each stub's inflate listener looks up its widgets, wires click handlers and switch bindings, and
 * appends the widgets to shared lists that setIsEdit later walks. The last stub hides the progress
 * text, locks the form read-only and requests the current package for carId, and the response
 * callback fills every widget. Labels open option pickers whose choice comes back through
 * getPickViewBackBody by type code; save validates the form, sends it in one modify request and
 * notifies the host activity on success.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvalin.service.R;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.SaveSuccessListener;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.yz.callback.ModifyVehicleSetMealCallback;
import com.telvalin.service.net.yz.callback.GetLiteVehiclePriceInfoCallback;
import com.telvalin.service.net.yz.model.GetLiteVehiclePriceInfoResponse;
import com.telvalin.service.net.yz.model.ModifyVehicleSetMealResponse;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.FormUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 车辆套餐价格
 */

public class EditViewVehiclePackagePriceFragment extends BaseFragment implements View.OnClickListener, PickerCallback {

    /**
     * Bound by ButterKnife in onCreateView. The widget fields that a stub fills stay null until
     * that stub has been inflated from lazyLoad.
     */
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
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
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Guiding-price fields for the six rental periods and their on/off switches, filled by the
     * first stub and paired index by index in editTextList and switchButtonList.
     */
    private EditText mEtGuidingSalesPriceForMonth;
    private EditText mEtGuidingSalesPriceForQuarter;
    private EditText mEtGuidingSalesPriceForHalfYear;
    private EditText mEtGuidingSalesPriceForSingleDay;
    private EditText mEtGuidingSalesPriceForThreeDays;
    private EditText mEtGuidingSalesPriceForSevenDays;
    private SwitchButton mSwitchButtonGuidingSalesPriceForMonth;
    private SwitchButton mSwitchButtonGuidingSalesPriceForQuarter;
    private SwitchButton mSwitchButtonGuidingSalesPriceForHalfYear;
    private SwitchButton mSwitchButtonGuidingSalesPriceForSingleDay;
    private SwitchButton mSwitchButtonGuidingSalesPriceForThreeDays;
    private SwitchButton mSwitchButtonGuidingSalesPriceForSevenDays;

    /**
     * Deposit fields and the first collapsible section, filled by the second stub; clicking the
     * RelativeLayout header toggles the LinearLayout body through onClick.
     */
    private EditText mEtVehicleDepositAmount;
    private EditText mEtViolationDepositAmount;
    private RelativeLayout mRelTuckUpFirstParent;
    private RelativeLayout mRelTuckUpFirst;
    private TextView mTvTuckUpFirst;
    private ImageView mIvArrowTuckUpFirst;
    private LinearLayout mLinTuckUpFirstBody;

    /**
     * Insurance minimums (edit fields) and compensation ratios (picker labels with type codes 0
     * and 1), plus the second collapsible section, all filled by the third stub.
     */
    private EditText mEtMinimumFloatOfInsurancePremium;
    private EditText mEtMinimumCompensationOfVehicleDamage;
    private TextView mTvExcessFloatRatioOfInsurancePremium;
    private TextView mTvExcessCompensationRatioOfVehicleDamage;
    private RelativeLayout mRelTuckUpSecondParent;
    private RelativeLayout mRelTuckUpSecond;
    private TextView mTvTuckUpSecond;
    private ImageView mIvArrowTuckUpSecond;
    private LinearLayout mLinTuckUpSecondBody;

    /**
     * Mileage-limit switch, mileage and per-kilometre labels, return-ratio labels, the
     * overdue-return price and the third collapsible section, filled by the fourth stub.
     */
    private SwitchButton mSwitchButtonDailyMileageLimitation;
    private TextView mTvDailyMileages;
    private TextView mTvPricePerKilometre;
    private TextView mTvAdvanceReturnRatio;
    private TextView mTvOverduePaymentOfRentRatio;
    private EditText mEtOverdueReturnPrice;
    private RelativeLayout mRelTuckUpThirdParent;
    private RelativeLayout mRelTuckUpThird;
    private TextView mTvTuckUpThird;
    private ImageView mIvArrowTuckUpThird;
    private LinearLayout mLinTuckUpThirdBody;

    /**
     * Five add-on switches with their price labels (picker type codes 6 to 10) and the fourth
     * collapsible section, filled by the fifth stub.
     */
    private SwitchButton mSwitchButtonDeliveryStatus;
    private SwitchButton mSwitchButtonCleaningServiceStatus;
    private SwitchButton mSwitchButtonChildSeatStatus;
    private SwitchButton mSwitchButtonComfortPackageStatus;
    private SwitchButton mSwitchButtonEmergencyPackageStatus;
    private TextView mTvDeliveryPrice;
    private TextView mTvCleaningServicePrice;
    private TextView mTvChildSeatPrice;
    private TextView mTvComfortPackagePrice;
    private TextView mTvEmergencyPackagePrice;
    private RelativeLayout mRelTuckUpFourParent;
    private RelativeLayout mRelTuckUpFour;
    private TextView mTvTuckUpFour;
    private ImageView mIvArrowTuckUpFour;
    private LinearLayout mLinTuckUpFourBody;


    /**
     * Maintenance master switch and eleven item check boxes, filled by the sixth stub; save turns
     * each of them into a status int.
     */
    private SwitchButton mSwitchButtonServiceStatus;
    private CheckBox mCheckBoxBrakeLining;
    private CheckBox mCheckBoxBrakeFluid;
    private CheckBox mCheckBoxEngineAirFilter;
    private CheckBox mCheckBoxEngineOil;
    private CheckBox mCheckBoxEnginesOilFilter;
    private CheckBox mCheckBoxEngineCoolant;
    private CheckBox mCheckBoxAirConditioningFilter;
    private CheckBox mCheckBoxVehicleBattery;
    private CheckBox mCheckBoxWiper;
    private CheckBox mCheckBoxWire;
    private CheckBox mCheckBoxTyre;

    /**
     * Widgets gathered by the stub listeners so that setIsEdit can enable or disable them in bulk.
     * Entries are appended in inflation order, so the first six entries of editTextList and
     * switchButtonList are the guiding-price pairs, in month, quarter, half-year, single-day,
     * three-day, seven-day order.
     */
    private List<EditText> editTextList = new ArrayList<>();
    private List<SwitchButton> switchButtonList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();
    private List<CheckBox> checkBoxList = new ArrayList<>();

    /**
     * Queues the delayed stub inflations. It is bound to the thread that constructs the fragment
     * and is emptied in onDestroyView.
     */
    private final Handler mStubHandler = new Handler();

    /**
     * Vehicle id read from the arguments in initView; both the fetch and the modify request use
     * it.
     */
    private int carId;
    /**
     * Host activity, cast in onAttach and told when a save succeeds.
     */
    private SaveSuccessListener saveSuccessListener;

    /**
     * Keeps the host activity as the save listener. The cast throws ClassCastException when the
     * activity does not implement SaveSuccessListener, so only an activity that does can host this
     * fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        saveSuccessListener = (SaveSuccessListener) getActivity();
    }

    /**
     * Layout id handed to BaseFragment; the progress text, scroll view and six stubs bound above
     * must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_view_vehicle_package_price;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Reads the vehicle id. getArguments must not be null, and a missing key yields Bundle's
     * default of 0.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        carId = getArguments().getInt("EXTRA_KEY_CARID");
    }

    /**
     * Registers one inflate listener per stub and then starts inflating. The listeners must be set
     * before inflate is called, or they would not fire. Because every post runs on the same
     * Handler in time order, the sixth listener runs only after the first five stubs exist. Its
     * setIsEdit call and the fetch response both rely on that, since they touch widgets from every
     * stub.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // First stub: guiding prices. Each price field is paired with the switch for its own
        // rental period.
        mViewStub1.setOnInflateListener((viewStub, view) -> {
            //引导销售价格
            mSwitchButtonGuidingSalesPriceForMonth = (SwitchButton) view.findViewById(R.id.mSwitchButtonGuidingSalesPriceForMonth);
            mSwitchButtonGuidingSalesPriceForQuarter = (SwitchButton) view.findViewById(R.id.mSwitchButtonGuidingSalesPriceForQuarter);
            mSwitchButtonGuidingSalesPriceForHalfYear = (SwitchButton) view.findViewById(R.id.mSwitchButtonGuidingSalesPriceForHalfYear);
            mSwitchButtonGuidingSalesPriceForSingleDay = (SwitchButton) view.findViewById(R.id.mSwitchButtonGuidingSalesPriceForSingleDay);
            mSwitchButtonGuidingSalesPriceForThreeDays = (SwitchButton) view.findViewById(R.id.mSwitchButtonGuidingSalesPriceForThreeDays);
            mSwitchButtonGuidingSalesPriceForSevenDays = (SwitchButton) view.findViewById(R.id.mSwitchButtonGuidingSalesPriceForSevenDays);
            mEtGuidingSalesPriceForMonth = (EditText) view.findViewById(R.id.mEtGuidingSalesPriceForMonth);
            mEtGuidingSalesPriceForQuarter = (EditText) view.findViewById(R.id.mEtGuidingSalesPriceForQuarter);
            mEtGuidingSalesPriceForHalfYear = (EditText) view.findViewById(R.id.mEtGuidingSalesPriceForHalfYear);
            mEtGuidingSalesPriceForSingleDay = (EditText) view.findViewById(R.id.mEtGuidingSalesPriceForSingleDay);
            mEtGuidingSalesPriceForThreeDays = (EditText) view.findViewById(R.id.mEtGuidingSalesPriceForThreeDays);
            mEtGuidingSalesPriceForSevenDays = (EditText) view.findViewById(R.id.mEtGuidingSalesPriceForSevenDays);

            // The order here must match the switch list below, so that index i pairs each price
            // field with its own switch.
            editTextList.add(mEtGuidingSalesPriceForMonth);
            editTextList.add(mEtGuidingSalesPriceForQuarter);
            editTextList.add(mEtGuidingSalesPriceForHalfYear);
            editTextList.add(mEtGuidingSalesPriceForSingleDay);
            editTextList.add(mEtGuidingSalesPriceForThreeDays);
            editTextList.add(mEtGuidingSalesPriceForSevenDays);

            switchButtonList.add(mSwitchButtonGuidingSalesPriceForMonth);
            switchButtonList.add(mSwitchButtonGuidingSalesPriceForQuarter);
            switchButtonList.add(mSwitchButtonGuidingSalesPriceForHalfYear);
            switchButtonList.add(mSwitchButtonGuidingSalesPriceForSingleDay);
            switchButtonList.add(mSwitchButtonGuidingSalesPriceForThreeDays);
            switchButtonList.add(mSwitchButtonGuidingSalesPriceForSevenDays);

            // This stub inflates first, so indexes 0 to 5 are exactly the six pairs added above.
            for (int i = 0; i < 6; i++) {
                FormUtils.bindEditTextToSwitch(editTextList.get(i), switchButtonList.get(i));
            }
        });

        // Second stub: the two deposits inside the first collapsible section.
        mViewStub2.setOnInflateListener((viewStub, view) -> {
            //合约保证金
            mEtVehicleDepositAmount = (EditText) view.findViewById(R.id.mEtVehicleDepositAmount);
            //违章保证金
            mEtViolationDepositAmount = (EditText) view.findViewById(R.id.mEtViolationDepositAmount);

            //折叠控件
            mRelTuckUpFirstParent = (RelativeLayout) view.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = (RelativeLayout) view.findViewById(R.id.mRelTuckUpFirst);
            mTvTuckUpFirst = (TextView) view.findViewById(R.id.mTvTuckUpFirst);
            mIvArrowTuckUpFirst = (ImageView) view.findViewById(R.id.mIvArrowTuckUpFirst);
            mLinTuckUpFirstBody = (LinearLayout) view.findViewById(R.id.mLinTuckUpFirstBody);
            // Only the header row listens for clicks, and onClick toggles the body under it.
            mRelTuckUpFirst.setOnClickListener(this);

            // The deposit fields join editTextList so that read-only mode covers them. They have
            // no switch, and save always checks them.
            editTextList.add(mEtVehicleDepositAmount);
            editTextList.add(mEtViolationDepositAmount);
        });

        // Third stub: insurance minimums and compensation ratios inside the second collapsible
        // section.
        mViewStub3.setOnInflateListener((viewStub, view) -> {
            //险种最低/最高理赔
            mEtMinimumFloatOfInsurancePremium = (EditText) view.findViewById(R.id.mEtMinimumFloatOfInsurancePremium);
            mEtMinimumCompensationOfVehicleDamage = (EditText) view.findViewById(R.id.mEtMinimumCompensationOfVehicleDamage);
            mTvExcessFloatRatioOfInsurancePremium = (TextView) view.findViewById(R.id.mTvExcessFloatRatioOfInsurancePremium);
            mTvExcessCompensationRatioOfVehicleDamage = (TextView) view.findViewById(R.id.mTvExcessCompensationRatioOfVehicleDamage);

            mRelTuckUpSecondParent = (RelativeLayout) view.findViewById(R.id.mRelTuckUpSecondParent);
            mRelTuckUpSecond = (RelativeLayout) view.findViewById(R.id.mRelTuckUpSecond);
            mTvTuckUpSecond = (TextView) view.findViewById(R.id.mTvTuckUpSecond);
            mIvArrowTuckUpSecond = (ImageView) view.findViewById(R.id.mIvArrowTuckUpSecond);
            mLinTuckUpSecondBody = (LinearLayout) view.findViewById(R.id.mLinTuckUpSecondBody);
            mRelTuckUpSecond.setOnClickListener(this);
            // The ratio labels are not edit fields. They open pickers with type codes 0 and 1 and
            // are collected in textViewList.
            mTvExcessFloatRatioOfInsurancePremium.setOnClickListener(this);
            mTvExcessCompensationRatioOfVehicleDamage.setOnClickListener(this);

            editTextList.add(mEtMinimumFloatOfInsurancePremium);
            editTextList.add(mEtMinimumCompensationOfVehicleDamage);
            textViewList.add(mTvExcessFloatRatioOfInsurancePremium);
            textViewList.add(mTvExcessCompensationRatioOfVehicleDamage);
        });

        // Fourth stub: mileage limits and return terms inside the third collapsible section.
        mViewStub4.setOnInflateListener((viewStub, view) -> {
            mSwitchButtonDailyMileageLimitation = (SwitchButton) view.findViewById(R.id.mSwitchButtonDailyMileageLimitation);
            mTvDailyMileages = (TextView) view.findViewById(R.id.mTvDailyMileages);
            mTvPricePerKilometre = (TextView) view.findViewById(R.id.mTvPricePerKilometre);
            mTvAdvanceReturnRatio = (TextView) view.findViewById(R.id.mTvAdvanceReturnRatio);
            mTvOverduePaymentOfRentRatio = (TextView) view.findViewById(R.id.mTvOverduePaymentOfRentRatio);
            //超期还车赔偿金
            mEtOverdueReturnPrice = (EditText) view.findViewById(R.id.mEtOverdueReturnPrice);

            mRelTuckUpThirdParent = (RelativeLayout) view.findViewById(R.id.mRelTuckUpThirdParent);
            mRelTuckUpThird = (RelativeLayout) view.findViewById(R.id.mRelTuckUpThird);
            mTvTuckUpThird = (TextView) view.findViewById(R.id.mTvTuckUpThird);
            mIvArrowTuckUpThird = (ImageView) view.findViewById(R.id.mIvArrowTuckUpThird);
            mLinTuckUpThirdBody = (LinearLayout) view.findViewById(R.id.mLinTuckUpThirdBody);
            mRelTuckUpThird.setOnClickListener(this);
            // The daily-mileage, price-per-kilometre and ratio labels open pickers with type codes
            // 2 to 5.
            mTvDailyMileages.setOnClickListener(this);
            mTvPricePerKilometre.setOnClickListener(this);
            mTvAdvanceReturnRatio.setOnClickListener(this);
            mTvOverduePaymentOfRentRatio.setOnClickListener(this);

            // Appended at index 6 of switchButtonList, after the six guiding-price switches.
            switchButtonList.add(mSwitchButtonDailyMileageLimitation);
            textViewList.add(mTvDailyMileages);
            textViewList.add(mTvPricePerKilometre);
            textViewList.add(mTvAdvanceReturnRatio);
            textViewList.add(mTvOverduePaymentOfRentRatio);
            editTextList.add(mEtOverdueReturnPrice);
            // Ties the mileage and per-kilometre labels to the limit switch; save validates those
            // two values only while the switch is on.
            FormUtils.bindViewsToSwitch(mTvDailyMileages, mTvPricePerKilometre, mSwitchButtonDailyMileageLimitation);
        });

        // Fifth stub: add-on services inside the fourth collapsible section.
        mViewStub5.setOnInflateListener((viewStub, view) -> {
            mSwitchButtonDeliveryStatus = (SwitchButton) view.findViewById(R.id.mSwitchButtonDeliveryStatus);
            mSwitchButtonCleaningServiceStatus = (SwitchButton) view.findViewById(R.id.mSwitchButtonCleaningServiceStatus);
            mSwitchButtonChildSeatStatus = (SwitchButton) view.findViewById(R.id.mSwitchButtonChildSeatStatus);
            mSwitchButtonComfortPackageStatus = (SwitchButton) view.findViewById(R.id.mSwitchButtonComfortPackageStatus);
            mSwitchButtonEmergencyPackageStatus = (SwitchButton) view.findViewById(R.id.mSwitchButtonEmergencyPackageStatus);

            mTvDeliveryPrice = (TextView) view.findViewById(R.id.mTvDeliveryPrice);
            mTvCleaningServicePrice = (TextView) view.findViewById(R.id.mTvCleaningServicePrice);
            mTvChildSeatPrice = (TextView) view.findViewById(R.id.mTvChildSeatPrice);
            mTvComfortPackagePrice = (TextView) view.findViewById(R.id.mTvComfortPackagePrice);
            mTvEmergencyPackagePrice = (TextView) view.findViewById(R.id.mTvEmergencyPackagePrice);


            mRelTuckUpFourParent = (RelativeLayout) view.findViewById(R.id.mRelTuckUpFourParent);
            mRelTuckUpFour = (RelativeLayout) view.findViewById(R.id.mRelTuckUpFour);
            mTvTuckUpFour = (TextView) view.findViewById(R.id.mTvTuckUpFour);
            mIvArrowTuckUpFour = (ImageView) view.findViewById(R.id.mIvArrowTuckUpFour);
            mLinTuckUpFourBody = (LinearLayout) view.findViewById(R.id.mLinTuckUpFourBody);
            mRelTuckUpFour.setOnClickListener(this);
            mTvDeliveryPrice.setOnClickListener(this);
            mTvCleaningServicePrice.setOnClickListener(this);
            mTvChildSeatPrice.setOnClickListener(this);
            mTvComfortPackagePrice.setOnClickListener(this);
            mTvEmergencyPackagePrice.setOnClickListener(this);
            // Each price label is tied to its own status switch. In edit mode, setIsEdit enables a
            // label only when its switch is checked.
            FormUtils.bindViewToSwitch(mTvDeliveryPrice, mSwitchButtonDeliveryStatus);
            FormUtils.bindViewToSwitch(mTvCleaningServicePrice, mSwitchButtonCleaningServiceStatus);
            FormUtils.bindViewToSwitch(mTvChildSeatPrice, mSwitchButtonChildSeatStatus);
            FormUtils.bindViewToSwitch(mTvComfortPackagePrice, mSwitchButtonComfortPackageStatus);
            FormUtils.bindViewToSwitch(mTvEmergencyPackagePrice, mSwitchButtonEmergencyPackageStatus);

            switchButtonList.add(mSwitchButtonDeliveryStatus);
            switchButtonList.add(mSwitchButtonCleaningServiceStatus);
            switchButtonList.add(mSwitchButtonChildSeatStatus);
            switchButtonList.add(mSwitchButtonComfortPackageStatus);
            switchButtonList.add(mSwitchButtonEmergencyPackageStatus);

            textViewList.add(mTvDeliveryPrice);
            textViewList.add(mTvCleaningServicePrice);
            textViewList.add(mTvChildSeatPrice);
            textViewList.add(mTvComfortPackagePrice);
            textViewList.add(mTvEmergencyPackagePrice);
        });

        // Last stub: maintenance items. Besides wiring its own widgets, it finishes setting up the
        // page.
        mViewStub6.setOnInflateListener((viewStub, view) -> {
            mSwitchButtonServiceStatus = (SwitchButton) view.findViewById(R.id.mSwitchButtonServiceStatus);
            mCheckBoxBrakeLining = (CheckBox) view.findViewById(R.id.mCheckBoxBrakeLining);
            mCheckBoxBrakeFluid = (CheckBox) view.findViewById(R.id.mCheckBoxBrakeFluid);
            mCheckBoxEngineAirFilter = (CheckBox) view.findViewById(R.id.mCheckBoxEngineAirFilter);
            mCheckBoxEngineOil = (CheckBox) view.findViewById(R.id.mCheckBoxEngineOil);
            mCheckBoxEnginesOilFilter = (CheckBox) view.findViewById(R.id.mCheckBoxEnginesOilFilter);
            mCheckBoxEngineCoolant = (CheckBox) view.findViewById(R.id.mCheckBoxEngineCoolant);
            mCheckBoxAirConditioningFilter = (CheckBox) view.findViewById(R.id.mCheckBoxAirConditioningFilter);
            mCheckBoxVehicleBattery = (CheckBox) view.findViewById(R.id.mCheckBoxVehicleBattery);
            mCheckBoxWiper = (CheckBox) view.findViewById(R.id.mCheckBoxWiper);
            mCheckBoxWire = (CheckBox) view.findViewById(R.id.mCheckBoxWire);
            mCheckBoxTyre = (CheckBox) view.findViewById(R.id.mCheckBoxTyre);

            switchButtonList.add(mSwitchButtonServiceStatus);
            checkBoxList.add(mCheckBoxBrakeLining);
            checkBoxList.add(mCheckBoxBrakeFluid);
            checkBoxList.add(mCheckBoxEngineAirFilter);
            checkBoxList.add(mCheckBoxEngineOil);
            checkBoxList.add(mCheckBoxEnginesOilFilter);
            checkBoxList.add(mCheckBoxEngineCoolant);
            checkBoxList.add(mCheckBoxAirConditioningFilter);
            checkBoxList.add(mCheckBoxVehicleBattery);
            checkBoxList.add(mCheckBoxWiper);
            checkBoxList.add(mCheckBoxWire);
            checkBoxList.add(mCheckBoxTyre);
            // Hidden here in the last stub, because every section has now been inflated.
            mTvProgress.setVisibility(View.GONE);

            // The eleven check boxes are bound to the master maintenance switch.
            FormUtils.bindCheckBoxesToSwitch(checkBoxList, mSwitchButtonServiceStatus);
            // Starts read-only. All the lists are complete at this point because this is the last
            // stub; the public setIsEdit(true) turns editing on.
            setIsEdit(false);

            // The fetch starts only now, so its callback can fill widgets from all six stubs. Both
            // callback branches dismiss the dialog.
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().getLiteVehiclePriceInfo(carId, getLiteVehiclePriceInfoListener);
        });
        // Stub 1 inflates synchronously here. The other stubs follow through the Handler in 100 ms
        // steps, starting at 200 ms.
        mViewStub1.inflate();
        mStubHandler.postDelayed(() -> mViewStub2.inflate(), 200);
        mStubHandler.postDelayed(() -> mViewStub3.inflate(), 300);
        mStubHandler.postDelayed(() -> mViewStub4.inflate(), 400);
        mStubHandler.postDelayed(() -> mViewStub5.inflate(), 500);
        mStubHandler.postDelayed(() -> mViewStub6.inflate(), 600);
    }


    /**
     * Switches the form between read-only and editing. Switches and check boxes are enabled or
     * disabled. Edit fields keep their enabled state but lose focusability and their cursor, so
     * they cannot be typed into. Picker labels are set one by one. Call this only after all six
     * stubs have been inflated, since it dereferences widgets from each of them.
     */
    public void setIsEdit(boolean isEdit) {
        for (SwitchButton switchButton : switchButtonList) {
            switchButton.setEnabled(isEdit);
        }
        for (EditText editText : editTextList) {
            editText.setCursorVisible(isEdit);
            editText.setFocusable(isEdit);
            editText.setFocusableInTouchMode(isEdit);
        }
        for (CheckBox checkBox : checkBoxList) {
            checkBox.setEnabled(isEdit);
        }
        // In edit mode a switch-bound label follows its switch: with delivery off, the delivery
        // price label stays disabled. The four ratio labels are always enabled.
        if (isEdit) {
            mTvDailyMileages.setEnabled(mSwitchButtonDailyMileageLimitation.isChecked());
            mTvPricePerKilometre.setEnabled(mSwitchButtonDailyMileageLimitation.isChecked());
            mTvDeliveryPrice.setEnabled(mSwitchButtonDeliveryStatus.isChecked());
            mTvCleaningServicePrice.setEnabled(mSwitchButtonCleaningServiceStatus.isChecked());
            mTvChildSeatPrice.setEnabled(mSwitchButtonChildSeatStatus.isChecked());
            mTvComfortPackagePrice.setEnabled(mSwitchButtonComfortPackageStatus.isChecked());
            mTvEmergencyPackagePrice.setEnabled(mSwitchButtonEmergencyPackageStatus.isChecked());
            mTvPricePerKilometre.setEnabled(mSwitchButtonDailyMileageLimitation.isChecked());
            mTvAdvanceReturnRatio.setEnabled(true);
            mTvOverduePaymentOfRentRatio.setEnabled(true);
            mTvExcessFloatRatioOfInsurancePremium.setEnabled(true);
            mTvExcessCompensationRatioOfVehicleDamage.setEnabled(true);
        } else {
            // Read-only: every picker label is disabled, whatever its switch says.
            mTvDailyMileages.setEnabled(false);
            mTvPricePerKilometre.setEnabled(false);
            mTvDeliveryPrice.setEnabled(false);
            mTvCleaningServicePrice.setEnabled(false);
            mTvChildSeatPrice.setEnabled(false);
            mTvComfortPackagePrice.setEnabled(false);
            mTvEmergencyPackagePrice.setEnabled(false);
            mTvPricePerKilometre.setEnabled(false);
            mTvAdvanceReturnRatio.setEnabled(false);
            mTvOverduePaymentOfRentRatio.setEnabled(false);
            mTvExcessFloatRatioOfInsurancePremium.setEnabled(false);
            mTvExcessCompensationRatioOfVehicleDamage.setEnabled(false);
        }
    }


    /**
     * Dispatches clicks by view id. Section headers toggle their collapsible body. Each picker
     * label opens an options picker over its string-array resource, with a type code from 0 to 10
     * that getPickViewBackBody uses to send the chosen text back to the same label. The first and
     * fourth sections use toggleExpandWithStyle with a trailing 1 and 0; the second and third use
     * plain toggleExpand.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRelTuckUpFirst:
                //合约保证金、违章保证金
                FormUtils.toggleExpandWithStyle(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent, 1);
                break;
            case R.id.mTvExcessFloatRatioOfInsurancePremium:
                // Type code 0 pairs with case 0 in getPickViewBackBody, so changing a code here
                // means changing it there too.
                FormUtils.showOptionsPicker(getActivity(), "上浮赔偿比例", getResources().getStringArray(R.array.excessFloatRatioOfInsurancePremium), 0, this);
                break;
            case R.id.mTvExcessCompensationRatioOfVehicleDamage:
                FormUtils.showOptionsPicker(getActivity(), "车损赔偿比例", getResources().getStringArray(R.array.excessCompensationRatioOfVehicleDamage), 1, this);
                break;
            case R.id.mRelTuckUpSecond:
                //险种最低/最高理赔
                FormUtils.toggleExpand(mLinTuckUpSecondBody, mTvTuckUpSecond, mIvArrowTuckUpSecond, mRelTuckUpSecondParent);
                break;
            case R.id.mRelTuckUpThird:
                //报价计价
                FormUtils.toggleExpand(mLinTuckUpThirdBody, mTvTuckUpThird, mIvArrowTuckUpThird, mRelTuckUpThirdParent);
                break;
            case R.id.mTvDailyMileages:
                // Codes 2 to 5 route back to the mileage, per-kilometre and two return-ratio
                // labels.
                FormUtils.showOptionsPicker(getActivity(), "日均里程限制", getResources().getStringArray(R.array.dailyMileages), 2, this);
                break;
            case R.id.mTvPricePerKilometre:
                FormUtils.showOptionsPicker(getActivity(), "超程计费部分", getResources().getStringArray(R.array.pricePerKilometre), 3, this);
                break;
            case R.id.mTvAdvanceReturnRatio:
                FormUtils.showOptionsPicker(getActivity(), "提前还车辆违约金比例", getResources().getStringArray(R.array.advanceReturnRatio), 4, this);
                break;
            case R.id.mTvOverduePaymentOfRentRatio:
                FormUtils.showOptionsPicker(getActivity(), "租金滞纳金比例", getResources().getStringArray(R.array.overduePaymentOfRentRatio), 5, this);
                break;
            case R.id.mRelTuckUpFour:
                //增值服务
                FormUtils.toggleExpandWithStyle(mLinTuckUpFourBody, mTvTuckUpFour, mIvArrowTuckUpFour, mRelTuckUpFourParent, 0);
                break;
            case R.id.mTvDeliveryPrice:
                // Codes 6 to 10 belong to the add-on price labels, in the same order as their
                // switches in switchButtonList.
                FormUtils.showOptionsPicker(getActivity(), "上门取送", getResources().getStringArray(R.array.deliveryPrice), 6, this);
                break;
            case R.id.mTvCleaningServicePrice:
                FormUtils.showOptionsPicker(getActivity(), "清洁服务", getResources().getStringArray(R.array.cleaningServicePrice), 7, this);
                break;
            case R.id.mTvChildSeatPrice:
                FormUtils.showOptionsPicker(getActivity(), "儿童座椅", getResources().getStringArray(R.array.childSeatPrice), 8, this);
                break;
            case R.id.mTvComfortPackagePrice:
                FormUtils.showOptionsPicker(getActivity(), "舒适包", getResources().getStringArray(R.array.comfortPackagePrice), 9, this);
                break;
            case R.id.mTvEmergencyPackagePrice:
                FormUtils.showOptionsPicker(getActivity(), "应急包", getResources().getStringArray(R.array.emergencyPackagePrice), 10, this);
                break;
        }
    }


    /**
     * Reads every widget, checks the values in a fixed order and sends one modify request. The
     * first failing check shows a toast and returns without sending anything. Switch-gated values
     * are checked only when their status is 1: with the single-day switch off, an empty or zero
     * single-day price passes unchecked. Deposits, insurance minimums and the overdue-return price
     * are always checked. The two return ratios must be non-zero, and the delivery and cleaning
     * prices must be non-zero only when those services are enabled.
     */
    public void save() {
        // The merchant id sent is the logged-in user's id, converted to a string.
        String merchantId = String.valueOf(UserSession.getInstance().getUserId());

        BigDecimal guidingSalesPriceForSingleDay = FormUtils.getDecimalFromEditText(mEtGuidingSalesPriceForSingleDay);
        int statusForSingleDay = FormUtils.getSwitchValue(mSwitchButtonGuidingSalesPriceForSingleDay);
        BigDecimal guidingSalesPriceForThreeDays = FormUtils.getDecimalFromEditText(mEtGuidingSalesPriceForThreeDays);
        int statusForThreeDays = FormUtils.getSwitchValue(mSwitchButtonGuidingSalesPriceForThreeDays);
        BigDecimal guidingSalesPriceForSevenDays = FormUtils.getDecimalFromEditText(mEtGuidingSalesPriceForSevenDays);
        int statusForSevenDays = FormUtils.getSwitchValue(mSwitchButtonGuidingSalesPriceForSevenDays);
        BigDecimal guidingSalesPriceForMonth = FormUtils.getDecimalFromEditText(mEtGuidingSalesPriceForMonth);
        int statusForMonth = FormUtils.getSwitchValue(mSwitchButtonGuidingSalesPriceForMonth);
        BigDecimal guidingSalesPriceForQuarter = FormUtils.getDecimalFromEditText(mEtGuidingSalesPriceForQuarter);
        int statusForQuarter = FormUtils.getSwitchValue(mSwitchButtonGuidingSalesPriceForQuarter);
        BigDecimal guidingSalesPriceForHalfYear = FormUtils.getDecimalFromEditText(mEtGuidingSalesPriceForHalfYear);
        int statusForHalfYear = FormUtils.getSwitchValue(mSwitchButtonGuidingSalesPriceForHalfYear);

        // Range tests go through FormUtils.isOutOfRange; the toast text gives the allowed range as
        // above 0 and below 1000000.
        if (statusForSingleDay == 1 && FormUtils.isOutOfRange(guidingSalesPriceForSingleDay)) {
            mContext.showErrorToast("单日合约价格必须大于0小于1000000");
            return;
        }
        if (statusForThreeDays == 1 && FormUtils.isOutOfRange(guidingSalesPriceForThreeDays)) {
            mContext.showErrorToast("叁日合约价格必须大于0小于1000000");
            return;
        }
        if (statusForSevenDays == 1 && FormUtils.isOutOfRange(guidingSalesPriceForSevenDays)) {
            mContext.showErrorToast("七日合约价格必须大于0小于1000000");
            return;
        }
        if (statusForMonth == 1 && FormUtils.isOutOfRange(guidingSalesPriceForMonth)) {
            mContext.showErrorToast("单月合约价格必须大于0小于1000000");
            return;
        }
        if (statusForQuarter == 1 && FormUtils.isOutOfRange(guidingSalesPriceForQuarter)) {
            mContext.showErrorToast("季度合约价格必须大于0小于1000000");
            return;
        }
        if (statusForHalfYear == 1 && FormUtils.isOutOfRange(guidingSalesPriceForHalfYear)) {
            mContext.showErrorToast("半年合约价格必须大于0小于1000000");
            return;
        }

        // These two deposit checks, and the two insurance minimums below, have no switch and run
        // on every save.
        BigDecimal vehicleDepositAmount = FormUtils.getDecimalFromEditText(mEtVehicleDepositAmount);
        BigDecimal violationDepositAmount = FormUtils.getDecimalFromEditText(mEtViolationDepositAmount);
        if (FormUtils.isOutOfRange(vehicleDepositAmount)) {
            mContext.showErrorToast("合约保证金必须大于0小于1000000");
            return;
        }
        if (FormUtils.isOutOfRange(violationDepositAmount)) {
            mContext.showErrorToast("违章保证金必须大于0小于1000000");
            return;
        }

        BigDecimal minimumFloatOfInsurancePremium = FormUtils.getDecimalFromEditText(mEtMinimumFloatOfInsurancePremium);
        BigDecimal excessFloatRatioOfInsurancePremium = FormUtils.getDecimalFromView(mTvExcessFloatRatioOfInsurancePremium);

        BigDecimal minimumCompensationOfVehicleDamage = FormUtils.getDecimalFromEditText(mEtMinimumCompensationOfVehicleDamage);
        BigDecimal excessCompensationRatioOfVehicleDamage = FormUtils.getDecimalFromView(mTvExcessCompensationRatioOfVehicleDamage);

        if (FormUtils.isOutOfRange(minimumFloatOfInsurancePremium)) {
            mContext.showErrorToast("次年保费上浮最低赔偿金额必须大于0小于1000000");
            return;
        }
        if (FormUtils.isOutOfRange(minimumCompensationOfVehicleDamage)) {
            mContext.showErrorToast("车辆损失赔偿最低赔偿金额大于0小于1000000");
            return;
        }
        int dailyMileageLimitation = FormUtils.getSwitchValue(mSwitchButtonDailyMileageLimitation);
        BigDecimal dailyMileages = FormUtils.getDecimalFromView(mTvDailyMileages);
        BigDecimal pricePerKilometre = FormUtils.getDecimalFromView(mTvPricePerKilometre);
        BigDecimal overdueReturnPrice = FormUtils.getDecimalFromEditText(mEtOverdueReturnPrice);
        BigDecimal advanceReturnRatio = FormUtils.getDecimalFromView(mTvAdvanceReturnRatio);
        BigDecimal overduePaymentOfRentRatio = FormUtils.getDecimalFromView(mTvOverduePaymentOfRentRatio);
        // While the limit switch is off, the mileage and per-kilometre values are still read and
        // sent, just not checked.
        if (dailyMileageLimitation == 1 && FormUtils.isOutOfRange(dailyMileages)) {
            mContext.showErrorToast("日均里程限制必须大于0小于1000000");
            return;
        }
        if (dailyMileageLimitation == 1 && FormUtils.isOutOfRange(pricePerKilometre)) {
            mContext.showErrorToast("超程计费必须大于0小于1000000");
            return;
        }
        if (FormUtils.isOutOfRange(overdueReturnPrice)) {
            mContext.showErrorToast("超期还车赔偿标准必须大于0小于1000000");
            return;
        }
        // A ratio of exactly zero, such as a label still showing 0 from the loaded data, counts as
        // no choice made. compareTo ignores scale, so both 0 and 0.00 count as zero.
        if (advanceReturnRatio.compareTo(new BigDecimal(0)) == 0) {
            mContext.showErrorToast("请选择违约提前还车违约金赔偿比例");
            return;
        }
        if (overduePaymentOfRentRatio.compareTo(new BigDecimal(0)) == 0) {
            mContext.showErrorToast("请选择租金延迟支付滞纳金赔偿比例");
            return;
        }
        int deliveryStatus = FormUtils.getSwitchValue(mSwitchButtonDeliveryStatus);
        BigDecimal deliveryPrice = FormUtils.getDecimalFromView(mTvDeliveryPrice);
        int cleaningServiceStatus = FormUtils.getSwitchValue(mSwitchButtonCleaningServiceStatus);
        BigDecimal cleaningServicePrice = FormUtils.getDecimalFromView(mTvCleaningServicePrice);
        int childSeatStatus = FormUtils.getSwitchValue(mSwitchButtonChildSeatStatus);
        BigDecimal childSeatPrice = FormUtils.getDecimalFromView(mTvChildSeatPrice);
        int comfortPackageStatus = FormUtils.getSwitchValue(mSwitchButtonComfortPackageStatus);
        BigDecimal comfortPackagePrice = FormUtils.getDecimalFromView(mTvComfortPackagePrice);
        int emergencyPackageStatus = FormUtils.getSwitchValue(mSwitchButtonEmergencyPackageStatus);
        BigDecimal emergencyPackagePrice = FormUtils.getDecimalFromView(mTvEmergencyPackagePrice);
        // Only the delivery and cleaning prices are required when enabled; the other three add-on
        // prices are read and sent without a check.
        if (deliveryStatus == 1 && deliveryPrice.compareTo(new BigDecimal(0)) == 0) {
            mContext.showErrorToast("请选择上门取送费价格");
            return;
        }
        if (cleaningServiceStatus == 1 && cleaningServicePrice.compareTo(new BigDecimal(0)) == 0) {
            mContext.showErrorToast("请选择尊享清洁服务价格");
            return;
        }
        // The check boxes are read with the same getSwitchValue helper name as the switches and
        // become status ints.
        int serviceStatus = FormUtils.getSwitchValue(mSwitchButtonServiceStatus);
        int LiningStatus = FormUtils.getSwitchValue(mCheckBoxBrakeLining);
        int brakeFluidStatus = FormUtils.getSwitchValue(mCheckBoxBrakeFluid);
        int engineAirFilterStatus = FormUtils.getSwitchValue(mCheckBoxEngineAirFilter);
        int engineOilStatus = FormUtils.getSwitchValue(mCheckBoxEngineOil);
        int enginesOilFilterStatus = FormUtils.getSwitchValue(mCheckBoxEnginesOilFilter);
        int engineCoolantStatus = FormUtils.getSwitchValue(mCheckBoxEngineCoolant);
        int airConditioningFilterStatus = FormUtils.getSwitchValue(mCheckBoxAirConditioningFilter);
        int vehicleBatteryStatus = FormUtils.getSwitchValue(mCheckBoxVehicleBattery);
        int wiperStatus = FormUtils.getSwitchValue(mCheckBoxWiper);
        int wireStatus = FormUtils.getSwitchValue(mCheckBoxWire);
        int tyreStatus = FormUtils.getSwitchValue(mCheckBoxTyre);
        // The argument order must match the modify client method's parameters exactly; carId and
        // the callback come last.
        ServiceApiClient.getInstance().modifyVehicleSetMeal(merchantId, guidingSalesPriceForSingleDay, statusForSingleDay, guidingSalesPriceForThreeDays, statusForThreeDays,
                guidingSalesPriceForSevenDays, statusForSevenDays, guidingSalesPriceForMonth, statusForMonth,
                guidingSalesPriceForQuarter, statusForQuarter, guidingSalesPriceForHalfYear, statusForHalfYear,
                vehicleDepositAmount, violationDepositAmount, minimumFloatOfInsurancePremium, excessFloatRatioOfInsurancePremium,
                minimumCompensationOfVehicleDamage, excessCompensationRatioOfVehicleDamage, dailyMileageLimitation, dailyMileages,
                pricePerKilometre, overdueReturnPrice, advanceReturnRatio, overduePaymentOfRentRatio,
                deliveryStatus, deliveryPrice, cleaningServiceStatus, cleaningServicePrice,
                childSeatStatus, childSeatPrice, comfortPackageStatus, comfortPackagePrice,
                emergencyPackageStatus, emergencyPackagePrice, serviceStatus, LiningStatus,
                brakeFluidStatus, engineAirFilterStatus, engineOilStatus, enginesOilFilterStatus,
                engineCoolantStatus, airConditioningFilterStatus, vehicleBatteryStatus, wiperStatus,
                wireStatus, tyreStatus, carId, modifyVehicleSetMealListener);
        // The waiting dialog goes up after the request is issued and is dismissed by either branch
        // of modifyVehicleSetMealListener.
        mContext.showWaitingDialog();
    }


    /**
     * Drops any stub inflation still queued so that none runs against a destroyed view, then
     * releases the ButterKnife bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mStubHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Date results are part of PickerCallback. This screen opens only option pickers, so nothing
     * is done here.
     */
    @Override
    public void getDate(Date date, int type) {

    }

    /**
     * Writes the picked text into the label whose type code matched in onClick; an unknown code
     * falls through the switch and changes nothing. The text is stored as shown, and save later
     * reads it back through getDecimalFromView.
     */
    @Override
    public void getPickViewBackBody(String result, int type) {
        switch (type) {
            case 0:
                //上浮赔偿比例
                mTvExcessFloatRatioOfInsurancePremium.setText(result);
                break;
            case 1:
                //车损赔偿比例
                mTvExcessCompensationRatioOfVehicleDamage.setText(result);
                break;
            case 2:
                //日均里程限制
                mTvDailyMileages.setText(result);
                break;
            case 3:
                //超程计费部分
                mTvPricePerKilometre.setText(result);
                break;
            case 4:
                //提前还车辆违约金比例
                mTvAdvanceReturnRatio.setText(result);
                break;
            case 5:
                //租金滞纳金比例
                mTvOverduePaymentOfRentRatio.setText(result);
                break;
            case 6:
                //上门取送
                mTvDeliveryPrice.setText(result);
                break;
            case 7:
                //清洁服务
                mTvCleaningServicePrice.setText(result);
                break;
            case 8:
                //儿童座椅
                mTvChildSeatPrice.setText(result);
                break;
            case 9:
                //舒适包
                mTvComfortPackagePrice.setText(result);
                break;
            case 10:
                //应急包
                mTvEmergencyPackagePrice.setText(result);
                break;

        }
    }

    /**
     * Fills the form from the fetched package on the UI thread, because Android views may only be
     * changed there. Money edit fields use the pattern 0.00, so 1500 shows as 1500.00 and 0.5 as
     * 0.50. Ratios and daily mileage are shown with String.valueOf.
     */
    GetLiteVehiclePriceInfoCallback getLiteVehiclePriceInfoListener = new GetLiteVehiclePriceInfoCallback() {
        @Override
        public void onSuccess(GetLiteVehiclePriceInfoResponse liteVehiclePriceInfoResponse) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                GetLiteVehiclePriceInfoResponse.DataBean dataBean = liteVehiclePriceInfoResponse.getData();
                GetLiteVehiclePriceInfoResponse.DataBean.RentCarMaintenanceRuleBean rentCarMaintenanceRule = dataBean.getRentCarMaintenanceRule();
                GetLiteVehiclePriceInfoResponse.DataBean.RentCarSalesPricingBean rentCarSalesPricing = dataBean.getRentCarSalesPricing();

                DecimalFormat df = new DecimalFormat("0.00");
                mEtGuidingSalesPriceForMonth.setText(df.format(rentCarSalesPricing.getGuidingSalesPriceForMonth()));
                mEtGuidingSalesPriceForQuarter.setText(df.format(rentCarSalesPricing.getGuidingSalesPriceForQuarter()));
                mEtGuidingSalesPriceForHalfYear.setText(df.format(rentCarSalesPricing.getGuidingSalesPriceForHalfYear()));
                mEtGuidingSalesPriceForSingleDay.setText(df.format(rentCarSalesPricing.getGuidingSalesPriceForSingleDay()));
                mEtGuidingSalesPriceForThreeDays.setText(df.format(rentCarSalesPricing.getGuidingSalesPriceForThreeDays()));
                mEtGuidingSalesPriceForSevenDays.setText(df.format(rentCarSalesPricing.getGuidingSalesPriceForSevenDays()));

                // A zero status unchecks the switch; any other value, not only 1, checks it.
                mSwitchButtonGuidingSalesPriceForMonth.setChecked(rentCarSalesPricing.getStatusForMonth() != 0);
                mSwitchButtonGuidingSalesPriceForQuarter.setChecked(rentCarSalesPricing.getStatusForQuarter() != 0);
                mSwitchButtonGuidingSalesPriceForHalfYear.setChecked(rentCarSalesPricing.getStatusForHalfYear() != 0);
                mSwitchButtonGuidingSalesPriceForSingleDay.setChecked(rentCarSalesPricing.getStatusForSingleDay() != 0);
                mSwitchButtonGuidingSalesPriceForThreeDays.setChecked(rentCarSalesPricing.getStatusForThreeDays() != 0);
                mSwitchButtonGuidingSalesPriceForSevenDays.setChecked(rentCarSalesPricing.getStatusForSevenDays() != 0);
                //增值服务
                mSwitchButtonDeliveryStatus.setChecked(rentCarSalesPricing.getDeliveryStatus() != 0);
                mSwitchButtonCleaningServiceStatus.setChecked(rentCarSalesPricing.getCleaningServiceStatus() != 0);
                mSwitchButtonChildSeatStatus.setChecked(rentCarSalesPricing.getChildSeatStatus() != 0);
                mSwitchButtonComfortPackageStatus.setChecked(rentCarSalesPricing.getComfortPackageStatus() != 0);
                mSwitchButtonEmergencyPackageStatus.setChecked(rentCarSalesPricing.getEmergencyPackageStatus() != 0);
                mEtVehicleDepositAmount.setText(df.format(rentCarSalesPricing.getVehicleDepositAmount()));
                mEtViolationDepositAmount.setText(df.format(rentCarSalesPricing.getViolationDepositAmount()));
                //险种最低/最高理赔
                mEtMinimumFloatOfInsurancePremium.setText(df.format(rentCarSalesPricing.getMinimumFloatOfInsurancePremium()));
                mEtMinimumCompensationOfVehicleDamage.setText(df.format(rentCarSalesPricing.getMinimumCompensationOfVehicleDamage()));
                mTvExcessFloatRatioOfInsurancePremium.setText(String.valueOf(rentCarSalesPricing.getExcessFloatRatioOfInsurancePremium()));
                mTvExcessCompensationRatioOfVehicleDamage.setText(String.valueOf(rentCarSalesPricing.getExcessCompensationRatioOfVehicleDamage()));
                //报价计价
                mSwitchButtonDailyMileageLimitation.setChecked(rentCarSalesPricing.getDailyMileageLimitation() != 0);
                mTvDailyMileages.setText(String.valueOf(rentCarSalesPricing.getDailyMileages()));
                // The per-kilometre price uses 0.00 formatting, while the daily mileage above is
                // shown as the raw value.
                mTvPricePerKilometre.setText(df.format(rentCarSalesPricing.getPricePerKilometre()).toString());
                mEtOverdueReturnPrice.setText(df.format(rentCarSalesPricing.getOverdueReturnPrice()));
                mTvAdvanceReturnRatio.setText(String.valueOf(rentCarSalesPricing.getAdvanceReturnRatio()));
                mTvOverduePaymentOfRentRatio.setText(String.valueOf(rentCarSalesPricing.getOverduePaymentOfRentRatio()));
                //维保规则
                mCheckBoxAirConditioningFilter.setChecked(rentCarMaintenanceRule.getAirConditioningFilter() != 0);
                mCheckBoxBrakeFluid.setChecked(rentCarMaintenanceRule.getBrakeFluid() != 0);
                mCheckBoxBrakeLining.setChecked(rentCarMaintenanceRule.getBrakeLining() != 0);
                mCheckBoxEngineAirFilter.setChecked(rentCarMaintenanceRule.getEngineAirFilter() != 0);
                mCheckBoxEngineCoolant.setChecked(rentCarMaintenanceRule.getEngineCoolant() != 0);
                mCheckBoxEngineOil.setChecked(rentCarMaintenanceRule.getEngineOil() != 0);
                mCheckBoxEnginesOilFilter.setChecked(rentCarMaintenanceRule.getEnginesOilFilter() != 0);
                mCheckBoxTyre.setChecked(rentCarMaintenanceRule.getTyre() != 0);
                mCheckBoxVehicleBattery.setChecked(rentCarMaintenanceRule.getVehicleBattery() != 0);
                mCheckBoxWiper.setChecked(rentCarMaintenanceRule.getWiper() != 0);
                mCheckBoxWire.setChecked(rentCarMaintenanceRule.getWire() != 0);
                mSwitchButtonServiceStatus.setChecked(!(rentCarMaintenanceRule.getStatus() == 0));

                //判断字段是否为0  展示价格
                if (rentCarSalesPricing.getDeliveryPrice().compareTo(new BigDecimal(0)) != 0) {
                    mTvDeliveryPrice.setText(rentCarSalesPricing.getDeliveryPrice().toString());
                }
                if (rentCarSalesPricing.getCleaningServicePrice().compareTo(new BigDecimal(0)) != 0) {
                    mTvCleaningServicePrice.setText(rentCarSalesPricing.getCleaningServicePrice().toString());
                }
                //儿童座椅
                if (rentCarSalesPricing.getChildSeatPrice().compareTo(new BigDecimal(0)) == 0) {
                    mTvChildSeatPrice.setText("免费");
                } else {
                    mTvChildSeatPrice.setText(rentCarSalesPricing.getChildSeatPrice().toString());
                }
                //舒适包
                if (rentCarSalesPricing.getComfortPackagePrice().compareTo(new BigDecimal(0)) == 0) {
                    mTvComfortPackagePrice.setText("免费");
                } else {
                    mTvComfortPackagePrice.setText(rentCarSalesPricing.getComfortPackagePrice().toString());
                }
                //应急包
                if (rentCarSalesPricing.getEmergencyPackagePrice().compareTo(new BigDecimal(0)) == 0) {
                    mTvEmergencyPackagePrice.setText("免费");
                } else {
                    mTvEmergencyPackagePrice.setText(rentCarSalesPricing.getEmergencyPackagePrice().toString());
                }

            });
        }

        // Dismisses the dialog and shows the server message. The widgets keep their current
        // contents, read-only as the sixth stub left them.
        @Override
        public void onFailure(int resultCode, String message) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(message);
            });
        }
    };

    /**
     * On success, reports code 1 to the host through saveSuccessListener. On failure, it shows the
     * message and leaves the form as the user edited it.
     */
    ModifyVehicleSetMealCallback modifyVehicleSetMealListener = new ModifyVehicleSetMealCallback() {
        @Override
        public void onSuccess(ModifyVehicleSetMealResponse modifyVehicleSetMealResponse) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showSuccessToast("保存成功");
                saveSuccessListener.saveSuccess(1);
            });
        }

        @Override
        public void onFailure(int resultCode, String message) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(message);
            });
        }
    };
}
