/*
 * Draws a single horizontal dashed line across the full width at half the view's height, using a
 * 10px stroke in colour six_B.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telvalin.service.R;

public class DashLineView extends View {
    private Paint mPaint;
    /**
     * Only the attribute constructor exists, so the view is created from XML or with an
     * AttributeSet. The paint is built once, with 5px dashes and 5px gaps that are not scaled by
     * screen density.
     */
    public DashLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(getResources().getColor(R.color.six_B));
        mPaint.setStrokeWidth(10);
        PathEffect effect = new DashPathEffect(new float[] {5, 5}, 0);  //5个像素的虚线和5个像素的空白
        mPaint.setPathEffect(effect);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer midpoint; for example a height of 21 puts the line at y = 10.
        int height = getHeight()/2;
        int width = getWidth();
        canvas.drawLine(0, height, width, height, mPaint);
    }
}
