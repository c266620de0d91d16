/*
 * Draws five stars in equal-width cells and fills the first selectedNumber of them with the
 * selected paint. Touch input converts an x position to a star count and stores it in
 * selectedNumber, which onDraw then reads. setSelectedNumber writes the same field without
 * notifying the listener. Each star outline is rebuilt into one shared Path just before it is
 * drawn.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分条：按下或滑过第 n 颗星即选中前 n 颗（至少 1 颗），选中数变化时回调
 * onStarChanged(分数, 星数)（抬手时也回调一次），分数等于星数。setIsTouchEvent(false) 后只显示、不响应触摸。
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint paintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintUnselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    /**
     * Count of filled stars, 0 to 5. Touch only ever sets 1 to 5, so 0 comes only from the initial
     * value or setSelectedNumber.
     */
    private int selectedNumber;
    private boolean isTouchEvent = true;
    private OnStarChangeListener mOnStarChangeListener;

    public interface OnStarChangeListener {
        void onStarChanged(float score, int position);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintSelected.setColor(0xFFFFB400);
        paintUnselected.setColor(Color.LTGRAY);
    }

    public void setmOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.mOnStarChangeListener = onStarChangeListener;
    }

    /**
     * 是否响应触摸评分
     */
    public void setIsTouchEvent(boolean isTouchEvent) {
        this.isTouchEvent = isTouchEvent;
    }

    /**
     * 显示选中的星数，不回调监听；超出 0..5 的值按边界处理
     */
    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = Math.max(0, Math.min(STAR_COUNT, selectedNumber));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star wants a 24 dp square, so the preferred size is five of those side by side plus
        // padding.
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        int wantedWidth = star * STAR_COUNT + getPaddingLeft() + getPaddingRight();
        int wantedHeight = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float starWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Radius is 45% of the smaller of cell width and height, which leaves a gap between
        // neighbouring stars.
        float radius = Math.min(cell, height) * 0.45f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, radius);
            canvas.drawPath(starPath, i < selectedNumber ? paintSelected : paintUnselected);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Inner radius is 0.382 of the outer radius. Points alternate between outer and inner
        // every 36 degrees, starting at -90 so that the first point sits straight above the
        // centre.
        float inner = outer * 0.382f;
        // The reset is needed because the same Path is reused for all five stars.
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on DOWN means no later events of that gesture are delivered here.
        if (!isTouchEvent || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = starWidth();
                // Before layout the width is zero; the event is still consumed, but nothing
                // changes.
                if (cell <= 0) {
                    return true;
                }
                // Ceiling turns x into a 1-based star number. With 200 px and no padding the cell
                // is 40, so x = 50 gives ceil(1.25) = 2. An x of 0, or one left of the padding,
                // gives 0 or less and is clamped to 1.
                int position = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
                position = Math.max(1, Math.min(STAR_COUNT, position));
                // 滑动中星数变化时回调；抬手时总回调一次，点中已显示的星数也算作评分
                boolean changed = position != selectedNumber;
                selectedNumber = position;
                invalidate();
                if (changed || event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (mOnStarChangeListener != null) {
                        mOnStarChangeListener.onStarChanged(position, position);
                    }
                }
                break;
        }
        return true;
    }
}
