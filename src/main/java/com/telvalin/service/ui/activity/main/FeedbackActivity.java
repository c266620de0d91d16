/*
 * Collects a titled feedback message with an optional photo and submits it through
 * ServiceApiClient. Tapping the photo view asks for the camera permission when needed, then opens
 * the OCR library's CameraActivity with a fixed output file. When the camera returns OK, that same
 * file is previewed and handed to the shared FileUploader. Upload callbacks run on the UI thread
 * and store the returned URL in carInspectionExceptionPhoto, which the submit button later sends
 * along with the trimmed title and body. The photoType field carries the requested photo kind
 * across the permission round trip, so requestCameraPermission must set it before openCamera runs.
 */
package com.telvalin.service.ui.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.telvalin.service.R;
import com.telvalin.service.listener.FeedbackListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.ui.view.AuthenticationPageView;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.AppUtils;

import java.io.File;

/**
 * Feedback activity.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Used both as the photo kind and as the startActivityForResult request code, so
     * onActivityResult and the upload callbacks can switch on the same value.
     */
    public static final int ANOMALY_PHOTO = 4001;
    /**
     * Request code that lets onRequestPermissionsResult recognise the camera prompt started by
     * requestCameraPermission.
     */
    private static final int REQUEST_CODE_CAMERA_STATE = 14;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.mEditTextTitle)
    EditText mEditTextTitle;
    @BindView(R.id.mEditTextBody)
    EditText mEditTextBody;
    @BindView(R.id.mTvNumber)
    TextView mTvNumber;
    @BindView(R.id.mAuthPageView)
    AuthenticationPageView mAuthPageView;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;

    /**
     * Fixed file name, so every capture overwrites the previous one; openCamera and
     * onActivityResult both resolve the path from it and must agree.
     */
    private String carInspectionExceptionPhotoName = "feed_back_photo.jpg";
    /**
     * URL of the uploaded photo sent on submit; it stays empty until an upload succeeds and is
     * reset to empty when an upload fails.
     */
    private String carInspectionExceptionPhoto = "";
    /**
     * Remembered here because the permission callback does not carry the photo kind and openCamera
     * needs it.
     */
    private int photoType;

    /**
     * Callback for the submit request; on success it shows a toast and closes the screen, and on
     * failure it dismisses the waiting dialog so the user can retry.
     */
    private FeedbackListener saveProductRecommendationsListener = new FeedbackListener() {
        @Override
        public void onSuccess() {
            showSuccessToast("反馈成功");
            finish();
        }

        @Override
        public void onFailure(int code, String msg) {
            dismissWaitingDialog();
            showErrorToast(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(R.string.feed_back);
        mEditTextBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left out of 50, for example 12 typed characters give
                // "38/50"; the subtraction is evaluated before the string concatenation.
                mTvNumber.setText(50 - s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.title_back, R.id.mAuthPageView, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mAuthPageView:
                requestCameraPermission(ANOMALY_PHOTO);
                break;
            case R.id.mTvSubmit:
                // The trimmed title is passed as the first argument of saveProductRecommendations
                // despite the variable name.
                String orderId = mEditTextTitle.getText().toString().trim();
                String describe = mEditTextBody.getText().toString().trim();
                // The title is checked before the body, so only the first missing field is
                // reported.
                if (TextUtils.isEmpty(orderId)) {
                    showErrorToast("请输入标题");
                } else if (TextUtils.isEmpty(describe)) {
                    showErrorToast("请输入内容");
                } else {
                    showWaitingDialog();
                    // The photo is optional; if no upload succeeded, an empty string is sent.
                    ServiceApiClient.getInstance().saveProductRecommendations(orderId, describe, carInspectionExceptionPhoto, saveProductRecommendationsListener);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the photo kind first, then opens the camera directly when the permission is already
     * held or the runtime permission model does not apply (below Android 6.0). Otherwise it asks
     * the user and lets onRequestPermissionsResult continue.
     */
    private void requestCameraPermission(int photoType) {
        this.photoType = photoType;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(FeedbackActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_CAMERA_STATE);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes other than the camera request are passed to the superclass unchanged.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_STATE:
                // The camera opens only when the camera permission was granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Opens the camera only when external storage reports MEDIA_MOUNTED; otherwise it shows an
     * error toast and nothing is launched.
     */
    private void openCamera() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // Makes sure the hidden certificate folder exists under the app's internal files
            // directory; mkdirs creates any missing parent folders.
            File file = new File(getFilesDir() + "/.certificate/");
            if (!file.exists()) {
                file.mkdirs();
            }
            Intent intent = new Intent(this, CameraActivity.class);
            switch (photoType) {
                case ANOMALY_PHOTO:
                    // The output path is only added for ANOMALY_PHOTO; any other photoType
                    // launches the camera without a target file.
                    intent.putExtra("outputFilePath",
                            FileUtils.getPhotoFile(getApplication(), carInspectionExceptionPhotoName).getAbsolutePath());
                    break;
                default:
                    break;
            }
            intent.putExtra("nativeToken",
                    OCR.getInstance(this).getLicense());
            intent.putExtra("nativeEnable",
                    false
            );
            // Reusing photoType as the request code routes the result to the matching case in
            // onActivityResult.
            startActivityForResult(intent, photoType);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled capture leaves the current photo URL and
     * preview unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String filePath;
            switch (requestCode) {
                case ANOMALY_PHOTO:
                    // Rebuilds the same path that openCamera gave to the camera, because the
                    // result Intent is not read for it.
                    filePath = FileUtils.getPhotoFile(getApplicationContext(), carInspectionExceptionPhotoName).getAbsolutePath();
                    // Shows a downsampled preview before the upload starts, so the user sees the
                    // capture even if the upload fails.
                    mAuthPageView.setAuthenticationPageBackground(AppUtils.decodeSampledBitmap(filePath));
                    uploading(filePath, ANOMALY_PHOTO);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Installs a new listener on the FileUploader singleton and then starts the upload; the
     * listener must be set first or the callbacks for this upload would go to an older listener.
     * Each callback posts its work through runOnUiThread before touching views.
     */
    private void uploading(final String filePath, final int requestType) {
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onStart() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log("Hero", "path ==>" + filePath);
                        showUpLoadingDialog();
                        switch (requestType) {
                            case ANOMALY_PHOTO:
                                mAuthPageView.showProgressBar();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onProgress(final long current, final long total) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Divides as doubles so small fractions are not truncated to zero. For
                        // example, 512 of 2048 bytes gives 0.25 × 100 = 25, whereas long division
                        // would give 0.
                        int progress = (int) ((double) current / total * 100);

                        switch (requestType) {
                            case ANOMALY_PHOTO:
                                mAuthPageView.setProgress(progress);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onComplete(final boolean success, final UploadResult result) {
                runOnUiThread(new Runnable() {

                    // Stays null when the upload reports success without a result, and that null
                    // is then stored as the photo URL.
                    String photoUrl;

                    @Override
                    public void run() {
                        dismissUploadingDialog();
                        if (success) {
                            if (result != null) {
                                photoUrl = result.getData();
                            }
                            switch (requestType) {
                                case ANOMALY_PHOTO:
                                    carInspectionExceptionPhoto = photoUrl;
                                    mAuthPageView.showUploadSuccessView();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            if (result != null) {
                                LogUtils.log("图片上传失败" + result.getMessage());
                            }
                            showErrorToast(getString(R.string.image_upload_failed));
                            switch (requestType) {
                                case ANOMALY_PHOTO:
                                    // Clears the URL so a later submit does not send a photo from
                                    // an earlier upload.
                                    carInspectionExceptionPhoto = "";
                                    mAuthPageView.showUploadFailedView();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
            }
        });

        // Starts the upload with two fixed category strings that this screen always uses.
        FileUploader.getInstance().upload(filePath, "common", "opinion_screen_shot");
    }
}
