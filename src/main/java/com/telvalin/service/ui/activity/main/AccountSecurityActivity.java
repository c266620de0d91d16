/*
 * Shows the signed-in account, its avatar and its identity-verification state, and lets the user
 * replace the avatar. Tapping the avatar row opens a bottom sheet that leads to the camera or the
 * gallery, after a runtime permission check on API 23 and above. onActivityResult routes each
 * result by request code: the photo goes to UCrop, and the cropped file is uploaded through
 * FileUploader. The returned URL is then sent through ServiceApiClient, and the view and
 * UserSession are updated. The upload callback and modifyHeadSculptureListener share photoUrl, so
 * the server update must follow a finished upload.
 */
package com.telvalin.service.ui.activity.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kevin.crop.UCrop;
import com.telvalin.service.R;
import com.telvalin.service.callback.HeadSculptureListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.config.YQJApplication;
import com.telvalin.service.net.ServiceApiClient;
import com.telvalin.service.net.upload.FileUploader;
import com.telvalin.service.net.upload.UploadListener;
import com.telvalin.service.net.upload.UploadResult;
import com.telvalin.service.utils.FileUtils;
import com.telvalin.service.utils.LogUtils;
import com.telvalin.service.utils.UserSession;
import com.telvalin.service.utils.YQJUtils;

import java.io.File;

public class AccountSecurityActivity extends BaseActivity {

