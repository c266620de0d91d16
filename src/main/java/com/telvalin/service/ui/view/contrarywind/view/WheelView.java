/*
 * The scroll position is a single float, scrollY, measured in pixels from the first item. Drawing
 * places item i at i × itemHeight − scrollY from the centre line, so every visual change is a
 * change to scrollY. Dragging moves scrollY directly, a release hands it to a Scroller for an
 * optional fling, and the stepScroll runnable reposts itself until the wheel rests exactly on an
 * item. Only then is currentItem updated and the listener told. Item height comes from text size
 * and line spacing, so changing either also rescales scrollY.
 */
package com.telvalin.service.ui.view.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.telvalin.service.ui.view.contrarywind.listener.OnItemSelectedListener;

/**
 * 滚轮选择控件：上下拖动或甩动滚轮，松手后停在最近的一项上，
 * 停稳后通过 OnItemSelectedListener 回调该项的下标。
 * setCurrentItem 只移动滚轮，不回调。
 */
public class WheelView extends View {

    /** 可见的行数，取奇数，中间一行为选中项 */
    private static final int ITEMS_VISIBLE = 7;
    /** 滚动动画每一步的间隔 */
    private static final int FRAME_DELAY = 10;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private float lineSpacingMultiplier = 1.6f;

    /** 滚动的距离（像素），等于 选中项下标 × 行高 时滚轮停在该项上 */
    private float scrollY;
    /**
     * Committed selection. It changes only when a scroll settles or through setCurrentItem and
     * setAdapter, not during a drag.
     */
    private int currentItem;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float lastY;
    /**
     * True between DOWN and UP or CANCEL; a pending stepScroll that runs during that time stops
     * itself instead of fighting the finger.
     */
    private boolean dragging;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            stepScroll();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOut.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(Color.LTGRAY);
        setTextSize(16);
        setTypeface(Typeface.MONOSPACE);
        applyColors();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // 新数据比原来少时，选中项落到最后一项
        setCurrentItem(currentItem);
        requestLayout();
        invalidate();
    }

    /**
     * 直接停到指定项，不回调监听
     */
    public void setCurrentItem(int index) {
        // Cancelling the pending step and the Scroller first keeps an in-flight fling from
        // overwriting the new position or reporting a selection afterwards.
        removeCallbacks(scrollStep);
        scroller.forceFinished(true);
        currentItem = clamp(index);
        scrollY = currentItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        applyColors();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        applyColors();
    }

    /**
     * 字号以 sp 计，和 TextView.setTextSize(float) 一样
     */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        paintCenter.setTextSize(px);
        paintOut.setTextSize(px);
        // Item height follows font size, so scrollY is recomputed to keep the current item
        // centred; e.g. item 3 with height 32 sits at 96.
        scrollY = currentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paintCenter.setTypeface(typeface);
        paintOut.setTypeface(typeface);
        invalidate();
    }

    /**
     * 行高 = 字高 × 倍数
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            scrollY = currentItem * itemHeight();
            requestLayout();
            invalidate();
        }
    }

    private void applyColors() {
        paintCenter.setColor(textColorCenter);
        paintOut.setColor(textColorOut);
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Never below 1 px, so the divisions by item height in onDraw and stepScroll stay finite.
        return Math.max(1f, textHeight * lineSpacingMultiplier);
    }

    private int clamp(int index) {
        int count = itemCount();
        // An empty adapter or a negative index gives 0. An index that is too large gives the last
        // item, e.g. 9 with 5 items gives 4.
        if (count == 0 || index < 0) {
            return 0;
        }
        return Math.min(index, count - 1);
    }

    private float maxScroll() {
        // Offset of the last item. With zero or one item it is 0, so the wheel cannot move.
        return Math.max(0, itemCount() - 1) * itemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall. The width is the widest item text, found by measuring every item on
        // each measure pass.
        int wantedHeight = (int) Math.ceil(itemHeight() * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        float textWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            textWidth = Math.max(textWidth, paintCenter.measureText(itemText(i)));
        }
        int wantedWidth = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // 选中区域的上下分隔线
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        // The row nearest the centre line gets the centre paint; e.g. scrollY 100 with height 32
        // rounds 3.125 to 3.
        int centerIndex = Math.round(scrollY / itemHeight);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineOffset = -(fm.ascent + fm.descent) / 2;
        // Covers one extra row past each edge of the seven visible rows (centerIndex − 4 to
        // centerIndex + 4), so rows sliding in are drawn before they are fully inside.
        for (int i = centerIndex - ITEMS_VISIBLE / 2 - 1; i <= centerIndex + ITEMS_VISIBLE / 2 + 1; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            // The offset from the centre line is i × height − scrollY; at scrollY 100 and height
            // 32, row 3 sits 4 px above it.
            float y = centerY + i * itemHeight - scrollY;
            canvas.drawText(itemText(i), centerX, y + baselineOffset, i == centerIndex ? paintCenter : paintOut);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on DOWN when there are no items drops the whole gesture, so no tracker
        // is obtained in that case.
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, DOWN included, goes into the tracker, so the release velocity covers the
        // whole drag.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(scrollStep);
                scroller.forceFinished(true);
                lastY = event.getY();
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // 手指向上拖，滚轮向后面的项滚动
                scrollY = Math.max(0, Math.min(maxScroll(), scrollY - dy));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocityY) > minFlingVelocity) {
                    // Velocity is negated because a finger moving up (negative velocity) must
                    // increase scrollY. The fling is bounded to 0..maxScroll.
                    scroller.fling(0, (int) scrollY, 0, -velocityY, 0, 0, 0, (int) maxScroll());
                }
                // Posted even without a fling, so a slow release still snaps to an item and
                // reports it.
                post(scrollStep);
                break;
        }
        return true;
    }

    /**
     * 甩动结束后对齐到最近的一项，对齐后回调选中项
     */
    private void stepScroll() {
        // A new DOWN has set dragging, so this step ends here and is not reposted.
        if (dragging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            invalidate();
            postDelayed(scrollStep, FRAME_DELAY);
            return;
        }
        float itemHeight = itemHeight();
        int target = clamp(Math.round(scrollY / itemHeight));
        int targetY = (int) (target * itemHeight);
        // When the wheel is at least a pixel off the nearest item, a 150 ms snap starts from the
        // integer position and the step checks again later. E.g. scrollY 100 and height 32 give
        // target 3 at 96, so it scrolls by −4.
        if (Math.abs(scrollY - targetY) >= 1) {
            scroller.startScroll(0, (int) scrollY, 0, targetY - (int) scrollY, 150);
            postDelayed(scrollStep, FRAME_DELAY);
            return;
        }
        // Within a pixel, the exact float offset is set so it matches what setCurrentItem would
        // give. Only then is the selection committed and the listener notified.
        scrollY = target * itemHeight;
        currentItem = target;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
