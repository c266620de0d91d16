/*
 * Works as a single photo slot. It inflates a layout holding a thumbnail, a zoom-in area,
 * take-photo and delete buttons, and two optional labels, and it keeps the current image path in
 * imageUrl. A caller registers a listener and a type with onTakePhotoClick, then feeds results
 * back through setImage, setImageFile or setProgress. The take-photo button hands that type back
 * to the listener. The delete button asks for confirmation and then clears the image. The zoom
 * area opens a popup showing imageUrl. Delete and take-photo do nothing until a listener has been
 * registered.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvalin.service.R;
import com.telvalin.service.listener.TakePhotoListener;
import com.telvalin.service.ui.view.popuwindow.ImagePopuwindow;

import java.io.File;

public class CustomTakePhotoView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private View view;
    private RelativeLayout mRelZoomInToSee;
    private ImageView mIvDelete,mIvTakePhoto,mIvPhoto;
    private TextView mTvBody;
    private TextView mTvTitle;
    private TextView mTvLeftTitlePrompt;
    private TakePhotoListener takePhotoListener;
    /**
     * Opaque value stored by onTakePhotoClick and passed back unchanged to takePhoto, so one
     * listener can tell several photo slots apart.
     */
    private int takePhotoType;
    /**
     * Starts as an empty string, so getImageUrl returns "" until an image is set, and deletePhoto
     * skips clearing while it stays empty.
     */
    private String imageUrl = "";
    /**
     * These two flags are read only in the two-argument constructor. In the other constructors
     * they keep the field default false, which hides the buttons and the zoom area.
     */
    private boolean takePhotoVisbility;
    private boolean photo_visbility;
    private String leftTitle, leftTitlePrompt;

    public CustomTakePhotoView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public CustomTakePhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Styleable indices used here are 0 for the left title, 1 for its prompt, 2 for zoom-area
        // visibility (default false) and 3 for button visibility (default true). They must be read
        // before initView, because initView applies them; the array is recycled once all four
        // reads are done.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTakePhotoView, 0, 0);
        takePhotoVisbility = a.getBoolean(3, true);
        photo_visbility = a.getBoolean(2, false);
        leftTitle = a.getString(0);
        leftTitlePrompt = a.getString(1);
        a.recycle();
        initView(context);
    }

    public CustomTakePhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context){
        view = LayoutInflater.from(context).inflate(R.layout.custom_take_photo_view, this, true);

        mRelZoomInToSee = view.findViewById(R.id.mRelZoomInToSee);
        mIvDelete = view.findViewById(R.id.mIvDelete);
        mIvTakePhoto = view.findViewById(R.id.mIvTakePhoto);
        mIvPhoto = view.findViewById(R.id.mIvPhoto);
        mTvBody = view.findViewById(R.id.mTvBody);
        mTvTitle = view.findViewById(R.id.mTvTitle);
        mTvLeftTitlePrompt = view.findViewById(R.id.mTvLeftTitlePrompt);
        mIvDelete.setOnClickListener(this);
        mRelZoomInToSee.setOnClickListener(this);
        // Applies the constructor flags. Each label is hidden when its text is empty so that no
        // blank row is left.
        setVisableTakePhotoDelete(takePhotoVisbility);
        mRelZoomInToSee.setVisibility(photo_visbility ? VISIBLE : GONE);
        mTvTitle.setText(TextUtils.isEmpty(leftTitle) ? "" : leftTitle);
        mTvTitle.setVisibility(TextUtils.isEmpty(leftTitle) ? GONE : VISIBLE);
        mTvLeftTitlePrompt.setText(TextUtils.isEmpty(leftTitlePrompt) ? "" : leftTitlePrompt);
        mTvLeftTitlePrompt.setVisibility(TextUtils.isEmpty(leftTitlePrompt) ? GONE : VISIBLE);
        mIvTakePhoto.setOnClickListener(this);
    }

    /**
     * An empty path hides the zoom area but still stores the empty value. Otherwise the URI is set
     * directly, and Glide then loads the same path with a placeholder, an error drawable,
     * resource-only disk caching and centre crop, replacing that image. The body text is then set
     * to the zoom prompt and the zoom area is shown.
     */
    public void setImage(Context context, String urlImage){
        imageUrl = urlImage;
        if (TextUtils.isEmpty(urlImage)){
            mRelZoomInToSee.setVisibility(GONE);
        }else {
            mIvPhoto.setImageURI(Uri.parse(urlImage));
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.nim_placeholder_video_impl)
                    .error(R.drawable.progressbar_vx_small)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop();
            Glide.with(context)
                    .asDrawable()
                    .apply(options)
                    .load(urlImage)
                    .into(mIvPhoto);
            mTvBody.setText("放大查看");
            mRelZoomInToSee.setVisibility(VISIBLE);
        }

    }
    /**
     * A null file paints the thumbnail black and resets imageUrl. A non-null file leaves imageUrl
     * untouched, so getImageUrl keeps returning whatever setImage(String) last stored. The zoom
     * area is shown in both cases, including after a delete.
     */
    public void setImageFile(File imageUrl,String content){
        Glide.with(mIvPhoto.getContext())
                .load(imageUrl == null ? "" : Uri.fromFile(imageUrl))
                .into(mIvPhoto);
        if (imageUrl == null)mIvPhoto.setBackgroundColor(Color.BLACK);
        if (imageUrl == null)this.imageUrl = "";
        mTvBody.setText(content);
        mRelZoomInToSee.setVisibility(VISIBLE);
    }
    /**
     * Only records the path and sets the zoom prompt; it loads nothing. It pairs with
     * setImageFile, which does the actual display.
     */
    public void setImage(String urlImage){
        imageUrl = urlImage;
        mTvBody.setText("放大查看");

    }


    /**
     * Overwrites the body text with a percentage, for example 45 gives "45%", until setImage or
     * setImageFile replaces it.
     */
    public void setProgress(int progress){
        mTvBody.setText(progress + "%");
    }

    public void setVisableTakePhotoDelete(boolean visible){
        mIvDelete.setVisibility(visible ? VISIBLE : GONE);
        mIvTakePhoto.setVisibility(visible ? VISIBLE : GONE);
    }

    public void onTakePhotoClick(TakePhotoListener takePhotoListener,int takePhotoType){
        this.takePhotoListener = takePhotoListener;
        this.takePhotoType = takePhotoType;
    }
    /**
     * Always hides the take-photo and delete buttons, whatever title is given. A view configured
     * this way is display-only.
     */
    public void setTitle(String title, String titlePrompt){
        setVisableTakePhotoDelete(false);
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);

        mTvLeftTitlePrompt.setText(TextUtils.isEmpty(titlePrompt) ? "" : titlePrompt);
        mTvLeftTitlePrompt.setVisibility(TextUtils.isEmpty(titlePrompt) ? GONE : VISIBLE);
    }
    public String getImageUrl(){
        return TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
    }
    /**
     * On confirmation the image is cleared only if one is stored, via setImageFile(null, "") which
     * blanks both the thumbnail and the body. Both buttons dismiss the dialog.
     */
    public void deletePhoto(Context context){
        PublicDialog.Builder builder = new PublicDialog.Builder(context,"是否删除此照片","提示");
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (!TextUtils.isEmpty(imageUrl)){
                imageUrl = "";
                setImageFile(null,"");
            }
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mIvDelete:
                // Deletion is gated on a registered listener, even though the delete path itself
                // never calls that listener.
                if (takePhotoListener != null)deletePhoto(mIvDelete.getContext());
                break;
            case R.id.mIvTakePhoto:
                if (takePhotoListener != null)takePhotoListener.takePhoto(takePhotoType);
                break;
            case R.id.mRelZoomInToSee:
                // Opens the popup with the current imageUrl, which may be empty if no image has
                // been set yet.
                ImagePopuwindow imagePopuwindow = new ImagePopuwindow(mIvPhoto.getContext(),imageUrl);
                imagePopuwindow.showAtLocation(mIvPhoto, Gravity.CENTER, 0, 0);
                imagePopuwindow.setFocusable(false);
                break;
        }
    }
}