    /**
     * Request codes. TAKE_PHOTO and PICK_PHOTO lead to a crop, and CROP_AVATAR_PHOTO comes back
     * from the crop screen. The two permission codes tell onRequestPermissionsResult which action
     * to resume.
     */
    private static final int TAKE_PHOTO = 11;
    private static final int PICK_PHOTO = 12;
    private static final int CROP_AVATAR_PHOTO = 61;//裁剪
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 111;
    private static final int PICK_PHOTO_PERMISSION_REQUEST_CODE = 122;
    /**
     * Crop output URI, assigned in startCropActivity just before each crop is launched.
     */
    private Uri mDestinationUri;
    /**
     * Cache file that the crop writes and handleCropResult reads back, so both sides must resolve
     * the same name through FileUtils.getCacheFile.
     */
    private static final String CROP_AVATAR_PIC_NAME = "crop_avatar_pic_name.jpg";
    /**
     * Cache file the camera writes to. openCamera and the TAKE_PHOTO branch of onActivityResult
     * both resolve this name, so they must agree.
     */
    private String mAvatarPicName = "avatar_pic.jpg";
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    private static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.mTvAccount)
    TextView mTvAccount;
    @BindView(R.id.mSimpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.mTvAvatar)
    TextView mTvAvatar;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.mTvIsAuthentication)
    TextView mTvIsAuthentication;
    @BindView(R.id.mLinAvatar)
    LinearLayout mLinAvatar;
    @BindView(R.id.mLinAddIdentityInformation)
    LinearLayout mLinAddIdentityInformation;
    /**
     * Server URL of the last uploaded avatar. It is written on the UI thread in onUploadFinished
     * and read in modifyHeadSculptureListener.onSuccess, and it keeps its value between uploads.
     */
    private String photoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void initView() {
        super.initView();
        titleCenterText.setText(R.string.account_security);
        mTvAccount.setText(UserSession.getInstance().getAccount());
        String avatarName = UserSession.getInstance().getAvatarName();
        String avatarUrl = UserSession.getInstance().getPhotoUrl();
        // Precedence is photo URL first, then name text, then an empty image view. For example, an
        // empty URL with the name "A" shows the text "A" and hides the image.
        if (!TextUtils.isEmpty(avatarUrl)) {
            mTvAvatar.setVisibility(View.GONE);
            mSimpleDraweeView.setVisibility(View.VISIBLE);
            mSimpleDraweeView.setImageURI(Uri.parse(avatarUrl));
        } else if (!TextUtils.isEmpty(avatarName)) {
            mTvAvatar.setText(avatarName);
            mSimpleDraweeView.setVisibility(View.GONE);
            mTvAvatar.setVisibility(View.VISIBLE);
        } else {
            mSimpleDraweeView.setVisibility(View.VISIBLE);
            mTvAvatar.setVisibility(View.GONE);
        }

        // Only an auth status equal to 2 hides the add-identity row. Any other value shows the row
        // so the user can open AuthenticationActivity.
        if (UserSession.getInstance().getAuthStatus() == 2) {
            mTvIsAuthentication.setText("已认证");

            mLinAddIdentityInformation.setVisibility(View.GONE);
        } else {
            mTvIsAuthentication.setText("未认证");

            mLinAddIdentityInformation.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler serves all three bound views. The listeners are attached in
     * AccountSecurityActivity_ViewBinding.
     */
    @OnClick({R.id.title_back, R.id.mLinAvatar, R.id.mLinAddIdentityInformation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.mLinAvatar:
                showBottomSheetDialog();
                break;
            case R.id.mLinAddIdentityInformation:
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
            default:
                break;
        }
    }

    private void showBottomSheetDialog() {
        // The lambdas capture this dialog. Each option launches its action first and then
        // dismisses the sheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_sheet, null);
        ((TextView) view.findViewById(R.id.btn_take_photo)).setOnClickListener(v -> {
            openTakePhoto();
            if (null != dialog) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.btn_pick_photo)).setOnClickListener(v -> {
            openPickPhoto();
            if (null != dialog) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.btn_cancel)).setOnClickListener(v -> {
            if (null != dialog) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        ((View) dialog.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
        dialog.show();
    }

    /*******************
     * 照相
     ********************/
    private void openTakePhoto() {
        // On API 23 and above, the camera path needs camera, read and write permissions. If any
        // one is missing, the request goes out and the camera is opened later from
        // onRequestPermissionsResult. Below 23, permissions are granted at install, so the camera
        // opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean ca = YQJUtils.hasPermission(this, CAMERA_PERMISSION);
            boolean re = YQJUtils.hasPermission(this, READ_EXTERNAL_STORAGE);
            boolean wr = YQJUtils.hasPermission(this, WRITE_EXTERNAL_STORAGE);
            if (!ca || !re || !wr) {
                requestAllPermission(TAKE_PHOTO_PERMISSION_REQUEST_CODE);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        String SDState = Environment.getExternalStorageState();
        // Proceeds only when external storage reports MEDIA_MOUNTED. Otherwise it shows a toast
        // and nothing is launched.
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(getFilesDir() + "/.certificate/");//创建一个缓存文件夹
            if (!file.exists()) {
                file.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app gets a FileProvider content URI whose authority is the package name
            // plus ".provider". That authority must match a provider the app declares, or
            // getUriForFile throws.
            Uri uri= FileProvider.getUriForFile(this, YQJApplication.getApp().getPackageName()+".provider",FileUtils.getCacheFile(this, mAvatarPicName));
            intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
            startActivityForResult(intent, TAKE_PHOTO);
        } else {
            showErrorToast(getString(R.string.sd_card_error));
        }
    }

    /*******************
     * 调用图库
     ********************/
    private void openPickPhoto() {
        // The gallery path checks only read and write storage permission, not the camera.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean ca = YQJUtils.hasPermission(this, READ_EXTERNAL_STORAGE);
            boolean wr = YQJUtils.hasPermission(this, WRITE_EXTERNAL_STORAGE);
            if (!ca || !wr) {
                requestAllPermission(PICK_PHOTO_PERMISSION_REQUEST_CODE);
            } else {
                readPicture();
            }
        } else {
            readPicture();
        }
    }

    private void readPicture() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, PICK_PHOTO);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /*****************
     * 调用图片管理器成功回调
     *******************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so backing out of the camera, gallery or crop leaves the
        // avatar unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // With EXTRA_OUTPUT set, the camera result carries no image. The photo is read
                    // back from the same cache file and passed to the crop as a file URI.
                    Uri sourceUri = Uri.fromFile(new File(FileUtils.getCacheFile(AccountSecurityActivity.this.getApplicationContext(), mAvatarPicName).getAbsolutePath()));
                    startCropActivity(sourceUri, CROP_AVATAR_PHOTO);
                    break;
                case PICK_PHOTO:
                    // A gallery result is cropped only when it carries a data URI. Otherwise
                    // nothing happens.
                    if (data != null) {
                        if (data.getData() != null) {
                            sourceUri = data.getData();
                            startCropActivity(sourceUri, CROP_AVATAR_PHOTO);
                        }
                    }
                    break;
                case CROP_AVATAR_PHOTO:
                    handleCropResult(requestCode);
                    break;

            }
        }
    }

    public void startCropActivity(Uri uri, int requestCode) {
        switch (requestCode) {
            case CROP_AVATAR_PHOTO:
                // Only CROP_AVATAR_PHOTO assigns the destination. Any other code would reuse
                // whatever mDestinationUri held before.
                mDestinationUri = Uri.fromFile(new File(FileUtils.getCacheFile(AccountSecurityActivity.this.getApplicationContext(), CROP_AVATAR_PIC_NAME).getAbsolutePath()));
                break;
            default:
                break;
        }
        // The crop is fixed to a 305:211 aspect ratio and at most 800×800 pixels, and uses
        // CropActivity as its screen. It reports back to onActivityResult under the same
        // requestCode.
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(305.0F, 211.0F)
                .withMaxResultSize(800, 800)
                .withTargetActivity(CropActivity.class)
                .start(this, requestCode);
    }

    private void handleCropResult(int requestCode) {
        switch (requestCode) {
            case CROP_AVATAR_PHOTO:
                // Success is judged by whether the cropped file exists, not by the result intent.
                // If the file is missing, the view falls back to the text avatar.
                File file = new File(FileUtils.getCacheFile(AccountSecurityActivity.this.getApplicationContext(), CROP_AVATAR_PIC_NAME).getAbsolutePath());
                if (file.exists()) {
                    String path = file.getPath();
                    uploadAvatar(path);
                } else {
                    mSimpleDraweeView.setVisibility(View.GONE);
                    mTvAvatar.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(final String filePath) {
        // Upload callbacks are posted with runOnUiThread because they touch dialogs, views and
        // photoUrl.
        FileUploader.getInstance().setListener(new UploadListener() {
            @Override
            public void onUploadStart() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.log("Hero", "path ==>" + filePath);
                        showUpLoadingDialog();
                    }
                });

            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {

                runOnUiThread(() -> {
                    // Converts to a percentage through double division. For example, 512 of 2048
                    // bytes gives 25. The value is only logged.
                    int nowProgress = (int) ((currentBytes / (double) totalBytes) * 100);
                    LogUtils.log("Hero", "nowProgress ==>" + nowProgress);

                });
            }

            @Override
            public void onUploadFinished(boolean success, final UploadResult result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissUploadingDialog();
                        // photoUrl is replaced only when a result is present. The account update
                        // runs only for a non-empty URL, and a failed upload shows a toast
                        // instead.
                        if (success) {
                            if (result != null) {
                                photoUrl = result.getData();
                            }
                            if (!TextUtils.isEmpty(photoUrl)) {
                                modifyHeadSculpture(photoUrl);
                            }
                        } else {
                            if (result != null) {
                                LogUtils.log("图片上传失败" + result.getMessage());
                            }
                            showErrorToast(getString(R.string.image_upload_failed));
                        }
                    }
                });

            }
        });
        // Starts the upload of the cropped file. The two string arguments are passed through to
        // FileUploader as they stand.
        FileUploader.getInstance().upload(filePath, "common", "head_portrait");
    }

    /**
     * Second step after the upload: it registers the uploaded URL with the account and shows a
     * waiting dialog until the listener answers.
     */
    private void modifyHeadSculpture(String faceUrl) {
        showWaitingDialog();
        ServiceApiClient.getInstance().modifyHeadSculpture(faceUrl, modifyHeadSculptureListener);
    }

    private HeadSculptureListener modifyHeadSculptureListener = new HeadSculptureListener() {

        @Override
        public void onSuccess() {
            runOnUiThread(() -> {
                dismissWaitingDialog();
                // The image and UserSession change only after the server confirms, so a later
                // initView shows the new avatar.
                if (!TextUtils.isEmpty(photoUrl)) {
                    mTvAvatar.setVisibility(View.GONE);
                    mSimpleDraweeView.setVisibility(View.VISIBLE);
                    mSimpleDraweeView.setImageURI(photoUrl);
                    UserSession.getInstance().setPhotoUrl(photoUrl);
                }

            });


        }

        @Override
        public void onFailure(int code, String message) {
            // Closes the waiting dialog and shows the server's message as a toast.
            dismissWaitingDialog();
            showErrorToast(message);
        }
    };


    /**
     * Decodes in two passes. The first pass sets inJustDecodeBounds and only fills outWidth. The
     * second uses inSampleSize = width / 320, floored, with a minimum of 1. For example, a width
     * of 1280 gives 4, and a width of 300 gives 0, which becomes 1. BitmapFactory rounds the
     * sample size down to a power of two, so a width of 1000 gives 3, which is used as 2.
     */
    public Bitmap lessenUriImage(String path) {
        LogUtils.log("Hero", "path ==>" + path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int hh = 320;
        int be = (int) (w / (float) hh);
        if (be <= 0)
            be = 1;
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /*******************
     * 请求权限
     ********************/
    private void requestAllPermission(int requestCode) {
        // Requests whatever YQJUtils reports as missing, not just the permissions the caller
        // checked. A null result returns at once, so no result callback comes and the action does
        // not open on this tap.
        String[] missinPermissions = YQJUtils.getMissingPermissions(this);
        if (missinPermissions == null)
            return;

        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(missinPermissions, requestCode);
        }
    }

    /*******************
     * 权限申请返回值处理
     ********************/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-reads the actual grants instead of grantResults. The camera path is resumed when
        // camera and write are granted, and the gallery path when read and write are granted.
        // Otherwise a dialog points the user to settings.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean ca = YQJUtils.hasPermission(this, CAMERA_PERMISSION);
            boolean wr = YQJUtils.hasPermission(this, WRITE_EXTERNAL_STORAGE);
            boolean re = YQJUtils.hasPermission(this, READ_EXTERNAL_STORAGE);
            if (requestCode == TAKE_PHOTO_PERMISSION_REQUEST_CODE) {
                if (!ca || !wr) {
                    showNeedCameraRemind(getString(R.string.open_camera_and_storage_permission_title), getString(R.string.open_camera_and_storage_permission_message));
                } else {
                    openCamera();
                }
            } else if (requestCode == PICK_PHOTO_PERMISSION_REQUEST_CODE) {
                if (!re || !wr) {
                    showNeedCameraRemind(getString(R.string.open_storage_permission_title), getString(R.string.open_storage_permission_message));
                } else {
                    readPicture();
                }
            }
        }
    }

    /**
     * The positive button opens this app's system details page so the user can grant permissions
     * by hand. Request code 101 has no branch in onActivityResult.
     */
    private void showNeedCameraRemind(String title, String content) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton(R.string.confirm, (dialog, which) -> {
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(localIntent, 101);
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

}
