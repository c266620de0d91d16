/*
 * Shows a three-step progress bar in which each step has a title and a round marker, with
 * connecting lines between markers, and it colors the steps up to the current one in the main
 * blue. The two-argument constructor reads the titles and the step position from XML attributes,
 * and only then does initView inflate the layout, bind the child views and apply that starting
 * state. setStatus applies the same highlighting later from code. The blue color is kept in a
 * field so that setStatus can reuse it after initialization.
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

// 车主认证进度控件
public class ProgressOwnerCertificationView extends FrameLayout {
    private TextView mTvTitle1, mTvTitle2, mTvTitle3;
    private TextView mTvRound1, mTvRound2, mTvRound3;
    private View mViewLine1, mViewLine2;
    private String title1, title2, title3;
    // 第几步
    private int position;
    /**
     * Resolved once in initView and shared with setStatus.
     */
    private int main_blue;

    /**
     * This constructor reads no attributes, so the titles stay null and the position stays 0,
     * which leaves the layout's default look.
     */
    public ProgressOwnerCertificationView(Context context) {
        super(context);
        initView(context);
    }

    public ProgressOwnerCertificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable index 0 holds the step position, defaulting to 0, and indices 1 to 3 hold the
        // three titles. They are copied into fields before initView runs, because initView applies
        // them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressOwnerCertificationView);
        title1 = array.getString(1);
        title2 = array.getString(2);
        title3 = array.getString(3);
        position = array.getInteger(0, 0);
        array.recycle();
        initView(context);
    }

    /**
     * Like the one-argument constructor, this one skips the attributes, so the titles stay null
     * and the position stays 0.
     */
    public ProgressOwnerCertificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_owner_certification_view_layout, this, true);
        main_blue=this.getResources().getColor(R.color.main_blue);
        mTvTitle1 = (TextView) view.findViewById(R.id.mTvTitle1);
        mTvTitle2 = (TextView) view.findViewById(R.id.mTvTitle2);
        mTvTitle3 = (TextView) view.findViewById(R.id.mTvTitle3);
        mTvRound1 = (TextView) view.findViewById(R.id.mTvRound1);
        mTvRound2 = (TextView) view.findViewById(R.id.mTvRound2);
        mTvRound3 = (TextView) view.findViewById(R.id.mTvRound3);
        mViewLine1 = view.findViewById(R.id.mViewLine1);
        mViewLine2 = view.findViewById(R.id.mViewLine2);

        mTvTitle1.setText(title1);
        mTvTitle2.setText(title2);
        mTvTitle3.setText(title3);
        // Step 0 keeps the layout's default styling. Step 1 highlights the second title, the
        // second marker and the first line. Step 2 adds the third title, the third marker and the
        // second line. Any other value matches no case and leaves the default look.
        switch (position){
            case 0:
                break;
            case 1:
                mTvTitle2.setTextColor(main_blue);
                mTvRound2.setTextColor(main_blue);
                mTvRound2.setBackgroundResource(R.drawable.round_tv_blue);
                mViewLine1.setBackgroundResource(R.drawable.radius_left_2dp_blue);
                break;
            case 2:
                mTvTitle2.setTextColor(main_blue);
                mTvTitle3.setTextColor(main_blue);
                mTvRound2.setTextColor(main_blue);
                mTvRound3.setTextColor(main_blue);
                mTvRound2.setBackgroundResource(R.drawable.round_tv_blue);
                mTvRound3.setBackgroundResource(R.drawable.round_tv_blue);
                mViewLine1.setBackgroundResource(R.drawable.radius_left_2dp_blue);
                mViewLine2.setBackgroundResource(R.drawable.radius_right_2dp_blue);
                break;
        }
    }

    /**
     * 修改位置
     *
     * @param status 0-2
     */
    public void setStatus(int status) {
        // Values 1 and 2 apply the same styling as initView. This method only adds blue styling
        // and never restores the defaults, so setStatus(0), or a lower value after a higher one,
        // leaves the earlier highlighting in place.
        switch (status){
            case 1:
                mTvTitle2.setTextColor(main_blue);
                mTvRound2.setTextColor(main_blue);
                mTvRound2.setBackgroundResource(R.drawable.round_tv_blue);
                mViewLine1.setBackgroundResource(R.drawable.radius_left_2dp_blue);
                break;
            case 2:
                mTvTitle2.setTextColor(main_blue);
                mTvTitle3.setTextColor(main_blue);
                mTvRound2.setTextColor(main_blue);
                mTvRound3.setTextColor(main_blue);
                mTvRound2.setBackgroundResource(R.drawable.round_tv_blue);
                mTvRound3.setBackgroundResource(R.drawable.round_tv_blue);
                mViewLine1.setBackgroundResource(R.drawable.radius_left_2dp_blue);
                mViewLine2.setBackgroundResource(R.drawable.radius_right_2dp_blue);
                break;
        }
    }
}
