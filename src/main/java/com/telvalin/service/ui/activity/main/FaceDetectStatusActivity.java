/*
 * Runs a face liveness check and then a remote identity match, and shows the outcome. onCreate
 * builds the view and at once launches OfflineFaceLivenessActivity for a result. onActivityResult
 * turns the returned code into a failure message, or, for code 101, takes the saved best image
 * path and passes it to policeVerify. policeVerify sends the session's name, ID number and image
 * to FaceTokenManager, and its callback picks the success or failure layout. The three show
 * methods reuse the same views, switching icons, texts and the actions of the button and back
 * arrow on the UI thread.
 */
package com.telvalin.service.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.ui.face.FaceException;
import com.telvalin.service.ui.face.FaceScoreResult;
import com.telvalin.service.ui.face.FaceTokenManager;
import com.telvalin.service.ui.face.ResultCallback;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;

import java.io.File;

public class FaceDetectStatusActivity extends BaseActivity {

    /**
     * Request code that ties the liveness screen's result to onActivityResult; the retry button
     * reuses it.
     */
    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    private RelativeLayout faceCheckFailedIconLayout;
    private LinearLayout faceCheckSuccessIconLayout;
    /**
     * Path of the best frame from the liveness screen. It is set in onActivityResult and read
     * later by delete, which removes that file.
     */
    private String filePath;

