/*
 * Draws a three-step progress header of titles and round markers, filling the markers in blue up
 * to the current step. The two-argument constructor reads the titles and the position from XML
 * attributes, and initView applies them once. No method changes the step after construction.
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

// 进度三步检查
public class ProgressThreeTitleView extends FrameLayout {
    private TextView mTvTitle1, mTvTitle2, mTvTitle3;
    private TextView mTvRound1, mTvRound2, mTvRound3;
    private String title1, title2, title3;
    // 第几步
    private int position;

    public ProgressThreeTitleView(Context context) {
        super(context);
        initView(context);
    }

    public ProgressThreeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the step position, defaulting to 0, and indices 1 to 3 are the titles. They
        // must be read before initView, which applies them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressThreeTitleView);
        title1 = array.getString(1);
        title2 = array.getString(2);
        title3 = array.getString(3);
        position = array.getInteger(0, 0);
        array.recycle();
        initView(context);
    }

    public ProgressThreeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_three_title_view_layout, this, true);
        // Kept local because the step styling is applied only once, during construction.
        int main_blue = getResources().getColor(R.color.main_blue);
        mTvTitle1 = (TextView) view.findViewById(R.id.mTvTitle1);
        mTvTitle2 = (TextView) view.findViewById(R.id.mTvTitle2);
        mTvTitle3 = (TextView) view.findViewById(R.id.mTvTitle3);
        mTvRound1 = (TextView) view.findViewById(R.id.mTvRound1);
        mTvRound2 = (TextView) view.findViewById(R.id.mTvRound2);
        mTvRound3 = (TextView) view.findViewById(R.id.mTvRound3);

        mTvTitle1.setText(title1);
        mTvTitle2.setText(title2);
        mTvTitle3.setText(title3);
        // Markers fill cumulatively. Position 0 colors only the first marker. Position 1 colors
        // the first two markers and the second title. Position 2 colors all three markers and the
        // second and third titles. The first title's color is never changed, and values outside 0
        // to 2 leave every marker at its layout default.
        switch (position) {
            case 0:
                mTvRound1.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                break;
            case 1:
                mTvTitle2.setTextColor(main_blue);
                mTvRound1.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound2.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                break;
            case 2:
                mTvTitle2.setTextColor(main_blue);
                mTvTitle3.setTextColor(main_blue);
                mTvRound1.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound2.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                mTvRound3.setBackgroundResource(R.drawable.radius_blue_3_5dp);
                break;
        }
    }
}
