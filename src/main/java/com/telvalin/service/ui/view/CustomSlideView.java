/*
 * A slide-to-confirm bar in which the user drags a handle container to the right; on release it
 * either animates to the far end and reports unlocking, or springs back to the start. The
 * constructors that receive attributes first read the styled values (handle width, images,
 * background, text size, color and hint, threshold), then inflate the layout and install a touch
 * listener on the slide container. The listener moves the container by shifting its margins, fades
 * the hint as the distance grows, and drives SlideCallback. scrollToRight and scrollToLeft finish
 * the gesture with translation animations whose stop handlers clear the distance and set
 * mIsUnLocked; setStatus maps a task-step constant to hint text and background.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.telvalin.service.R;
import com.telvalin.service.utils.DisplayUtils;
import com.telvalin.service.utils.ScreenUtils;

public class CustomSlideView extends RelativeLayout {
    //开始任务
    public static final int START_TASK = 1;
    public static final int ARRANGE_CAR = 2;
    //后三个界面
    public static final int FOUND_CAR = 2;
    public static final int CHECK_CAR = 3;
    public static final int CAR_CHECKED = 4;
    //代充电界面
    public static final int GO_CHARGE = 5;
    public static final int ARRIVE_CHARGE = 6;
    public static final int START_CHARGE = 7;
    //代停车界面
    public static final int GO_PARKING = 8;
    public static final int ARRIVE_PARKING = 9;
    /**
     * Animation lengths in milliseconds: the short one is used by scrollToRight, the long one by
     * scrollToLeft.
     */
    private static final long DEAFULT_DURATIN_SHORT = 100;
    private static final long DEAFULT_DURATIN_LONG = 200;
    private static final String TAG = "Hero";
    public static final int TASK_STATUS_INITIAL = 0;
    public static final int TASK_STATUS_CONFIRMED = 1;
    protected Context mContext;
    private static final boolean LOG = true;
    /**
     * Static, so it is shared by every instance; each touch event recomputes it as the current
     * view width times THRESHOLD, e.g. width 1000 px with threshold 0.5 gives 500.
     */
    private static int DISTANCE_LIMIT = 600;
    /**
     * getTaskType returns this field; setStatus does not change it.
     */
    private int mCurrentTaskType = ARRANGE_CAR;
    /**
     * Overwritten by setStatus with whatever value it is given, including values that match no
     * case.
     */
    private int mCurrentStatus = TASK_STATUS_CONFIRMED;
    /**
     * Static and overwritten by init from attribute index 3 (default 0.5), so the last instance
     * inflated with attributes sets the threshold for all.
     */
    private static float THRESHOLD = 0.5f;
    /**
     * Chooses between the orange and blue backgrounds in setStatus; setEnabled ignores it.
     */
    private boolean isOrange = true;
    private RelativeLayout rl_root, rl_slide, rl_slide_enabled;
    private ImageView iv_slide;
    private TextView tv_hint;
    private int textSize;
    private String textHint;
    /**
     * Only setText updates this, so after setStatus or the initial hint, a setText with the string
     * given earlier is skipped even though the view now shows different text.
     */
    private String lastText;
    /**
     * Holds the resolved color value from getColor, not a resource id, and is passed straight to
     * setTextColor.
     */
    private int textColorResId;
    private int slideImageViewWidth;
    private int slideImageViewResId;
    private int slideImageViewResIdAfter;
    private int viewBackgroundResId;
    private SlideCallback mCallBack;
    /**
     * Raw X at the latest event minus raw X at the press; reset to 0 by both animation stop
     * handlers.
     */
    private int mSlidedDistance;
    /**
     * Raw X of the last move that was accepted, used to work out the per-event delta.
     */
    private int mLastX;
    private int mActionDownX;
    /**
     * 标识是否解锁了
     */
    private boolean mIsUnLocked;

    /**
     * Skips init, so the fields keep Java defaults: handle width 0, text size 0, null hint, color
     * 0 and resource ids 0, which makes the image and background checks in initView skip their
     * work.
     */
    public CustomSlideView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CustomSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // init recycles this TypedArray once it has read it, so it must be called before initView,
        // which uses the values it stores.
        init(context.obtainStyledAttributes(attrs, R.styleable.SlideToUnlockView));
        initView();
    }

    public CustomSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context.obtainStyledAttributes(attrs, R.styleable.SlideToUnlockView));
        initView();
    }

    public int getStatus() {
        return mCurrentStatus;
    }

    public int getTaskType() {
        return mCurrentTaskType;
    }

    /**
     * Toggles the flag; the new color only appears on the next setStatus call.
     */
    public void setIsOrange() {
        if (isOrange) {
            isOrange = false;
        } else {
            isOrange = true;
        }
    }

    /**
     * Null or empty text is ignored, as is text equal to the last string set here.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (!text.equals(lastText)) {
                tv_hint.setText(text);
                lastText = text;
            }
        }
    }

    /**
     * Swaps which container is visible and picks the orange or grey background, whatever isOrange
     * holds; the slide container's own enabled state is also set.
     */
    @Override
    public void setEnabled(boolean enabled) {
        rl_slide.setEnabled(enabled);
        if (enabled) {
            rl_slide_enabled.setVisibility(GONE);
            rl_slide.setVisibility(VISIBLE);
            rl_root.setBackgroundResource(R.drawable.orange_slide_bar_bg);
        } else {
            rl_slide.setVisibility(GONE);
            rl_slide_enabled.setVisibility(VISIBLE);
            rl_root.setBackgroundResource(R.drawable.grey_slide_bar_bg);
        }
    }

    /**
     * Status values matching no case keep the current hint text, but the background is still
     * replaced, which also overrides any background given through attributes.
     */
    public void setStatus(int currentTaskStatus) {
        mCurrentStatus = currentTaskStatus;
        switch (currentTaskStatus) {
            case START_TASK:
                tv_hint.setText(R.string.start_task_btn_text);
                break;
            case CHECK_CAR:
                tv_hint.setText(R.string.check_car_btn_text);
                break;
            case FOUND_CAR:
                tv_hint.setText(R.string.found_car_btn_text);
                break;
            case CAR_CHECKED:
                tv_hint.setText(R.string.check_car_finish_btn_text);
                break;
            case GO_CHARGE:
                tv_hint.setText(R.string.go_charge_btn_text);
                break;
            case ARRIVE_CHARGE:
                tv_hint.setText(R.string.arrive_charge_btn_text);
                break;
            case START_CHARGE:
                tv_hint.setText(R.string.start_charge_btn_text);
                break;
            case GO_PARKING:
                tv_hint.setText(R.string.go_parking_btn_text);
                break;
            case ARRIVE_PARKING:
                tv_hint.setText(R.string.arrive_parking_btn_text);
                break;
        }
        if (isOrange) {
            rl_root.setBackgroundResource(R.drawable.orange_slide_bar_bg);
        } else {
            rl_root.setBackgroundResource(R.drawable.blue_slide_bar_bg);
        }

    }


    private void init(TypedArray a) {
        // Handle width comes from attribute index 2, defaulting to 50 dp converted to pixels.
        slideImageViewWidth = (int) a.getDimension(2, DisplayUtils.dpToPx(getContext(), 50));
        // -1 marks an absent image; setImageDefault and the after-unlock swap only act when the id
        // is greater than 0.
        slideImageViewResId = a.getResourceId(0, -1);
        slideImageViewResIdAfter = a.getResourceId(1, -1);
        viewBackgroundResId = a.getResourceId(7, -1);
        // Read as an integer with a default of 7; initView converts it from dp to px and passes
        // the result to TextView.setTextSize, which takes scaled-pixel units.
        textSize = a.getInteger(6, 7);
        textHint = a.getString(5);
        textColorResId = a.getColor(4, getResources().getColor(android.R.color.white));
        THRESHOLD = a.getFloat(3, 0.5f);
        a.recycle();
    }

    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_view_slide_to_unlock, this, true);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
        rl_slide = (RelativeLayout) findViewById(R.id.rl_slide);
        rl_slide_enabled = (RelativeLayout) findViewById(R.id.rl_slide_enabled);
        iv_slide = (ImageView) findViewById(R.id.iv_slide);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        // The handle image is given the configured width; the same width sets the hint's right
        // margin and enters the unlock target in scrollToRight.
        RelativeLayout.LayoutParams iv_lp = (RelativeLayout.LayoutParams) iv_slide.getLayoutParams();
        iv_lp.width = slideImageViewWidth;
        iv_slide.setLayoutParams(iv_lp);
        setImageDefault();
        if (viewBackgroundResId > 0) {
            rl_root.setBackgroundResource(viewBackgroundResId);
        }
        ViewGroup.MarginLayoutParams tp = (ViewGroup.MarginLayoutParams) tv_hint.getLayoutParams();
        // Reserves a right margin on the hint equal to the handle width.
        tp.setMargins(0, 0, slideImageViewWidth, 0);
        tv_hint.setLayoutParams(tp);
        tv_hint.setTextSize(DisplayUtils.dpToPx(getContext(), (float) textSize));
        tv_hint.setTextColor(textColorResId);
        tv_hint.setText(textHint);

        rl_slide.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {

                // Recomputing the limit from getWidth on every event keeps it in step with size
                // changes after layout.
                int slideViewWidth = getWidth();
                DISTANCE_LIMIT = (int) (slideViewWidth * THRESHOLD);
                int dX;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // onSlideStart fires before the unlocked check, so a press on an already
                        // unlocked bar still reports a start.
                        if (mCallBack != null) {
                            mCallBack.onSlideStart();
                        }
                        //如果已经解锁，不再处理
                        if (mIsUnLocked) {
                            // Returning false means this listener does not consume a press while
                            // the bar is unlocked.
                            return false;
                        }
                        mLastX = (int) event.getRawX();
                        mActionDownX = (int) event.getRawX();
                        logI(TAG, mLastX + "X,=============================ACTION_DOWN");
                        resetImageViewAlpha(0.8f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        logI(TAG, "=============================ACTION_MOVE");
                        logI(TAG, "event.getRawX()=============================" + event.getRawX());
                        // dX is measured from the last accepted position and moves the container;
                        // mSlidedDistance is measured from the press and decides unlocking.
                        dX = (int) event.getRawX() - mLastX;
                        logI(TAG, "dX=============================" + dX);
                        mSlidedDistance = (int) event.getRawX() - mActionDownX;
                        logI(TAG, "mSlidedDistance=============================" + mSlidedDistance);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        int left = params.leftMargin;
                        int top = params.topMargin;
                        int right = params.rightMargin;
                        int bottom = params.bottomMargin;
                        // Raising the left margin and lowering the right one by the same dX shifts
                        // the container sideways without changing its width.
                        left = left + dX;
                        right = right - dX;
                        logI(TAG, "left:" + params.leftMargin + ",top:" + params.topMargin + ",right:" + params.rightMargin + ",bottom" + params.bottomMargin);
                        // Moves are accepted only while the distance is between 0 and the width
                        // minus 58 dp, e.g. 1000 px wide at 3x density gives 1 to 825. Outside
                        // that range the event is consumed with no move and mLastX stays put, so
                        // the next accepted move's dX includes the skipped travel.
                        if (mSlidedDistance > 0 && mSlidedDistance < (slideViewWidth - ScreenUtils.dpToPx(58.0f))) {
                            params.setMargins(left, top, right, bottom);
                            logI(TAG, left + "=============================MOVE");
                            v.setLayoutParams(params);
                            resetTextViewAlpha(mSlidedDistance);
                            if (null != mCallBack) {
                                mCallBack.onSlideDistanceChanged(mSlidedDistance);
                            }
                            mLastX = (int) event.getRawX();
                        } else {
                            //超出边界，滑动无效
                            return true;
                        }
                        break;
                    // A cancelled gesture always springs back, however far the handle went.
                    case MotionEvent.ACTION_CANCEL:
                        if (mCallBack != null) {
                            mCallBack.onSlideReleased(mSlidedDistance);
                        }
                        scrollToLeft(v);
                        break;
                    case MotionEvent.ACTION_UP:
                        logI(TAG, "MotionEvent.ACTION_UP,之前移动的偏移值：" + ViewHelper.getTranslationX(v));
                        if (mCallBack != null) {
                            mCallBack.onSlideReleased(mSlidedDistance);
                        }
                        //超过滑动最大距离时执行解锁动画
                        if (mSlidedDistance > DISTANCE_LIMIT) {
                            scrollToRight(v);
                        } else {
                            scrollToLeft(v);
                        }
                        break;
                }
                return true;
            }
        });

    }

    private void logI(String msg, String str) {
        if (LOG) {
            Log.i(msg, str);
        }
    }

    /**
     * Alpha falls linearly from 1 towards 0 as the distance nears the limit, e.g. 250 of 500 gives
     * 0.5, then sits at 0.3 from the limit onward. A zero limit (zero width) always takes the
     * first branch, which avoids dividing by zero.
     */
    private void resetTextViewAlpha(int mSlidedDistance) {
        if (Math.abs(mSlidedDistance) >= Math.abs(DISTANCE_LIMIT)) {
            tv_hint.setAlpha(0.3f);
        } else {
            tv_hint.setAlpha(1 - 1.0f * Math.abs(mSlidedDistance) / Math.abs(DISTANCE_LIMIT));
        }
    }

    /**
     * 重置图片的透明度
     */
    private void resetImageViewAlpha(float f1) {
        iv_slide.setAlpha(f1);
    }

    /**
     * Animates translationX from its current value to minus the left margin, cancelling the offset
     * that dragging put into the margins; the margins themselves are not reset.
     */
    private void scrollToLeft(final View v) {
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        logI(TAG, "scrollToLeft,ViewHelper.getTranslationX(v)：" + ViewHelper.getTranslationX(v));
        logI(TAG, "scrollToLeft，params1.leftMargin：" + params1.leftMargin);
        logI(TAG, "scrollToLeft， params1.rightMargin：" + params1.rightMargin);

        // Animates rl_slide rather than v; both callers pass rl_slide, so they are the same view.
        ViewAnimator.animate(rl_slide)
                .translationX(ViewHelper.getTranslationX(v), -params1.leftMargin)
                .interpolator(new AccelerateInterpolator())
                .duration(DEAFULT_DURATIN_LONG)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                        logI(TAG, "scrollToLeft动画结束para.leftMargin：" + para.leftMargin);
                        logI(TAG, "scrollToLeft动画结束para.rightMargin：" + para.rightMargin);
                        logI(TAG, "scrollToLeft动画结束,ViewHelper.getTranslationX(v):" + ViewHelper.getTranslationX(v));
                        // After the spring back, everything returns to the locked start: distance
                        // 0, full alphas, the unlocked flag cleared, a distance of 0 reported and
                        // the default image restored.
                        mSlidedDistance = 0;
                        tv_hint.setAlpha(1);
                        iv_slide.setAlpha(1);
                        mIsUnLocked = false;
                        if (null != mCallBack) {
                            mCallBack.onSlideDistanceChanged(mSlidedDistance);
                        }
                        setImageDefault();
                    }
                })
                .start();

    }

    /**
     * 滑到目的地后的动画
     */
    private void scrollToRight(final View v) {


        // The target puts the handle one handle width plus 10 dp from the container's right edge,
        // e.g. width 1000, left margin 300, handle 150 and 10 dp as 30 give 520, so the visual
        // left edge lands at 820.
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        logI(TAG, "scrollToRight,ViewHelper.getTranslationX(v)：" + ViewHelper.getTranslationX(v));
        logI(TAG, "scrollToRight，params1.leftMargin：" + params1.leftMargin);
        logI(TAG, "scrollToRight， params1.rightMargin：" + params1.rightMargin);
        //向右滑需要减去一个图片的宽度
        ViewAnimator.animate(rl_slide)
                        .translationX(ViewHelper.getTranslationX(v), rl_slide.getWidth() - params1.leftMargin - slideImageViewWidth - ScreenUtils.dpToPx(10.0f))
                        .interpolator(new AccelerateInterpolator())
                        .duration(DEAFULT_DURATIN_SHORT)
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                ViewGroup.MarginLayoutParams para = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                                logI(TAG, "scrollToRight动画结束para.leftMargin：" + para.leftMargin);
                                logI(TAG, "scrollToRight动画结束para.rightMargin：" + para.rightMargin);
                                logI(TAG, "scrollToRight动画结束,ViewHelper.getTranslationX(v):" + ViewHelper.getTranslationX(v));
                                mSlidedDistance = 0;
                                tv_hint.setAlpha(0);
                                // Once set, later presses are ignored by the touch listener until
                                // resetView or a completed scrollToLeft clears it.
                                mIsUnLocked = true;
                                // The after-unlock image replaces the handle only when one was
                                // given; otherwise the handle keeps its image and its alpha from
                                // the press.
                                if (slideImageViewResIdAfter > 0) {
                                    iv_slide.setAlpha(1);
                                    iv_slide.setImageResource(slideImageViewResIdAfter);
                                }
                                if (null != mCallBack) {
                                    mCallBack.onUnlocked();
                                }
                            }
                        })
                        .start();

    }

    /**
     * 重置SlideToUnlockview
     */
    public void resetView() {
        // The flag is cleared at once, before the spring-back animation, whose stop handler clears
        // it again and resets alphas and distance.
        mIsUnLocked = false;
        setImageDefault();
        scrollToLeft(rl_slide);
    }

    /**
     * 恢复默认状态下的图片
     */
    private void setImageDefault() {
        // With no default image configured, the handle keeps whatever image and alpha it has.
        if (slideImageViewResId > 0) {
            iv_slide.setImageResource(slideImageViewResId);
            iv_slide.setAlpha(1);
        }
    }

    public SlideCallback getmCallBack() {
        return mCallBack;
    }

    public void setmCallBack(SlideCallback mCallBack) {
        // May be null; every call site in the touch listener and the animation stop handlers
        // checks before calling.
        this.mCallBack = mCallBack;
    }



    /**
     * Call order within one gesture: onSlideStart on press, onSlideDistanceChanged on each
     * accepted move, onSlideReleased on release or cancel, then onUnlocked after the right-hand
     * animation or a distance of 0 after the spring back.
     */
    public interface SlideCallback {
        void onSlideStart();

        void onSlideDistanceChanged(int slideDistance);

        void onSlideReleased(int slideDistance);

        void onUnlocked();
    }
}
