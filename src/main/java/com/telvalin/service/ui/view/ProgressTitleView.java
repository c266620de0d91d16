/*
 * Displays up to five progress steps and hides each step whose title is empty. Unlike a cumulative
 * bar, it emphasizes only the current step. The two-argument constructor reads the titles and the
 * zero-based position from XML attributes. initView then inflates the layout, binds the views,
 * sets visibility from the titles and styles the current step. The other constructors leave every
 * title null, so every title view ends up hidden.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.utils.YQJUtils;

/**
 * 进度查看器
 * <p>
 * 支持五个步骤
 */
public class ProgressTitleView extends FrameLayout {
    private TextView mTvTitle1, mTvTitle2, mTvTitle3,mTvTitle4,mTvTitle5;
    private TextView mTvRound1, mTvRound2, mTvRound3,mTvRound4,mTvRound5;
    private RelativeLayout mRelRound5;
    private String title1, title2, title3,title4,title5;
    // 第几步
    private int position;

    public ProgressTitleView(Context context) {
        super(context);
        initView(context);
    }

    public ProgressTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the position, defaulting to the first step, and indices 1 to 5 are the five
        // titles.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressTitleView);
        title1 = array.getString(1);
        title2 = array.getString(2);
        title3 = array.getString(3);
        title4 = array.getString(4);
        title5 = array.getString(5);
        position = array.getInteger(0, 0);
        array.recycle();
        initView(context);
    }

    public ProgressTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_title_view_layout, this, true);
        mTvTitle1 = (TextView) view.findViewById(R.id.mTvTitle1);
        mTvTitle2 = (TextView) view.findViewById(R.id.mTvTitle2);
        mTvTitle3 = (TextView) view.findViewById(R.id.mTvTitle3);
        mTvTitle4 = (TextView) view.findViewById(R.id.mTvTitle4);
        mTvTitle5 = (TextView) view.findViewById(R.id.mTvTitle5);
        mTvRound1 = (TextView) view.findViewById(R.id.mTvRound1);
        mTvRound2 = (TextView) view.findViewById(R.id.mTvRound2);
        mTvRound3 = (TextView) view.findViewById(R.id.mTvRound3);
        mTvRound4 = (TextView) view.findViewById(R.id.mTvRound4);
        mTvRound5 = (TextView) view.findViewById(R.id.mTvRound5);
        mRelRound5=(RelativeLayout)view.findViewById(R.id.mRelRound5);

        // TextUtils.isEmpty treats null and a zero-length string alike, so a missing title becomes
        // empty text rather than null.
        mTvTitle1.setText(TextUtils.isEmpty(title1)?"":title1);
        mTvTitle2.setText(TextUtils.isEmpty(title2)?"":title2);
        mTvTitle3.setText(TextUtils.isEmpty(title3)?"":title3);
        mTvTitle4.setText(TextUtils.isEmpty(title4)?"":title4);
        mTvTitle5.setText(TextUtils.isEmpty(title5)?"":title5);

        // An empty title hides only its own TextView, except for the fifth step, where the
        // mRelRound5 container is hidden as well.
        mTvTitle1.setVisibility(TextUtils.isEmpty(title1)?GONE:VISIBLE);
        mTvTitle2.setVisibility(TextUtils.isEmpty(title2)?GONE:VISIBLE);
        mTvTitle3.setVisibility(TextUtils.isEmpty(title3)?GONE:VISIBLE);
        mTvTitle4.setVisibility(TextUtils.isEmpty(title4)?GONE:VISIBLE);
        mTvTitle5.setVisibility(TextUtils.isEmpty(title5)?GONE:VISIBLE);
        mRelRound5.setVisibility(TextUtils.isEmpty(title5)?GONE:VISIBLE);
        int size= YQJUtils.dpToPx(4.0F);
        // Only the step matching the position changes. Its title gets the size computed from
        // dpToPx(4.0F), its round marker becomes visible and its text is drawn in fake bold. For
        // example, position 2 styles mTvTitle3 and mTvRound3, while a position below 0 or above 4
        // styles nothing. The step is styled even if its title was hidden above.
        switch (position) {
            case 0:
                mTvTitle1.setTextSize(size);
                mTvRound1.setVisibility(VISIBLE);
                mTvTitle1.getPaint().setFakeBoldText(true);
                break;
            case 1:
                mTvTitle2.setTextSize(size);
                mTvRound2.setVisibility(VISIBLE);
                mTvTitle2.getPaint().setFakeBoldText(true);
                break;
            case 2:
                mTvTitle3.setTextSize(size);
                mTvRound3.setVisibility(VISIBLE);
                mTvTitle3.getPaint().setFakeBoldText(true);
                break;
            case 3:
                mTvTitle4.setTextSize(size);
                mTvRound4.setVisibility(VISIBLE);
                mTvTitle4.getPaint().setFakeBoldText(true);
                break;
            case 4:
                mTvTitle5.setTextSize(size);
                mTvRound5.setVisibility(VISIBLE);
                mTvTitle5.getPaint().setFakeBoldText(true);
                break;
        }
    }
}
