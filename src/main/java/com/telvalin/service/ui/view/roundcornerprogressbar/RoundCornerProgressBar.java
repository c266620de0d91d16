/*
 * Draws an optional background drawable over the padded area, then a filled rounded rectangle for
 * progress on top of it, reusing one RectF. setProgress keeps progress an integer within 0..100.
 * Each setter only stores its value and invalidates, so all geometry is worked out in onDraw from
 * the current size.
 */
package com.telvalin.service.ui.view.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条：背景铺满控件，进度部分从左边画起，宽度为 进度/100，两端为半圆角。
 */
public class RoundCornerProgressBar extends View {
    private static final int MAX = 100;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Drawable progressBackground;
    private int progress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * 进度 0..100，超出部分按边界处理
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundDrawable(Drawable drawable) {
        this.progressBackground = drawable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) (6 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        // Width takes the parent's size or the suggested minimum; height wants 6 dp plus padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        if (progressBackground != null) {
            progressBackground.setBounds(left, top, right, bottom);
            progressBackground.draw(canvas);
        }
        // At zero progress, or with no horizontal room, only the background is drawn.
        if (progress <= 0 || right <= left) {
            return;
        }
        float radius = (bottom - top) / 2f;
        float width = (right - left) * progress / (float) MAX;
        // 进度太短时仍画成一个完整的圆头
        rect.set(left, top, left + Math.max(width, radius * 2), bottom);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
