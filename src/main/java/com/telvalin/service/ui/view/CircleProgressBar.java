/*
 * View that draws a 270-degree ring gauge with a centred percentage: a blue track for the full
 * range, then a red arc whose sweep is currentProgress over totalProgress of 270 degrees. Radius,
 * stroke width and text colour come from XML attributes once at construction, and text size is
 * derived from the radius. setProgress stores the value and posts a redraw, so it can be called
 * from any thread.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvalin.service.R;

public class CircleProgressBar extends View
{
    private Paint ringPaint, textPaint;
    private float radius, strokeWidth, txtWidth, txtHeight;
    private int currentProgress, textColor, red, blue;
    /**
     * There is no setter, so the scale stays 100 and a progress of 120 sweeps 324 degrees, past
     * the track's end.
     */
    private int totalProgress = 100;
    private int alpha = 25;

    public CircleProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CircleProgressbar, 0, 0);
        // Defaults passed to getDimension are returned as is, so 140 and 10 are raw pixels.
        radius = typedArray.getDimension(
                0, 140);
        strokeWidth = typedArray.getDimension(
                2, 10);
        textColor = typedArray.getColor(
                3, 0xffffffff);
        typedArray.recycle();
        red = getResources().getColor(R.color.main_red);
        blue = getResources().getColor(R.color.main_blue);
    }

    private void initVariable()
    {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        // Text size is half the radius, e.g. 70px for the default radius of 140.
        textPaint.setTextSize(radius / 2);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // ascent is negative, so its absolute value plus descent gives the full glyph height.
        txtHeight = (float) (fontMetrics.descent + Math.abs(fontMetrics.ascent));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // A negative progress draws nothing at all, not even the track.
        if (currentProgress >= 0)
        {
            initPaint(blue);
            RectF oval = new RectF(getWidth() / 2 - radius, getHeight() / 2
                    - radius, getWidth() / 2 + radius, getHeight() / 2 + radius);
            canvas.drawArc(oval, 0, 0, false, ringPaint);
            // Canvas angles run clockwise from three o'clock, so starting at 135 and sweeping 270
            // ends at 45, leaving the gap at the bottom.
            canvas.drawArc(oval, 135 , 270, false,
                    ringPaint);//画弧形
            initPaint(red);
            canvas.drawArc(oval, 0, 0, false, ringPaint);
            // The cast makes the division floating point: progress 50 gives 0.5 * 270 = 135
            // degrees, ending straight up.
            canvas.drawArc(oval, 135 , (float) currentProgress
                    / totalProgress * 270f, false, ringPaint);
            String text = currentProgress + "%";
            txtWidth = textPaint.measureText(text, 0, text.length());
            // x centres the measured text; the baseline sits a quarter of the text height below
            // the centre so the glyphs land near the middle.
            canvas.drawText(text, getWidth() / 2 - txtWidth / 2, getHeight()
                            / 2 + txtHeight / 4, textPaint);
        }
    }

    private void initPaint(int color)
    {
        // A new Paint is made on each call, so onDraw allocates two per frame.
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(color);
        ringPaint.setStyle(Paint.Style.STROKE);//STROKE描边。
        ringPaint.setStrokeCap(Paint.Cap.ROUND);//设置画笔结束样式
        ringPaint.setStrokeWidth(strokeWidth);
    }

    public void setProgress(int progress)
    {
        this.currentProgress = progress;
        // postInvalidate queues the redraw on the UI thread, so callers off that thread are
        // allowed.
        postInvalidate();
    }
}
