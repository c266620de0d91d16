/*
 * Collects a vehicle owner's driving-licence photos and vehicle details, then submits them to bind
 * a car. Tapping a photo tile stores its kind in photoType, checks camera and storage permissions,
 * and opens the camera activity using that kind as the request code. onActivityResult sends the
 * front and back pages through OCR, which fills the form, and uploads them only when recognition
 * succeeds; the other two photos are uploaded directly. uploading stores the server's returned
 * string in frontPhoto, vehiclePhoto, backPhoto or vehicleMessagePhoto, and setCarEnable reflects
 * the first three. Submit checks the plate format, each field and each photo in order, then calls
 * bindCar.
 */
package com.telvalin.service.ui.activity.ys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.VehicleLicenseBackModel;
import com.telvalin.service.bean.VehicleLicenseModel;
import com.telvalin.service.config.YQJApplication;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.ys.callback.SubmitBindingCarCallback;
import com.telvalin.service.net.ys.model.SubmitBindingCarResponse;
import com.telvalin.service.ui.face.AccessToken2;
import com.telvalin.service.ui.face.FaceException;
import com.telvalin.service.ui.face.FaceTokenManager;
import com.telvalin.service.ui.face.ResultCallback;
import com.telvalin.service.ui.view.AuthenticationPageView;
import com.telvalin.service.ui.view.popuwindow.VehicleModelSelectedPopuwindow;
import com.telvalin.service.ui.view.popuwindow.VehicleSeriesListPopuwindow;
import com.telvalin.service.ui.view.popuwindow.listener.VehicleModelSelectedListener;
import com.telvalin.service.ui.view.switchview.SwitchButton;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.KeyboardUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UpperCaseTransform;
import com.telvalin.service.utils.YQJUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements VehicleModelSelectedListener so that the brand popup and the series popup can report
 * their choices back through firstPopuwindowListener and secondPopuwindowListener.
 */
