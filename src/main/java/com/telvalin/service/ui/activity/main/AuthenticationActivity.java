/*
 * Runs an identity-verification screen built around photos of both sides of an ID card. Tapping a
 * card view checks camera and storage permissions, then opens an OCR camera activity. Its result
 * is shown as a photo, recognized by OCR and, when the needed fields are present, uploaded through
 * the shared FileUploader. Each successful upload stores its returned data in idFrontPhoto or
 * idBackPhoto, and every OCR or upload failure resets that field to empty. Submission goes through
 * ServiceApiClient, either from the submit button or from a broadcast the activity registers in
 * onCreate and unregisters in onDestroy. The same request codes route the camera result, the OCR
 * side and the upload progress to the matching card view.
 */
package com.telvalin.service.ui.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.callback.RequestCallback;
import com.telvalin.service.config.AppConfig;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.ui.face.FaceAccessToken;
import com.telvalin.service.ui.face.FaceException;
import com.telvalin.service.ui.face.FaceTokenManager;
import com.telvalin.service.ui.face.ResultCallback;
import com.telvalin.service.ui.face.bean.IdCardBackEntity;
import com.telvalin.service.ui.face.bean.IdCardFrontEntity;
import com.telvalin.service.ui.view.AuthenticationPageView;
import com.telvalin.service.utils.CommonUtils;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class AuthenticationActivity extends BaseActivity {

    /**
     * Request codes for the front and back sides. Each is stored in photoType, used as the camera
     * activity's request code and passed as cardType to uploading, so every stage routes to the
     * matching card view.
     */
    private static final int CLICK_ID_CARD_FRONT_OCR = 3000;
    private static final int CLICK_ID_CARD_BACK_OCR = 4000;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.main_id_card_license)
    AuthenticationPageView mainIdCardLicense;
    @BindView(R.id.vice_id_card_license)
    AuthenticationPageView viceIdCardLicense;
    @BindView(R.id.mTvSubmitAudit)
    TextView mTvSubmitAudit;
    @BindView(R.id.mEditTextName)
    EditText mEditTextName;
    @BindView(R.id.mEditTextIdCard)
    EditText mEditTextIdCard;


    /**
     * Filled asynchronously by initAccessToken, and only when the returned token is non-empty;
     * otherwise it stays null.
     */
    private String accessToken;

    /**
     * File names passed to createOcrIntent for the camera to write and later resolved again
     * through FileUtils.getFile in onActivityResult. Both places must use the same names so the
     * decoded photo is the one just taken.
     */
    private String saveFrontIdCardPicName = "authentication_pic_front.jpg";
    private String saveBackIdCardPicName = "authentication_pic_back.jpg";

    /**
     * Set by requestCameraPermission before any permission request, so openCamera still knows
     * which side to shoot when it is reached later from onRequestPermissionsResult.
     */
    private int photoType;

    // 身份证正反面的图片地址
    private String idFrontPhoto = "";
    /**
     * An empty value means this side has no uploaded photo, which is what the submit checks test.
     * It holds the upload result's data on success and is reset to "" after any OCR or upload
     * failure.
     */
    private String idBackPhoto = "";

    // 读取身份证信息
    private String readIdCard;
    /**
     * Filled from the front-side OCR result, with "" when a field is missing. sex is later mapped
     * to the numeric code sent on submit.
     */
    private String readName;
    private String sex;

    /**
     * Read only in initView to choose between the grey and blue submit backgrounds; nothing shown
     * assigns it.
     */
    private boolean isSumbitAudit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Registering here pairs with the unregister in onDestroy, so the receiver lives exactly
        // as long as the activity.
        listenFaceDetectFinishReceiver();
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(R.string.authentication_activity_title);

        if (isSumbitAudit) {
            mTvSubmitAudit.setBackgroundResource(R.drawable.radius_gay_25dp);
        } else {
            mTvSubmitAudit.setBackgroundResource(R.drawable.radius_main_blue_25dp);
        }

        // Starts the face-token request, then the OCR and face SDK setup, each time initView runs;
        // their results arrive asynchronously.
        initAccessToken();
        initOCRandFaceSDK();

        // Both watchers enable submit only when the name is non-empty and the ID text is exactly
        // 18 characters long. Each one checks its own new text against the other field's current
        // text, so editing either field re-evaluates the rule. For example, with name "A", typing
        // the 18th ID character enables the button, and deleting one disables it again. OCR's
        // setText calls fire these watchers too.
        mEditTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && mEditTextIdCard.getText().length() == 18) {
                    mTvSubmitAudit.setEnabled(true);
                } else {
                    mTvSubmitAudit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditTextIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 18 && mEditTextName.getText().length() > 0) {
                    mTvSubmitAudit.setEnabled(true);
                } else {
                    mTvSubmitAudit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The OCR token is requested asynchronously and only errors are logged. The face SDK is
     * initialized with the license values from AppConfig before setFaceConfig runs, because
     * setFaceConfig reads the manager's current config.
     */
    private void initOCRandFaceSDK() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.logInfo("AuthDebug", error.getMessage());
            }

        }, getApplicationContext());

        FaceSDKManager.getInstance().initialize(AuthenticationActivity.this, AppConfig.faceLicenseId, AppConfig.faceLicenseFile);
        setFaceConfig();

    }

    /**
     * Reads the SDK's config object, sets quality thresholds and liveness actions on it, and
     * writes it back with setFaceConfig at the end.
     */
    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 模糊度
        config.setBlurnessValue(0.5F);
        // 光照
        config.setBrightnessValue(40.0F);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸 pitch、roll、yaw 角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6F);
        // 人脸遮挡
        config.setOcclusionValue(0.5F);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 图片检测使用的线程数
        config.setFaceDecodeNumberOfThreads(2);
        // 活体动作
        List<LivenessTypeEnum> livenessList = new ArrayList<>();
        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
        // Because random order is turned off below, the liveness steps run in list order: mouth,
        // then eye, then a head turn.
        config.setLivenessTypeList(livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(false);
        // 模糊度
        config.setBlurnessValue(0.5F);
        // 光照
        config.setBrightnessValue(40.0F);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸 pitch、roll、yaw 角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6F);
        // 人脸遮挡
        config.setOcclusionValue(0.5F);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 是否开启活体声音播放
        config.setSound(true);
        // Writing the config back makes the thresholds above take effect in the SDK manager.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * The token manager is initialized with the application context before the request. Every
     * failure path, whether a null token, an empty token or onError, only logs and leaves
     * accessToken unchanged.
     */
    private void initAccessToken() {
        FaceTokenManager.getInstance().init(getApplicationContext());
        FaceTokenManager.getInstance().requestAccessToken(new ResultCallback<FaceAccessToken>() {
            @Override
            public void onSuccess(FaceAccessToken accessToken) {
                if (accessToken != null && !TextUtils.isEmpty(accessToken.getAccessToken())) {
                    AuthenticationActivity.this.accessToken = accessToken.getAccessToken();
                } else {
                    if (accessToken != null) {
                        LogUtils.logInfo("AuthDebug", "在线活体token获取失败");
                    } else {
                        LogUtils.logInfo("AuthDebug", "在线活体token获取失败");
                    }
                }
            }

            @Override
            public void onError(FaceException error) {
                LogUtils.logInfo("AuthDebug", "在线活体token获取失败");
            }
        }, AppConfig.faceApiKey, AppConfig.faceSecretKey);
    }

    /**
     * Requests whatever CommonUtils reports as missing. When that is null, no request is made, so
     * no permission result callback follows.
     */
    private void requestAllPermission(int requestCode) {
        String[] failedPermissions = CommonUtils.getMissingPermissions(AuthenticationActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (failedPermissions != null) {
                requestPermissions(failedPermissions, requestCode);
            }
        }
    }

    /**
     * Records the side first, then opens the camera directly on pre-M devices or when camera, read
     * and write permissions are all granted. Otherwise it asks for the missing ones under code
     * 111, which onRequestPermissionsResult handles.
     */
    private void requestCameraPermission(int requestCode) {
        photoType = requestCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean cameraIsGranted = CommonUtils.hasPermission(AuthenticationActivity.this, Manifest.permission.CAMERA);
            boolean storageIsGranted = CommonUtils.hasPermission(AuthenticationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean writerIsGranted = CommonUtils.hasPermission(AuthenticationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraIsGranted && storageIsGranted && writerIsGranted) {
                openCamera();
            } else {
                requestAllPermission(111);
            }
        } else {
            openCamera();
        }
    }

    /**
     * Re-checks the live permission state instead of reading grantResults. For code 111 it opens
     * the camera when camera and write-storage are granted; otherwise it shows a dialog that leads
     * to the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设备权限检测
            boolean cameraIsGranted = CommonUtils.hasPermission(AuthenticationActivity.this, Manifest.permission.CAMERA);
            boolean storageWriterIsGranted = CommonUtils.hasPermission(AuthenticationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean storageReaderIsGranted = CommonUtils.hasPermission(AuthenticationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (requestCode == 111) {
                if (cameraIsGranted && storageWriterIsGranted) {
                    openCamera();
                } else {
                    showNeedCameraRemind(getString(R.string.open_camera_and_storage_permission_title), getString(R.string.open_camera_and_storage_permission_message));
                }
            }
        }

    }

    /**
     * The confirm button opens this app's system details screen, identified by a package Uri. The
     * cancel button only dismisses the dialog.
     */
    private void showNeedCameraRemind(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    //跳转应用权限设置界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 101);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * A null intent is reported to the user with the SD-card error toast and nothing is launched.
     * Otherwise the intent carries the OCR license and nativeEnable=false and starts with
     * photoType as its request code, so the result returns under 3000 or 4000.
     */
    private void openCamera() {
        Intent intent = CommonUtils.createOcrIntent(AuthenticationActivity.this, saveFrontIdCardPicName, saveBackIdCardPicName, "", photoType);
        if (intent == null) {
            showErrorToast(getString(R.string.sd_card_error));
            return;
        } else {
            intent = CommonUtils.createOcrIntent(AuthenticationActivity.this, saveFrontIdCardPicName, saveBackIdCardPicName, "", photoType);
            intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
            intent.putExtra("nativeEnable", false);
            startActivityForResult(intent, photoType);
        }
    }

    /**
     * Only RESULT_OK is handled. The saved photo is decoded as a sampled bitmap into the card
     * view, then recognized as side "front" or "back". Other request codes, including the settings
     * screen's 101, fall through to default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CLICK_ID_CARD_FRONT_OCR:
                    String idCardFontImgUrl = FileUtils.getFile(getApplicationContext(), saveFrontIdCardPicName).getAbsolutePath();
                    mainIdCardLicense.setAuthenticationPageBackground(CommonUtils.decodeSampledBitmap(idCardFontImgUrl));
                    recIDCard("front", idCardFontImgUrl);
                    break;
                case CLICK_ID_CARD_BACK_OCR:
                    String idCardBackImgUrl = FileUtils.getFile(getApplicationContext(), saveBackIdCardPicName).getAbsolutePath();
                    viceIdCardLicense.setAuthenticationPageBackground(CommonUtils.decodeSampledBitmap(idCardBackImgUrl));
                    recIDCard("back", idCardBackImgUrl);

                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.title_back, R.id.main_id_card_license, R.id.vice_id_card_license, R.id.mTvSubmitAudit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.main_id_card_license:
                // Photos are started only through the permission check, which records the side in
                // photoType.
                requestCameraPermission(CLICK_ID_CARD_FRONT_OCR);
                break;
            case R.id.vice_id_card_license:
                requestCameraPermission(CLICK_ID_CARD_BACK_OCR);
                break;
            case R.id.mTvSubmitAudit:

                // Submission requires both uploads to have finished successfully; the name and ID
                // rules are enforced earlier by the button's enabled state.
                if (TextUtils.isEmpty(idFrontPhoto)) {
                    showErrorToast("请上传正确格式的身份证头像页");
                    return;
                }

                if (TextUtils.isEmpty(idBackPhoto)) {
                    showErrorToast("请上传正确格式的身份证国徽页");
                    return;
                }

                String certificationName = mEditTextName.getText().toString().trim();
                String certificationIdCard = mEditTextIdCard.getText().toString().trim();
                // The OCR sex text becomes a code: "男" gives 1, any other non-empty text gives 2,
                // and null or empty gives 0.
                int changeSex;
                if (TextUtils.isEmpty(sex)) {
                    changeSex = 0;
                } else if (sex.equals("男")) {
                    changeSex = 1;
                } else {
                    changeSex = 2;
                }

                // Both callbacks switch to the UI thread before touching dialogs. Success closes
                // the activity, and failure shows the server's message.
                ServiceApiClient.getInstance().submitAuthentication(changeSex, idFrontPhoto, idBackPhoto, certificationName, certificationIdCard, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        runOnUiThread(() -> {
                            dismissWaitingDialog();
                            finish();
                        });

                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        runOnUiThread(() -> {
                            dismissWaitingDialog();
                            showErrorToast(errorMessage);
                        });

                    }
                });
                break;
            default:
                break;
        }
    }

    // 根据OCR拍照返回视图识别身份证号和真实姓名
    private void recIDCard(final String idCardSide, String filePath) {
        // A waiting dialog covers recognition. Direction and risk detection are enabled, and the
        // path is kept final so the callback can pass it to uploading.
        showWaitingDialog("识别中..");
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setDetectRisk(true);

        final String path = filePath;
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // The dialog is dismissed before any parsing, so every outcome below leaves it
                // closed.
                dismissWaitingDialog();
                if (result != null) {
                    LogUtils.logInfo("AuthDebug", "idcard -result :   " + result.getJsonRes());
                    // The front result's JSON is parsed with Gson. A null entity or a missing
                    // words_result marks the front as failed and clears idFrontPhoto.
                    if ("front".equals(idCardSide)) {
                        LogUtils.logInfo("身份证", "头像页");
                        IdCardFrontEntity idCardEntity = new Gson().fromJson(result.getJsonRes(), IdCardFrontEntity.class);
                        if (idCardEntity == null) {
                            mainIdCardLicense.showDiscernFailedView();
                            idFrontPhoto = "";
                            return;
                        }

                        IdCardFrontEntity.WordsResultBean wordsResultBean = idCardEntity.getWords_result();
                        if (wordsResultBean == null) {
                            mainIdCardLicense.showDiscernFailedView();
                            idFrontPhoto = "";
                            return;
                        }

                        IdCardFrontEntity.WordsResultBean.IdNumBean idCardBean = wordsResultBean.getId_num();
                        if (idCardBean == null) {
                            readIdCard = "";
                        } else {
                            readIdCard = idCardBean.getWords();
                        }

                        IdCardFrontEntity.WordsResultBean.NameBean nameBean = wordsResultBean.getName();
                        if (nameBean == null) {
                            readName = "";
                        } else {
                            readName = nameBean.getWords();
                        }

                        IdCardFrontEntity.WordsResultBean.SexBean sexBean = wordsResultBean.getSex();
                        if (sexBean == null) {
                            sex = "";
                        } else {
                            sex = sexBean.getWords();
                        }

                        //读取身份证生日信息
                        IdCardFrontEntity.WordsResultBean.BirthdayBean birthdayBean = wordsResultBean.getBirthday();
                        String birthday = birthdayBean == null ? "" : birthdayBean.getWords();


                        // ID number, name, birthday and sex must all be non-empty. Birthday is
                        // only checked, never stored, so a card without a readable birthday still
                        // fails.
                        if (TextUtils.isEmpty(readIdCard) || TextUtils.isEmpty(readName) || TextUtils.isEmpty(birthday) || TextUtils.isEmpty(sex)) {
                            mainIdCardLicense.showDiscernFailedView();
                            idFrontPhoto = "";
                            return;
                        }

                        // Filling the fields fires the text watchers, which enable submit when the
                        // ID text is 18 characters. The values are also saved to UserSession
                        // before the photo is uploaded.
                        mEditTextIdCard.setText(readIdCard);
                        mEditTextName.setText(readName);
                        UserSession.getInstance().putString("policeverify_name", readName);
                        UserSession.getInstance().putString("policeverify_idnum", readIdCard);
                        uploading(path, CLICK_ID_CARD_FRONT_OCR);
                    } else if ("back".equals(idCardSide)) {
                        IdCardBackEntity idCardEntity = new Gson().fromJson(result.getJsonRes(), IdCardBackEntity.class);
                        if (idCardEntity == null) {
                            viceIdCardLicense.showDiscernFailedView();
                            idBackPhoto = "";
                            return;
                        }

                        IdCardBackEntity.WordsResultBean wordsResultBean = idCardEntity.getWords_result();
                        if (wordsResultBean == null) {
                            viceIdCardLicense.showDiscernFailedView();
                            idBackPhoto = "";
                            return;
                        }

                        IdCardBackEntity.WordsResultBean.SignDateBean signDateBean = wordsResultBean.getSign_date();
                        String signDate = signDateBean == null ? "" : signDateBean.getWords();

                        IdCardBackEntity.WordsResultBean.SignOrganizationBean signOrganizationBean = wordsResultBean.getSign_organization();
                        String signOrganization = signOrganizationBean == null ? "" : signOrganizationBean.getWords();

                        IdCardBackEntity.WordsResultBean.ExpirationDateBean expirationDate = wordsResultBean.getExpiration_date();
                        String expirationDateStr = expirationDate == null ? "" : expirationDate.getWords();


                        if (TextUtils.isEmpty(signDate) || TextUtils.isEmpty(signOrganization) || TextUtils.isEmpty(expirationDateStr)) {
                            idBackPhoto = "";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    viceIdCardLicense.showDiscernFailedView();
                                }
                            });

                            return;
                        }
                        LogUtils.logInfo("AuthDebug", "身份证有效期:" + signDate + "----" + expirationDateStr);
                        // Only a back side that passed the checks is uploaded, under the back card
                        // code.
                        uploading(path, CLICK_ID_CARD_BACK_OCR);

                    }

                } else {
                    // A null result counts as a failure for whichever side was requested.
                    runOnUiThread(() -> {
                        if ("front".equals(idCardSide)) {
                            mainIdCardLicense.showDiscernFailedView();
                            idFrontPhoto = "";
                        } else {
                            viceIdCardLicense.showDiscernFailedView();
                            idBackPhoto = "";
                        }
                    });
                }
            }

            // Shows a read-failure toast, closes the dialog, and then marks the requested side as
            // failed with its photo field cleared.
            @Override
            public void onError(OCRError error) {
                showErrorToast(getString(R.string.certificate_read_id_card_fail));
                dismissWaitingDialog();
                LogUtils.logInfo("识别结果", error.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("front".equals(idCardSide)) {
                            mainIdCardLicense.showDiscernFailedView();
                            idFrontPhoto = "";
                        } else {
                            viceIdCardLicense.showDiscernFailedView();
                            idBackPhoto = "";
                        }
                    }
                });
            }
        });
    }

    /**
     * The listener is set on the FileUploader singleton, and each call replaces the previous one.
     * Its callbacks route to the view of the cardType captured here, and every UI change is posted
     * with runOnUiThread.
     */
    private void uploading(final String path, final int cardType) {

        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {
                runOnUiThread(() -> {
                    showUpLoadingDialog();
                    LogUtils.logDebug("UploadDebug", "path ==>" + path);
                    switch (cardType) {
                        case CLICK_ID_CARD_FRONT_OCR:
                            mainIdCardLicense.showProgressBar();
                            break;
                        case CLICK_ID_CARD_BACK_OCR:
                            viceIdCardLicense.showProgressBar();
                            break;
                        default:
                            break;
                    }
                });
            }

            @Override
            public void onProgress(long current, long total) {
                runOnUiThread(() -> {
                    // The share is computed in double before scaling. For example, 512 of 2048
                    // bytes gives 0.25 × 100 = 25. When current and total are both 0, NaN casts to
                    // 0.
                    int progress = (int) (((double) current / (double) total) * 100);
                    switch (cardType) {
                        case CLICK_ID_CARD_FRONT_OCR:
                            mainIdCardLicense.setProgress(progress);
                            break;
                        case CLICK_ID_CARD_BACK_OCR:
                            viceIdCardLicense.setProgress(progress);
                            break;
                        default:
                            break;
                    }
                });
            }

            @Override
            public void onUploadFinished(final boolean success, final UploadResult result) {
                runOnUiThread(new Runnable() {
                    // data stays null unless a result object arrives. On success with no result,
                    // the photo field becomes null, which TextUtils.isEmpty treats as empty, so
                    // submit still refuses.
                    private String data;

                    @Override
                    public void run() {
                        dismissUploadingDialog();

                        if (success) {
                            if (result != null) {
                                data = result.getData();
                            }
                            switch (cardType) {
                                case CLICK_ID_CARD_FRONT_OCR:
                                    idFrontPhoto = data;
                                    mainIdCardLicense.showDiscernSuccessView();
                                    break;
                                case CLICK_ID_CARD_BACK_OCR:
                                    idBackPhoto = data;
                                    viceIdCardLicense.showDiscernSuccessView();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // On failure, the server message is logged when present, a toast is
                            // shown, and the side's photo field is cleared so submit rejects it.
                            if (result != null) {
                                LogUtils.logDebug("图片上传失败" + result.getMessage());
                            }
                            showErrorToast(getString(R.string.image_upload_failed));
                            switch (cardType) {
                                case CLICK_ID_CARD_FRONT_OCR:
                                    idFrontPhoto = "";
                                    mainIdCardLicense.showDiscernFailedView();
                                    break;
                                case CLICK_ID_CARD_BACK_OCR:
                                    idBackPhoto = "";
                                    viceIdCardLicense.showDiscernFailedView();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            }
        });
        // Starts the upload after the listener is set, so the start and progress callbacks reach
        // it.
        FileUploader.getInstance().upload(path, "common", "identity_card");
    }

    /**
     * On the face-detect-finish broadcast, sends the same submission as the button, showing the
     * waiting dialog first. It does not check that the photo fields are non-empty.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.logDebug("onReceive() FACE_DETECT_FINISH_ACTION");
            showWaitingDialog();
            String certificationName = mEditTextName.getText().toString().trim();
            String certificationIdCard = mEditTextIdCard.getText().toString().trim();
            int changeSex;
            if (TextUtils.isEmpty(sex)) {
                changeSex = 0;
            } else if (sex.equals("男")) {
                changeSex = 1;
            } else {
                changeSex = 2;
            }

            ServiceApiClient.getInstance().submitAuthentication(changeSex, idFrontPhoto, idBackPhoto, certificationName, certificationIdCard, new RequestCallback() {
                @Override
                public void onSuccess() {
                    runOnUiThread(() -> {
                        dismissWaitingDialog();
                        finish();
                    });

                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    runOnUiThread(() -> {
                        dismissWaitingDialog();
                        showErrorToast(errorMessage);
                    });

                }
            });

        }
    };

    private void listenFaceDetectFinishReceiver() {
        LogUtils.logDebug("registerReceiver FACE_DETECT_FINISH_ACTION");
        // Listens only for this action string.
        registerReceiver(broadcastReceiver, new IntentFilter("ground_service_face_detect_finish_action"));
    }

    private void cancelFaceDetectFinishReceiver() {
        unregisterReceiver(broadcastReceiver);
        LogUtils.logDebug("unregisterReceiver FACE_DETECT_FINISH_ACTION");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops late upload callbacks from reaching this activity's views.
        // Unregistering balances the registration made in onCreate.
        FileUploader.getInstance().setListener(null);
        cancelFaceDetectFinishReceiver();
    }
}
