/*
 * Shows two counters (left and right), each with a circular progress bar, a can-add count, a
 * have-to-add count and a delete button. Callers push values in through setProgress*, setCanAdd
 * and setHaveToAdd. setHaveToAdd also enables or disables each delete button, and a click on an
 * enabled button is passed to the CommodityDeleteListener as LEFT or RIGHT.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvalin.service.R;
import com.telvalin.service.listener.CommodityDeleteListener;

public class ManagerView extends FrameLayout implements View.OnClickListener {
    private View view;
    private CircleProgressBar mCircleProgressbarLeft;
    private CircleProgressBar mCircleProgressbarRight;
    private TextView mTvCanAddLeft;
    private TextView mTvHaveToAddLeft;
    private TextView mTvCanAddRight;
    private TextView mTvHaveToAddRight;
    private TextView mTvDeleteLeft;
    private TextView mTvDeleteRight;

    public ManagerView(Context context) {
        super(context);
        initView(context);
    }

    public ManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Attaching to this view means the layout becomes this FrameLayout's child, so view is this
     * view itself.
     */
    private void initView(Context context) {
        //填充布局资源
        view = LayoutInflater.from(context).inflate(R.layout.manager_view, this, true);
        //设置元素
        mCircleProgressbarLeft = (CircleProgressBar) view.findViewById(R.id.mCircleProgressbarLeft);
        mCircleProgressbarRight = (CircleProgressBar) view.findViewById(R.id.mCircleProgressbarRight);
        mTvCanAddLeft = (TextView) view.findViewById(R.id.mTvCanAddLeft);
        mTvCanAddRight = (TextView) view.findViewById(R.id.mTvCanAddRight);
        mTvHaveToAddLeft = (TextView) view.findViewById(R.id.mTvHaveToAddLeft);
        mTvHaveToAddRight = (TextView) view.findViewById(R.id.mTvHaveToAddRight);
        mTvDeleteLeft = (TextView) view.findViewById(R.id.mTvDeleteLeft);
        mTvDeleteRight = (TextView) view.findViewById(R.id.mTvDeleteRight);
        //设置点击事件
        mTvDeleteLeft.setOnClickListener(this);
        mTvDeleteRight.setOnClickListener(this);
    }

    /**
     * The side codes passed to CommodityDeleteListener.delete().
     */
    public final static int LEFT = 1;
    public final static int RIGHT = 2;
    /**
     * May stay null, in which case delete clicks do nothing.
     */
    private CommodityDeleteListener deleteListener;


    /**
     * 设置左侧进度值
     *
     * @param progress
     */
    public void setProgressLeft(int progress) {
        // The value goes straight to CircleProgressBar.setProgress without a range check here.
        mCircleProgressbarLeft.setProgress(progress);
    }

    /**
     * 设置右侧进度值
     *
     * @param progress
     */
    public void setProgressRight(int progress) {
        mCircleProgressbarRight.setProgress(progress);
    }

    /**
     * Later calls replace the listener; pass null to ignore clicks.
     */
    public void setDeleteListener(CommodityDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 设置可添加商品的数量
     *
     * @param canAddNumber
     * @param canAddNumberRight
     */
    public void setCanAdd(int canAddNumber, int canAddNumberRight) {
        // Just shows the numbers as text; unlike setHaveToAdd it does not change button state.
        mTvCanAddLeft.setText(String.valueOf(canAddNumber));
        mTvCanAddRight.setText(String.valueOf(canAddNumberRight));
    }

    /**
     * 设置需要录入商品的数量
     *
     * @param haveToAddNumber
     * @param haveToAddNumberRight
     */
    public void setHaveToAdd(int haveToAddNumber, int haveToAddNumberRight) {
        mTvHaveToAddLeft.setText(String.valueOf(haveToAddNumber));
        mTvHaveToAddRight.setText(String.valueOf(haveToAddNumberRight));
        // A delete button is only active while its have-to-add count is above zero. For example,
        // setHaveToAdd(3, 0) enables the left delete button and disables the right one, and
        // colours each accordingly.
        mTvDeleteLeft.setEnabled(haveToAddNumber > 0);
        mTvDeleteRight.setEnabled(haveToAddNumberRight > 0);
        // The colour follows the same > 0 test as the enabled state, so a button's look and
        // whether it takes clicks always change together.
        mTvDeleteLeft.setTextColor(haveToAddNumber > 0 ? Color.rgb(0xf1, 0x20, 0x43) : Color.rgb(0x78, 0x7e, 0x8e));
        mTvDeleteRight.setTextColor(haveToAddNumberRight > 0 ? Color.rgb(0xf1, 0x20, 0x43) : Color.rgb(0x78, 0x7e, 0x8e));
    }

    @Override
    public void onClick(View view) {
        // The buttons disabled in setHaveToAdd get no click, so delete is only reported for a side
        // whose count was above zero.
        switch (view.getId()) {
            case R.id.mTvDeleteLeft:
                if (deleteListener != null) {
                    deleteListener.delete(LEFT);
                }
                break;
            case R.id.mTvDeleteRight:
                if (deleteListener != null) {
                    deleteListener.delete(RIGHT);
                }
                break;
        }
    }
}
