/*
 * Lets the user crop an image given by URI and writes the crop as a JPEG to a second URI,
 * reporting back through the activity result. onCreate sets the directory path and builds the
 * layout. initLayout wires the title bar and save button, initCropView configures the gesture view
 * and overlay and loads the image named in the intent, and addListener attaches the load listener
 * that fades the crop view in. Saving crops, compresses and returns the output URI with the aspect
 * ratio. Load failures and exceptions thrown while saving are returned as an error extra under
 * result code 96.
 */
package com.telvalin.service.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.kevin.crop.util.BitmapLoadUtils;
import com.kevin.crop.view.GestureCropImageView;
import com.kevin.crop.view.OverlayView;
import com.kevin.crop.view.TransformImageView;
import com.kevin.crop.view.UCropView;
import com.telvalin.service.R;
import com.telvalin.service.base.BaseActivity;

import java.io.File;
import java.io.OutputStream;

public class CropActivity extends BaseActivity {

    TextView actionTitle;

    UCropView mUCropView;

    GestureCropImageView mGestureCropImageView;

    OverlayView mOverlayView;

    FloatingActionButton mSaveFab;

    /**
     * Taken from the intent in setImageData. It is both the write target and the URI returned to
     * the caller.
     */
    private Uri mOutputUri;

    private String ROOT_PATH;

    private View actionBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // Directory under the app's private files area; cropAndSaveImage creates it before writing
        // if it is missing.
        ROOT_PATH = getFilesDir() + "/.certificate/";
        initLayout();
    }

    /**
     * 切割监听
     */
    private TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }

        // Runs once the image has loaded. The fade-in makes the crop view visible and snaps the
        // image inside the crop bounds as the animation starts.
        @Override
        public void onLoadComplete() {
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.crop_fade_in);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    CropActivity.this.mUCropView.setVisibility(View.VISIBLE);
                    CropActivity.this.mGestureCropImageView.setImageToWrapCropBounds();
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            CropActivity.this.mUCropView.startAnimation(fadeIn);
        }

        // A load failure is sent back as an error result under code 96 and the screen closes.
        @Override
        public void onLoadFailure(Exception e) {
            CropActivity.this.setResultException(e);
            CropActivity.this.finish();
        }
    };

    private void initLayout() {

        actionBack = findViewById(R.id.title_back);
        actionBack.setOnClickListener(view -> finish());

        actionTitle = (TextView) findViewById(R.id.title_center_text);
        actionTitle.setText("裁剪图片");


        mUCropView = (UCropView) findViewById(R.id.weixin_act_ucrop);
        mGestureCropImageView = mUCropView.getCropImageView();
        mOverlayView = mUCropView.getOverlayView();
        mSaveFab = (FloatingActionButton) findViewById(R.id.crop_act_save_fab);
        initCropView();
        //保存图片(裁剪图片)
        mSaveFab.setOnClickListener(view -> cropAndSaveImage());
        addListener();
    }

    private void cropAndSaveImage() {

        OutputStream outputStream = null;

        try {
            // cropImage yields the bitmap inside the crop frame. A null result is reported as an
            // error and nothing is written.
            Bitmap bitmap = mGestureCropImageView.cropImage();
            if (bitmap != null) {

                File file = new File(ROOT_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }

                outputStream = getContentResolver().openOutputStream(mOutputUri);
                // Writes JPEG at quality 85 out of 100. The bitmap is recycled right after, once
                // its pixels are in the stream.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream);
                bitmap.recycle();

                setResultUri(mOutputUri, mGestureCropImageView.getTargetAspectRatio());

                finish();

            } else {
                setResultException(new NullPointerException("CropImageView.cropImage() returned null."));
            }
        } catch (Exception e) {
            setResultException(e);
            finish();
        } finally {
            // Runs on every path, including when opening the stream or compressing throws. The
            // stream is still null if cropImage returned null or the open failed.
            BitmapLoadUtils.close(outputStream);

        }
    }

    private void addListener() {
        mGestureCropImageView.setTransformImageListener(mImageListener);
    }

    private void initCropView() {
        mGestureCropImageView.setScaleEnabled(true);
        mGestureCropImageView.setRotateEnabled(true);
        mOverlayView.setDimmedColor(Color.parseColor("#AA000000"));
        mOverlayView.setOvalDimmedLayer(false);
        mOverlayView.setShowCropFrame(true);
        mOverlayView.setShowCropGrid(false);
        Intent intent = getIntent();
        setImageData(intent);
    }

    private void setImageData(Intent intent) {

        // The caller must supply both URIs under these keys; otherwise the activity ends with an
        // error result.
        Uri inputUri = intent.getParcelableExtra("com.kevin.crop.InputUri");

        mOutputUri = intent.getParcelableExtra("com.kevin.crop.OutputUri");

        if (inputUri != null && mOutputUri != null) {
            try {
                mGestureCropImageView.setImageUri(inputUri);
            } catch (Exception e){
                setResultException(e);
                finish();
            }
        } else {
            setResultException(new NullPointerException("Both input and output Uri must be specified"));
            finish();
        }

        if (intent.getBooleanExtra("com.kevin.crop.AspectRatioSet", false)) {
            float ratioX = intent.getFloatExtra("com.kevin.crop.AspectRatioX", 0.0F);
            float ratioY = intent.getFloatExtra("com.kevin.crop.AspectRatioY", 0.0F);
            // The ratio is X divided by Y; for example, 4 and 3 give about 1.33. If either value
            // is zero or negative, 0 is passed instead.
            mGestureCropImageView.setTargetAspectRatio(ratioX > 0 && ratioY > 0 ? ratioX / ratioY : 0.0F);
        }

        if (intent.getBooleanExtra("com.kevin.crop.MaxSizeSet", false)) {

            int maxSizeX = intent.getIntExtra("com.kevin.crop.MaxSizeX", 0);
            int maxSizeY = intent.getIntExtra("com.kevin.crop.MaxSizeY", 0);
            // Both sizes must be positive to take effect. Otherwise the limit is skipped with a
            // debug log and cropping goes on without it.
            if (maxSizeX > 0 && maxSizeY > 0) {
                mGestureCropImageView.setMaxResultImageSizeX(maxSizeX);
                mGestureCropImageView.setMaxResultImageSizeY(maxSizeY);
            } else {
                Log.d("CropActivity", "EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y must be greater than 0");
            }
        }
    }

    /**
     * The success result carries the output URI and the target aspect ratio under the crop
     * library's keys.
     */
    private void setResultUri(Uri outputUri, float targetAspectRatio) {
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("com.kevin.crop.OutputUri", outputUri)
                .putExtra("com.kevin.crop.CropAspectRatio", targetAspectRatio));
    }

    private void setResultException(Throwable throwable) {
        // Errors use result code 96 with the Throwable under the error key, so the caller can tell
        // them apart from RESULT_OK and RESULT_CANCELED.
        setResult(96, new Intent().putExtra("com.kevin.crop.Error", throwable));
    }
}
