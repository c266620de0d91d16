/*
 * A photo slot that shows a placeholder image, a title and an add prompt until a photo URL is
 * applied. After that it shows the photo and hides the prompt. upLoadPhotoSuccess also stores the
 * URL in UserSession under a key chosen by the caller. The delete icon brings back the add prompt
 * and, when a delete listener is registered, blanks the session value under the listener's key
 * before notifying that listener.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.utils.UserSession;

/**
 * 上传图片
 */

public class AddPhotoView extends FrameLayout implements OnClickListener {

    private LinearLayout mLinAddPhoto;
    private ImageView mIvPhoto;
    private TextView mTvTitle;
    private ImageView ivDel;

    /**
     * Read from XML only in the two-argument constructor. The other constructors leave both fields
     * null, so the title shows nothing and no placeholder image is set.
     */
    private String title;// 添加照片标示
    private Integer image;// 添加照片标示

    private OnDeletePhotoClickListener mOnDeletePhotoClickListener;
    private String deletePhotoKey;

    public AddPhotoView(Context context) {
        super(context);

        initView(context);
    }

    // 显示照片和添加照片的布局
    public AddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AddPhotoView);
        // 索引1为标题, 索引0为背景图片
        title = array.getString(1);
        // Without an image attribute, the placeholder falls back to R.mipmap.photograph_bg.
        image = array.getResourceId(0, R.mipmap.photograph_bg);
        array.recycle();

        // Both attributes must be read before initView, which applies them to the inflated views.
        initView(context);
    }

    public AddPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this view with attachToRoot true makes the inflated layout a child of this
        // FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_photo_view, this, true);
        mLinAddPhoto = (LinearLayout) view.findViewById(R.id.mLinAddPhoto);
        mIvPhoto = (ImageView) view.findViewById(R.id.iv_add_photo);
        mTvTitle = (TextView) view.findViewById(R.id.mTvTitle);
        ivDel = (ImageView) view.findViewById(R.id.iv_photo_del);
        ivDel.setOnClickListener(this);//删除照片点击

        //初始化
        mTvTitle.setText(title);
        if (image != null) {
            mIvPhoto.setImageResource(image);
        }
    }

    /**
     * 上传照片成功
     */
    public void upLoadPhotoSuccess(String key, String url) {
        // The key passed here is separate from the one given to setOnDeletePhotoClickListener. A
        // delete only blanks the listener's key.
        mIvPhoto.setImageURI(Uri.parse(url));//显示照片
        mLinAddPhoto.setVisibility(GONE);
        //session存储照片
        UserSession.getInstance().put(key, url);
    }

    /**
     * 设置是否显示删除
     */
    public void setIsShowDelete(boolean isShowDelete) {
        if (isShowDelete) {
            ivDel.setVisibility(VISIBLE);
        } else {
            ivDel.setVisibility(GONE);
        }
    }

    public void setText(String text) {
        mTvTitle.setText(text);
    }

    /**
     * Unlike upLoadPhotoSuccess, this only displays the photo and leaves UserSession untouched.
     */
    public void setImage(String url) {
        mIvPhoto.setImageURI(Uri.parse(url));
        mLinAddPhoto.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo_del://删除照片
                // The add prompt reappears over the old image, and mIvPhoto keeps its picture.
                mLinAddPhoto.setVisibility(VISIBLE);//显示加号、添加照片
                if (mOnDeletePhotoClickListener != null) {
                    // The session value is overwritten with an empty string rather than removed.
                    // This happens only when a listener was registered together with its key.
                    UserSession.getInstance().put(deletePhotoKey, "");//session存储照片
                    mOnDeletePhotoClickListener.onPhotoDeleted();
                }
                break;
        }
    }

    public void setOnDeletePhotoClickListener(String key, OnDeletePhotoClickListener listener) {
        deletePhotoKey = key;
        mOnDeletePhotoClickListener = listener;
    }

    public interface OnDeletePhotoClickListener {
        void onPhotoDeleted();
    }

}