public class OwnerCertificationVehicleMessageActivity extends BaseActivity implements VehicleModelSelectedListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.mAuFront)
    AuthenticationPageView mAuFront;
    @BindView(R.id.mAuVehicle)
    AuthenticationPageView mAuVehicle;
    @BindView(R.id.mAuBack)
    AuthenticationPageView mAuBack;
    @BindView(R.id.mAuVehicleMessage)
    AuthenticationPageView mAuVehicleMessage;
    @BindView(R.id.mTvVehicleNoTitle)
    TextView mTvVehicleNoTitle;
    @BindView(R.id.mSwitchPlateType)
    SwitchButton mSwitchPlateType;
    @BindView(R.id.mEtPlateNumber)
    EditText mEtPlateNumber;
    @BindView(R.id.mImDelPlateNumber)
    ImageView mImDelPlateNumber;
    @BindView(R.id.mEtVehicleType)
    EditText mEtVehicleType;
    @BindView(R.id.mImDelVehicleType)
    ImageView mImDelVehicleType;
    @BindView(R.id.mTvVehicleTypeTitle)
    TextView mTvVehicleTypeTitle;
    @BindView(R.id.mEtOwner)
    EditText mEtOwner;
    @BindView(R.id.mImDelName)
    ImageView mImDelName;
    @BindView(R.id.mTvOwnerTitle)
    TextView mTvOwnerTitle;
    @BindView(R.id.mEtBrandModel)
    EditText mEtBrandModel;
    @BindView(R.id.mImDelBrand)
    ImageView mImDelBrand;
    @BindView(R.id.mTvBrandTitle)
    TextView mTvBrandTitle;
    @BindView(R.id.mEtUseNature)
    EditText mEtUseNature;
    @BindView(R.id.mImDelNature)
    ImageView mImDelNature;
    @BindView(R.id.mTvNatureTitle)
    TextView mTvNatureTitle;
    @BindView(R.id.mEtEngineNumber)
    EditText mEtEngineNumber;
    @BindView(R.id.mImDelEngineNo)
    ImageView mImDelEngineNo;
    @BindView(R.id.mTvEngineNumberTitle)
    TextView mTvEngineNumberTitle;
    @BindView(R.id.mEtVin)
    EditText mEtVin;
    @BindView(R.id.mImDelVIN)
    ImageView mImDelVIN;
    @BindView(R.id.mTvVinTitle)
    TextView mTvVinTitle;
    @BindView(R.id.mEtAddress)
    EditText mEtAddress;
    @BindView(R.id.mImDelAddress)
    ImageView mImDelAddress;
    @BindView(R.id.mTvAddressTitle)
    TextView mTvAddressTitle;
    @BindView(R.id.mEtPersoalNum)
    EditText mEtPersoalNum;
    @BindView(R.id.mImDelPersoalNum)
    ImageView mImDelPersoalNum;
    @BindView(R.id.mTvPersoalNumTitle)
    TextView mTvPersoalNumTitle;
    @BindView(R.id.mEtVehicleName)
    EditText mEtVehicleName;
    @BindView(R.id.mEtRegistrationDate)
    EditText mEtRegistrationDate;
    @BindView(R.id.mLinRegistrationDate)
    LinearLayout mLinRegistrationDate;
    @BindView(R.id.mEtIssueDate)
    EditText mEtIssueDate;
    @BindView(R.id.mLinIssueDate)
    LinearLayout mLinIssueDate;
    @BindView(R.id.mEtAnnualInspectExpirationDate)
    EditText mEtAnnualInspectExpirationDate;
    @BindView(R.id.mLinAnnualInspectExpirationDate)
    LinearLayout mLinAnnualInspectExpirationDate;
    @BindView(R.id.mEtVehicleColor)
    EditText mEtVehicleColor;
    @BindView(R.id.mLinVehicleColor)
    LinearLayout mLinVehicleColor;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.mLinVehicleName)
    LinearLayout mLinVehicleName;
    @BindView(R.id.mRelParent)
    RelativeLayout mRelParent;
    @BindView(R.id.mTvCertificationStatus)
    TextView mTvCertificationStatus;
    @BindView(R.id.mLinProtocol)
    LinearLayout mLinProtocol;
    /**
     * Holds one of the CLICK_ constants for the photo being taken. requestCameraPermission sets
     * it, and openCamera reads it later, including when openCamera runs from the permission
     * callback. It must therefore be stored before any permission request is made.
     */
    private int photoType;
    /**
     * Each CLICK_ value identifies a tile in three roles: as photoType, as the camera activity's
     * request code, and as the type passed to uploading. The values must stay distinct from each
     * other and from 111 and 101, which are used for the permission request and the settings
     * screen.
     */
    private static final int CLICK_FRONT = 1000;
    private static final int CLICK_VEHICLE = 2000;
    private static final int CLICK_BACK = 3000;
    private static final int CLICK_VEHICLE_MESSAGE = 4000;
    /**
     * Fixed file names, one per tile. openCamera and onActivityResult each resolve the path
     * through FileUtils.getOutputFile with the same name, so both agree on where the picture is,
     * and every retake of a tile reuses that path.
     */
    private String frontName = "owner_certification_drive_license_front_photo.jpg";
    private String vehicleName = "owner_certification_drive_license_vehicle_photo.jpg";
    private String backName = "owner_certification_drive_license_back_photo.jpg";
    private String vehicleMessageName = "owner_certification_drive_license_vehicle_message_photo.jpg";
    /**
     * These four fields hold the string returned by the upload server, not local paths. A null or
     * empty value means the tile has no accepted upload, and both setCarEnable and the submit
     * checks treat it as missing.
     */
    private String frontPhoto;//行驶证正面
    private String vehiclePhoto;//车辆信息
    private String backPhoto;//行驶证背面
    private String vehicleMessagePhoto;
    /**
     * Filled from the vehicleColorList array resource the first time the colour picker opens, then
     * reused.
     */
    private List<String> vehicleColorList;
    /**
     * Index of the last colour picked, used to preselect it when the picker reopens. It starts at
     * 0, so the first entry is preselected at first.
     */
    private int mVehicleColorPosition;
    /**
     * Kept as a field because the finish button in the picker's custom layout must call returnData
     * and dismiss on this instance.
     */
    private TimePickerView pvCustomTime;
    private VehicleModelSelectedPopuwindow vehicleModelSelectedPopuwindow;
    private VehicleSeriesListPopuwindow vehicleSeriesListPopuwindow;
    /**
     * Brand title from the first popup and series title from the second. Once a series is chosen
     * they are joined into mEtVehicleName, so brand "A" and series "B" display as "AB".
     */
    private String vehicleName1 = "";
    private String vehicleName2 = "";
    /**
     * -1 means no series has been chosen yet. Only secondPopuwindowListener sets it, and submit
     * refuses to proceed while it is -1, even if the vehicle name field holds text.
     */
    private int vehicleTypeId = -1;
    private String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks up the @BindView
        // fields in the inflated layout; until then those fields are null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_certification_vehicle_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(getString(R.string.owner_certification));

        // The transformation only changes how the text is drawn and leaves the stored case alone,
        // which is why submit calls toUpperCase on the plate and the VIN again.
        mEtVin.setTransformationMethod(new UpperCaseTransform());
        mEtPlateNumber.setTransformationMethod(new UpperCaseTransform());

        // Starts the face-token request and the OCR and face SDK setup. Both complete
        // asynchronously, and their failures are only logged.
        initAccessToken();
        initOCRandFaceSDK();

        // Keeps the plate-type switch in step with the length of the plate as it is typed or
        // filled in by OCR.
        mEtPlateNumber.addTextChangedListener(plateNumberTextWatcher);
    }

    @OnClick({R.id.title_back, R.id.mAuFront, R.id.mAuBack, R.id.mAuVehicle, R.id.mAuVehicleMessage, R.id.mTvSubmit, R.id.mLinVehicleName, R.id.mLinRegistrationDate, R.id.mLinIssueDate, R.id.mLinAnnualInspectExpirationDate, R.id.mLinVehicleColor, R.id.mImDelPlateNumber, R.id.mImDelVehicleType, R.id.mImDelName, R.id.mImDelBrand, R.id.mImDelNature, R.id.mImDelEngineNo, R.id.mImDelVIN, R.id.mImDelAddress, R.id.mImDelPersoalNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mAuFront://行驶证正面
                requestCameraPermission(CLICK_FRONT);
                break;
            case R.id.mAuVehicle://车辆信息页
                requestCameraPermission(CLICK_VEHICLE);
                break;
            case R.id.mAuBack://行驶证背面
                requestCameraPermission(CLICK_BACK);
                break;
            case R.id.mAuVehicleMessage://车辆照片
                requestCameraPermission(CLICK_VEHICLE_MESSAGE);
                break;
            // Every value is read trimmed. The checks below run in a fixed order, and the first
            // one that fails shows its toast and breaks out of the switch, so a tap shows at most
            // one message and sends no request.
            case R.id.mTvSubmit:
                String mPlateNumber = mEtPlateNumber.getText().toString().trim().toUpperCase();//车牌号
                String brand = mEtVehicleType.getText().toString().trim();
                String mVehicleName = mEtOwner.getText().toString().trim();
                String mVehicleModel = mEtBrandModel.getText().toString().trim();//车辆型号
                String mVehicleYears = mEtUseNature.getText().toString().trim();
                String mVehicleLife = mEtEngineNumber.getText().toString().trim();
                String mPowerLife = mEtVin.getText().toString().trim().toUpperCase();
                String address = mEtAddress.getText().toString().trim();
                String personalNum = mEtPersoalNum.getText().toString().trim();
                String vehicleName = mEtVehicleName.getText().toString().trim();
                String registrationDate = mEtRegistrationDate.getText().toString().trim();
                String issueDate = mEtIssueDate.getText().toString().trim();
                String annualInspectExpirationDate = mEtAnnualInspectExpirationDate.getText().toString().trim();
                String vehicleColor = mEtVehicleColor.getText().toString().trim();
                int plateType = 2;


                // A checked switch means plate type 1, otherwise 2. Because the watcher checks the
                // switch for 7 characters and clears it for 8, a 7-character plate is validated
                // and sent as type 1.
                if (mSwitchPlateType.isChecked()) {
                    plateType = 1;
                } else {
                    plateType = 2;
                }

                // Validation depends on the plate type chosen above, so the same text can pass as
                // one type and fail as the other.
                if (!YQJUtils.isValidPlateNumber(mPlateNumber, plateType)) {
                    showErrorToast("车牌号格式不正确");
                    break;
                }
                // Each photo counts as present only once its upload has stored a server string. A
                // photo that was taken but failed OCR or upload has been reset to "" and stops
                // submission here.
                if (TextUtils.isEmpty(frontPhoto)) {
                    showErrorToast("请上传行驶证正页");
                    break;
                }
                if (TextUtils.isEmpty(vehiclePhoto)) {
                    showErrorToast("请上传行驶证车辆页");
                    break;
                }
                if (TextUtils.isEmpty(backPhoto)) {
                    showErrorToast("请上传行驶证副本页");
                    break;
                }
                if (TextUtils.isEmpty(brand)) {
                    showErrorToast("车辆类型不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mVehicleName)) {
                    showErrorToast("车辆所有人不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mVehicleModel)) {
                    showErrorToast("品牌型号不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mVehicleYears)) {
                    showErrorToast("使用性质不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mVehicleLife)) {
                    showErrorToast("发动机号码不能为空");
                    break;
                }
                if (TextUtils.isEmpty(mPowerLife)) {
                    showErrorToast("VIN不能为空");
                    break;
                }
                if (TextUtils.isEmpty(address)) {
                    showErrorToast("地址不能为空");
                    break;
                }
                if (TextUtils.isEmpty(personalNum)) {
                    showErrorToast("核载人数不能为空");
                    break;
                }
                // Text in the name field alone is not enough; a series must also have been picked
                // through the popups so that vehicleTypeId is set.
                if (TextUtils.isEmpty(vehicleName) || vehicleTypeId == -1) {
                    showErrorToast("车辆名称不能为空");
                    break;
                }
                if (TextUtils.isEmpty(registrationDate)) {
                    showErrorToast("注册登记日期未选择");
                    break;
                }
                if (TextUtils.isEmpty(issueDate)) {
                    showErrorToast("发证日期未选择");
                    break;
                }
                if (TextUtils.isEmpty(annualInspectExpirationDate)) {
                    showErrorToast("年审到期日未选择");
                    break;
                }
                if (TextUtils.isEmpty(vehicleColor)) {
                    showErrorToast("车辆颜色未选择");
                    break;
                }
                if (TextUtils.isEmpty(vehicleMessagePhoto)) {
                    showErrorToast("请上传车辆照片");
                    break;
                }

                // The waiting dialog stays up until one of the two callbacks below dismisses it.
                showWaitingDialog();
                //调用接口
                ServiceApiClient.getInstance().bindCar(plateType, mPlateNumber, frontPhoto, vehiclePhoto, backPhoto, vehicleMessagePhoto, vehicleColor, brand, mVehicleName, mVehicleModel,
                        mVehicleYears, mVehicleLife, mPowerLife, registrationDate, issueDate, address, annualInspectExpirationDate, Integer.valueOf(personalNum), vehicleTypeId, new SubmitBindingCarCallback() {
                            @Override
                            public void onSuccess(SubmitBindingCarResponse response) {
                                // The callback thread is not assumed to be the main thread, so
                                // dialog and navigation work goes through runOnUiThread. On
                                // success the pass screen is started and this activity finishes,
                                // so going back does not return to the form.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissWaitingDialog();
                                        startActivity(new Intent(OwnerCertificationVehicleMessageActivity.this, CertificationPassActivity.class));
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, final String message) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On error the server's message is shown and the form
                                        // stays filled, so the user can correct it and submit
                                        // again.
                                        dismissWaitingDialog();
                                        showErrorToast(message);
                                    }
                                });
                            }
                        });
                break;

            case R.id.mLinVehicleColor:
                showVehicleColor();
                break;
            case R.id.mLinRegistrationDate:
                // The second argument is a key that showDate matches against fixed strings to pick
                // the range and the target field, so it must be spelled exactly as showDate
                // expects.
                showDate("注册登记日期", "registrationDate");
                break;
            case R.id.mLinIssueDate:
                showDate("发证日期", "issueDate");
                break;
            case R.id.mLinAnnualInspectExpirationDate:
                showDate("年审到期日", "annualInspectExpirationDate");
                break;
            case R.id.mLinVehicleName:
                // A new brand popup is created on each tap. It is kept in a field because
                // secondPopuwindowListener dismisses it once a series is chosen.
                vehicleModelSelectedPopuwindow = new VehicleModelSelectedPopuwindow(this, this);
                vehicleModelSelectedPopuwindow.showAtLocation(mRelParent, Gravity.CENTER, 0, 0);
                break;
            case R.id.mImDelPlateNumber:
                // Clearing the plate fires the watcher with length 0, which leaves the plate-type
                // switch as it was.
                mEtPlateNumber.setText("");
                break;
            case R.id.mImDelVehicleType:
                mEtVehicleType.setText("");
                break;
            case R.id.mImDelName:
                mEtOwner.setText("");
                break;
            case R.id.mImDelBrand:
                mEtBrandModel.setText("");
                break;
            case R.id.mImDelNature:
                mEtUseNature.setText("");
                break;
            case R.id.mImDelEngineNo:
                mEtEngineNumber.setText("");
                break;
            case R.id.mImDelVIN:
                mEtVin.setText("");
                break;
            case R.id.mImDelAddress:
                mEtAddress.setText("");
                break;
            case R.id.mImDelPersoalNum:
                mEtPersoalNum.setText("");
                break;
        }
    }

    /**
     * Sends the photo at path to the vehicle-licence OCR for the given side, "front" or "back". On
     * the main thread it then fills form fields from the returned JSON and uploads the photo only
     * when the needed fields were read. requestCode selects the parser and the tile: CLICK_FRONT
     * and CLICK_BACK are parsed, and any other code reaches the upload without parsing.
     */
    private void readDriverLicense(final String path, final int requestCode, final String vehicleLicenseSide) {
        showWaitingDialog("识别中..");
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(path));

        param.putParam("vehicle_license_side", vehicleLicenseSide);

        param.putParam("detect_direction", true);

        OCR.getInstance(OwnerCertificationVehicleMessageActivity.this).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult response) {
                handleResult(response);
            }

            public void handleResult(final OcrResponseResult result) {
                // The result listener is not assumed to run on the main thread, so all view
                // updates are posted with runOnUiThread.
                OwnerCertificationVehicleMessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();

                        // If the result is null, only the dialog is dismissed. Nothing is filled
                        // in and nothing is uploaded, so the tile keeps the preview set in
                        // onActivityResult, and its photo field keeps whatever it held before.
                        if (result != null) {
                            if (requestCode == CLICK_FRONT) {
                                //----正面-------
                                LogUtils.log("行驶证识别的信息:front  " + result.getJsonRes());
                                // Each field below is read in its own try block. A missing entry
                                // throws when its getWords is reached, which leaves that variable
                                // at "" without stopping the other fields from being read.
                                VehicleLicenseModel.WordsResultBean wordsResult = new Gson().fromJson(result.getJsonRes(), VehicleLicenseModel.class).getWords_result();

                                String plateNumber = "";
                                try {
                                    plateNumber = wordsResult.getPlate_number().getWords();
                                    mEtPlateNumber.setText(plateNumber);
                                } catch (Exception e1) {

                                }
                                String brand = "";
                                try {
                                    brand = wordsResult.getCar_type().getWords();
                                    mEtVehicleType.setText(brand);
                                } catch (Exception e1) {

                                }
                                String vehicleName = "";
                                try {
                                    vehicleName = wordsResult.getPossessor().getWords();
                                    mEtOwner.setText(vehicleName);
                                } catch (Exception e1) {

                                }
                                String vehicleModel = "";
                                try {
                                    vehicleModel = wordsResult.getCar_model().getWords();
                                    mEtBrandModel.setText(vehicleModel);
                                } catch (Exception e1) {

                                }
                                String vehicleYears = "";
                                try {
                                    vehicleYears = wordsResult.getNature().getWords();
                                    mEtUseNature.setText(vehicleYears);
                                } catch (Exception e1) {

                                }
                                String engineNbm = "";
                                try {
                                    engineNbm = wordsResult.getEngine_number().getWords();
                                    mEtEngineNumber.setText(engineNbm);
                                } catch (Exception e1) {

                                }
                                String vin = "";
                                try {
                                    vin = wordsResult.getCar_vin().getWords();
                                    mEtVin.setText(vin);
                                } catch (Exception e1) {

                                }

                                String registerDay = "";
                                try {
                                    // registerDay keeps the result of convertCompactDate, and that
                                    // value is what the emptiness check below tests. The field
                                    // displays formatDate's hyphenated form, which is "" if the
                                    // value does not parse as yyyyMMdd.
                                    registerDay = YQJUtils.convertCompactDate(wordsResult.getRegister_day().getWords());
                                    mEtRegistrationDate.setText(formatDate(registerDay));
                                } catch (Exception e1) {

                                }


                                String issueDay = "";
                                try {
                                    issueDay = YQJUtils.convertCompactDate(wordsResult.getIssue_day().getWords());
                                    mEtIssueDate.setText(formatDate(issueDay));
                                } catch (Exception e1) {

                                }


                                String address = "";
                                try {
                                    address = wordsResult.getAddress().getWords();
                                    mEtAddress.setText(address);
                                } catch (Exception e1) {

                                }
                                // If any of the ten values is empty, the front page counts as
                                // unread. A toast is shown, frontPhoto is cleared, the tile shows
                                // the failed view and the status label is refreshed. The method
                                // then returns before uploading, so a partly read front page is
                                // never uploaded, although the fields already filled stay in the
                                // form.
                                if (TextUtils.isEmpty(plateNumber) || TextUtils.isEmpty(brand)
                                        || TextUtils.isEmpty(vehicleName) || TextUtils.isEmpty(vehicleModel) || TextUtils.isEmpty(vehicleYears)
                                        || TextUtils.isEmpty(engineNbm) || TextUtils.isEmpty(vin)
                                        || TextUtils.isEmpty(registerDay) || TextUtils.isEmpty(issueDay)
                                        || TextUtils.isEmpty(address)) {
                                    showErrorToast(getString(R.string.read_license_fail));
                                    frontPhoto = "";
                                    mAuFront.showDiscernFailedView();
                                    setCarEnable();
                                    return;
                                } else {
                                    mEtPlateNumber.setText(plateNumber);
                                    mEtVehicleType.setText(brand);
                                    //车辆所有人
                                    mEtOwner.setText(vehicleName);
                                    // 品牌型号
                                    mEtBrandModel.setText(vehicleModel);
                                    mEtUseNature.setText(vehicleYears);
                                    mEtEngineNumber.setText(engineNbm);
                                    mEtVin.setText(vin);
                                    //注册登记日期
                                    mEtRegistrationDate.setText(registerDay);
                                    //发证日期
                                    mEtIssueDate.setText(issueDay);
                                    //地址
                                    mEtAddress.setText(address);
                                }

                            } else if (requestCode == CLICK_BACK) {
                                //----副本-------
                                LogUtils.log("行驶证识别的信息back:  " + result.getJsonRes());
                                // The back page is parsed into its own model, and only the
                                // authorised passenger count is used from it.
                                VehicleLicenseBackModel.WordsResultBean backWordsResult = new Gson().fromJson(result.getJsonRes(), VehicleLicenseBackModel.class).getWords_result();
                                String stringpnumber = "";
                                try {
                                    // The count is taken from the words with the 人 character
                                    // removed, then parsed as an integer and turned back into
                                    // text. For example, "5人" becomes "5" and "05人" also becomes
                                    // "5". Text that is not an integer throws, so stringpnumber
                                    // stays "".
                                    stringpnumber = String.valueOf(Integer.valueOf(backWordsResult.getAuthorizedPassengers().getWords()
                                            .replace("人", "")));
                                    mEtPersoalNum.setText(stringpnumber);
                                } catch (Exception e1) {

                                }
                                // Without a passenger count the back page counts as unread.
                                // backPhoto is cleared, the failed view is shown, and the method
                                // returns before uploading.
                                if (TextUtils.isEmpty(stringpnumber)) {
                                    mAuBack.showDiscernFailedView();
                                    backPhoto = "";
                                    showErrorToast(getString(R.string.read_license_fail));
                                    setCarEnable();
                                    return;
                                }
                            }
                            // Reached after a complete front read, after a back read with a
                            // passenger count, or for any other request code. The photo at path is
                            // then uploaded under the same code.
                            uploading(path, requestCode);
                        }
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                // On an OCR failure the error is logged, and then the front or back tile is reset
                // exactly as for an unreadable result. Other request codes only have the dialog
                // dismissed.
                LogUtils.log("CertLog", "errorCode ==>" + error.getErrorCode());
                LogUtils.log("CertLog", error.getMessage());
                OwnerCertificationVehicleMessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        if (requestCode == CLICK_FRONT) {
                            showErrorToast(getString(R.string.read_license_fail));
                            frontPhoto = "";
                            mAuFront.showDiscernFailedView();
                            setCarEnable();
                        } else if (requestCode == CLICK_BACK) {
                            mAuBack.showDiscernFailedView();
                            backPhoto = "";
                            showErrorToast(getString(R.string.read_license_fail));
                            setCarEnable();
                        }
                    }
                });
            }
        });
    }

    /**
     * 需要申明的权限
     */
    private void requestAllPermission(int requesCodetNum) {
        // Requests whatever getMissingPermissions reports, using the given code so that
        // onRequestPermissionsResult can recognise the request. A null array or an API level below
        // M means nothing is requested.
        String[] permissions = YQJUtils.getMissingPermissions(this);
        if (permissions != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requesCodetNum);
        }
    }

    /**
     * 需要申请的相机权限
     */
    private void requestCameraPermission(int type) {
        // Stored before any branch, because openCamera reads photoType whether it runs now or
        // later from the permission callback.
        photoType = type;

        // Below API level M, permissions are granted at install time, so the camera opens without
        // a runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean cameraEnable = YQJUtils.hasPermission(OwnerCertificationVehicleMessageActivity.this, Manifest.permission.CAMERA);

            boolean readSDEnable = YQJUtils.hasPermission(OwnerCertificationVehicleMessageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

            boolean writeSDEnable = YQJUtils.hasPermission(OwnerCertificationVehicleMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            //包含所有权限：相机、读写SD卡
            if (cameraEnable && readSDEnable && writeSDEnable) {
                openCamera();
            } else {
                requestAllPermission(111);
            }
        } else {
            openCamera();
        }
    }

    /* 检查权限回调 */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permission state is queried again here rather than read from grantResults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean phoneSpaceEnable = YQJUtils.hasPermission(OwnerCertificationVehicleMessageActivity.this, android.Manifest.permission.CAMERA);

            boolean writeSDEnable = YQJUtils.hasPermission(OwnerCertificationVehicleMessageActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            boolean readSDEnable = YQJUtils.hasPermission(OwnerCertificationVehicleMessageActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

            switch (requestCode) {
                case 111:
                    // For code 111, camera plus write permission is enough to open the camera.
                    // Otherwise a dialog explains why the permissions are needed and offers to
                    // open the app's settings.
                    if (phoneSpaceEnable && writeSDEnable) {
                        openCamera();
                    } else {
                        String title = getString(R.string.open_camera_and_storage_permission_title);
                        String message = getString(R.string.open_camera_and_storage_permission_message);
                        showNeedCameraRemind(title, message);
                    }
                    break;
            }
        }
    }


    private void showNeedCameraRemind(String title, String message) {
        // Confirm opens this app's details page in system settings through a "package" URI, using
        // request code 101. No case in onActivityResult's switch handles 101, so after returning
        // the user has to tap the tile again.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 101);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    private void openCamera() {
        // The camera opens only when external storage reports MEDIA_MOUNTED; otherwise an error
        // toast is shown.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            // Creates the .certificate directory under the app's internal files directory if it is
            // missing. The output path itself comes from FileUtils.getOutputFile.
            File file = new File(getFilesDir() + "/.certificate/");

            if (!file.exists()) {
                file.mkdirs();
            }

            Intent intent = new Intent(this, CameraActivity.class);

            // Picks the output file by photoType. A photoType outside the four constants adds no
            // outputFilePath extra.
            switch (photoType) {
                case CLICK_FRONT:
                    intent.putExtra("outputFilePath",
                            FileUtils.getOutputFile(getApplication(), frontName).getAbsolutePath());
                    break;
                case CLICK_VEHICLE:
                    intent.putExtra("outputFilePath",
                            FileUtils.getOutputFile(getApplication(), vehicleName).getAbsolutePath());
                    break;
                case CLICK_BACK:
                    intent.putExtra("outputFilePath",
                            FileUtils.getOutputFile(getApplication(), backName).getAbsolutePath());
                    break;
                case CLICK_VEHICLE_MESSAGE:
                    intent.putExtra("outputFilePath",
                            FileUtils.getOutputFile(getApplication(), vehicleMessageName).getAbsolutePath());
                    break;
            }

            // The OCR license and the nativeEnable flag are passed as extras to the SDK's
            // CameraActivity.
            intent.putExtra("nativeToken",
                    OCR.getInstance(this).getLicense());

            intent.putExtra("nativeEnable",
                    false);

            // photoType is used as the request code so that onActivityResult can route the result
            // to the right tile.
            startActivityForResult(intent, photoType);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture returns early, leaving the tile, the fields and the photo
        // strings unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //行驶证正面
            case CLICK_FRONT:
                String frontImagPath = FileUtils.getOutputFile(getApplicationContext(), frontName).getAbsolutePath();
                // The tile first shows a sampled bitmap of the new picture, then the front page
                // goes to OCR. Uploading happens only if OCR succeeds.
                mAuFront.setAuthenticationPageBackground(YQJUtils.decodeSampledBitmap(frontImagPath));
                readDriverLicense(frontImagPath, requestCode, "front");
                break;

            //行驶证车辆页
            case CLICK_VEHICLE:
                // The vehicle page and the vehicle photo are not OCR'd; they go straight to
                // upload.
                String backImagPath = FileUtils.getOutputFile(getApplicationContext(), vehicleName).getAbsolutePath();
                mAuVehicle.setAuthenticationPageBackground(YQJUtils.decodeSampledBitmap(backImagPath));
                uploading(backImagPath, requestCode);
                break;


            //行驶证副本
            case CLICK_BACK:
                // The local variable shadows the backName field, so this.backName is needed to
                // reach the file name.
                String backName = FileUtils.getOutputFile(getApplicationContext(), this.backName).getAbsolutePath();
                mAuBack.setAuthenticationPageBackground(YQJUtils.decodeSampledBitmap(backName));
                readDriverLicense(backName, requestCode, "back");
                break;
            //车辆照片
            case CLICK_VEHICLE_MESSAGE:
                String vehicleMessageName = FileUtils.getOutputFile(getApplicationContext(), this.vehicleMessageName).getAbsolutePath();
                mAuVehicleMessage.setAuthenticationPageBackground(YQJUtils.decodeSampledBitmap(vehicleMessageName));
                uploading(vehicleMessageName, requestCode);
                break;

        }
    }

    /**
     * Converts yyyyMMdd text into yyyy-MM-dd, so an eight-digit year-month-day value comes out
     * with hyphens between its parts. If parsing fails, the error is logged and "" is returned.
     */
    private String formatDate(String date) {
        String format = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date d = sdf.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            format = sdf2.format(d);
        } catch (ParseException e) {
            LogUtils.logError("CertLog", "formatFirstDate(CertificateReviewActivity.java:1375) ==> " + e.getMessage());
            e.printStackTrace();
        }
        return format;
    }

    /**
     * Sets a listener on the shared FileUploader and then starts the upload. The listener must be
     * set first, because the upload's events go to whichever listener is current. type selects
     * which tile to update and which photo field receives the server string.
     */
    private void uploading(final String path, final int type) {
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                OwnerCertificationVehicleMessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the uploading dialog and the progress bar on the tile that matches
                        // type.
                        OwnerCertificationVehicleMessageActivity.this.showUpLoadingDialog();
                        LogUtils.logError("UploadLog", "path ==>" + path);
                        switch (type) {
                            case CLICK_FRONT:
                                mAuFront.showProgressBar();
                                break;
                            case CLICK_VEHICLE:
                                mAuVehicle.showProgressBar();
                                break;
                            case CLICK_BACK:
                                mAuBack.showProgressBar();
                                break;
                            case CLICK_VEHICLE_MESSAGE:
                                mAuVehicleMessage.showProgressBar();
                                break;
                        }
                    }
                });
            }

            @Override
            public void onProgress(final long current, final long total) {
                OwnerCertificationVehicleMessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dividing by a double avoids integer division, which would give 0 until
                        // the upload completes. For example, 512 of 2048 bytes gives 0.25 × 100,
                        // which is 25.
                        int progress = (int) (current / (double) total * 100);
                        switch (type) {
                            case CLICK_FRONT:
                                mAuFront.setProgress(progress);
                                break;
                            case CLICK_VEHICLE:
                                mAuVehicle.setProgress(progress);
                                break;
                            case CLICK_BACK:
                                mAuBack.setProgress(progress);
                                break;
                            case CLICK_VEHICLE_MESSAGE:
                                mAuVehicleMessage.setProgress(progress);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onUploadFinished(final boolean success, final UploadResult result) {
                OwnerCertificationVehicleMessageActivity.this.runOnUiThread(new Runnable() {
                    // data starts as null and stays null when a successful result is null. A null
                    // stored in a photo field counts as missing in setCarEnable and in the submit
                    // checks.
                    private String data;

                    @Override
                    public void run() {
                        OwnerCertificationVehicleMessageActivity.this.dismissUploadingDialog();
                        if (success) {
                            if (result != null)
                                data = result.getData();

                            switch (type) {
                                //上传成功
                                case CLICK_FRONT:
                                    frontPhoto = data;
                                    // The front and back tiles show the recognised view because
                                    // they passed OCR before uploading, while the vehicle page and
                                    // the vehicle photo show the plain uploaded view.
                                    mAuFront.showDiscernSuccessView();
                                    break;
                                case CLICK_VEHICLE:
                                    vehiclePhoto = data;
                                    mAuVehicle.showUploadSuccessView();
                                    break;

                                case CLICK_BACK:
                                    backPhoto = data;
                                    mAuBack.showDiscernSuccessView();
                                    break;

                                case CLICK_VEHICLE_MESSAGE:
                                    vehicleMessagePhoto = data;
                                    mAuVehicleMessage.showUploadSuccessView();
                                    break;
                            }
                            // Refreshes the status label now that a photo field may have changed.
                            setCarEnable();
                        } else {
                            if (result != null) {
                                LogUtils.logError("图片上传失败" + result.getMessage());
                            }
                            // On failure a toast is shown, the matching photo field is cleared so
                            // that submit and the status label treat it as missing, and the tile
                            // shows its upload-failed view.
                            OwnerCertificationVehicleMessageActivity.this.showErrorToast(OwnerCertificationVehicleMessageActivity.this.getString(R.string.image_upload_failed));
                            switch (type) {
                                case CLICK_FRONT:
                                    frontPhoto = "";
                                    mAuFront.showUploadFailedView();
                                    break;
                                case CLICK_VEHICLE:
                                    vehiclePhoto = "";
                                    mAuVehicle.showUploadFailedView();
                                    break;
                                case CLICK_BACK:
                                    backPhoto = "";
                                    mAuBack.showUploadFailedView();
                                    break;
                                case CLICK_VEHICLE_MESSAGE:
                                    vehicleMessagePhoto = "";
                                    mAuVehicleMessage.showUploadFailedView();
                                    break;
                            }
                            setCarEnable();
                        }
                    }
                });
            }
        });

        // The second and third arguments are passed to the uploader as given.
        FileUploader.getInstance().upload(path, "lift", "vehicle_license");
    }

    private void initOCRandFaceSDK() {
        // OCR token initialisation is asynchronous; the result is not kept here, and an error is
        // only logged.
        OCR.getInstance(OwnerCertificationVehicleMessageActivity.this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.log("CertLog", error.getMessage());
            }
        }, getApplicationContext());


        // Initialises the face SDK with the application instance and the license id and file taken
        // from AppConfig.
        FaceSDKManager.getInstance().initialize(YQJApplication.getApp(), com.telvalin.service.config.AppConfig.faceLicenseId,
                com.telvalin.service.config.AppConfig.faceLicenseFile);
    }

    /**
     * 授权方法
     */
    private void initAccessToken() {
        // The manager is initialised before the request, and the request is made with the API key
        // and secret key from AppConfig. Only a non-empty token is stored in accessToken; every
        // other outcome is logged and leaves the field unchanged.
        FaceTokenManager.getInstance().init(getApplicationContext());

        FaceTokenManager.getInstance().requestAccessToken(new ResultCallback<AccessToken2>() {
            @Override
            public void onSuccess(AccessToken2 result) {
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    accessToken = result.getAccessToken();
                } else {
                    if (result != null) LogUtils.log("CertLog", "在线活体token获取失败");
                    else LogUtils.log("CertLog", "在线活体token获取失败");
                }
            }

            @Override
            public void onError(FaceException error) {
                LogUtils.log("CertLog", "在线活体token获取失败");
            }
        }, com.telvalin.service.config.AppConfig.faceApiKey, com.telvalin.service.config.AppConfig.faceSecretKey);
    }

    /**
     * 车辆颜色选择器
     */
    private void showVehicleColor() {
        // The array resource is copied into a list only once, because the picker takes a List and
        // the list is reused on every later opening.
        if (vehicleColorList == null) {
            String[] vehicleColorList = getResources().getStringArray(R.array.vehicleColorList);
            this.vehicleColorList = new ArrayList<>();
            for (int i = 0; i < vehicleColorList.length; i++) {
                this.vehicleColorList.add(vehicleColorList[i]);
            }
        }

        // A single-level picker, so only options1 is used, as an index into vehicleColorList. The
        // chosen colour and its position are both stored so the next opening starts on the same
        // entry.
        OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mVehicleColorPosition = options1;
                mEtVehicleColor.setText(vehicleColorList.get(options1));
            }
        })
                .setTitleText("车辆颜色")
                .setSelectOptions(mVehicleColorPosition)
                .setSubmitColor(getResources().getColor(R.color.main_blue))
                .setCancelColor(getResources().getColor(R.color.main_blue))
                .setTitleColor(getResources().getColor(R.color.main_blue))
                .setTextColorCenter(getResources().getColor(R.color.main_blue))
                .setContentTextSize(20)
                .build();
        build.setPicker(vehicleColorList);
        build.show();
    }

    /**
     * 日期选择器
     */
    private void showDate(final String label, final String type) {
        // Both the initial selection and the range are anchored at the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //正负10年
        if (type.equals("annualInspectExpirationDate")) {
            endDate.add(Calendar.YEAR, 10);
        } else {
            startDate.add(Calendar.YEAR, -10);
        }

        selectedDate.setTimeInMillis(System.currentTimeMillis());

        // onTimeSelect writes into the field that matches the type key; an unknown key writes
        // nothing. The picker shows only year, month and day, and the date is formatted by
        // YQJUtils.formatDate.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("registrationDate")) {
                    mEtRegistrationDate.setText(YQJUtils.formatDate(date));
                } else if (type.equals("issueDate")) {
                    mEtIssueDate.setText(YQJUtils.formatDate(date));
                } else if (type.equals("annualInspectExpirationDate")) {
                    mEtAnnualInspectExpirationDate.setText(YQJUtils.formatDate(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's title shows the label. Its finish button calls
                        // returnData, which delivers the date to onTimeSelect, and then dismisses
                        // the picker.
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_time_title);
                        tvTitle.setText(label);

                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_time_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.6f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .isCyclic(false)
                .setTextColorCenter(getResources().getColor(R.color.main_blue))
                .setDividerColor(getResources().getColor(R.color.main_blue))
                .build();

        pvCustomTime.show();
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down outside the focused view while the keyboard is showing, the keyboard is
        // hidden. The touch is then dispatched as usual, so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isSoftInputShowing(this)) {
                if (KeyboardUtils.isTouchOutside(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // Focus moves to the back arrow so that the edit text loses focus and its
                        // cursor, and tapping it again brings the keyboard back.
                        titleBack.setFocusable(true);
                        titleBack.setFocusableInTouchMode(true);
                        titleBack.requestFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first, and onTouchEvent handles them only if no view
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void firstPopuwindowListener(int brandId, String title1) {
        vehicleName1 = title1;
        vehicleSeriesListPopuwindow = new VehicleSeriesListPopuwindow(this, brandId, this);
        vehicleSeriesListPopuwindow.showAtLocation(mRelParent, Gravity.CENTER, 0, 0);
        vehicleSeriesListPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (vehicleTypeId != -1)
                    mEtVehicleName.setText(vehicleName1 + vehicleName2);
            }
        });
    }

    @Override
    public void secondPopuwindowListener(int vehicleId, String title2) {
        // Called when a series is picked. The title and id are stored before the series popup is
        // dismissed, so its dismiss listener already sees vehicleTypeId set and writes
        // vehicleName1 + vehicleName2. The brand popup is then closed as well.
        vehicleName2 = title2;
        vehicleTypeId = vehicleId;
        vehicleSeriesListPopuwindow.dismiss();
        vehicleModelSelectedPopuwindow.dismiss();
    }


    TextWatcher plateNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Plate length decides the switch: 7 characters checks it, which means type 1 in
            // submit, and 8 clears it, which means type 2. Any other length leaves the switch
            // untouched, so the user can set it by hand.
            if (editable.length() == 7) {
                mSwitchPlateType.setChecked(true);
            } else if (editable.length() == 8) {
                mSwitchPlateType.setChecked(false);
            }
        }
    };

    /**
     * The label is enabled and reads as recognised only when the front, vehicle-page and back
     * photos all hold an uploaded string. The vehicle photo does not affect it.
     */
    private void setCarEnable() {
        mTvCertificationStatus.setEnabled(!TextUtils.isEmpty(frontPhoto) && !TextUtils.isEmpty(vehiclePhoto) && !TextUtils.isEmpty(backPhoto));
        mTvCertificationStatus.setText(!TextUtils.isEmpty(frontPhoto) && !TextUtils.isEmpty(vehiclePhoto) && !TextUtils.isEmpty(backPhoto) ? "证件信息已识别" : "证件信息未识别");
    }
}