    //活体控件
    private TextView mBtnFaceDetect;//活体检测按钮(重试)
    private ImageView mImgFaceDetectStatus;
    private TextView mTvFaceDetectTitle;
    private TextView mTvFaceDetectTips;
    private ImageView mIvBack;
    private LinearLayout mLlDetect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detect_status);
        initView();
        // The liveness screen starts straight away, so this layout serves as the result page
        // behind it.
        Intent intent = new Intent(FaceDetectStatusActivity.this, OfflineFaceLivenessActivity.class);
        startActivityForResult(intent, OFFLINE_FACE_LIVENESS_REQUEST);
    }

    @Override
    protected void initView() {
        TextView titleCenter = (TextView) findViewById(R.id.title_center_text);
        titleCenter.setText(R.string.title_face_liveness);
        mIvBack = (ImageView) findViewById(R.id.title_back);
        mLlDetect = (LinearLayout) findViewById(R.id.ll_detect);
        mBtnFaceDetect = (TextView) findViewById(R.id.btn_face_detect_status);
        mImgFaceDetectStatus = (ImageView) findViewById(R.id.img_face_detect_status);
        mTvFaceDetectTitle = (TextView) findViewById(R.id.tv_face_detect_status_title);
        mTvFaceDetectTips = (TextView) findViewById(R.id.tv_face_detect_status_tips);
        faceCheckFailedIconLayout = (RelativeLayout) findViewById(R.id.face_check_failed_icon_layout);
        faceCheckSuccessIconLayout = (LinearLayout) findViewById(R.id.face_check_success_icon_layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent, or a result for another request code, goes to the else branch
        // with tips message 5. A matching request with an unlisted result code leaves the screen
        // unchanged.
        if (requestCode == OFFLINE_FACE_LIVENESS_REQUEST && data != null) {
            if (resultCode == 101) {
                filePath = data.getStringExtra("bestimage_path");
                // An empty path shows the failure layout. policeVerify is still called but returns
                // at once, because it checks for an empty path itself.
                if (TextUtils.isEmpty(filePath)){
                    Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                    showLivenessFailLayout(getString(R.string.face_fail_text_tips_5));
                }
                policeVerify(filePath);
            } else if (resultCode == 105) {
                showLivenessFailLayout(getString(R.string.face_fail_text_tips_6));
            } else if (resultCode == 103) {
                showLivenessFailLayout(getString(R.string.face_fail_text_tips_2));
            } else if (resultCode == 102) {
                showLivenessFailLayout(getString(R.string.face_fail_text_tips_3));
            } else if (resultCode == 104) {
                showLivenessFailLayout(getString(R.string.face_fail_text_tips_4));
            }
        } else {
            showLivenessFailLayout(getString(R.string.face_fail_text_tips_5));
        }
    }

    private void policeVerify(String s) {
        // Returns with no visible change when the path is empty or the file no longer exists.
        if (!TextUtils.isEmpty(s)) {
            File file = new File(s);
            if (file.exists()){
                // The result panel is hidden while the waiting dialog shows; each show method
                // makes it visible again.
                mLlDetect.setVisibility(View.INVISIBLE);
                showWaitingDialog("识别中..");
                // Name and ID number are read from the user session under fixed keys, so they have
                // to be stored there before this screen runs.
                FaceTokenManager.getInstance().verify(UserSession.getInstance().getString("policeverify_name"),
                        UserSession.getInstance().getString("policeverify_idnum"), s, new ResultCallback<FaceScoreResult>() {
                    @Override
                    public void onSuccess(FaceScoreResult result) {
                        // The pass threshold is 80: a score of 80 passes and 79 fails. A null
                        // result counts as a failure.
                        if (result != null && result.getScore() >= 80) {
                            dismissWaitingDialog();
                            LogUtils.log("Lena", "核身成功,公安验证分数为:" + result.getScore());
                            // The image file is deleted on success and on error, but kept when the
                            // score is too low.
                            delete();
                            showPoliceVerifySuccessLayout();
                        } else {
                            dismissWaitingDialog();
                            LogUtils.log("Lena", "核身失败,公安验证分数过低:" + (result != null ? String.valueOf(result.getScore()) : "null"));
                            showPoliceVerifyFailLayout();
                        }
                    }

                    @Override
                    public void onError(FaceException error) {
                        dismissWaitingDialog();
                        delete();
                        LogUtils.log("Lena", "公安验证失败 -- " + error.getErrorMessage() + "---code : " + error.getErrorCode());
                        showPoliceVerifyFailLayout();
                    }
                });
            }
        }
    }

    /**
     * Uses the filePath set by onActivityResult. It removes the image file if it is still there
     * and ignores whether the delete worked.
     */
    private void delete() {
        File file = new File(filePath);
        if (file.exists()) {
            boolean delete = file.delete();
        }
    }


    /**
     * 认证成功
     */
    private void showPoliceVerifySuccessLayout() {
        // View changes are posted with runOnUiThread, so these methods can be called from the
        // verify callback whatever thread it runs on.
        FaceDetectStatusActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLlDetect.setVisibility(View.VISIBLE);
                mImgFaceDetectStatus.setImageResource(R.mipmap.face_recognition_success);
                faceCheckFailedIconLayout.setVisibility(View.GONE);
                faceCheckSuccessIconLayout.setVisibility(View.VISIBLE);
                mTvFaceDetectTitle.setText(getResources().getString(R.string.face_success_text_title));
                mBtnFaceDetect.setText(getResources().getString(R.string.face_success_btn));
                mBtnFaceDetect.setOnClickListener((View view) -> {
                        // The button and the back arrow both send the same broadcast before
                        // closing, so any receiver registered for this action learns that the
                        // check passed.
                        sendBroadcast(new Intent("ground_service_face_detect_finish_action"));
                        FaceDetectStatusActivity.this.finish();
                });
                mIvBack.setOnClickListener(v -> {
                    sendBroadcast(new Intent("ground_service_face_detect_finish_action"));
                    FaceDetectStatusActivity.this.finish();
                });
            }
        });
    }

    /**
     * 活体检测失败
     */
    private void showLivenessFailLayout(String unPassResion) {
        FaceDetectStatusActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLlDetect.setVisibility(View.VISIBLE);
                mImgFaceDetectStatus.setImageResource(R.mipmap.face_recognition_failed);
                faceCheckSuccessIconLayout.setVisibility(View.GONE);
                faceCheckFailedIconLayout.setVisibility(View.VISIBLE);
                mTvFaceDetectTitle.setText(getResources().getString(R.string.face_fail_text_title));
                // The tips text shows the reason passed in, which onActivityResult picks from the
                // liveness result code.
                mTvFaceDetectTips.setText(unPassResion);
                mBtnFaceDetect.setText(getResources().getString(R.string.face_fail_btn_retry));
                mBtnFaceDetect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(FaceDetectStatusActivity.this, OfflineFaceLivenessActivity.class);
                        startActivityForResult(intent, OFFLINE_FACE_LIVENESS_REQUEST);
                    }
                });

                mIvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FaceDetectStatusActivity.this.finish();
                    }
                });
            }
        });
    }

    private void showPoliceVerifyFailLayout() {
        FaceDetectStatusActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLlDetect.setVisibility(View.VISIBLE);
                mImgFaceDetectStatus.setImageResource(R.mipmap.face_recognition_failed);
                faceCheckSuccessIconLayout.setVisibility(View.GONE);
                faceCheckFailedIconLayout.setVisibility(View.VISIBLE);
                mTvFaceDetectTitle.setText(getString(R.string.face_fail_text_title));
                // Unlike the liveness failure, a failed match offers no retry in place; the button
                // only closes this screen.
                mTvFaceDetectTips.setText(getString(R.string.face_fail_text_tips_1));
                mBtnFaceDetect.setText(getString(R.string.face_fail_btn_retry_certificate));
                mBtnFaceDetect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FaceDetectStatusActivity.this.finish();
                    }
                });

                mIvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FaceDetectStatusActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FaceDetectStatusActivity.this.finish();
    }
}
