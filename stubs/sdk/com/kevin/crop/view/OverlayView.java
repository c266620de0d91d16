// Stand-in for the kevin crop library's com.kevin.crop.view.OverlayView: drawn over the picture to
// crop, it dims everything outside the crop area (a rectangle, or the oval inside it) and can
// frame the area and divide it into thirds. The crop area is the largest rectangle of the target
// aspect ratio centred in the view, inset a little from its edges.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {

    /** Share of the smaller side of the view left free around the crop area. */
    private static final float INSET = 0.05f;

    private final RectF cropRect = new RectF();
    private final Path dimmedPath = new Path();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int dimmedColor = 0x8C000000;
    private boolean ovalDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private float targetAspectRatio;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStrokeWidth(density);
    }

    public void setDimmedColor(int dimmedColor) {
        this.dimmedColor = dimmedColor;
        invalidate();
    }

    public void setOvalDimmedLayer(boolean ovalDimmedLayer) {
        this.ovalDimmedLayer = ovalDimmedLayer;
        updateCropRect();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        invalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        invalidate();
    }

    /** Set by the crop image view once it knows the ratio of its crop. */
    void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        updateCropRect();
    }

    /** The crop area, in a view of the given size, for the given width / height ratio. */
    static RectF computeCropRect(int width, int height, float aspectRatio) {
        RectF rect = new RectF();
        if (width <= 0 || height <= 0 || aspectRatio <= 0) {
            return rect;
        }
        float inset = Math.min(width, height) * INSET;
        float freeWidth = width - 2 * inset;
        float freeHeight = height - 2 * inset;
        float cropWidth = freeWidth;
        float cropHeight = cropWidth / aspectRatio;
        if (cropHeight > freeHeight) {
            cropHeight = freeHeight;
            cropWidth = cropHeight * aspectRatio;
        }
        float left = (width - cropWidth) / 2;
        float top = (height - cropHeight) / 2;
        rect.set(left, top, left + cropWidth, top + cropHeight);
        return rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
    }

    private void updateCropRect() {
        cropRect.set(computeCropRect(getWidth(), getHeight(), targetAspectRatio));
        dimmedPath.reset();
        if (ovalDimmedLayer) {
            dimmedPath.addOval(cropRect, Path.Direction.CW);
        } else {
            dimmedPath.addRect(cropRect, Path.Direction.CW);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.clipPath(dimmedPath, Region.Op.DIFFERENCE);
        canvas.drawColor(dimmedColor);
        canvas.restore();

        if (showCropGrid) {
            for (int i = 1; i < 3; i++) {
                float x = cropRect.left + cropRect.width() * i / 3;
                float y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropRect, framePaint);
        }
    }
}
