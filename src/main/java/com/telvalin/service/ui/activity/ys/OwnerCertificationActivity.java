/*
 * Drives the owner certification step, in which a user photographs a driving license and submits
 * it. The photo is taken with the OCR camera screen, read by the OCR SDK, checked against the ID
 * number and name passed in the intent, then uploaded. Clicking the photo view checks camera and
 * storage permissions, then opens the camera with request code CLICK_OCR. onActivityResult hands
 * the saved file to readDriverLicense, which fills the shared license fields and calls uploading
 * only when every check passes. A successful upload stores the returned value in
 * drivingLicenseFrontPhoto, which the next button requires before it submits the parsed fields.
 * Failed recognition or upload clears the fields through initData and marks the status view as not
 * recognised.
 */
package com.telvalin.service.ui.activity.ys;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.bean.DriverLicenseEntity;
import com.telvalin.service.config.AppConfig;
import com.telvalin.service.config.YQJApplication;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.net.ys.callback.SubmitDrivingLicenseCallback;
import com.telvalin.service.net.ys.model.SubmitDrivingLicenseResponse;
import com.telvalin.service.ui.face.AccessToken2;
import com.telvalin.service.ui.face.FaceException;
import com.telvalin.service.ui.face.FaceTokenManager;
import com.telvalin.service.ui.face.ResultCallback;
import com.telvalin.service.ui.view.AuthenticationPageView;
import com.telvalin.service.ui.view.PublicDialog;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.YQJUtils;

import java.io.File;

