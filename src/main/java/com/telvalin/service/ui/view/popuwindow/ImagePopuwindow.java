/*
 * Opens a full-width popup that shows one image from imageUrl in a zoomable PhotoView, loaded
 * through Glide; tapping the image closes it.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.telvalin.service.R;

public class ImagePopuwindow extends PopupWindow{
    private View view;
    private Context mContext;
    private PhotoView mImageView;
    private String imageUrl;

    public ImagePopuwindow(Context context,String imageUrl) {
        super(context);
        this.mContext = context;
        this.imageUrl = imageUrl;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_image, null);
        mImageView = (PhotoView) view.findViewById(R.id.mImageView);

        // Glide shows the placeholder while loading and the error drawable on failure. It caches
        // the decoded resource on disk rather than the source data.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.nim_placeholder_video_impl)
                .error(R.drawable.progressbar_vx)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(mContext)
                .asBitmap()
                .apply(requestOptions)
                .load(imageUrl)
                .into(mImageView);
        //设置最小缩放
        mImageView.setMinimumScale(0.8f);

        // A single tap on the image closes the window.
        mImageView.setOnClickListener(view -> dismiss());

        setContentView(view);
        initWindow();
    }

    private void initWindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the display's pixel height instead of MATCH_PARENT. With clipping off, the
        // window can extend past the usable area, and the scale animation style plays on show and
        // dismiss.
        this.setHeight(mContext.getResources().getDisplayMetrics().heightPixels);
        this.setClippingEnabled(false);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.picker_view_scale_anim);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }


}
