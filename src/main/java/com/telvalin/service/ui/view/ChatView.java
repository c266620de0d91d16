/*
 * Floating round button that lives in its own window: the constructor adds it through
 * WindowManager, vertically centred, and then moves it to the right edge. Touches drag the window
 * once the finger moves past a threshold, a release after dragging snaps it to the nearer left or
 * right edge, and a release without dragging calls the OnTapListener. destory hides the view and
 * removes the window, after which no position update may run.
 */
package com.telvalin.service.ui.view;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.telvalin.service.R;
import com.telvalin.service.utils.CommonUtils;

public class ChatView extends RelativeLayout
{
    private final static int LEFT = 0;
    private final static int RIGHT = 1;
    private final static int TOP = 3;
    private final static int BUTTOM = 4;
    private boolean isScroll;
    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    /**
     * dpi holds the window's side length in pixels, not a screen density; the width and height are
     * read once, so later rotation is not picked up.
     */
    private int screenWidth, screenHeight, dpi;
    private float mTouchStartX, mTouchStartY;
    private float x, y;
    private OnTapListener onTouch;

    public ChatView(Activity mActivity)
    {
        super(mActivity);
         LayoutInflater.from(mActivity).inflate(R.layout.chat_view, this);
        setBackgroundResource(R.mipmap.online_consultation_icon);
        wm = (WindowManager) mActivity.getSystemService(mActivity.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        dpi = CommonUtils.dpToPx(57.0F);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // FLAG_NOT_FOCUSABLE keeps key input and focus with the window underneath while this one
        // still gets touches.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //设置浮窗的宽和高
        wmParams.width = dpi;
        wmParams.height = dpi;
        // Shifting right by one halves the free height: screenHeight 1920 with dpi 171 gives 1749
        // >> 1 = 874, centring the button vertically.
        wmParams.y = (screenHeight - dpi)>>1;

        // The view must be attached here before initReight, because updateViewLayout works only on
        // a view already added to the WindowManager.
        wm.addView(this, wmParams);
        initReight();
    }

    private int dpi(int densityDpi)
    {
        int dpi = 0;
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) //120
        {
            dpi = 36;
        }
        else if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM)//160
        {
            dpi = 48;
        }

        else if (densityDpi <= DisplayMetrics.DENSITY_HIGH)//240
        {
            dpi = 72;
        }
        else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH)//320
        {
            dpi = 96;
        }
        else
        {
            dpi = 108;
        }
        return dpi;
    }

    /**
     * 显示在层面上
     */
    public void show()
    {
        if (!isShown())
        {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏起来
     */
    public void hide()
    {
        setVisibility(GONE);
    }

    /**
     * 销毁掉
     */
    public void destory()
    {
        hide();
        // Removes the window synchronously; afterwards updateViewLayout would fail, so touch
        // handling must not move it again.
        wm.removeViewImmediate(this);
    }

    public void setOnTouch(OnTapListener onTouch)
    {
        this.onTouch = onTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Raw coordinates are screen-relative while getX and getY are inside the view; their
        // difference keeps the finger on the same spot of the button while dragging.
        x = event.getRawX();
        y = event.getRawY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScroll)
                {
                    updateViewPosition();
                }
                else
                {
                    // Until the finger moves more than a third of the side (171 / 3 = 57 px),
                    // moves are ignored, so small jitter still counts as a tap on release.
                    if (Math.abs(mTouchStartX - event.getX()) > dpi / 3 || Math.abs(mTouchStartY - event.getY()) > dpi / 3)
                    {
                        updateViewPosition();
                    }
                    else
                    {
                        break;
                    }
                }
                // Once set, every later move follows the finger without the threshold check.
                isScroll = true;

                break;
            case MotionEvent.ACTION_UP:
                if (isScroll)
                {
                    autoView();
                }
                else
                {
                    if (onTouch != null)
                    {
                        onTouch.onTap();
                    }
                }
                isScroll = false;
                // Resetting here makes each gesture start from a fresh ACTION_DOWN.
                mTouchStartX = mTouchStartY = 0;
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        // Returning true consumes the gesture, so this view receives the MOVE and UP events that
        // follow DOWN.
        return true;
    }

    /**
     * 移动控件到边缘吸附
     */
    private void autoView()
    {
        int[] local = new int[2];
        getLocationOnScreen(local);
        // Compares the button's centre with the screen's centre: screenWidth 1080 and width 171
        // give 540 - 85 = 455, so a left edge at 400 snaps left.
        if (local[0] < screenWidth / 2 - getWidth() / 2)
        {
            updateViewPosition(LEFT);
        }
        else
        {
            updateViewPosition(RIGHT);
        }
    }

    /**
     * 初始化控件居于右边
     */
    public void initReight()
    {
        updateViewPosition(RIGHT);
    }

    /**
     * 方向移动
     */
    private void updateViewPosition(final int flag)
    {
        switch (flag)
        {

            case LEFT:
                wmParams.x = 0;
                break;
            case RIGHT:
                // Right edge position: 1080 - 171 = 909 keeps the whole button on screen.
                wmParams.x = screenWidth - dpi;
                break;
            case TOP:
                wmParams.y = 0;
                break;
            case BUTTOM:
                wmParams.y = screenHeight - dpi;
                break;
            default:
                break;
        }
        wm.updateViewLayout(this, wmParams);
    }

    /**
     * 更新view的位置，由触摸的位置决定
     */
    private void updateViewPosition()
    {
        wmParams.x = (int) (x - mTouchStartX);
        // Besides the touch offset, y is lowered by screenHeight / 25, which is 76 px on a 1920 px
        // screen.
        wmParams.y = (int) (y - mTouchStartY - screenHeight / 25);
        wm.updateViewLayout(this, wmParams);
        return;
    }

    public interface OnTapListener
    {
        public void onTap();
    }

}
