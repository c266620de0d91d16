// Stand-in for the kevin crop library's com.kevin.crop.view.GestureCropImageView: shows the picture
// filling the crop area of its OverlayView, lets the user zoom in with a pinch (when scaling is
// enabled), and crops: the part of the picture under the crop area (the largest centred region of
// the target aspect ratio, shrunk by the zoom) is copied into a new bitmap, scaled down to fit the
// largest result size if one was set. A target aspect ratio of 0 means the picture's own ratio.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureCropImageView extends TransformImageView {

    private static final float MAX_SCALE = 10f;

    /** The overlay drawn over this view, told the crop's ratio (set by UCropView). */
    OverlayView overlayView;

    private float targetAspectRatio;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private float currentScale = 1f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                currentScale = Math.max(1f, Math.min(MAX_SCALE, currentScale * detector.getScaleFactor()));
                updateImageMatrix();
                if (transformImageListener != null) {
                    transformImageListener.onScale(currentScale);
                }
                return true;
            }
        });
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        updateCropBounds();
    }

    /** The width / height ratio of the crop: the one set, or the picture's own if 0 was set. */
    public float getTargetAspectRatio() {
        Bitmap bitmap = getViewBitmap();
        if (targetAspectRatio > 0 || bitmap == null) {
            return targetAspectRatio;
        }
        return (float) bitmap.getWidth() / bitmap.getHeight();
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        this.maxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        this.maxResultImageSizeY = maxResultImageSizeY;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    /** Fits the picture so that it covers the whole crop area. */
    public void setImageToWrapCropBounds() {
        currentScale = Math.max(1f, currentScale);
        updateImageMatrix();
    }

    /** A new bitmap holding the cropped part of the picture, or null if none is loaded. */
    public Bitmap cropImage() {
        Bitmap source = getViewBitmap();
        if (source == null || source.isRecycled()) {
            return null;
        }
        float ratio = getTargetAspectRatio();
        float cropWidth = source.getWidth();
        float cropHeight = cropWidth / ratio;
        if (cropHeight > source.getHeight()) {
            cropHeight = source.getHeight();
            cropWidth = cropHeight * ratio;
        }
        cropWidth /= currentScale;
        cropHeight /= currentScale;
        float left = (source.getWidth() - cropWidth) / 2;
        float top = (source.getHeight() - cropHeight) / 2;
        Rect sourceRect = new Rect(Math.round(left), Math.round(top),
                Math.round(left + cropWidth), Math.round(top + cropHeight));

        float resultScale = 1f;
        if (maxResultImageSizeX > 0 && maxResultImageSizeY > 0) {
            resultScale = Math.min(1f, Math.min(maxResultImageSizeX / cropWidth, maxResultImageSizeY / cropHeight));
        }
        int resultWidth = Math.max(1, Math.round(cropWidth * resultScale));
        int resultHeight = Math.max(1, Math.round(cropHeight * resultScale));

        Bitmap result = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, sourceRect, new Rect(0, 0, resultWidth, resultHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    protected void onImageLoaded() {
        currentScale = 1f;
        updateCropBounds();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleEnabled && getViewBitmap() != null) {
            scaleDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateCropBounds() {
        if (overlayView != null) {
            overlayView.setTargetAspectRatio(getTargetAspectRatio());
        }
        updateImageMatrix();
    }

    /** Scales the picture to cover the crop area (times the zoom) and centres it on it. */
    private void updateImageMatrix() {
        Bitmap bitmap = getViewBitmap();
        RectF crop = OverlayView.computeCropRect(getWidth(), getHeight(), getTargetAspectRatio());
        if (bitmap == null || crop.isEmpty()) {
            return;
        }
        float scale = Math.max(crop.width() / bitmap.getWidth(), crop.height() / bitmap.getHeight()) * currentScale;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(crop.centerX() - bitmap.getWidth() * scale / 2,
                crop.centerY() - bitmap.getHeight() * scale / 2);
        setImageMatrix(imageMatrix);
    }
}
