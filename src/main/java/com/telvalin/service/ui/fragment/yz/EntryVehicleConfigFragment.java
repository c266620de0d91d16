/*
 * Drives a multi-section form that records a vehicle's licence data, configuration, fittings and
 * photos, and sends it for the car id given through setCarId. lazyLoad inflates five ViewStubs in
 * turn, the first at once and the rest 200 to 500 ms apart. The fifth stub's inflate listener
 * fetches basic vehicle info, and the energy type in that info decides which fields show and which
 * are required. Each photo slot opens the camera with its index as request code. The licence front
 * and back go through OCR, which fills fields before the image uploads; other slots upload
 * straight away. Pickers and popups write choices back into text views by index, and submit reads
 * every view, validates in a fixed order, sends the form and hands the returned car id to the host
 * activity.
 */
package com.telvalin.service.ui.fragment.yz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.AddVehicleConfigListener;
import com.telvalin.service.listener.BrandSelectListener;
import com.telvalin.service.listener.EntryVehicleMessageListener;
import com.telvalin.service.listener.PickerCallback;
import com.telvalin.service.listener.TakePhotoListener;
import com.telvalin.service.base.BaseFragment;
import com.telvalin.service.bean.VehicleLicenseBackModel;
import com.telvalin.service.bean.VehicleLicenseModel;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.yz.callback.GetLiteBasicVehicleInfoCallback;
import com.telvalin.service.net.yz.model.AddLiteVehicleConfigurationResponse;
import com.telvalin.service.net.yz.model.GetLiteBasicVehicleInfoResponse;
import com.telvalin.service.ui.view.CustomTakePhotoView;
import com.telvalin.service.ui.view.RecyclerScrollView;
import com.telvalin.service.ui.view.popuwindow.GridViewPopuWindow;
import com.telvalin.service.ui.view.popuwindow.VehicleModelSelectedPopuwindow;
import com.telvalin.service.ui.view.popuwindow.VehicleSeriesListPopuwindow;
import com.telvalin.service.ui.view.popuwindow.listener.ItemCheckListener;
import com.telvalin.service.ui.view.popuwindow.listener.VehicleModelSelectedListener;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.CommonUtils;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UpperCaseTransform;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 原车备案表单
 */

public class EntryVehicleConfigFragment extends BaseFragment implements View.OnClickListener, PickerCallback, BrandSelectListener, TakePhotoListener, ItemCheckListener, VehicleModelSelectedListener {
    @BindView(R.id.mScrollView)
    RecyclerScrollView mScrollView;
    /**
     * Five lazily inflated sections. The section fields are looked up only in the inflate
     * listeners set in lazyLoad, so each field stays null until its stub has inflated.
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

    /**
     * Stub 5's inflate listener hides the progress text and shows this save bar once the last
     * section is bound.
     */
    @BindView(R.id.mLinSave)
    LinearLayout mLinSave;
    @BindView(R.id.mTvProgress)
    TextView mTvProgress;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Posts the staggered inflations of stubs 2 to 5.
     */
    private final Handler mStubHandler = new Handler();

    // 自定义照片view
    private CustomTakePhotoView mCustomTakePhotoViewFront, mCustomTakePhotoViewVehicle, mCustomTakePhotoViewBack;
    private CustomTakePhotoView mCustomTakePhotoViewMainDriverFrontPhoto, mCustomTakePhotoViewFrontPhoto, mCustomTakePhotoViewBackPhoto, mCustomTakePhotoViewCenterConsolePhoto, mCustomTakePhotoViewRearTrimPhoto;
    /**
     * A view's index in this list must equal the photo index passed to its onTakePhotoClick,
     * because onActivityResult and uploading look slots up by that index. Stub 1 adds indices 0 to
     * 2 and stub 5 adds 3 to 7, which only lines up because stub 1 inflates before stub 5.
     */
    private List<CustomTakePhotoView> customTakePhotoViewList = new ArrayList<>();//自定义拍照View集合

    // 车牌相关
    private EditText mEtPlateNumber;//车牌号
    /**
     * Its checked state becomes plateNumberType on submit: checked gives 1, unchecked gives 2.
     * changeEnergy sets it from the plate length.
     */
    private SwitchButton mSwitchButtonPlateNumber;
    private LinearLayout mLinCity;
    private TextView mTvCity;
    /**
     * Province list from resources. OCR matches the plate's first character against this list to
     * find a grid position.
     */
    private String []provinces;
    /**
     * Selected cell of the province grid, passed to GridViewPopuWindow when it opens. Both check
     * and the OCR result set it.
     */
    private int gridViewCheckPosition;
    // 车辆信息
    private TextView mTvVehicleType, mTvOwner, mTvBrandModel, mTvUseNature, mTvEngineNumber, mTvVIN, mTvRegistrationDate, mTvIssueDate, mTvAddress, mTvAnnualInspectExpirationDate;
    /**
     * Targets of the options pickers, indexed by the picker's actionType: 0 use nature (stub 1),
     * then 1 colour, 2 import flag, 3 seats, 4 charging type, 5 year pattern and 6 displacement
     * (stub 2). getPickViewBackBody writes by that index, so the add order must match the
     * actionType values used in onClick.
     */
    private List<TextView> textViewList = new ArrayList<>();
    // 车辆配置
    private TextView mTvBrandName, mTvVehicleColor, mTvYearPattern, mTvImportFlag, mTvSeatNumber, mTvUsedYears, mTvChargingType, mTvDisplacement;
    /**
     * Current mileage. Submit refuses the form while this is empty or zero.
     */
    private EditText mEtDrivingMileage;
    // 车辆配制布局
    private RelativeLayout mRelMileage, mRelDisplacement;
    private EditText mEtMileage;//最大续航里程
    /**
     * Energy type from the basic info response; it is 1 until that response arrives. Type 1 shows
     * the range row, requires a range on submit and selects the first charging-type array. Type 2
     * shows the displacement row and requires a displacement.
     */
    int energyType = 1;
    // 车内设施
    private SwitchButton mSwitchButtonHasSkylight, mSwitchButtonHasLeatherSeat, mSwitchButtonHasBackingAssist, mSwitchButtonHasTravelRecorder, mSwitchButtonHasSpareKey, mSwitchButtonHasNavigator, mSwitchButtonHasExternalSource;
    // 车载定位器
    private SwitchButton mSwitchButtonHasLocator;
    /**
     * Car being filed. It is used by the basic info request when stub 5 inflates and again in the
     * submit call, so setCarId must run before stub 5 inflates.
     */
    private int carId;
    /**
     * Host activity, cast in onAttach. It receives tabSelected after a successful submit.
     */
    private EntryVehicleMessageListener entryVehicleMessageListener;

