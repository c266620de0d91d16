/*
 * Compound view that shows one authentication photo card and switches it between states: an idle
 * state with a camera icon and prompt, success and failure states with their own icons and texts,
 * and an upload progress state. init reads the XML attributes once, applies them to the inflated
 * child views, and keeps the camera icon resource and prompt text in fields so initView can
 * restore the idle state later. Every show*View method hides the progress area and shows the
 * camera area, while showProgressBar does the reverse, so after any of them only one of the two
 * areas is visible. The page image can be replaced from a resource, Uri, path or bitmap, and
 * progress is driven through setProgress or the exposed progress bar.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvalin.service.R;
import com.telvalin.service.ui.view.roundcornerprogressbar.RoundCornerProgressBar;
import com.telvalin.service.utils.CommonUtils;

/**
 * 认证页面的VIEW
 */
public class AuthenticationPageView extends FrameLayout
{
    /**
     * Root frame of the inflated layout; init gives it the page background read from attribute
     * index 14.
     */
    private FrameLayout authenticationPageView;

    /**
     * Fresco drawee that holds the page image; the setAuthenticationPageBackground overloads write
     * into it and getSimpleDraweeView hands it out.
     */
    private SimpleDraweeView authenticationPage;

    private View hollowFilletRectangle;

    /**
     * Camera area; the state methods toggle it against authenticationProgressView so the two never
     * show together after a state change.
     */
    private RelativeLayout authenticationCameraView;

    private ImageView authenticationCamera;

    private TextView authenticationText;

    private LinearLayout authenticationProgressView;

    private RoundCornerProgressBar authenticationProgressBar;
    private TextView authenticationProgressText;

    // 以下属性,用作初始化状态的还原
    private int cameraBackground;
    private int textBackground;
    private String text;

    public AuthenticationPageView(@NonNull Context context)
    {
        // Passes no attributes, so init falls back to every default value given in the getters.
        this(context, null);
    }

