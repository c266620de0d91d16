/*
 * Keeps one boolean, checked, and draws from it: a rounded track whose colour depends on it, plus
 * a white circle at the right or left end. The click listener set in the constructor routes taps
 * through setChecked. Taps and calls from code therefore share one path, which ignores calls that
 * would not change the state and notifies after invalidating.
 */
package com.telvalin.service.ui.view.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：可用时点一下切换开/关；状态改变时（点击或 setChecked 改了状态）回调
 * OnToggleChangedListener。开为蓝色轨道、滑块在右，关为灰色轨道、滑块在左；不可用时半透明且不响应点击。
 */
public class SwitchButton extends View {
    private static final int COLOR_ON = Color.parseColor("#2D7CF6");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private boolean checked;
    private OnToggleChangedListener onToggleChangedListener;

    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        // Clickable so that the view receives clicks; a disabled View does not perform them, which
        // is what stops toggling while it is disabled.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // The same value returns early, so the listener fires only on a real change. Calling
        // setChecked again with the same value inside the callback does not loop.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onToggleChangedListener != null) {
            onToggleChangedListener.onToggleChanged(checked);
        }
    }

    public void setOnToggleChanged(OnToggleChangedListener onToggleChangedListener) {
        this.onToggleChangedListener = onToggleChangedListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha is the only visual cue for the disabled state; nothing else in the drawing
        // changes.
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int wantedWidth = (int) (48 * density) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (28 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // The radius is half the inner height, which makes the track ends semicircles; e.g. a
        // track 28 px tall gives 14.
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        trackPaint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float inset = radius * 0.15f;
        // The thumb centre sits one radius in from the chosen end. Its radius is 85% of the
        // track's, e.g. 11.9 px of 14, leaving a ring of track colour around it.
        float cx = checked ? right - radius : left + radius;
        canvas.drawCircle(cx, top + radius, radius - inset, thumbPaint);
    }
}
