// Stand-in for the kevin crop library's com.kevin.crop.view.TransformImageView: an ImageView that
// loads the picture to crop from a Uri (scaled down to at most MAX_BITMAP_SIZE on a side) and
// tells its listener when the picture is loaded, failed to load, or was scaled or rotated. The
// load's outcome is reported from the main thread's queue, so a listener set right after
// setImageUri still hears it.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kevin.crop.util.BitmapLoadUtils;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {

        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    private static final int MAX_BITMAP_SIZE = 2048;

    protected TransformImageListener transformImageListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap viewBitmap;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener transformImageListener) {
        this.transformImageListener = transformImageListener;
    }

    public void setImageUri(Uri imageUri) {
        final Bitmap bitmap;
        try {
            bitmap = decode(imageUri);
        } catch (final IOException | SecurityException e) {
            mainHandler.post(() -> {
                if (transformImageListener != null) {
                    transformImageListener.onLoadFailure(e);
                }
            });
            return;
        }
        viewBitmap = bitmap;
        setImageBitmap(bitmap);
        onImageLoaded();
        mainHandler.post(() -> {
            if (transformImageListener != null) {
                transformImageListener.onLoadComplete();
            }
        });
    }

    /** The loaded picture, or null before one is loaded. */
    protected Bitmap getViewBitmap() {
        return viewBitmap;
    }

    /** Called once a new picture is shown. */
    protected void onImageLoaded() {
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStream(uri, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a picture: " + uri);
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_BITMAP_SIZE || options.outHeight / sampleSize > MAX_BITMAP_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decodeStream(uri, options);
        if (bitmap == null) {
            throw new IOException("Can't decode the picture: " + uri);
        }
        return bitmap;
    }

    private Bitmap decodeStream(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Can't open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            BitmapLoadUtils.close(in);
        }
    }
}
