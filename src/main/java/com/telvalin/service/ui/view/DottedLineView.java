/*
 * Draws a dashed line along the top edge when the view is wider than tall, and along the left edge
 * otherwise. The colour comes from styleable index 0 or from a setter. The dash pattern and the dp
 * width can be changed at runtime through setLineAttribute. onDraw reapplies the dash effect and
 * the width on every pass, using the size cached in onSizeChanged.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.telvalin.service.R;

public class DottedLineView extends View {

    private Paint mPaint;
    private Path mPath;
    private PathEffect effects;

    /**
     * This is the current line width in dp, not only a default. onDraw converts it to pixels each
     * time and setLineAttribute overwrites it.
     */
    private float defaultLineWidth=5;
    private int defaultColor = Color.parseColor("#FF8A8A8A"); //默认颜色

    private int lineColor; //颜色属性
    private Context ct;

    private int width;
    private int height;

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public DottedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ct=context;
        TypedArray ta=ct.obtainStyledAttributes(attrs, R.styleable.DottedLineView);
        // Reads styleable index 0 and falls back to gray when the attribute is absent.
        lineColor=ta.getColor(0,defaultColor);
        ta.recycle();
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw; both stay 0 until the first layout.
        width=w;
        height=h;
    }



    /**
     * 初始化画笔
     */
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(lineColor);
        // This 1dp stroke is replaced on every draw by defaultLineWidth, which is 5dp unless
        // setLineAttribute changes it.
        mPaint.setStrokeWidth(dip2px(ct, 1));

        mPath = new Path();
        //定义虚线的长短
        effects = new DashPathEffect(new float[]{10, 10}, 0);
    }

    /**
     * 设置虚线属性
     *
     * @param lineColor          虚线的颜色
     * @param width              虚线的宽度 单位是dp
     * @param matchAttribute     短线和短线之间的间隔 可以为null 默认是 4 : 2
     */
    public void setLineAttribute(int lineColor, float width, float[] matchAttribute) {

        // A colour of 0 means the default gray, and a width of 0 or less becomes 1dp. Without a
        // pattern the intervals are {4, 2} in raw pixels. The stroke is also reset from
        // defaultLineWidth in onDraw.
        lineColor=(lineColor==0?defaultColor:lineColor); //设置默认颜色
        defaultLineWidth=(width<=0?1:width); //设置最低宽度为1
        float[] sMach= {4 , 2};

        if(matchAttribute != null)
        {
            sMach=matchAttribute;
        }

        effects = new DashPathEffect(sMach, 0);
        mPaint.setStrokeWidth(dip2px(ct, defaultLineWidth));
        mPaint.setColor(lineColor);
        invalidate();
    }

    /**
     * 设置虚线的颜色
     * @param color 虚线的颜色，为0时使用默认颜色
     */
    public void setLineColor(int color)
    {
        // Changes only the colour; the dash pattern and width stay as they were.
        color=(color==0?defaultColor:color); //设置默认颜色
        mPaint.setColor(color);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.moveTo(0, 0);

        //根据宽高画出适当的虚线
        if(width>height)
            mPath.lineTo(width, 0); //画一条直线
        else
            mPath.lineTo(0, height);

        mPaint.setPathEffect(effects);
        mPaint.setStrokeWidth(dip2px(ct, defaultLineWidth));
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Rounds to the nearest pixel; for example 1dp at density 2.75 gives 2.75 + 0.5 = 3.25,
     * truncated to 3.
     */
    private static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }






}