    public void setCarId(int carId) {
        this.carId = carId;
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * EntryVehicleMessageListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        entryVehicleMessageListener = (EntryVehicleMessageListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entry_vehicle_config;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that BaseFragment inflated. The returned unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        CommonUtils.enableScrollViewOverscroll(mScrollView);
        // Base photo names, one per slot. The second array has the same length and receives
        // timestamped names in takePhoto.
        takePhotoNameArray = getResources().getStringArray(R.array.entry_vehicle_config_photo_name);
        takePhotoNameArrayNewDate = new String[takePhotoNameArray.length];
        provinces=getResources().getStringArray(R.array.provinces);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // All inflate listeners are registered before the first inflate call below, because a
        // listener set after its stub has inflated would never run.
        mViewStub1.setOnInflateListener((stub, inflated) -> {
            mCustomTakePhotoViewFront = inflated.findViewById(R.id.mCustomTakePhotoViewFront);
            mCustomTakePhotoViewVehicle = inflated.findViewById(R.id.mCustomTakePhotoViewVehicle);
            mCustomTakePhotoViewBack = inflated.findViewById(R.id.mCustomTakePhotoViewBack);
            mEtPlateNumber = inflated.findViewById(R.id.mEtPlateNumber);
            mSwitchButtonPlateNumber = inflated.findViewById(R.id.mSwitchButtonPlateNumber);
            mTvVehicleType = inflated.findViewById(R.id.mTvVehicleType);
            mTvOwner = inflated.findViewById(R.id.mTvOwner);
            mTvBrandModel = inflated.findViewById(R.id.mTvBrandModel);
            mTvUseNature = inflated.findViewById(R.id.mTvUseNature);
            mTvEngineNumber = inflated.findViewById(R.id.mTvEngineNumber);
            mTvVIN = inflated.findViewById(R.id.mTvVIN);
            mTvRegistrationDate = inflated.findViewById(R.id.mTvRegistrationDate);
            mTvIssueDate = inflated.findViewById(R.id.mTvIssueDate);
            mTvAddress = inflated.findViewById(R.id.mTvAddress);
            mLinCity=inflated.findViewById(R.id.mLinCity);
            mTvCity=inflated.findViewById(R.id.mTvCity);
            mLinCity.setOnClickListener(this);
            mTvAnnualInspectExpirationDate = inflated.findViewById(R.id.mTvAnnualInspectExpirationDate);
            // 拍照
            mCustomTakePhotoViewFront.onTakePhotoClick(this, 0);
            // Slot 0 is the licence front, 1 the vehicle page and 2 the back. These indices become
            // request codes through takePhoto.
            mCustomTakePhotoViewVehicle.onTakePhotoClick(this, 1);
            mCustomTakePhotoViewBack.onTakePhotoClick(this, 2);
            // 监听
            mEtPlateNumber.addTextChangedListener(CommonUtils.createTextWatcher(this, 0));
            // The watcher above gets this fragment and resource 0, and onTextChanged re-runs
            // changeEnergy on edits. The transformation only changes how the text is displayed,
            // which is why submit upper-cases the text itself.
            mEtPlateNumber.setTransformationMethod(new UpperCaseTransform());
            // 添加到集合
            customTakePhotoViewList.add(mCustomTakePhotoViewFront);
            customTakePhotoViewList.add(mCustomTakePhotoViewVehicle);
            // The three licence slots take list positions 0, 1 and 2, matching their photo
            // indices.
            customTakePhotoViewList.add(mCustomTakePhotoViewBack);
            //点击事件
            mTvUseNature.setOnClickListener(this);
            mTvRegistrationDate.setOnClickListener(this);
            mTvIssueDate.setOnClickListener(this);
            mTvAnnualInspectExpirationDate.setOnClickListener(this);
            // 添加到集合
            textViewList.add(mTvUseNature);
        });
        // Configuration section. The range and displacement rows keep their layout visibility
        // until the basic info response picks one by energyType.
        mViewStub2.setOnInflateListener((stub, inflated) -> {
            mRelMileage = inflated.findViewById(R.id.mRelMileage);
            mRelDisplacement = inflated.findViewById(R.id.mRelDisplacement);
            mEtMileage = inflated.findViewById(R.id.mEtMileage);
            mTvBrandName = inflated.findViewById(R.id.mTvBrandName);
            mTvVehicleColor = inflated.findViewById(R.id.mTvVehicleColor);
            mTvYearPattern = inflated.findViewById(R.id.mTvYearPattern);
            mTvImportFlag = inflated.findViewById(R.id.mTvImportFlag);
            mTvSeatNumber = inflated.findViewById(R.id.mTvSeatNumber);
            mTvUsedYears = inflated.findViewById(R.id.mTvUsedYears);
            mTvChargingType = inflated.findViewById(R.id.mTvChargingType);
            mTvDisplacement = inflated.findViewById(R.id.mTvDisplacement);
            mEtDrivingMileage = inflated.findViewById(R.id.mEtDrivingMileage);
            //点击事件
            mTvVehicleColor.setOnClickListener(this);
            mTvImportFlag.setOnClickListener(this);
            mTvSeatNumber.setOnClickListener(this);
            mTvChargingType.setOnClickListener(this);
            // The brand name is filled by the model and series popups rather than an options
            // picker, so it is not added to textViewList.
            mTvBrandName.setOnClickListener(this);
            mTvYearPattern.setOnClickListener(this);
            mTvDisplacement.setOnClickListener(this);
            // 添加到集合
            textViewList.add(mTvVehicleColor);
            // Positions 1 to 6 follow mTvUseNature at 0 and line up with the actionType values 1
            // to 6 used in onClick.
            textViewList.add(mTvImportFlag);
            textViewList.add(mTvSeatNumber);
            textViewList.add(mTvChargingType);
            textViewList.add(mTvYearPattern);
            textViewList.add(mTvDisplacement);
        });
        // Fittings switches. Submit reads each one through CommonUtils.getSwitchValue.
        mViewStub3.setOnInflateListener((stub, inflated) -> {
            mSwitchButtonHasSkylight = inflated.findViewById(R.id.mSwitchButtonHasSkylight);
            mSwitchButtonHasLeatherSeat = inflated.findViewById(R.id.mSwitchButtonHasLeatherSeat);
            mSwitchButtonHasBackingAssist = inflated.findViewById(R.id.mSwitchButtonHasBackingAssist);
            mSwitchButtonHasTravelRecorder = inflated.findViewById(R.id.mSwitchButtonHasTravelRecorder);
            mSwitchButtonHasSpareKey = inflated.findViewById(R.id.mSwitchButtonHasSpareKey);
            mSwitchButtonHasNavigator = inflated.findViewById(R.id.mSwitchButtonHasNavigator);
            mSwitchButtonHasExternalSource = inflated.findViewById(R.id.mSwitchButtonHasExternalSource);
        });
        // Locator switch, read on submit as hasLocator.
        mViewStub4.setOnInflateListener((stub, inflated) -> {
            mSwitchButtonHasLocator = inflated.findViewById(R.id.mSwitchButtonHasLocator);
        });
        // Last section: photo slots 3 to 7, then the save bar, then the basic info request.
        // Because the request starts here, stub 2 (inflated 300 ms earlier) already provides
        // mRelMileage, mRelDisplacement, mTvBrandName and mEtMileage when the response arrives.
        mViewStub5.setOnInflateListener((stub, inflated) -> {
            mCustomTakePhotoViewMainDriverFrontPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewMainDriverFrontPhoto);
            mCustomTakePhotoViewFrontPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewFrontPhoto);
            mCustomTakePhotoViewBackPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewBackPhoto);
            mCustomTakePhotoViewCenterConsolePhoto = inflated.findViewById(R.id.mCustomTakePhotoViewCenterConsolePhoto);
            mCustomTakePhotoViewRearTrimPhoto = inflated.findViewById(R.id.mCustomTakePhotoViewRearTrimPhoto);
            // 点击事件
            mCustomTakePhotoViewMainDriverFrontPhoto.onTakePhotoClick(this, 3);
            mCustomTakePhotoViewFrontPhoto.onTakePhotoClick(this, 4);
            mCustomTakePhotoViewBackPhoto.onTakePhotoClick(this, 5);
            mCustomTakePhotoViewCenterConsolePhoto.onTakePhotoClick(this, 6);
            mCustomTakePhotoViewRearTrimPhoto.onTakePhotoClick(this, 7);
            // 添加到集合
            customTakePhotoViewList.add(mCustomTakePhotoViewMainDriverFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewFrontPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewBackPhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewCenterConsolePhoto);
            customTakePhotoViewList.add(mCustomTakePhotoViewRearTrimPhoto);
            mTvProgress.setVisibility(View.GONE);
            mLinSave.setVisibility(View.VISIBLE);
            mContext.showWaitingDialog();
            // The waiting dialog shown above closes in either branch of
            // getLiteBasicVehicleInfoListener.
            ServiceApiClient.getInstance().getLiteBasicVehicleInfo(carId, getLiteBasicVehicleInfoListener);
        });

        // 依次加载
        mViewStub1.inflate();
        // Stubs 2 to 5 inflate 200, 300, 400 and 500 ms after stub 1, spreading the layout work
        // over several main-thread turns. The fixed order keeps list indices aligned with photo
        // indices and picker action types.
        mStubHandler.postDelayed(() -> mViewStub2.inflate(), 200);
        mStubHandler.postDelayed(() -> mViewStub3.inflate(), 300);
        mStubHandler.postDelayed(() -> mViewStub4.inflate(), 400);
        mStubHandler.postDelayed(() -> mViewStub5.inflate(), 500);

        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any stub inflation still queued; otherwise it would run against the layout of a
        // destroyed view.
        mStubHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * Base photo names from resources, indexed by photo slot.
     */
    private String takePhotoNameArray[];
    /**
     * Timestamped file names for the current capture, rebuilt by takePhoto. onActivityResult reads
     * the entry at its request code to find the file the camera wrote.
     */
    private String takePhotoNameArrayNewDate[];

    /**
     * Starts the OCR SDK camera activity, which writes to the file FileUtils.getImageFile resolves
     * for filePath. The slot index is the request code so the result can be routed back. If the
     * storage state is not MEDIA_MOUNTED, only an error toast shows.
     */
    private void openCamera(String filePath, int cardType) {
        String sdCardState = Environment.getExternalStorageState();
        if (sdCardState.equals(Environment.MEDIA_MOUNTED)) {/*ExternalStorageState 外部存储状态*/
            // Ensures the .certificate folder under the app's files dir exists before the camera
            // runs.
            File mkdir = new File(getActivity().getFilesDir() + "/.certificate/");/*创建文件路径*/
            if (!mkdir.exists()) {/*文件路径是否存在*/
                mkdir.mkdirs();/*创建文件路径*/
            }
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtils.getImageFile(getActivity(), filePath).getAbsolutePath());
            // Hands the OCR licence to the camera screen. With nativeEnable false, recognition
            // runs afterwards through recognizeVehicleLicense, not inside the camera.
            intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
            intent.putExtra("nativeEnable", false);
            startActivityForResult(intent, cardType);
        } else {
            mContext.showErrorToast(getString(R.string.sd_card_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 原车备案表单
        if (resultCode == Activity.RESULT_OK) {
            // The request code is the photo slot. Slot 0 (front) goes to OCR with index 1 and slot
            // 2 (back) with index 2, and onResult uploads those images only if recognition yields
            // data. Every other slot, including 1, uploads at once. Results other than RESULT_OK
            // are ignored.
            switch (requestCode) {
                case 0:
                    // 行驶证正面
                    File file = FileUtils.getImageFile(getActivity(), takePhotoNameArrayNewDate[requestCode]);
                    mCustomTakePhotoViewFront.setImageFile(file, "正在识别");
                    mContext.showWaitingDialog("识别中");
                    CommonUtils.recognizeVehicleLicense(getActivity(), file.getAbsolutePath(), 1, "front", this);
                    break;
                case 2:
                    // 行驶证反面
                    File file1 = FileUtils.getImageFile(getActivity(), takePhotoNameArrayNewDate[requestCode]);
                    mCustomTakePhotoViewBack.setImageFile(file1, "正在识别");
                    mContext.showWaitingDialog("识别中");
                    CommonUtils.recognizeVehicleLicense(getActivity(), file1.getAbsolutePath(), 2, "back", this);
                    break;
                default:
                    // 其他类型的文件
                    File file2 = FileUtils.getImageFile(getActivity(), takePhotoNameArrayNewDate[requestCode]);
                    customTakePhotoViewList.get(requestCode).setImageFile(file2, "正在上传");
                    uploading(file2.getAbsolutePath(), requestCode);
                    break;
            }
        }
    }

    @Override
    public void takePhoto(int takePhotoIndex) {
        for (int i = 0; i < takePhotoNameArray.length; i++) {
            // All names share one timestamp per call, as photo_ + millis + base name, so each
            // capture writes a fresh file. Only the chosen slot's name is used right away.
            takePhotoNameArrayNewDate[i] = "photo_" + System.currentTimeMillis() + takePhotoNameArray[i];
        }
        openCamera(takePhotoNameArrayNewDate[takePhotoIndex], takePhotoIndex);
    }

    @Override
    public void onResult(OcrResponseResult ocrResponseResult, String imageFile, int index) {
        // All view work from the OCR callback is posted to the UI thread, and the waiting dialog
        // is dismissed first on every path.
        mContext.runOnUiThread(() -> {
            mContext.dismissWaitingDialog();
            LogUtils.log("行驶证识别的信息front:  " + ocrResponseResult.getJsonRes());
            switch (index) {
                case 1:
                    VehicleLicenseModel vehicleLicenseModel = new Gson().fromJson(ocrResponseResult.getJsonRes(), VehicleLicenseModel.class);
                    VehicleLicenseModel.WordsResultBean wordsResultBean = vehicleLicenseModel.getWords_result();
                    // A missing field object makes its getter chain throw NullPointerException.
                    // The catch below treats that the same as a field that came back empty.
                    try {
                        String plate_number=getString(wordsResultBean.getPlate_number().getWords());
                        String car_type=getString(wordsResultBean.getCar_type().getWords());
                        String possessor=getString(wordsResultBean.getPossessor().getWords());
                        String car_model=getString(wordsResultBean.getCar_model().getWords());
                        String nature=getString(wordsResultBean.getNature().getWords());
                        String engine_number=getString(wordsResultBean.getEngine_number().getWords());
                        String car_vin=getString(wordsResultBean.getCar_vin().getWords());
                        String register_day=getString(wordsResultBean.getRegister_day().getWords());
                        String issue_day=getString(wordsResultBean.getIssue_day().getWords());
                        String address=getString(wordsResultBean.getAddress().getWords());
                        boolean b= CommonUtils.hasEmptyField(plate_number,car_type,possessor,car_model,nature,engine_number,car_vin,register_day,issue_day,address);
                        if (!b) {
                            // The plate's first character goes to the province box and the rest to
                            // the plate field. For example, a 7-character plate leaves 6
                            // characters in the edit text, and the plate watcher then sets the
                            // switch through changeEnergy.
                            String  chooseCity=plate_number.substring(0,1);
                            mTvCity.setText(chooseCity);
                            // Linear search over the province list. If several entries matched,
                            // the last one would win; with no match, the previous position stays.
                            for (int i=0;i<provinces.length;i++){
                                if (provinces[i].equals(chooseCity)){
                                    gridViewCheckPosition=i;
                                }
                            }
                            mEtPlateNumber.setText(plate_number.substring(1));
                            mTvVehicleType.setText(car_type);
                            mTvOwner.setText(possessor);
                            mTvBrandModel.setText(car_model);
                            mTvUseNature.setText(nature);
                            mTvEngineNumber.setText(engine_number);
                            mTvRegistrationDate.setText(CommonUtils.convertCompactDate(register_day));
                            // Years in use are whole days since registration divided by 365 and
                            // truncated: 800 days gives 2 years.
                            long days = CommonUtils.daysBetween(CommonUtils.parseCompactDate(register_day), new Date());
                            long years = days / 365;
                            mTvUsedYears.setText(years + "年");
                            mTvIssueDate.setText(CommonUtils.convertCompactDate(issue_day));
                            mTvAddress.setText(address);
                            mTvVIN.setText(car_vin);
                            // 上传
                            uploading(imageFile, 0);
                        } else {
                            // One empty field rejects the whole result. The front slot is cleared
                            // and nothing uploads.
                            mContext.showErrorToast("行驶证识别失败");
                            mCustomTakePhotoViewFront.setImageFile(null, "识别失败");
                        }
                    } catch (NullPointerException e) {
                        mContext.showErrorToast("行驶证识别失败");
                        mCustomTakePhotoViewFront.setImageFile(null, "识别失败");
                    }
                    break;
                case 2:
                    LogUtils.log("行驶证识别的信息back:  " + ocrResponseResult.getJsonRes());
                    VehicleLicenseBackModel vehicleLicenseBackModel = new Gson().fromJson(ocrResponseResult.getJsonRes(), VehicleLicenseBackModel.class);
                    VehicleLicenseBackModel.WordsResultBean wordsResultBean1 = vehicleLicenseBackModel.getWords_result();
                    // The passenger unit 人 is replaced by 座, the format submit parses. For
                    // example, 5人 becomes 5座, which submit reads as 5.
                    String getAuthorized_load_person = getString(wordsResultBean1.getAuthorizedPassengers().getWords()).replace("人", "座");
                    mTvSeatNumber.setText(getAuthorized_load_person);
                    // Only the seat count decides success for the back page. When it has a value,
                    // slot 2 uploads.
                    if (TextUtils.isEmpty(getAuthorized_load_person)) {
                        mContext.showErrorToast("行驶证识别失败");
                        mCustomTakePhotoViewBack.setImageFile(null, "识别失败");
                    } else {
                        // 上传
                        uploading(imageFile, 2);
                    }
                    break;
            }
        });
    }

    @Override
    public void onError(OCRError ocrError, String s, int i) {
        // Clears the slot that was being recognised: index 1 is the front and index 2 the back.
        mContext.runOnUiThread(() -> {
            LogUtils.log("行驶证识别失败");
            mContext.dismissWaitingDialog();
            mContext.showErrorToast("行驶证识别失败");
            switch (i) {
                case 1:
                    mCustomTakePhotoViewFront.setImageFile(null, "识别失败");
                    break;
                case 2:
                    mCustomTakePhotoViewBack.setImageFile(null, "识别失败");
                    break;
            }
        });
    }

    /**
     * The resource id is ignored, so any plate edit re-checks the length.
     */
    @Override
    public void onTextChanged(int resource) {
        changeEnergy();
    }

    private void changeEnergy() {
        // 切换
        if (mEtPlateNumber.getText().toString().length() == 7) {
            mSwitchButtonPlateNumber.setChecked(false);
        } else if (mEtPlateNumber.getText().toString().length() == 6) {
            mSwitchButtonPlateNumber.setChecked(true);
        }
    }

    /**
     * 车辆信息
     */
    GetLiteBasicVehicleInfoCallback getLiteBasicVehicleInfoListener = new GetLiteBasicVehicleInfoCallback() {
        @Override
        public void onSuccess(GetLiteBasicVehicleInfoResponse getLiteBasicVehicleInfoResponse) {
            // Energy type 1 shows only the range row, type 2 only the displacement row, and any
            // other value hides both rows.
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // 能源类型
                energyType = getLiteBasicVehicleInfoResponse.getData().getLiteBasicVehicleInfo().getEnergyType();
                mRelMileage.setVisibility(energyType == 1 ? View.VISIBLE : View.GONE);
                mRelDisplacement.setVisibility(energyType == 2 ? View.VISIBLE : View.GONE);
                // Prefills the brand field and range from the server. The user can still replace
                // the brand through the popups and edit the range.
                mTvBrandName.setText(getLiteBasicVehicleInfoResponse.getData().getLiteBasicVehicleInfo().getVehicleTypeName());
                mEtMileage.setText(getLiteBasicVehicleInfoResponse.getData().getLiteBasicVehicleInfo().getEnduranceMileage());
            });
        }

        @Override
        public void onFailure(int statusCode, String error) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(error);
            });
        }
    };

    /**
     * 创建原车备案表单
     */
    AddVehicleConfigListener addLiteVehicleConfigurationListener = new AddVehicleConfigListener() {
        @Override
        public void onSuccess(AddLiteVehicleConfigurationResponse addLiteVehicleConfigurationResponse) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                // Moves the host to tab 3 with the car id the server returned.
                entryVehicleMessageListener.tabSelected(3, addLiteVehicleConfigurationResponse.getData().getCarId());
            });
        }

        @Override
        public void onFailure(int statusCode, String error) {
            mContext.runOnUiThread(() -> {
                mContext.dismissWaitingDialog();
                mContext.showErrorToast(error);
            });
        }
    };

    // 车型选择彈窗
    private VehicleModelSelectedPopuwindow vehicleModelSelectedPopuwindow;
    // 车系选择弹窗
    private VehicleSeriesListPopuwindow vehicleSeriesListPopuwindow;
    private String vehicleName1 = "";
    private String vehicleName2 = "";
    private int vehicleTypeId = -1;
    private int brandId = -1;

    // 开始上传图片,下标0-2为行驶证图片,其余为车辆照片
    private void uploading(String filePath, int type) {
        // Each call installs a new listener on the shared FileUploader instance. The listener
        // captures the slot index in type, which it uses to update that slot's view.
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                mContext.runOnUiThread(() -> mContext.showWaitingDialog("正在上传"));
            }

            @Override
            public void onProgress(long current, long expect) {
                mContext.runOnUiThread(() -> {
                    // Percent done is bytes sent over bytes expected, times 100 and truncated: 512
                    // of 2048 gives 25.
                    int index = (int) ((double) current / expect * 100);
                    customTakePhotoViewList.get(type).setProgress(index);
                });
            }

            @Override
            public void onUploadFinished(boolean success, UploadResult result) {
                mContext.runOnUiThread(() -> {
                    mContext.dismissWaitingDialog();
                    if (success) {
                        // The URL stored in the slot is what submit later reads through
                        // getImageUrl. A success with a null result leaves the slot without a URL.
                        if (result != null) {
                            String imageUrl = result.getData();
                            customTakePhotoViewList.get(type).setImage(imageUrl);
                            mContext.showSuccessToast("上传成功");
                        }
                    } else {
                        customTakePhotoViewList.get(type).setImageFile(null, "上传失败");
                        mContext.showErrorToast("上传失败");
                    }
                });
            }
        });
        // 证件图片(行驶证)
        if (type == 0 || type == 1 || type == 2) {
            // Slots 0 to 2 upload under the vehicle_license category and slots 3 to 7 under
            // vehicle_photo, both in the rent group.
            FileUploader.getInstance().upload(filePath, "rent", "vehicle_license");
        } else {
            FileUploader.getInstance().upload(filePath, "rent", "vehicle_photo");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 行驶证
            // 使用性质
            case R.id.mTvUseNature:
                // Each picker's last number is its actionType, which getPickViewBackBody uses to
                // index textViewList.
                CommonUtils.showOptionsPicker(getActivity(), "使用性质", getResources().getStringArray(R.array.entry_vehicle_config_use_nature), 0, this);
                break;
            case R.id.mLinCity:
                // Opens the province grid at the last chosen position; check writes the new choice
                // back.
                GridViewPopuWindow gridViewPopuWindow = new GridViewPopuWindow(getActivity(), this,gridViewCheckPosition);
                gridViewPopuWindow.showAtLocation(mLinCity, Gravity.CENTER, 0, 0);
                gridViewPopuWindow.setFocusable(true);
                break;
            // 年审到期
            case R.id.mTvAnnualInspectExpirationDate:
                CommonUtils.showFutureDatePicker("年审到期日", getActivity(), 0, this);
                break;
            // 车辆-基本信息
            // 车型选择
            case R.id.mTvBrandName:
                // The model popup calls back firstPopuwindowListener. mTvVIN serves only as the
                // anchor for the centred popup.
                vehicleModelSelectedPopuwindow = new VehicleModelSelectedPopuwindow(getActivity(), this);
                vehicleModelSelectedPopuwindow.showAtLocation(mTvVIN, Gravity.CENTER, 0, 0);
                break;
            // 车辆颜色
            case R.id.mTvVehicleColor:
                CommonUtils.showOptionsPicker(getActivity(), "车辆颜色", getResources().getStringArray(R.array.vehicleColorList), 1, this);
                break;
            // 年代款式
            case R.id.mTvYearPattern:
                CommonUtils.showOptionsPicker(getActivity(), "年代款式", getResources().getStringArray(R.array.yearPattern), 5, this);
                break;
            // 进口标识
            case R.id.mTvImportFlag:
                CommonUtils.showOptionsPicker(getActivity(), "国产/进口", getResources().getStringArray(R.array.importFlag_array), 2, this);
                break;
            // 座位数
            case R.id.mTvSeatNumber:
                CommonUtils.showOptionsPicker(getActivity(), "座位数", getResources().getStringArray(R.array.seatNumberArray), 3, this);
                break;
            // 能源补充方式（数组可变）
            case R.id.mTvChargingType:
                String[] chargingType;
                // Energy type 1 offers the first charging-type array and any other value the
                // second. Before the basic info arrives, the default of 1 applies.
                chargingType = energyType == 1 ? getResources().getStringArray(R.array.chargingType_array_first) : getResources().getStringArray(R.array.chargingType_array_second);
                CommonUtils.showOptionsPicker(getActivity(), "能源补充方式", chargingType, 4, this);
                break;
            // 排量
            case R.id.mTvDisplacement:
                CommonUtils.showOptionsPicker(getActivity(), "排量", getResources().getStringArray(R.array.displacement), 6, this);
                break;
            // 提交保存信息
            case R.id.mTvSubmit:
                // 行驶证照片
                String frontUrl = mCustomTakePhotoViewFront.getImageUrl();
                // Slot URLs are set only by successful uploads, so an empty URL here means that
                // photo never uploaded.
                String vehicleUrl = mCustomTakePhotoViewVehicle.getImageUrl();
                String backUrl = mCustomTakePhotoViewBack.getImageUrl();
                int plateNumberType = mSwitchButtonPlateNumber.isChecked() ? 1 : 2;
                // The plate is the province text plus the upper-cased typed text. A province
                // character and 6 typed characters give a 7-character plate.
                String plateNumber = getString(mTvCity)+getString(mEtPlateNumber).toUpperCase();
                String vehicleTypeName = getString(mTvVehicleType);
                String owner = getString(mTvOwner);
                String modelName = getString(mTvBrandModel);
                String nature = getString(mTvUseNature);
                String engineNumber = getString(mTvEngineNumber);
                String vin = getString(mTvVIN);
                String address = getString(mTvAddress);
                String brandName = getString(mTvBrandName);
                String vehicleColor = getString(mTvVehicleColor);
                // The year pattern drops 款, so 2018款 becomes 2018.
                String yearVersionName = getString(mTvYearPattern).replace("款", "");
                // Import flag: empty gives -1 (rejected below), 国产 gives 0, and any other text
                // gives 1.
                int importFlag = TextUtils.isEmpty(getString(mTvImportFlag)) ? -1 : getString(mTvImportFlag).equals("国产") ? 0 : 1;
                // Seats: 9座以上 maps to 100, empty to 0, and anything else to the number before 座,
                // so 5座 gives 5. Text that is not numeric after stripping throws
                // NumberFormatException.
                int seatNumber = getString(mTvSeatNumber).equals("9座以上") ? 100 : TextUtils.isEmpty(getString(mTvSeatNumber)) ? 0 : Integer.valueOf(getString(mTvSeatNumber).replace("座", ""));
                // Used years strip 年, and empty counts as 0.
                int usedYears = Integer.valueOf(TextUtils.isEmpty(getString(mTvUsedYears).replace("年", "")) ? "0" : getString(mTvUsedYears).replace("年", ""));
                // Replenish type: empty gives 0 (rejected below), 换电 1, 充电 2, 加油 3, and any other
                // text 4.
                int energyReplenishType = TextUtils.isEmpty(getString(mTvChargingType)) ? 0 : getString(mTvChargingType).equals("换电") ? 1 : getString(mTvChargingType).equals("充电") ? 2 : getString(mTvChargingType).equals("加油") ? 3 : 4;
                // Range and current mileage parse as int, with empty meaning 0. The zero cases are
                // rejected below where they apply.
                int maxMileage = TextUtils.isEmpty(getString(mEtMileage)) ? 0 : Integer.valueOf(getString(mEtMileage));
                String displacement = getString(mTvDisplacement);
                int corrMileage = TextUtils.isEmpty(getString(mEtDrivingMileage)) ? 0 : Integer.valueOf(getString(mEtDrivingMileage));
                // Dates become epoch millis. An annualDate of 0 is treated below as not chosen.
                long registrationDate = CommonUtils.parseDateMillis(getString(mTvRegistrationDate));
                long firstPlateDate = CommonUtils.parseDateMillis(getString(mTvIssueDate));
                long annualDate = CommonUtils.parseDateMillis(getString(mTvAnnualInspectExpirationDate));
                // Each switch becomes an int through getSwitchValue. The locator switch comes from
                // stub 4, the rest from stub 3.
                int hasGps = CommonUtils.getSwitchValue(mSwitchButtonHasNavigator);
                int hasTd = CommonUtils.getSwitchValue(mSwitchButtonHasTravelRecorder);
                int isSource = CommonUtils.getSwitchValue(mSwitchButtonHasExternalSource);
                int hasKey = CommonUtils.getSwitchValue(mSwitchButtonHasSpareKey);
                int hasRoof = CommonUtils.getSwitchValue(mSwitchButtonHasSkylight);
                int hasRadar = CommonUtils.getSwitchValue(mSwitchButtonHasBackingAssist);
                int hasLeather = CommonUtils.getSwitchValue(mSwitchButtonHasLeatherSeat);
                int hasLocator = CommonUtils.getSwitchValue(mSwitchButtonHasLocator);
                // Interior and body photo URLs are sent as they are, since no check below requires
                // them.
                String mdUrl = mCustomTakePhotoViewMainDriverFrontPhoto.getImageUrl();
                String cu = mCustomTakePhotoViewFrontPhoto.getImageUrl();
                String cd = mCustomTakePhotoViewBackPhoto.getImageUrl();
                String cc = mCustomTakePhotoViewCenterConsolePhoto.getImageUrl();
                String co = mCustomTakePhotoViewRearTrimPhoto.getImageUrl();
                // 检查
                if (TextUtils.isEmpty(frontUrl)) {
                    // Checks run in order and stop at the first failure, which shows its toast and
                    // breaks out of the switch without sending.
                    mContext.showErrorToast("请上传行驶证正本文字页");
                    break;
                }
                if (TextUtils.isEmpty(vehicleUrl)) {
                    mContext.showErrorToast("请上传行驶证正本车辆页");
                    break;
                }
                if (TextUtils.isEmpty(backUrl)) {
                    mContext.showErrorToast("请上传行驶证副本年审页");
                    break;
                }
                if (annualDate == 0) {
                    mContext.showErrorToast("请选择年审到期时间");
                    break;
                }
                if (TextUtils.isEmpty(brandName)) {
                    mContext.showErrorToast("请选择品牌车系");
                    break;
                }
                if (TextUtils.isEmpty(vehicleColor)) {
                    mContext.showErrorToast("请选择车辆颜色");
                    break;
                }
                if (TextUtils.isEmpty(yearVersionName)) {
                    mContext.showErrorToast("请选择年代款式");
                    break;
                }
                if (importFlag == -1) {
                    mContext.showErrorToast("请选择国产/进口");
                    break;
                }
                if (energyReplenishType == 0) {
                    mContext.showErrorToast("请选择能源补充方式");
                    break;
                }
                // A range is required only for energy type 1, and a displacement only for type 2.
                if (energyType == 1 && maxMileage == 0) {
                    mContext.showErrorToast("请输入最大续航里程");
                    break;
                }
                if (energyType == 2 && TextUtils.isEmpty(displacement)) {
                    mContext.showErrorToast("请选择排量");
                    break;
                }
                if (corrMileage == 0) {
                    mContext.showErrorToast("请输入最大续航里程");
                    break;
                }
                // The waiting dialog closes in either callback of
                // addLiteVehicleConfigurationListener.
                mContext.showWaitingDialog();
                ServiceApiClient.getInstance().addLiteVehicleConfiguration(carId,frontUrl,vehicleUrl,backUrl,plateNumberType,plateNumber,vehicleTypeName,owner,modelName,nature,
                        engineNumber,vin,address,brandName,vehicleColor,yearVersionName,importFlag,seatNumber,usedYears,energyReplenishType,maxMileage,displacement,corrMileage,
                        registrationDate,firstPlateDate,annualDate,hasGps,hasTd,isSource,hasKey,hasRoof,hasRadar,hasLeather,hasLocator,mdUrl,cu,cd,cc,co,addLiteVehicleConfigurationListener);
                break;

            default:
                break;
        }
    }

    // 品牌车系第一列的点击事件回调
    @Override
    public void firstPopuwindowListener(int id, String vehicleName) {
        // First column chosen: stores the brand and opens the series list for that brand id.
        brandId = id;
        vehicleName1 = vehicleName;
        vehicleSeriesListPopuwindow = new VehicleSeriesListPopuwindow(getActivity(), id, this);
        vehicleSeriesListPopuwindow.showAtLocation(mTvVIN, Gravity.CENTER, 0, 0);
        // dismiss监听事件
        vehicleSeriesListPopuwindow.setOnDismissListener(() -> {
            // When the series popup closes after a series id has been set, the brand field shows
            // brand·series; brand A and series B give A·B.
            if (vehicleTypeId != -1) {
                mTvBrandName.setText(vehicleName1 + "·" + vehicleName2);
            }
        });
    }

    // 品牌车系第二列的点击事件回调
    @Override
    public void secondPopuwindowListener(int id, String vehicleName) {
        // Name and id are stored before dismiss because dismissing the series popup fires the
        // dismiss listener above, which reads them.
        vehicleName2 = vehicleName;
        vehicleTypeId = id;
        vehicleSeriesListPopuwindow.dismiss();
        // Also closes the model popup that the brand list came from.
        vehicleModelSelectedPopuwindow.dismiss();
    }


    // 时间选择器的回调
    @Override
    public void getDate(Date date, int actionType) {
        // The only date picker opened in onClick is the annual inspection one, so actionType is
        // not checked. The text comes from CommonUtils.formatMonthEnd.
        mTvAnnualInspectExpirationDate.setText((CommonUtils.formatMonthEnd(date)));
    }

    // 普通选择器的回调
    @Override
    public void getPickViewBackBody(String backBody, int actionType) {
        // actionType is the index given in onClick; for example, 3 for seats writes mTvSeatNumber.
        textViewList.get(actionType).setText(backBody);
    }

    @Override
    public void check(int position,String gridViewCheckStr) {
        // Province grid callback. The stored position is passed to the grid the next time it
        // opens.
        gridViewCheckPosition = position;
        mTvCity.setText(gridViewCheckStr);
    }
}
