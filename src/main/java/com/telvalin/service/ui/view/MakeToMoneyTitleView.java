/*
 * Shows a two-tab title bar, where the "small" text of each tab acts as the clickable switch. A
 * click toggles visibility between the left and right tab groups and reports the new side to the
 * TabCityListener as LEFT or RIGHT. If isEnableRight is false, a click on the right tab does not
 * switch; it calls showSelectedCity() instead. reset() follows the same path as a left click, and
 * the setTitleBody methods only change the icon and text of each side.
 */
package com.telvalin.service.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvalin.service.R;

public class MakeToMoneyTitleView extends FrameLayout implements View.OnClickListener {
    private View view;
    private TextView mTvTabLeftSmall, mTvTabRightSmall, mTvTabLeftBig, mTvTabRightBig;
    private RelativeLayout mRelTabLeft, mRelTabRight;
    private LinearLayout mLinTitleLeft, mLinTitleRight;
    private ImageView mIvTitleRight;
    private TextView mTvBodyRight;
    private ImageView mIvTitleLeft;
    private TextView mTvBodyLeft;
    /**
     * Starts false, so until setIsEnableRight(true) a click on the right tab goes to
     * showSelectedCity() and never switches.
     */
    private boolean isEnableRight;

    public MakeToMoneyTitleView(Context context) {
        super(context);
        initView(context);
    }

    public MakeToMoneyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MakeToMoneyTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors run this. Attaching to this view (the true argument) makes the
     * inflated layout a child of the FrameLayout, so view is this view itself.
     */
    private void initView(Context context) {
        //填充title资源，并引用资源布局
        view = LayoutInflater.from(context).inflate(R.layout.make_to_money_title_view, this, true);
        //设置元素
        mTvTabLeftSmall = (TextView) view.findViewById(R.id.mTvTabLeftSmall);
        mTvTabRightSmall = (TextView) view.findViewById(R.id.mTvTabRightSmall);
        mTvTabLeftBig = (TextView) view.findViewById(R.id.mTvTabLeftBig);
        mTvTabRightBig = (TextView) view.findViewById(R.id.mTvTabRightBig);
        mRelTabLeft = (RelativeLayout) view.findViewById(R.id.mRelTabLeft);
        mRelTabRight = (RelativeLayout) view.findViewById(R.id.mRelTabRight);
        mLinTitleLeft = (LinearLayout) view.findViewById(R.id.mLinTitleLeft);
        mLinTitleRight = (LinearLayout) view.findViewById(R.id.mLinTitleRight);
        mIvTitleRight = (ImageView) view.findViewById(R.id.mIvTitleRight);
        mTvBodyRight = (TextView) view.findViewById(R.id.mTvBodyRight);
        mIvTitleLeft = (ImageView) view.findViewById(R.id.mIvTitleLeft);
        mTvBodyLeft = (TextView) view.findViewById(R.id.mTvBodyLeft);
        //设置点击事件
        mTvTabLeftSmall.setOnClickListener(this);
        mTvTabRightSmall.setOnClickListener(this);
    }

    /**
     * The values passed to onTabSelected by selectedTab().
     */
    public final static int LEFT = 1;
    public final static int RIGHT = 2;

    /**
     * May stay null; every callback site checks for null first.
     */
    private TabCityListener makeToMoneyTabListener;


    public void setMakeToMoneyTabListener(TabCityListener makeToMoneyTabListener) {
        this.makeToMoneyTabListener = makeToMoneyTabListener;
    }

    public void setIsEnableRight(boolean isEnableRight) {
        this.isEnableRight = isEnableRight;
    }


    @Override
    public void onClick(View view) {
        // Each branch switches only when the other side is currently visible, so tapping the tab
        // that is already active has no effect and no callback.
        switch (view.getId()) {
            case R.id.mTvTabLeftSmall:
                if (mRelTabRight.getVisibility() == VISIBLE) {
                    mRelTabRight.setVisibility(INVISIBLE);
                    mRelTabLeft.setVisibility(VISIBLE);
                    mLinTitleLeft.setVisibility(VISIBLE);
                    mLinTitleRight.setVisibility(INVISIBLE);
                    selectedTab(LEFT);
                }
                break;
            case R.id.mTvTabRightSmall:
                // With the right side disabled, the callback replaces the switch, and the visible
                // tab stays as it was.
                if (isEnableRight) {
                    if (mRelTabLeft.getVisibility() == VISIBLE) {
                        mRelTabLeft.setVisibility(INVISIBLE);
                        mRelTabRight.setVisibility(VISIBLE);
                        mLinTitleLeft.setVisibility(INVISIBLE);
                        mLinTitleRight.setVisibility(VISIBLE);
                        selectedTab(RIGHT);
                    }
                } else {
                    if (makeToMoneyTabListener != null) {
                        makeToMoneyTabListener.showSelectedCity();
                    }
                }

                break;
        }
    }

    /**
     * 将tab切换为默认的状态
     */
    public void reset() {
        // Does the same as a left-tab click, except that it can be called from code; if the left
        // side is already showing, nothing happens and onTabSelected is not called.
        if (mRelTabRight.getVisibility() == VISIBLE) {
            mRelTabRight.setVisibility(INVISIBLE);
            mRelTabLeft.setVisibility(VISIBLE);
            mLinTitleLeft.setVisibility(VISIBLE);
            mLinTitleRight.setVisibility(INVISIBLE);
            selectedTab(LEFT);
        }
    }

    /**
     * 设置左tab的标题内容
     *
     * @param imgRes
     * @param body
     */
    public void setTitleBodyLeft(int imgRes, String body) {
        mIvTitleLeft.setImageResource(imgRes);
        mTvBodyLeft.setText(body);
    }

    /**
     * 设置右tab的标题内容
     *
     * @param imgRes
     * @param body
     */
    public void setTitleBodyRight(int imgRes, String body) {
        mIvTitleRight.setImageResource(imgRes);
        mTvBodyRight.setText(body);
    }

    /**
     * Called only after the visibility swap, so the listener sees the new state.
     */
    private void selectedTab(int position) {
        if (makeToMoneyTabListener != null) {
            makeToMoneyTabListener.onTabSelected(position);
        }
    }

}
