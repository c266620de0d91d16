/*
 * Shows a full-screen time picker popup for either the start or the end of the listening window,
 * as chosen by isStart. SelectedTimeView pushes each change into time and longTime. Tapping
 * mTvConfirm sends the latest pair to the TimeRangeListener and closes the popup, while tapping
 * the mRelParent backdrop closes it without reporting.
 */
package com.telvalin.service.ui.view.popuwindow;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.listener.OnSelectedTimeListener;
import com.telvalin.service.base.BaseActivity;
import com.telvalin.service.ui.view.SelectedTimeView;
import com.telvalin.service.ui.view.popuwindow.listener.TimeRangeListener;
import com.telvalin.service.utils.LogUtils;

public class ListenerOrderSelectedTimePopuwindow extends PopupWindow {
    private View view;
    private Context mContext;
    private SelectedTimeView mSelectedTimeView;
    private TextView mTvConfirm;
    /**
     * Text of the last selection; it stays "" and longTime stays 0 if the user confirms before
     * SelectedTimeView reports anything.
     */
    private String time = "";
    private long longTime = 0;
    private ObjectAnimator animator1;
    private RelativeLayout mRelParent;
    private RelativeLayout mRelParent2;
    private TimeRangeListener listenOrderSelectedListener;
    private boolean isStart;
    private CheckBox mCheckBox;
    public ListenerOrderSelectedTimePopuwindow(Context context, boolean isStart,TimeRangeListener listenOrderSelectedListener) {
        super(context);
        this.mContext = context;
        this.isStart = isStart;
        this.listenOrderSelectedListener = listenOrderSelectedListener;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popu_listen_order_selected_time, null);
        setContentView(view);
        mRelParent = (RelativeLayout) view.findViewById(R.id.mRelParent);
        mRelParent2 = (RelativeLayout) view.findViewById(R.id.mRelParent2);
        mTvConfirm = (TextView) view.findViewById(R.id.mTvConfirm);
        mSelectedTimeView = (SelectedTimeView) view.findViewById(R.id.mSelectedTimeView);
        mCheckBox = view.findViewById(R.id.mCheckBox);
        // Slides mRelParent2 up over 500 ms, from half of BaseActivity.heightPixels below its
        // place to its laid-out position.
        animator1 = ObjectAnimator.ofFloat(mRelParent2, "translationY",
                new float[]{BaseActivity.heightPixels / 2, 0});
        animator1.setDuration(500);
        animator1.start();
        mSelectedTimeView.setSelectedTimeListener(new OnSelectedTimeListener() {
            @Override
            public void onTimeSelected(String date) {
                time = date;
                LogUtils.log(date + "-----date");
            }

            @Override
            public void onTimeMillisSelected(long longDate) {
                longTime = longDate;
            }
        });
        mRelParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Swallows clicks so that taps on the content do not dismiss the window
        mRelParent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one selected value is passed as both start and end. setStartEndTime in
                // ListenerOrderPopuwindow takes arguments in this order and uses only the half
                // named by isStart.
                listenOrderSelectedListener.getStartEndTime(longTime, longTime, time,time, isStart);
                dismiss();
            }
        });
        initWindow();
    }

    /**
     * The window is full-screen so the mRelParent backdrop receives taps outside the picker. The
     * background drawable and focus settings let the window take key input.
     */
    private void initWindow() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

}
