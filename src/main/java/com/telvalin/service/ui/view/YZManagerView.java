/*
 * Inflates a panel with a circular progress bar, a tab title and two labelled numbers. Its setters
 * write straight into those views, and it keeps no other state.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvalin.service.R;

public class YZManagerView extends FrameLayout {

    private View view;

    private CircleProgressBar mCircleProgressbar;
    private TextView mTvCanAdd;
    private TextView mTvHaveToAdd;
    private TextView mTvTabTitle;
    private TextView mTvCanAddTitle;
    private TextView mTvHaveToAddTitle;

    public YZManagerView(Context context) {
        super(context);
        initView(context);
    }

    public YZManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YZManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true the layout is placed under this FrameLayout, so the lookups below
        // search its children.
        view = LayoutInflater.from(context).inflate(R.layout.yz_manager_view, this, true);
        mCircleProgressbar = view.findViewById(R.id.mCircleProgressbar);
        mTvCanAdd = view.findViewById(R.id.mTvCanAdd);
        mTvHaveToAdd = view.findViewById(R.id.mTvHaveToAdd);
        mTvTabTitle = view.findViewById(R.id.mTvTabTitle);
        mTvCanAddTitle = view.findViewById(R.id.mTvCanAddTitle);
        mTvHaveToAddTitle = view.findViewById(R.id.mTvHaveToAddTitle);
    }


    public void setProgress(int progress) {
        mCircleProgressbar.setProgress(progress);
    }

    public void setTabTitle(String title, String can, String have_to) {
        mTvTabTitle.setText(title);
        mTvCanAddTitle.setText(can);
        mTvHaveToAddTitle.setText(have_to);
    }

    /**
     * String.valueOf is needed because passing an int to setText would treat it as a string
     * resource id. Example: setCanHaveToAdd(3, 5) shows "3" and "5".
     */
    public void setCanHaveToAdd(int can, int have_to) {
        mTvCanAdd.setText(String.valueOf(can));
        mTvHaveToAdd.setText(String.valueOf(have_to));
    }
}
