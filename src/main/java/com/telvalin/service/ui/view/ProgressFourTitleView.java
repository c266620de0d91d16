/*
 * Shows a four-step progress header with a title and a round marker for each step. The
 * two-argument constructor reads the four titles and the current step from the
 * ProgressFourTitleView styleable. initView() then fills in the titles and marks every step up to
 * the current one in blue. The state is set only during construction; no method changes it later.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvalin.service.R;

public class ProgressFourTitleView extends FrameLayout {
    private TextView mTvTitle1, mTvTitle2, mTvTitle3, mTvTitle4;
    private TextView mTvRound1, mTvRound2, mTvRound3, mTvRound4;
    private String title1, title2, title3, title4;
    /**
     * Zero-based current step: 0 means the first step, 3 the last. Any other value leaves all
     * markers as the layout defines them.
     */
    private int position;

    public ProgressFourTitleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The only constructor that reads attributes; the others leave the titles null and the step at
     * 0.
     */
    public ProgressFourTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //obtainStyledAttributes（获取Styleable的属性）
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressFourTitleView);
        //取出四个标题和当前进度
        title1 = array.getString(1);
        title2 = array.getString(2);
        title3 = array.getString(3);
        title4 = array.getString(4);
        // Index 0 of the styleable holds the step and indexes 1 to 4 hold the titles, so this
        // order must match the attribute declaration.
        position = array.getInteger(0, 0);
        //记得释放
        array.recycle();
        //调用初始化方法
        initView(context);
    }

    /**
     * Skips the attribute reading, so it shows the layout's default titles overwritten with null
     * and marks only the first step.
     */
    public ProgressFourTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Relies on title1..title4 and position being set before it runs, which is why the
     * two-argument constructor reads the attributes first.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_four_title_view_layout, this, true);
        // Used as the text colour of every title from the second step up to the current one.
        int checkedColor = getResources().getColor(R.color.main_blue);
        mTvTitle1 = (TextView) view.findViewById(R.id.mTvTitle1);
        mTvTitle2 = (TextView) view.findViewById(R.id.mTvTitle2);
        mTvTitle3 = (TextView) view.findViewById(R.id.mTvTitle3);
        mTvTitle4 = (TextView) view.findViewById(R.id.mTvTitle4);
        mTvRound1 = (TextView) view.findViewById(R.id.mTvRound1);
        mTvRound2 = (TextView) view.findViewById(R.id.mTvRound2);
        mTvRound3 = (TextView) view.findViewById(R.id.mTvRound3);
        mTvRound4 = (TextView) view.findViewById(R.id.mTvRound4);

        mTvTitle1.setText(title1);
        mTvTitle2.setText(title2);
        mTvTitle3.setText(title3);
        mTvTitle4.setText(title4);
        // Each case marks markers 1 through position+1. For example, position 2 turns markers 1, 2
        // and 3 blue and colours titles 2 and 3; title 1's colour is never changed in any case.
        switch (position) {
            case 0:
                mTvRound1.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                break;
            case 1:
                mTvTitle2.setTextColor(checkedColor);
                mTvRound1.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound2.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                break;
            case 2:
                mTvTitle2.setTextColor(checkedColor);
                mTvTitle3.setTextColor(checkedColor);
                mTvRound1.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound2.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound3.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                break;
            case 3:
                mTvTitle2.setTextColor(checkedColor);
                mTvTitle3.setTextColor(checkedColor);
                mTvTitle4.setTextColor(checkedColor);
                mTvRound1.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound2.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound3.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound4.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                break;
        }
    }
}