public class OwnerCertificationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.titleCenterText)
    TextView titleCenterText;
    @BindView(R.id.mTvMessage)
    TextView mTvMessage;
    @BindView(R.id.mTvCertificationStatus)
    TextView mTvCertificationStatus;
    @BindView(R.id.mAuDriverLicensePhoto)
    AuthenticationPageView mAuDriverLicensePhoto;
    @BindView(R.id.mTvNext)
    TextView mTvNext;
    @BindView(R.id.mEtId)
    EditText mEtId;
    @BindView(R.id.mEtName)
    EditText mEtName;
    @BindView(R.id.titleRight)
    ImageView titleRight;

    /**
     * Request code shared by startActivityForResult in openCamera and the switch in
     * onActivityResult; also the only photo type that readDriverLicense and uploading act on.
     */
    private static final int CLICK_OCR = 1000;
    /**
     * Set by requestCameraPermission before any permission prompt, so openCamera still knows which
     * photo is wanted after the permission callback returns.
     */
    private int photoType;
    /**
     * Value returned by a successful upload; empty or null blocks submission, and every
     * recognition or upload failure resets it to empty.
     */
    private String drivingLicenseFrontPhoto;
    /**
     * File name passed to FileUtils.getPhotoFile in both openCamera and onActivityResult, so the
     * camera writes and the OCR reads the same path.
     */
    private String originalPhotoName = "owner_certification_drive_license_photo.jpg";
    /**
     * Filled only by initAccessToken when the token response carries a non-empty token.
     */
    private String accessToken;
    /**
     * The ID number and name read by OCR; readDriverLicense and changeNextBtnStatus compare them
     * with the text in mEtId and mEtName.
     */
    private String id;
    private String name;
    private String nationality = "";
    private int sex = 0;
    private String address;
    private String birthDate = "";
    private String drivingLicenseFirstDate = "";
    private String drivingLicenseStartDate = "";
    /**
     * Validity span in years; -1, set by initData, means unknown, and with an empty expiry date it
     * fails both the recognition check and changeNextBtnStatus.
     */
    private int drivingLicenseYear;
    private String drivingLicenseExpiryDate = "";
    private String drivingLicenseNumber = "";
    private String quasiDrivingModel = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_certification);

        // Binding has to follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        super.initView();

        titleCenterText.setText(getString(R.string.owner_certification));

        // The ID number and name come in as intent extras and prefill the two fields that later
        // OCR results must match exactly.
        String stringExtra = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");

        mEtId.setText(stringExtra);
        mEtName.setText(name);

        // Colours the message in three spans; the characters at positions 12 to 14 get a darker
        // colour and bold, and the rest keeps the lighter brown.
        SpannableString s = new SpannableString("请您完成以下内容的准备，一次性进行拍照验证！");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#54260D")), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#4A1B04")), 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 12, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#54260D")), 15, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMessage.setText(s);

        // Starts both token requests at once; neither result is awaited before the screen is
        // usable.
        initAccessToken();
        initOCRandFaceSDK();
        // The button starts enabled; the click handler itself rejects submission while no photo
        // has been uploaded.
        mTvNext.setEnabled(true);

    }

    @OnClick({R.id.title_back, R.id.mTvNext, R.id.mAuDriverLicensePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mTvNext:
                // drivingLicenseFrontPhoto is set only by a successful upload, so this blocks
                // submitting before recognition and upload have both finished.
                if (TextUtils.isEmpty(drivingLicenseFrontPhoto)) {
                    showErrorToast("驾驶证照片不能为空");
                    return;
                }

                showWaitingDialog();

                // Sends the fields parsed by readDriverLicense together with the uploaded photo
                // value; the OCR name is sent, not the text in mEtName.
                ServiceApiClient.getInstance().submitDrivingLicense(drivingLicenseFrontPhoto, nationality, sex, birthDate, drivingLicenseFirstDate, drivingLicenseStartDate,
                        drivingLicenseYear, drivingLicenseExpiryDate, drivingLicenseNumber, quasiDrivingModel, name, address, new SubmitDrivingLicenseCallback() {
                            @Override
                            public void onSuccess(SubmitDrivingLicenseResponse response) {
                                // Both callbacks post to runOnUiThread before touching the dialog,
                                // toast or activity stack.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissWaitingDialog();

                                        // On success the flow moves to the vehicle step, and this
                                        // screen is finished so back does not return to it.
                                        startActivity(new Intent(OwnerCertificationActivity.this, OwnerCertificationVehicleMessageActivity.class));

                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onError(int errorCode, final String message) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissWaitingDialog();

                                        showErrorToast(message);
                                    }
                                });
                            }
                        });
                break;
            case R.id.mAuDriverLicensePhoto:
                // Requests permissions with CLICK_OCR as the photo type, which becomes the camera
                // request code.
                requestCameraPermission(CLICK_OCR);
                break;
        }
    }


    /**
     * 用户申请权限
     */
    private void requestAllPermission(int requestCode) {
        // Asks only for what YQJUtils reports missing; with a null result or below API 23 nothing
        // is requested, and onRequestPermissionsResult is not called.
        String[] missingPermissions = YQJUtils.getMissingPermissions(this);

        if (missingPermissions != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(missingPermissions, requestCode);
        }
    }

    /**
     * 请求拍照权限
     */
    private void requestCameraPermission(int photoType) {
        // Stored first so openCamera can use it either directly or later from
        // onRequestPermissionsResult.
        this.photoType = photoType;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean cameraPermission = YQJUtils.hasPermission(this, Manifest.permission.CAMERA);
            boolean readStoragePermission = YQJUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean writeStoragePermission = YQJUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // All three permissions must already be held to skip the prompt; otherwise request
            // code 111 routes the answer to onRequestPermissionsResult.
            if (cameraPermission && readStoragePermission && writeStoragePermission) {
                openCamera();
            } else {
                requestAllPermission(111);
            }

        } else {
            // Below API 23 permissions are granted at install, so the camera opens straight away.
            openCamera();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Rechecks the actual permission state instead of reading grantResults; the camera opens
        // when camera and write storage are both held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean cameraPermission = YQJUtils.hasPermission(this, Manifest.permission.CAMERA);
            boolean writeStoragePermission = YQJUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            YQJUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (requestCode == 111) {
                if (cameraPermission && writeStoragePermission) {
                    openCamera();
                } else {
                    // When a permission is still denied, the dialog offers the app settings page
                    // as the only way to grant it.
                    showNeedCameraRemind(getString(R.string.open_camera_and_storage_permission_title), getString(R.string.open_camera_and_storage_permission_message));
                }
            }
        }
    }

    private void showNeedCameraRemind(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings; request code 101 has
                        // no case in onActivityResult, so coming back from settings triggers
                        // nothing here.
                        Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri localUri = Uri.fromParts("package", getPackageName(), null);
                        appIntent.setData(localUri);
                        startActivityForResult(appIntent, 101);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /*跳转相机拍照*/
    private void openCamera() {
        // Needs mounted external storage; otherwise an error toast is shown and no camera starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File photoDir = new File(getFilesDir() + "/.certificate/");
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }

            Intent intent = new Intent(this, CameraActivity.class);

            switch (photoType) {
                case CLICK_OCR:
                    // Tells the camera screen where to write the photo; onActivityResult rebuilds
                    // the same path from originalPhotoName to read it back.
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtils.getPhotoFile(getApplication(), originalPhotoName).getAbsolutePath());
                    break;
            }

            // Passes the OCR license to the camera screen with native mode turned off.
            intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN, OCR.getInstance(this).getLicense());
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, false);
            // photoType doubles as the request code, so the result arrives at the CLICK_OCR case
            // below.
            startActivityForResult(intent, photoType);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera returns a result other than RESULT_OK, which leaves the current photo
        // and fields unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case CLICK_OCR:
                    final String filePath = FileUtils.getPhotoFile(getApplicationContext(), originalPhotoName).getAbsolutePath();
                    // Shows a sampled bitmap of the shot at once, before recognition finishes.
                    mAuDriverLicensePhoto.setAuthenticationPageBackground(YQJUtils.decodeSampledBitmap(filePath));
                    readDriverLicense(filePath, CLICK_OCR);
                    break;
            }
        }
    }

    private void changeNextBtnStatus() {
        // Enables the button only when every OCR field is present, the expiry date or a known year
        // (not -1) is available, and the recognised ID and name match the trimmed text in the two
        // fields.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mEtId.getText().toString().trim()) && !TextUtils.isEmpty(mEtName.getText().toString().trim()) &&
                !TextUtils.isEmpty(nationality) && !TextUtils.isEmpty(birthDate) &&
                !TextUtils.isEmpty(drivingLicenseFirstDate) && !TextUtils.isEmpty(drivingLicenseStartDate) &&
                (!TextUtils.isEmpty(drivingLicenseExpiryDate) || drivingLicenseYear != -1) &&
                !TextUtils.isEmpty(drivingLicenseNumber) && !TextUtils.isEmpty(address) &&
                !TextUtils.isEmpty(quasiDrivingModel)) {
            // Exact string match; for example OCR name "Li Ming" against a field holding "Li
            // Ming" disables the button.
            if (id.equals(mEtId.getText().toString().trim()) && name.equals(mEtName.getText().toString().trim())) {
                mTvNext.setEnabled(true);
            } else {
                mTvNext.setEnabled(false);
            }
        } else {
            mTvNext.setEnabled(false);
        }
    }

    private void readDriverLicense(final String path, final int type) {
        // The waiting dialog is dismissed in both onResult and onError.
        showWaitingDialog("识别中..");
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(path));
        // 设置是否需要识别结果方向
        param.putParam("detect_direction", true);
        OCR.getInstance(this).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                dismissWaitingDialog();

                // A null result returns right after dismissing the dialog, so fields and status
                // stay as they were.
                if (null == result) {
                    return;
                }

                if (type == CLICK_OCR) {

                    LogUtils.log("驾驶证识别的信息:  " + result.getJsonRes());
                    Gson parser = new Gson();
                    // Parses the raw JSON from the OCR result into DriverLicenseEntity; each field
                    // read below is wrapped so that a missing entry becomes empty text instead of
                    // an exception.
                    DriverLicenseEntity driverLicenseEntity = parser.fromJson(result.getJsonRes(), DriverLicenseEntity.class);
                    DriverLicenseEntity.WordsResultBean wordResult = driverLicenseEntity.getWords_result();
                    try {
                        id = wordResult.getId_num().getWords();
                    } catch (Exception e1) {
                        id = "";
                    }

                    try {
                        name = wordResult.getName().getWords();
                    } catch (Exception e1) {
                        name = "";
                    }

                    try {
                        nationality = wordResult.getNationality().getWords();
                    } catch (Exception e1) {
                        nationality = "";
                    }

                    try {
                        // Dates pass through YQJUtils.convertCompactDate; a missing date or a
                        // conversion exception leaves the field empty, which later fails the
                        // completeness check.
                        birthDate = YQJUtils.convertCompactDate(wordResult.getBirth().getWords());
                    } catch (Exception e1) {
                        birthDate = "";
                    }

                    try {
                        drivingLicenseFirstDate = YQJUtils.convertCompactDate(wordResult.getFirst_date().getWords());
                    } catch (Exception e1) {
                        drivingLicenseFirstDate = "";
                    }

                    // With a start_date entry the year comes from valid_start with the year
                    // character removed; without it, valid_start gives the start date and the year
                    // is the difference of the first four characters of valid_end and valid_start,
                    // for example 2030 minus 2024 gives 6.
                    if (wordResult.getStart_date() != null) {
                        try {
                            drivingLicenseStartDate = YQJUtils.convertCompactDate(wordResult.getStart_date().getWords());
                            drivingLicenseYear = Integer.valueOf(wordResult.getValid_start().getWords().replaceAll("年", ""));
                        } catch (Exception e1) {
                            drivingLicenseStartDate = "";
                            drivingLicenseYear = 0;
                        }
                    } else {
                        try {
                            drivingLicenseStartDate = YQJUtils.convertCompactDate(wordResult.getValid_start().getWords());
                            drivingLicenseYear = Integer.valueOf(wordResult.getValid_end().getWords().substring(0, 4)) - Integer.valueOf(wordResult.getValid_start().getWords().substring(0, 4));
                        } catch (Exception e1) {
                            drivingLicenseStartDate = "";
                            drivingLicenseYear = 0;
                        }
                    }

                    try {
                        drivingLicenseExpiryDate = YQJUtils.convertCompactDate(wordResult.getValid_end().getWords());
                    } catch (Exception e1) {
                        drivingLicenseExpiryDate = "";
                    }

                    try {
                        drivingLicenseYear = Integer.valueOf(wordResult.getValid_start().getWords().replaceAll("年", ""));
                    } catch (Exception e1) {
                        drivingLicenseYear = -1;
                    }

                    try {
                        drivingLicenseNumber = wordResult.getId_num().getWords();
                    } catch (Exception e1) {
                        drivingLicenseNumber = "";
                    }

                    try {
                        quasiDrivingModel = wordResult.getCar_model().getWords();
                    } catch (Exception e1) {
                        quasiDrivingModel = "";
                    }

                    try {
                        address = wordResult.getAddress().getWords();
                    } catch (Exception e1) {
                        address = "";
                    }

                    try {
                        // Words equal to "男" map to 1, any other text to 2, and a missing field to
                        // 0.
                        sex = (wordResult.getSex().getWords().equals("男") ? 1 : 2);
                    } catch (Exception e1) {
                        sex = 0;
                    }

                    // Rejects the photo when the recognised ID or name is empty, either field on
                    // screen is empty, or either value differs from the trimmed field text; fields
                    // and photo value are cleared and the user is told to shoot again.
                    if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(mEtId.getText().toString().trim()) || TextUtils.isEmpty(mEtName.getText().toString().trim()) ||
                            !id.equals(mEtId.getText().toString().trim()) || !name.equals(mEtName.getText().toString().trim())) {
                        mAuDriverLicensePhoto.showDiscernFailedView();
                        initData();
                        drivingLicenseFrontPhoto = "";
                        setCarEnable(false);
                        PublicDialog.Builder builder = new PublicDialog.Builder(OwnerCertificationActivity.this, "驾驶证信息和实名认证信息不匹配", "提示");
                        builder.setNeutralButton("重新拍摄", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }

                    // Second gate for the remaining fields; the validity part fails only when the
                    // expiry date is empty and the year is -1.
                    if (TextUtils.isEmpty(nationality) || TextUtils.isEmpty(birthDate) ||
                            TextUtils.isEmpty(drivingLicenseFirstDate) || TextUtils.isEmpty(drivingLicenseStartDate) ||
                            (TextUtils.isEmpty(drivingLicenseExpiryDate) && drivingLicenseYear == -1) ||
                            TextUtils.isEmpty(drivingLicenseNumber) || TextUtils.isEmpty(address) ||
                            TextUtils.isEmpty(quasiDrivingModel)) {
                        initData();
                        drivingLicenseFrontPhoto = "";
                        mAuDriverLicensePhoto.showDiscernFailedView();
                        showErrorToast("驾驶证识别失败");
                        setCarEnable(false);
                        return;
                    }

                    // Reached only after both checks pass; the button state is refreshed and the
                    // photo is uploaded.
                    changeNextBtnStatus();
                    uploading(path, type);
                }
            }

            @Override
            public void onError(OCRError error) {
                // OCR failures clear every parsed field and the photo value, so
                // changeNextBtnStatus ends with the button disabled.
                LogUtils.logTag("Alex", "errorCode ==>" + error.getErrorCode());
                LogUtils.logTag("Alex", error.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissWaitingDialog();
                        setCarEnable(false);
                        initData();
                        drivingLicenseFrontPhoto = "";
                        mAuDriverLicensePhoto.showDiscernFailedView();
                        changeNextBtnStatus();
                        showErrorToast("驾驶证识别失败");
                    }
                });
            }
        });
    }


    private void uploading(final String path, final int type) {
        // FileUploader is a shared instance with one listener, so the listener is set before
        // upload is called.
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                runOnUiThread(() -> {
                    showUpLoadingDialog();
                    LogUtils.logDebugTag("Sam", "path ==>" + path);
                    switch (type) {
                        case CLICK_OCR:
                            mAuDriverLicensePhoto.showProgressBar();
                            break;
                    }
                });
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                runOnUiThread(() -> {
                    // Computed in double, so 512 of 2048 bytes gives 25; with totalBytes zero,
                    // Java casts NaN to 0 and positive infinity to Integer.MAX_VALUE.
                    int progress = (int) ((double) currentBytes / totalBytes * 100);
                    switch (type) {
                        case CLICK_OCR:
                            mAuDriverLicensePhoto.setProgress(progress);
                            break;
                    }
                });
            }

            @Override
            public void onUploadFinished(final boolean success, final UploadResult result) {
                runOnUiThread(new Runnable() {
                    // Stays null when the upload succeeds with a null result, and that null
                    // reaches drivingLicenseFrontPhoto, which the next button treats as empty.
                    private String data;

                    @Override
                    public void run() {
                        dismissUploadingDialog();
                        if (success) {
                            if (result != null) {
                                data = result.getData();
                            }
                            switch (type) {
                                case CLICK_OCR:
                                    drivingLicenseFrontPhoto = data;
                                    mAuDriverLicensePhoto.showDiscernSuccessView();
                                    // Upload success is the only place the status view switches to
                                    // recognised.
                                    setCarEnable(true);
                                    break;
                            }
                        } else {

                            if (result != null) {
                                LogUtils.logError("图片上传失败" + result.getMessage());
                            }

                            showErrorToast(getString(R.string.image_upload_failed));

                            switch (type) {
                                case CLICK_OCR:
                                    // A failed upload discards the recognised fields too, so the
                                    // user has to shoot and recognise again.
                                    drivingLicenseFrontPhoto = "";
                                    mAuDriverLicensePhoto.showUploadFailedView();
                                    initData();
                                    setCarEnable(false);
                                    changeNextBtnStatus();
                                    break;
                            }
                        }
                    }
                });
            }
        });

        // Starts the upload of the local photo; progress and completion arrive through the
        // listener set above.
        FileUploader.getInstance().upload(path, "lift", "driving_license");
    }


    private void initOCRandFaceSDK() {
        // Initialises the OCR SDK token with the application context; a failure is only logged.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.logTag("Alex", error.getMessage());
            }

        }, getApplicationContext());

        // The face SDK gets the application instance and the license settings from AppConfig.
        FaceSDKManager.getInstance().initialize(YQJApplication.getApp(), AppConfig.faceLicenseId, AppConfig.faceLicenseFile);
    }

    private void initAccessToken() {
        FaceTokenManager.getInstance().init(getApplicationContext());
        // Requests the online face token with the API key and secret from AppConfig; a null token,
        // an empty token or an error is only logged, and accessToken stays unset.
        FaceTokenManager.getInstance().requestAccessToken(new ResultCallback<AccessToken2>() {

            @Override
            public void onSuccess(AccessToken2 tk) {
                if (tk == null || TextUtils.isEmpty(tk.getAccessToken())) {

                    if (tk != null) {
                        LogUtils.logTag("Alex", "在线活体token获取失败");
                    } else {
                        LogUtils.logTag("Alex", "在线活体token获取失败");
                    }

                    return;
                }

                accessToken = tk.getAccessToken();

            }

            @Override
            public void onError(FaceException e) {
                LogUtils.logTag("Alex", "在线活体token获取失败");
            }
        }, AppConfig.faceApiKey, AppConfig.faceSecretKey);
    }

    /**
     * Resets every recognised field to empty, sex to 0 and drivingLicenseYear to -1, which makes
     * both recognition gates and changeNextBtnStatus fail until a new photo is read.
     */
    private void initData() {
        sex = 0;
        id = "";
        name = "";
        address = "";
        nationality = "";
        birthDate = "";
        drivingLicenseFirstDate = "";
        drivingLicenseStartDate = "";
        drivingLicenseExpiryDate = "";
        drivingLicenseNumber = "";
        quasiDrivingModel = "";
        drivingLicenseYear = -1;
    }

    /**
     * Toggles the enabled state and text of the status view together, marking the license as
     * recognised or not.
     */
    private void setCarEnable(boolean enable) {
        mTvCertificationStatus.setEnabled(enable);
        mTvCertificationStatus.setText(enable ? "证件信息已识别" : "证件信息未识别");
    }
}
