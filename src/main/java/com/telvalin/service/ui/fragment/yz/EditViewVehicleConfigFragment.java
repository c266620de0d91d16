/*
 * Shows a vehicle's licence details, configuration switches and body photos in five sections, and
 * lets the user edit some of them and send them to the server. Each section comes from a view stub
 * whose inflate listener looks up that section's views. lazyLoad inflates the first stub at once
 * and the others on a handler at staggered delays. The fetch that fills every view starts only
 * after the fifth stub. setIsEdit switches the editable controls on or off, and save posts their
 * current values. A photo moves through takePhoto, openCamera, onActivityResult and uploading,
 * keyed throughout by the slot's position.
 */
package com.telvalin.service.ui.fragment.yz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.SaveSuccessListener;
import com.telvalin.service.listener.TakePhotoListener;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.GetLiteVehicleConfigurationCallback;
import com.telvalin.service.net.yz.callback.ModifyVehicleConfigurationCallback;
import com.telvalin.service.net.yz.model.GetLiteVehicleConfigurationResponse;
import com.telvalin.service.net.yz.model.ModifyVehicleConfigurationResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.AppUtils;
import com.telvalin.service.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditViewVehicleConfigFragment extends BaseFragment implements View.OnClickListener, PickerCallback, TakePhotoListener {
    /**
     * Read-only licence fields, assigned in stub 1's inflate listener, so they stay null until
     * lazyLoad has inflated that stub.
     */
    private TextView mTvPlateNumber, mTvVehicleType, mTvOwner, mTvBrandModel, mTvUseNature, mTvEngineNumber, mTvVIN, mTvRegistrationDate,
            mTvIssueDate, mTvAddress, mTvAnnualInspectExpirationDate;
    /**
     * Assigned in stub 2's listener and written only by the fetch callback.
     */
    private TextView mTvBrandName, mTvVehicleColor, mTvYearPattern, mTvImportFlag, mTvSeatNumber, mTvUsedYears, mTvChargingType;
    /**
     * Rows around the mileage and displacement inputs; the fetch callback shows exactly one of the
     * two, chosen by energy type.
     */
    private RelativeLayout mRelMileage, mRelDisplacement;
    /**
     * mEtHasLocator is tied to the locator switch through AppUtils.bindEditTextToSwitch when stub
     * 4 inflates.
     */
    private EditText mEtMileage, mEtDisplacement, mEtDrivingMileage, mEtHasLocator;
    /**
     * Seven switches come from stub 3 and the locator switch from stub 4.
     */
    private SwitchButton mSwitchButtonHasSkylight, mSwitchButtonHasLeatherSeat, mSwitchButtonHasBackingAssist, mSwitchButtonHasTravelRecorder,
            mSwitchButtonHasSpareKey, mSwitchButtonHasNavigator, mSwitchButtonHasExternalSource, mSwitchButtonHasLocator;
    /**
     * All eight switches, gathered so setIsEdit can enable or disable them in one loop; stubs 3
     * and 4 fill it in inflate order.
     */
    private List<SwitchButton> switchButtonList = new ArrayList<>();
    /**
     * The first three views come from stub 1 and show licence images; the other five come from
     * stub 5.
     */
    private CustomTakePhotoView mCustomTakePhotoViewOriginalPhoto, mCustomTakePhotoViewVehiclePhoto, mCustomTakePhotoViewCopyPhoto,
            mCustomTakePhotoViewMainDriverFrontPhoto, mCustomTakePhotoViewFrontPhoto, mCustomTakePhotoViewBackPhoto,
            mCustomTakePhotoViewCenterConsolePhoto, mCustomTakePhotoViewRearTrimPhoto;
    /**
     * Holds only the five stub 5 views: driver front, front, back, centre console, rear trim. A
     * view's index here is the position given to takePhoto, the request code of the camera
     * activity and the index used in onActivityResult and uploading.
     */
    private List<CustomTakePhotoView> customTakePhotoViewList = new ArrayList<>();
    private RelativeLayout mRelTuckUpFirst, mRelTuckUpSecond, mRelTuckUpThird, mRelTuckUpFour, mRelTuckUpFirstParent, mRelTuckUpSecondParent,
            mRelTuckUpThirdParent, mRelTuckUpFourParent;
    private LinearLayout mLinTuckUpFirstBody, mLinTuckUpSecondBody, mLinTuckUpThirdBody, mLinTuckUpFourBody;
    private ImageView mIvArrowTuckUpFirst, mIvArrowTuckUpSecond, mIvArrowTuckUpThird, mIvArrowTuckUpFour, mIvPlateType;
    private TextView mTvTuckUpFirst, mTvTuckUpSecond, mTvTuckUpThird, mTvTuckUpFour;
    /**
     * The first array holds the base photo names from resources. The second, of equal length,
     * holds the timestamped names from the latest takePhoto call; it is a field so
     * onActivityResult can rebuild the same file path after the camera returns.
     */
    private String[] takePhotoNameArray, takePhotoNameArrayNewDate;
    /**
     * Read from the arguments in initView and sent with both the fetch and the modify request.
     */
    private int carId;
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
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    Unbinder unbinder;
    /**
     * Queues the delayed stub inflations; onDestroyView clears it so that no queued inflation or
     * fetch runs after the view is gone.
     */
    private final Handler mStubHandler = new Handler();

    /**
     * The host activity, cast in onAttach; the modify callback reports a successful save through
     * it.
     */
    private SaveSuccessListener saveSuccessListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // SaveSuccessListener, so the fragment can only live in such an activity.
        saveSuccessListener = (SaveSuccessListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_view_vehicle_config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated stubs, scroll view and progress text to the view that super creates;
        // the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle; Bundle.getInt yields 0 when the
        // key is absent.
        carId = getArguments().getInt("EXTRA_KEY_CARID");
        AppUtils.enableScrollViewOverscroll(mScrollView);
        takePhotoNameArray = getResources().getStringArray(R.array.edit_view_vehicle_config_photo_name);
        // Sized like the base-name array; every entry stays null until the first takePhoto call
        // fills them.
        takePhotoNameArrayNewDate = new String[takePhotoNameArray.length];
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each inflate listener runs inside its stub's inflate call, so the fields it assigns are
        // set by the time inflate returns.
        mViewStub1.setOnInflateListener((stub, inflated) -> {
            mCustomTakePhotoViewOriginalPhoto = (CustomTakePhotoView) inflated.findViewById(R.id.mCustomTakePhotoViewOriginalPhoto);
            mCustomTakePhotoViewVehiclePhoto = (CustomTakePhotoView) inflated.findViewById(R.id.mCustomTakePhotoViewVehiclePhoto);
            mCustomTakePhotoViewCopyPhoto = (CustomTakePhotoView) inflated.findViewById(R.id.mCustomTakePhotoViewCopyPhoto);
            mTvPlateNumber = (TextView) inflated.findViewById(R.id.mTvPlateNumber);
            mTvVehicleType = (TextView) inflated.findViewById(R.id.mTvVehicleType);
            mTvOwner = (TextView) inflated.findViewById(R.id.mTvOwner);
            mTvBrandModel = (TextView) inflated.findViewById(R.id.mTvBrandModel);
            mTvUseNature = (TextView) inflated.findViewById(R.id.mTvUseNature);
            mTvEngineNumber = (TextView) inflated.findViewById(R.id.mTvEngineNumber);
            mTvVIN = (TextView) inflated.findViewById(R.id.mTvVIN);
            mTvRegistrationDate = (TextView) inflated.findViewById(R.id.mTvRegistrationDate);
            mTvIssueDate = (TextView) inflated.findViewById(R.id.mTvIssueDate);
            mTvAddress = (TextView) inflated.findViewById(R.id.mTvAddress);
            mTvAnnualInspectExpirationDate = (TextView) inflated.findViewById(R.id.mTvAnnualInspectExpirationDate);
            mIvPlateType = (ImageView) inflated.findViewById(R.id.mIvPlateType);
            mRelTuckUpFirstParent = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpFirstParent);
            mRelTuckUpFirst = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpFirst);
            mIvArrowTuckUpFirst = (ImageView) inflated.findViewById(R.id.mIvArrowTuckUpFirst);
            mLinTuckUpFirstBody = (LinearLayout) inflated.findViewById(R.id.mLinTuckUpFirstBody);
            mIvArrowTuckUpFirst = (ImageView) inflated.findViewById(R.id.mIvArrowTuckUpFirst);
            mTvTuckUpFirst = (TextView) inflated.findViewById(R.id.mTvTuckUpFirst);

            // Both clicks go to onClick; the date view's click only has an effect while setIsEdit
            // has enabled it.
            mRelTuckUpFirst.setOnClickListener(this);
            mTvAnnualInspectExpirationDate.setOnClickListener(this);
        });
        mViewStub2.setOnInflateListener((stub, inflated) -> {
            mTvBrandName = (TextView) inflated.findViewById(R.id.mTvBrandName);
            mTvVehicleColor = (TextView) inflated.findViewById(R.id.mTvVehicleColor);
            mTvYearPattern = (TextView) inflated.findViewById(R.id.mTvYearPattern);
            mTvImportFlag = (TextView) inflated.findViewById(R.id.mTvImportFlag);
            mTvSeatNumber = (TextView) inflated.findViewById(R.id.mTvSeatNumber);
            mTvUsedYears = (TextView) inflated.findViewById(R.id.mTvUsedYears);
            mTvChargingType = (TextView) inflated.findViewById(R.id.mTvChargingType);

            // Only one of these two rows is made visible later, by the energy type in the fetch
            // callback.
            mRelMileage = (RelativeLayout) inflated.findViewById(R.id.mRelMileage);
            mRelDisplacement = (RelativeLayout) inflated.findViewById(R.id.mRelDisplacement);

            mEtMileage = (EditText) inflated.findViewById(R.id.mEtMileage);
            mEtDisplacement = (EditText) inflated.findViewById(R.id.mEtDisplacement);
            mEtDrivingMileage = (EditText) inflated.findViewById(R.id.mEtDrivingMileage);

            mRelTuckUpSecondParent = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpSecondParent);
            mRelTuckUpSecond = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpSecond);
            mTvTuckUpSecond = (TextView) inflated.findViewById(R.id.mTvTuckUpSecond);
            mIvArrowTuckUpSecond = (ImageView) inflated.findViewById(R.id.mIvArrowTuckUpSecond);
            mLinTuckUpSecondBody = (LinearLayout) inflated.findViewById(R.id.mLinTuckUpSecondBody);

            // Header click expands or collapses this section through onClick and
            // AppUtils.toggleExpand.
            mRelTuckUpSecond.setOnClickListener(this);
        });
        mViewStub3.setOnInflateListener((stub, inflated) -> {
            mSwitchButtonHasSkylight = (SwitchButton) inflated.findViewById(R.id.mSwitchButtonHasSkylight);
            mSwitchButtonHasLeatherSeat = (SwitchButton) inflated.findViewById(R.id.mSwitchButtonHasLeatherSeat);
            mSwitchButtonHasBackingAssist = (SwitchButton) inflated.findViewById(R.id.mSwitchButtonHasBackingAssist);
            mSwitchButtonHasTravelRecorder = (SwitchButton) inflated.findViewById(R.id.mSwitchButtonHasTravelRecorder);
            mSwitchButtonHasSpareKey = (SwitchButton) inflated.findViewById(R.id.mSwitchButtonHasSpareKey);
            mSwitchButtonHasNavigator = (SwitchButton) inflated.findViewById(R.id.mSwitchButtonHasNavigator);
            mSwitchButtonHasExternalSource = (SwitchButton) inflated.findViewById(R.id.mSwitchButtonHasExternalSource);

            mRelTuckUpThirdParent = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpThirdParent);
            mRelTuckUpThird = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpThird);
            mTvTuckUpThird = (TextView) inflated.findViewById(R.id.mTvTuckUpThird);
            mIvArrowTuckUpThird = (ImageView) inflated.findViewById(R.id.mIvArrowTuckUpThird);
            mLinTuckUpThirdBody = (LinearLayout) inflated.findViewById(R.id.mLinTuckUpThirdBody);
            mRelTuckUpThird.setOnClickListener(this);

            // Stub 3 adds its seven switches first; stub 4, which inflates later, appends the
            // locator switch as the eighth.
            switchButtonList.add(mSwitchButtonHasSkylight);
            switchButtonList.add(mSwitchButtonHasLeatherSeat);
            switchButtonList.add(mSwitchButtonHasBackingAssist);
            switchButtonList.add(mSwitchButtonHasTravelRecorder);
            switchButtonList.add(mSwitchButtonHasSpareKey);
            switchButtonList.add(mSwitchButtonHasNavigator);
            switchButtonList.add(mSwitchButtonHasExternalSource);
        });
        mViewStub4.setOnInflateListener((stub, inflated) -> {
            mSwitchButtonHasLocator = (SwitchButton) inflated.findViewById(R.id.mSwitchButtonHasLocator);
            mEtHasLocator = (EditText) inflated.findViewById(R.id.mEtHasLocator);
            mRelTuckUpFourParent = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpFourParent);
            mRelTuckUpFour = (RelativeLayout) inflated.findViewById(R.id.mRelTuckUpFour);
            mTvTuckUpFour = (TextView) inflated.findViewById(R.id.mTvTuckUpFour);
            mIvArrowTuckUpFour = (ImageView) inflated.findViewById(R.id.mIvArrowTuckUpFour);
            mLinTuckUpFourBody = (LinearLayout) inflated.findViewById(R.id.mLinTuckUpFourBody);

            mRelTuckUpFour.setOnClickListener(this);
            // Links the locator text field to its switch before the switch joins the list, so both
            // are wired up before any data arrives.
            AppUtils.bindEditTextToSwitch(mEtHasLocator, mSwitchButtonHasLocator);
            switchButtonList.add(mSwitchButtonHasLocator);
        });
        // Stub 5 goes last and ends with setIsEdit(false). That call uses the switch list and the
        // date view from earlier stubs, which exist because stubs 1 to 4 inflate at 0, 200, 300
        // and 400 ms, before this one at 500 ms.
        mViewStub5.setOnInflateListener((stub, inflated) -> {
            mCustomTakePhotoViewMainDriverFrontPhoto = (CustomTakePhotoView) inflated.findViewById(R.id.mCustomTakePhotoViewMainDriverFrontPhoto);
            mCustomTakePhotoViewFrontPhoto = (CustomTakePhotoView) inflated.findViewById(R.id.mCustomTakePhotoViewFrontPhoto);
            mCustomTakePhotoViewBackPhoto = (CustomTakePhotoView) inflated.findViewById(R.id.mCustomTakePhotoViewBackPhoto);
            mCustomTakePhotoViewCenterConsolePhoto = (CustomTakePhotoView) inflated.findViewById(R.id.mCustomTakePhotoViewCenterConsolePhoto);
            mCustomTakePhotoViewRearTrimPhoto = (CustomTakePhotoView) inflated.findViewById(R.id.mCustomTakePhotoViewRearTrimPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewMainDriverFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewBackPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewCenterConsolePhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewRearTrimPhoto);

            // Hides the loading text once the last section is in place.
            mTvProgress.setVisibility(View.GONE);
            setIsEdit(false);
        });

        // Inflates the first section right away so the top of the screen appears at once; the
        // others follow in later handler turns.
        mViewStub1.inflate();

        // All four posts are queued at the same moment, so they run in order of delay: 200, 300,
        // 400, then 500 ms after lazyLoad.
        mStubHandler.postDelayed(() -> mViewStub2.inflate(), 200);
        mStubHandler.postDelayed(() -> mViewStub3.inflate(), 300);
        mStubHandler.postDelayed(() -> mViewStub4.inflate(), 400);
        mStubHandler.postDelayed(() -> {
            mViewStub5.inflate();
            // The request starts only after the last stub has inflated, so every view that
            // onSuccess writes to exists by then. The waiting dialog is dismissed in both fetch
            // callbacks.
            mContext.showWaitingDialog();
            ServiceApiClient.getInstance().getLiteVehicleConfiguration(carId, getLiteVehicleConfigurationListener);
        }, 500);
    }

    /**
     * Call only after lazyLoad has inflated all stubs. Switches follow isEdit. Each photo view
     * gets this fragment as its TakePhotoListener with index i while editing, or null otherwise,
     * and its delete control is shown or hidden. A disabled date view does not deliver clicks, so
     * the date picker can only open in edit mode.
     */
    public void setIsEdit(boolean isEdit) {
        for (SwitchButton switchButton : switchButtonList) {
            switchButton.setEnabled(isEdit);
        }
        for (int i = 0; i < customTakePhotoViewList.size(); i++) {
            customTakePhotoViewList.get(i).onTakePhotoClick(isEdit ? this : null, i);
            customTakePhotoViewList.get(i).setVisableTakePhotoDelete(isEdit);
        }
        mTvAnnualInspectExpirationDate.setEnabled(isEdit);
    }

    /**
     * Needs all stubs inflated, since it reads views from stubs 1, 3 and 5. The request carries
     * the date, seven switch values and five photo URLs, and the reply arrives in
     * modifyVehicleConfigurationListener.
     */
    public void save() {
        // Turns the date text into epoch millis at the end of its month. The text is in the form
        // getDate writes with AppUtils.formatMonthEnd, or whatever the server sent.
        long annualInspectExpirationDate = AppUtils.parseMonthEndMillis(mTvAnnualInspectExpirationDate.getText().toString());
        // Each switch becomes an int through AppUtils.getSwitchValue; the fetch callback sets them
        // with the matching AppUtils.setSwitchValue.
        int hasNavigator = AppUtils.getSwitchValue(mSwitchButtonHasNavigator);
        int hasTravelRecorder = AppUtils.getSwitchValue(mSwitchButtonHasTravelRecorder);
        int hasExternalSource = AppUtils.getSwitchValue(mSwitchButtonHasExternalSource);
        int hasSpareKey = AppUtils.getSwitchValue(mSwitchButtonHasSpareKey);
        int hasSkylight = AppUtils.getSwitchValue(mSwitchButtonHasSkylight);
        int hasBackingAssist = AppUtils.getSwitchValue(mSwitchButtonHasBackingAssist);
        int hasLeatherSeat = AppUtils.getSwitchValue(mSwitchButtonHasLeatherSeat);

        // After a successful upload these views hold the URL from the upload result, so save sends
        // server-side images rather than local files.
        String mainDriverFrontPhoto = mCustomTakePhotoViewMainDriverFrontPhoto.getImageUrl();
        String frontPhoto = mCustomTakePhotoViewFrontPhoto.getImageUrl();
        String backPhoto = mCustomTakePhotoViewBackPhoto.getImageUrl();
        String centerConsolePhoto = mCustomTakePhotoViewCenterConsolePhoto.getImageUrl();
        String rearTrimPhoto = mCustomTakePhotoViewRearTrimPhoto.getImageUrl();

        // The dialog opened here is dismissed in both modify callbacks.
        mContext.showWaitingDialog();
        ServiceApiClient.getInstance().modifyVehicleConfiguration(carId, annualInspectExpirationDate, hasNavigator, hasTravelRecorder,
                hasExternalSource, hasSpareKey, hasSkylight, hasBackingAssist, hasLeatherSeat, mainDriverFrontPhoto, frontPhoto, backPhoto,
                centerConsolePhoto, rearTrimPhoto, modifyVehicleConfigurationListener);
    }

    /**
     * Rebuilds every name as "photo_" + current millis + base name, so a retake of the same slot
     * gets a new file rather than reusing an earlier one. With millis T and base name N at slot 2,
     * the file for slot 2 is "photo_" + T + N.
     */
    @Override
    public void takePhoto(int position) {
        for (int i = 0; i < takePhotoNameArray.length; i++) {
            takePhotoNameArrayNewDate[i] = "photo_" + System.currentTimeMillis() + takePhotoNameArray[i];
        }
        // position must be a valid index in both name arrays and in customTakePhotoViewList,
        // because onActivityResult indexes all three with it.
        openCamera(takePhotoNameArrayNewDate[position], position);
    }

    /**
     * Fetch results may arrive off the UI thread, so both methods switch to it before touching
     * views.
     */
    GetLiteVehicleConfigurationCallback getLiteVehicleConfigurationListener = new GetLiteVehicleConfigurationCallback() {
        @Override
        public void onSuccess(GetLiteVehicleConfigurationResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // The dialog closes first, so it is dismissed even when the view has been
                // destroyed. In that case the method returns before it writes to any view.
                if (getView() == null) {
                    return;
                }
                // The response nests three beans: license data for sections one and two,
                // configuration for the switches, and photo URLs for the body photos.
                GetLiteVehicleConfigurationResponse.DataBean data = response.getData();
                GetLiteVehicleConfigurationResponse.DataBean.LiteVehicleConfigurationBean liteVehicleConfiguration = data.getLiteVehicleConfiguration();
                GetLiteVehicleConfigurationResponse.DataBean.LiteVehicleLicenseBean liteVehicleLicense = data.getLiteVehicleLicense();
                GetLiteVehicleConfigurationResponse.DataBean.LiteVehiclePhotoBean liteVehiclePhoto = data.getLiteVehiclePhoto();

                /**证件*/
                mCustomTakePhotoViewOriginalPhoto.setImage(getActivity(), liteVehicleLicense.getOriginalPhoto());
                mCustomTakePhotoViewVehiclePhoto.setImage(getActivity(), liteVehicleLicense.getVehiclePhoto());
                mCustomTakePhotoViewCopyPhoto.setImage(getActivity(), liteVehicleLicense.getCopyPhoto());
                mTvPlateNumber.setText(liteVehicleLicense.getPlateNumber());
                // Plate type 1 selects the blue plate icon; any other value selects the green one.
                mIvPlateType.setImageResource(liteVehicleLicense.getPlateType() == 1 ? R.mipmap.license_plate_blue_icon : R.mipmap.license_plate_green_icon);
                mTvVehicleType.setText(liteVehicleLicense.getVehicleType());
                mTvOwner.setText(liteVehicleLicense.getOwner());
                mTvBrandModel.setText(liteVehicleLicense.getBrandModel());
                mTvUseNature.setText(liteVehicleLicense.getUseNature());
                mTvEngineNumber.setText(liteVehicleLicense.getEngineNumber());
                mTvVIN.setText(liteVehicleLicense.getVin());
                mTvRegistrationDate.setText(liteVehicleLicense.getRegistrationDate());
                mTvIssueDate.setText(liteVehicleLicense.getIssueDate());
                mTvAddress.setText(liteVehicleLicense.getAddress());
                mTvAnnualInspectExpirationDate.setText(liteVehicleLicense.getAnnualInspectExpirationDate());

                /**车牌信息*/
                mTvBrandName.setText(liteVehicleLicense.getBrandName());
                mTvVehicleColor.setText(liteVehicleLicense.getVehicleColor());
                // The numeric year, seat count and years used are shown with a unit suffix
                // appended to the number.
                mTvYearPattern.setText(liteVehicleLicense.getYearPattern() + "款");
                // Import flag 0 selects the first label; any other value selects the second.
                mTvImportFlag.setText(liteVehicleLicense.getImportFlag() == 0 ? "国产" : "进口");
                mTvSeatNumber.setText(liteVehicleLicense.getSeatNumber() + "座");
                mTvUsedYears.setText(liteVehicleLicense.getUsedYears() + "年");
                int chargingType = liteVehicleLicense.getChargingType();
                // Values 1, 2 and 3 each select their own label; any other value, including 0,
                // falls through to the fourth.
                mTvChargingType.setText(chargingType == 1 ? "换电" : chargingType == 2 ? "充电" : chargingType == 3 ? "加油" : "加气");
                mEtMileage.setText(getStrings(liteVehicleLicense.getMileage()));
                mEtDisplacement.setText(liteVehicleLicense.getDisplacement());
                mEtDrivingMileage.setText(getStrings(liteVehicleLicense.getDrivingMileage()));

                // Energy type 1 shows the mileage row and hides displacement; any other value does
                // the reverse. For example, type 2 shows displacement and hides mileage.
                int energyType = liteVehicleLicense.getEnergyType();
                mRelDisplacement.setVisibility(energyType == 1 ? View.GONE : View.VISIBLE);
                mRelMileage.setVisibility(energyType == 1 ? View.VISIBLE : View.GONE);

                /**综合配置*/
                AppUtils.setSwitchValue(mSwitchButtonHasSkylight, liteVehicleConfiguration.getHasSkylight());
                // Each switch is set from the matching int flag; save reads seven of these back
                // with AppUtils.getSwitchValue.
                AppUtils.setSwitchValue(mSwitchButtonHasLeatherSeat, liteVehicleConfiguration.getHasLeatherSeat());
                AppUtils.setSwitchValue(mSwitchButtonHasBackingAssist, liteVehicleConfiguration.getHasBackingAssist());
                AppUtils.setSwitchValue(mSwitchButtonHasTravelRecorder, liteVehicleConfiguration.getHasTravelRecorder());
                AppUtils.setSwitchValue(mSwitchButtonHasSpareKey, liteVehicleConfiguration.getHasSpareKey());
                AppUtils.setSwitchValue(mSwitchButtonHasNavigator, liteVehicleConfiguration.getHasNavigator());
                AppUtils.setSwitchValue(mSwitchButtonHasExternalSource, liteVehicleConfiguration.getHasExternalSource());
                // The locator switch is set here too; its linked text field follows it through the
                // binding made in stub 4.
                AppUtils.setSwitchValue(mSwitchButtonHasLocator, liteVehicleConfiguration.getHasLocator());

                /**车身照片*/
                mCustomTakePhotoViewMainDriverFrontPhoto.setImage(getActivity(), liteVehiclePhoto.getMainDriverFrontPhoto());
                // These five views are the ones in customTakePhotoViewList, so their contents feed
                // save's photo URLs.
                mCustomTakePhotoViewFrontPhoto.setImage(getActivity(), liteVehiclePhoto.getFrontPhoto());
                mCustomTakePhotoViewBackPhoto.setImage(getActivity(), liteVehiclePhoto.getBackPhoto());
                mCustomTakePhotoViewCenterConsolePhoto.setImage(getActivity(), liteVehiclePhoto.getCenterConsolePhoto());
                mCustomTakePhotoViewRearTrimPhoto.setImage(getActivity(), liteVehiclePhoto.getRearTrimPhoto());
            });
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            // A failed fetch only closes the dialog and shows the error; the views keep whatever
            // they held before.
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(errorMessage);
            });
        }
    };

    /**
     * The reply to save; like the fetch callback, it moves to the UI thread before touching the
     * dialog or the host.
     */
    ModifyVehicleConfigurationCallback modifyVehicleConfigurationListener = new ModifyVehicleConfigurationCallback() {
        @Override
        public void onSuccess(ModifyVehicleConfigurationResponse response) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // The host activity is told of the save only after the dialog has closed; it
                // receives the fixed value 2.
                saveSuccessListener.saveSuccess(2);
            });
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(errorMessage);
            });
        }
    };

    @Override
    public void onClick(View v) {
        // Routes the date view and the four section headers registered in the inflate listeners.
        switch (v.getId()) {
            case R.id.mTvAnnualInspectExpirationDate:
                // Opens a future-date picker with this fragment as PickerCallback; the chosen date
                // comes back through getDate.
                AppUtils.showFutureDatePicker("年审到期日", getActivity(), 0, this);
                break;
            case R.id.mRelTuckUpFirst:
                AppUtils.toggleExpand(mLinTuckUpFirstBody, mTvTuckUpFirst, mIvArrowTuckUpFirst, mRelTuckUpFirstParent);
                break;
            case R.id.mRelTuckUpSecond:
                AppUtils.toggleExpand(mLinTuckUpSecondBody, mTvTuckUpSecond, mIvArrowTuckUpSecond, mRelTuckUpSecondParent);
                break;
            case R.id.mRelTuckUpThird:
                AppUtils.toggleExpand(mLinTuckUpThirdBody, mTvTuckUpThird, mIvArrowTuckUpThird, mRelTuckUpThirdParent);
                break;
            case R.id.mRelTuckUpFour:
                AppUtils.toggleExpand(mLinTuckUpFourBody, mTvTuckUpFour, mIvArrowTuckUpFour, mRelTuckUpFourParent);
                break;
            default:
                break;
        }
    }

    /**
     * Launches the camera activity only when external storage reports MEDIA_MOUNTED; otherwise it
     * shows an error toast and nothing is launched.
     */
    private void openCamera(String nameFile, int position) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File ff = new File(getActivity().getFilesDir() + "/.certificate/");
            if (!ff.exists()) ff.mkdirs();
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            // The output path is built from nameFile with FileUtils.getPhotoFile; onActivityResult
            // rebuilds the same path from the same name.
            intent.putExtra("outputFilePath", FileUtils.getPhotoFile(getActivity(), nameFile).getAbsolutePath());
            // Passes the OCR SDK licence string from the OCR singleton, with native support turned
            // off.
            intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
            intent.putExtra("nativeEnable", false);
            // Started from the fragment with position as request code, so the result comes back to
            // this fragment's onActivityResult carrying the slot index.
            startActivityForResult(intent, position);
        } else {
            mContext.showErrorToast(getString(R.string.sd_card_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK (-1) is handled; a cancelled capture leaves the slot as it was.
        super.onActivityResult(requestCode, resultCode, data);
        /** 结果码等于-1的时候，那么就是我们需要想要的结果 */
        if (resultCode == Activity.RESULT_OK) {
            // Rebuilds the path from the name that takePhoto stored for this request code; it
            // matches the camera's output only while that array entry is unchanged.
            File file = FileUtils.getPhotoFile(getActivity(), takePhotoNameArrayNewDate[requestCode]);
            // Shows the local file with an uploading label at once, before the upload begins.
            customTakePhotoViewList.get(requestCode).setImageFile(file, "正在上传");
            uploading(file.getAbsolutePath(), requestCode);
        }
    }

    /**
     * The listener is set on the shared FileUploader before upload starts and replaces any earlier
     * one, so its events reach the slot at mPosition.
     */
    private void uploading(String filePath, final int mPosition) {
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                mContext.runOnUiThread(() -> mContext.showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(long currentLength, long totalLength) {
                mContext.runOnUiThread(() -> {
                    // Percentage is truncated to an int: 512 of 2048 bytes gives 25.0, so 25; 2047
                    // of 2048 gives 99.95, so 99.
                    double progress = ((double) currentLength / (double) totalLength) * 100;
                    int per = (int) progress;
                    customTakePhotoViewList.get(mPosition).setProgress(per);
                });
            }

            @Override
            public void onUploadFinished(boolean isSuccess, UploadResult result) {
                mContext.runOnUiThread(() -> {
                    mContext.dismissWaitingDialog();
                    // On success the slot takes the URL in result.getData() and a toast confirms
                    // it. If result is null, only the dialog closes and the slot keeps its local
                    // image.
                    if (isSuccess) {
                        if (result != null) {
                            String data = result.getData();
                            customTakePhotoViewList.get(mPosition).setImage(data);
                            mContext.showSuccessToast("上传成功");
                        }
                    } else {
                        // On failure the slot's file is cleared and a failure label is shown, so
                        // save will not send an image for it.
                        customTakePhotoViewList.get(mPosition).setImageFile(null, "上传失败");
                        mContext.showErrorToast("上传失败");
                    }
                });
            }
        });
        // Positions 0, 1 and 2 upload under the vehicle_license category and every other position
        // under vehicle_photo, all under rent.
        if (mPosition == 0 || mPosition == 1 || mPosition == 2) {
            FileUploader.getInstance().upload(filePath, "rent", "vehicle_license");
        } else {
            FileUploader.getInstance().upload(filePath, "rent", "vehicle_photo");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mStubHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void getDate(Date date, int keID) {
        mTvAnnualInspectExpirationDate.setText(AppUtils.formatMonthEnd(date));
    }

    /**
     * Left empty: this fragment only opens the date picker, which answers through getDate.
     */
    @Override
    public void getPickViewBackBody(String name, int keID) {

    }
}