    public AuthenticationPageView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        // A defStyleAttr of 0 means no default style is taken from the theme.
        this(context, attrs, 0);
    }

    public AuthenticationPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * 初始化该控件
     *
     * @param context 上下文
     * @param attrs   attrs
     */
    private void init(Context context, AttributeSet attrs)
    {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below search inside it; they must follow this inflation or they would
        // return null.
        LayoutInflater.from(context).inflate(R.layout.authentication_page_view, this, true);

        this.authenticationPageView = findViewById(R.id.authentication_page_view);

        this.authenticationPage = findViewById(R.id.authentication_page);

        this.hollowFilletRectangle = findViewById(R.id.hollow_fillet_rectangle);

        this.authenticationCameraView = findViewById(R.id.authentication_camera_view);

        this.authenticationCamera = findViewById(R.id.authentication_camera);

        this.authenticationText = findViewById(R.id.authentication_text);

        this.authenticationProgressView = findViewById(R.id.authentication_progress_view);
        this.authenticationProgressBar = (RoundCornerProgressBar) findViewById(R.id.authentication_progress_bar);
        this.authenticationProgressText = (TextView) findViewById(R.id.authentication_progress_text);

        // With null attrs this still yields an array whose getters return the defaults passed to
        // them, so views built in code get the same setup as an XML view without attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AuthenticationPageView);

        if (null != a)
        {
            // 认证页面的背景
            int pageViewBg = a.getResourceId(14, R.drawable.driver_verification_page_bg);
            this.authenticationPageView.setBackgroundResource(pageViewBg);

            // 认证页面的背景
            int pageBg = a.getResourceId(15, R.mipmap.input_car_information_back_img);
            this.authenticationPage.setBackgroundResource(pageBg);

            boolean cameraVisible = a.getBoolean(1, true);
            if (cameraVisible)
            {
                this.authenticationCameraView.setVisibility(View.VISIBLE);
            }
            else
            {
                this.authenticationCameraView.setVisibility(View.GONE);
            }

            //相机图标
            cameraBackground = a.getResourceId(0, R.mipmap.authentication_photograph_icon);
            // The resource id is kept in cameraBackground so initView can put the same icon back
            // after a success or failure icon replaced it.
            this.authenticationCamera.setBackgroundResource(cameraBackground);

            //文本控件背景
            textBackground = a.getResourceId(10, R.drawable.radius_white_15dp);
            this.authenticationText.setBackgroundResource(textBackground);

            //文字
            text = a.getString(9);
            // getString returns null when the attribute is absent; the null is stored as is and
            // initView later applies the same value again.
            this.authenticationText.setText(text);
            int textColor = a.getColor(11, Color.WHITE);
            this.authenticationText.setTextColor(textColor);
            // getDimension returns pixels, so the default 14 is scaled to pixels as well.
            // setTextSize(float) expects sp, so the value is converted first. At density 3.0, 42px
            // becomes 14, and the default also becomes 14.
            float textSize = a.getDimension(12, 14 * getResources().getDisplayMetrics().density);
            this.authenticationText.setTextSize(px2dip(textSize));

            //进度条控件的显示状态
            boolean progressVisibility = a.getBoolean(8, false);
            // The progress area defaults to hidden, so a fresh view shows only the camera area
            // unless the XML asks otherwise.
            if (progressVisibility)
            {
                this.authenticationProgressView.setVisibility(VISIBLE);
            }
            else
            {
                this.authenticationProgressView.setVisibility(GONE);
            }

            //进度条背景
            int progressBackground = a.getResourceId(2, R.drawable.authentication_progress_bar_bg);
            this.authenticationProgressBar.setProgressBackgroundDrawable(getResources().getDrawable(progressBackground));

            int progressColor = a.getColor(3, getResources().getColor(R.color.authentication_progress_color));
            this.authenticationProgressBar.setProgressColor(progressColor);


            int progressTextBackground = a.getResourceId(5, R.drawable.authentication_progress_text_bg);
            this.authenticationProgressText.setBackgroundResource(progressTextBackground);

            String progressText = a.getString(4);
            // A null text here is only a starting value; setProgress overwrites it with the
            // formatted percentage.
            this.authenticationProgressText.setText(progressText);

            int progressTextColor = a.getColor(6, Color.WHITE);
            this.authenticationProgressText.setTextColor(progressTextColor);

            float progressTextSize = a.getDimension(7, 14 * getResources().getDisplayMetrics().density);
            // Same pixel-to-size conversion as the prompt text: at density 2.0 a 28px attribute
            // becomes 14.
            this.authenticationProgressText.setTextSize(px2dip(progressTextSize));

            // Returns the array to the framework; every attribute must be read before this point.
            a.recycle();
        }
    }

    /**
     * 设置认证页面的背景 res
     */
    public void setAuthenticationPageBackground(@DrawableRes int backgroundRes)
    {
        // Sets the drawee's background layer, whereas the Uri, path and Bitmap overloads set its
        // image, so an image drawn by those sits on top of this background.
        this.authenticationPage.setBackgroundResource(backgroundRes);
    }

    /**
     * 设置认证页面的背景 Uri
     */
    public void setAuthenticationPageBackground(Uri uri)
    {
        // Decoding and sizing are left to CommonUtils.loadResizedImage, which is given the drawee
        // to load into.
        CommonUtils.loadResizedImage(uri, this.authenticationPage);
    }

    /**
     * 设置认证页面的背景 路径
     */
    public void setAuthenticationPageBackground(String path)
    {
        // The string is handed to the drawee as a URI string for Fresco to load.
        this.authenticationPage.setImageURI(path);
    }

    /**
     * 设置认证页面的背景 图片
     */
    public void setAuthenticationPageBackground(Bitmap background)
    {
        this.authenticationPage.setImageBitmap(background);
    }

    /**
     * 设置相机操作区域的显示隐藏
     */
    public void setCameraViewVisibility(boolean visibility)
    {
        // GONE rather than INVISIBLE, so the hidden area takes no layout space.
        if (visibility)
        {
            this.authenticationCameraView.setVisibility(View.VISIBLE);
        }
        else
        {
            this.authenticationCameraView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置相机背景图片
     */
    public void setCameraBackground(@DrawableRes int cameraBackground)
    {
        this.authenticationCamera.setBackgroundResource(cameraBackground);
    }

    /**
     * 设置相机可用状态
     */
    public void setCameraEnabled(boolean enabled)
    {
        this.authenticationCamera.setEnabled(enabled);
    }

    /**
     * 设置相机点击事件
     */
    public void setCameraClickListener(OnClickListener onClickListener)
    {
        // A null listener is ignored, so an earlier listener stays attached; passing null cannot
        // clear it.
        if (null != onClickListener)
        {
            this.authenticationCamera.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置进度条显示隐藏
     */
    public void setProgressViewVisibility(boolean visibility)
    {
        if (visibility)
        {
            this.authenticationProgressView.setVisibility(View.VISIBLE);
        }
        else
        {
            this.authenticationProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * 返回SimpleDraweeView对象，便于外部调用和控制
     */
    public SimpleDraweeView getSimpleDraweeView()
    {
        return this.authenticationPage;
    }

    /**
     * 返回RoundCornerProgressBar，用于控制显示进度
     */
    public RoundCornerProgressBar getRoundCornerProgressView()
    {
        // Callers use this bar directly for progress values; state switching still goes through
        // the show methods.
        return this.authenticationProgressBar;
    }

    /**
     * 设置认证页面的显示文字
     */
    public void setAuthenticationText(String authenticationText)
    {
        this.authenticationText.setText(authenticationText);
    }

    /**
     * 设置认证文字颜色
     */
    public void setAuthenticationTextColor(int authenticationTextColor)
    {
        this.authenticationText.setTextColor(authenticationTextColor);
    }

    /**
     * 设置认证文字大小
     */
    public void setAuthenticationTextSize(float authenticationTextSize)
    {
        // Unlike init, the value goes straight to setTextSize, so callers pass a scaled size
        // rather than pixels.
        this.authenticationText.setTextSize(authenticationTextSize);
    }

    /**
     * 初始化摄影界面
     */
    public void initView()
    {
        // Only the icon and text captured in init are restored; text background, colour and size
        // are left alone because no state method changes them.
        this.authenticationCamera.setBackgroundResource(this.cameraBackground);
        this.authenticationText.setText(this.text);

        // 隐藏进度条图表
        this.authenticationProgressView.setVisibility(View.GONE);
        this.authenticationCameraView.setVisibility(View.VISIBLE);
    }

    /**
     * 图片识别成功
     */
    public void showDiscernSuccessView()
    {
        // Success states share one icon and differ only in text: a string resource here and in
        // showUploadSuccessView, a caller string in showSuccessView.
        this.authenticationCamera.setBackgroundResource(R.mipmap.image_verify_success_icon);

        this.authenticationText.setText(R.string.image_recognition_success);

        // 隐藏进度条图表
        this.authenticationProgressView.setVisibility(View.GONE);
        this.authenticationCameraView.setVisibility(View.VISIBLE);
    }

    /**
     * 图片上传成功
     */
    public void showUploadSuccessView()
    {
        this.authenticationCamera.setBackgroundResource(R.mipmap.image_verify_success_icon);

        this.authenticationText.setText(R.string.image_update_success);

        // 隐藏进度条图表
        this.authenticationProgressView.setVisibility(View.GONE);
        this.authenticationCameraView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示成功状态及指定文字
     */
    public void showSuccessView(String resultText)
    {
        this.authenticationCamera.setBackgroundResource(R.mipmap.image_verify_success_icon);

        this.authenticationText.setText(resultText);

        // 隐藏进度条图表
        this.authenticationProgressView.setVisibility(View.GONE);
        this.authenticationCameraView.setVisibility(View.VISIBLE);
    }

    /**
     * 图片识别失败
     */
    public void showDiscernFailedView()
    {
        // Failure states mirror the success ones with the failed icon and their own texts.
        this.authenticationCamera.setBackgroundResource(R.mipmap.image_verify_failed_icon);

        this.authenticationText.setText(R.string.image_recognition_failed);

        // 隐藏进度条图表
        this.authenticationProgressView.setVisibility(View.GONE);
        this.authenticationCameraView.setVisibility(View.VISIBLE);
    }

    /**
     * 图片上传失败
     */
    public void showUploadFailedView()
    {
        this.authenticationCamera.setBackgroundResource(R.mipmap.image_verify_failed_icon);

        this.authenticationText.setText(R.string.image_update_failed);

        // 隐藏进度条图表
        this.authenticationProgressView.setVisibility(View.GONE);
        this.authenticationCameraView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示失败状态及指定文字
     */
    public void showFailedView(String resultText)
    {
        this.authenticationCamera.setBackgroundResource(R.mipmap.image_verify_failed_icon);

        this.authenticationText.setText(resultText);

        // 隐藏进度条图表
        this.authenticationProgressView.setVisibility(View.GONE);
        this.authenticationCameraView.setVisibility(View.VISIBLE);
    }


    /**
     * 显示进度条
     */
    public void showProgressBar()
    {
        // The bar is not reset here, so a value from an earlier upload shows until setProgress is
        // called again.
        this.authenticationCameraView.setVisibility(View.GONE);
        this.authenticationProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置上传进度
     */
    public void setProgress(int progress)
    {
        this.authenticationProgressBar.setProgress(progress);

        // The percentage is built before formatting: progress 42 passes "42%" as the argument of
        // the upload_progress_text resource.
        String text = getResources().getString(R.string.upload_progress_text, progress + "%");
        this.authenticationProgressText.setText(text);
    }

    /**
     * 将像素值换算为dip
     *
     * @param pxValue 文字大小
     * @return 转换后的dip
     */
    private int px2dip(float pxValue)
    {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 40px at density
        // 3.0 gives 13.33 + 0.5 = 13.83, cast to 13, while 42px gives 14.5, cast to 14.
        return (int) (pxValue / scale + 0.5f);
    }
}
