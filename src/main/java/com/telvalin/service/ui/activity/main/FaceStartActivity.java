/*
 * Entry screen before face verification: it asks for camera and storage permissions when they are
 * missing, then hands over to FaceDetectStatusActivity and closes itself. onClick routes the start
 * button, back arrow and right title icon. goFaceCheck checks permissions on API 23 and later and
 * either requests them or goes on. onRequestPermissionsResult checks again after the system
 * dialog; if access is still denied, showNeedCameraRemind offers to open the app's system settings
 * page.
 */
package com.telvalin.service.ui.activity.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.utils.YQJUtils;

/**
 * 验证前准备画面
 */

public class FaceStartActivity extends BaseActivity implements View.OnClickListener {

    private ImageView titleBack;
    private TextView titleCenter;
    private ImageView titleRight;
    private TextView startFaceCheck;

    /**
     * Request code that picks this screen's permission result out in onRequestPermissionsResult.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 111;
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    private static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_start);

        titleBack = (ImageView) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center_text);
        titleCenter.setText("人脸识别");
        titleRight = (ImageView) findViewById(R.id.title_right);

        startFaceCheck = (TextView) findViewById(R.id.start_face_check);

        titleBack.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        startFaceCheck.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_face_check:
                // 获取相机和写存储的权限,当相机或者存储权限没开启时,先开启权限,然后跳转人脸活体检测,否则直接跳转的
                goFaceCheck();
                break;
            case R.id.title_back:
                this.finish();
                break;
            case R.id.title_right:
                callService();
                break;
            default:
                break;
        }
    }

    private void goFaceCheck() {
        // Runtime permission checks only apply from API 23; on older versions the flow goes
        // straight to the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean needRequestCameraPermission = !YQJUtils.hasPermission(this, CAMERA_PERMISSION);
            boolean needRequestREADPermission = !YQJUtils.hasPermission(this, READ_EXTERNAL_STORAGE);
            boolean needRequestWritePermission = !YQJUtils.hasPermission(this, WRITE_EXTERNAL_STORAGE);
            // Any one of the three being missing triggers a request. The request itself asks for
            // the list that YQJUtils.getMissingPermissions returns.
            if (needRequestCameraPermission || needRequestREADPermission || needRequestWritePermission) {
                // 检查相机权限和存储权限
                requestAllPermission(TAKE_PHOTO_PERMISSION_REQUEST_CODE);
            } else {
                // 有权限,直接进行人脸活体检测
                gotoFaceLiveActivity();
            }
        } else {
            // 有权限,直接进行人脸活体检测
            gotoFaceLiveActivity();
        }
    }

    /**
     * 权限请求
     */
    private void requestAllPermission(int requestCode) {
        String[] missingPermissions = YQJUtils.getMissingPermissions(this);
        // On a null list the method returns without a request, so onRequestPermissionsResult is
        // not called and the screen stays as it is.
        if (missingPermissions == null) {
            return;
        }
        // The version check repeats the caller's, so requestPermissions, an API 23 method, is only
        // reached where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(missingPermissions, requestCode);
        }

    }

    private void gotoFaceLiveActivity() {
        Intent intent = new Intent(FaceStartActivity.this, FaceDetectStatusActivity.class);
        startActivity(intent);
        // This screen finishes after starting the status screen, so pressing back there does not
        // return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE: {
                // 在这里检查所需权限
                if (YQJUtils.hasPermission(this, CAMERA_PERMISSION) && YQJUtils.hasPermission(this, WRITE_EXTERNAL_STORAGE)) {
                    gotoFaceLiveActivity();
                } else {
                    showNeedCameraRemind(getString(R.string.open_camera_and_storage_permission_title),
                            getString(R.string.open_camera_and_storage_permission_message));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 权限被拒绝键
     */
    public void showNeedCameraRemind(String title, String notice) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(notice)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the user can
                        // grant the permissions by hand. Its return comes back under request code
                        // 101.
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
                .create();
        dialog.show();
    }
}
