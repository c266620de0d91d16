/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): an ImageView that keeps
 * its zoom limits. The stand-in shows the image unzoomed; pinch zooming is not drawn.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private float minimumScale = 1f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }
}
