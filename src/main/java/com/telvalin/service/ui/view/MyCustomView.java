/*
 * Draws one horizontal dashed line along the top edge of the view. Colour, dash length and gap
 * length come from the my_custom_view styleable, but only when inflated through the two-argument
 * constructor. initView() then builds a paint with a fixed 30dp stroke width and a DashPathEffect,
 * and onDraw() strokes a path from x = 0 to the view width at y = 0.
 */
package com.telvalin.service.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义虚线View
 */
public class MyCustomView extends View {
    private Paint mPaint;
    private Path mPath;
    private PathEffect mPathEffect;
    private Context mContext;
    /**
     * Read only in the (Context, AttributeSet) constructor; the other constructors leave it at 0,
     * which is a fully transparent colour.
     */
    private int mColor;
    private int width;
    private int dash;
    /**
     * Stroke width in dp, turned into pixels by dip2px in initView and again on each draw.
     */
    private float defaultLineWidth = 30f;

    public MyCustomView(Context context) {
        super(context);
        initView(context);
    }

    public MyCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //obtainStyledAttributes（获取Styleable的属性）
        TypedArray array = context.obtainStyledAttributes(attrs, com.telvalin.service.R.styleable.my_custom_view);
        //取出自定义的颜色值，如果没有设置则为0
        mColor = array.getColor(0, 0);
        //线段的长度
        width = array.getInteger(2, 0);
        //间隔的长度
        dash = array.getInteger(1, 0);
        //记得释放
        array.recycle();
        //调用初始化方法
        initView(context);
    }

    public MyCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Must run after the attributes are read, because it copies mColor, width and dash into the
     * paint and the dash effect at this point.
     */
    private void initView(Context context) {
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(dip2px(mContext, defaultLineWidth));
        mPath = new Path();
        //               Float数组 数组元素的数量必须为偶数，前面的数字表示线段绘制的长度，后面的数字表示空格的长度。
        //                      |线段长度|   间隔长度
        mPathEffect = new DashPathEffect(new float[]{dip2px(mContext, width), dip2px(mContext, dash)}, 0);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on y = 0, so only its lower half falls inside the view.
        super.onDraw(canvas);
        //确定绘制路线的起始位置
        mPath.moveTo(0, 0);
        //确定绘制的结束位置（这里我们将之定位在横坐标x的位置上，以实现绘制水平线的功能）
        mPath.lineTo(getWidth(), 0);
        //设置线条样式
        mPaint.setPathEffect(mPathEffect);
        // Sets the same value as initView, turned into pixels again each time the view is drawn.
        mPaint.setStrokeWidth(dip2px(mContext, defaultLineWidth));
        //绘制
        canvas.drawPath(mPath, mPaint);
    }

    /*
     * dp 转 px
     */
    private static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.0, 30dp gives
        // 60.5, which becomes 60; at density 1.5, 30dp gives 45.5, which becomes 45.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
